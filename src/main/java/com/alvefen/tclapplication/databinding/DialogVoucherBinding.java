/*
 * Holds the views of a voucher layout: a LinearLayout root, an inner LinearLayout, and two text
 * views for the voucher content and fee. inflate produces the view and passes it to bind, which
 * looks up all three children and only then calls the private constructor.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant found by id, not the root. findChildViewById never returns the view it searches
   * from, so this is distinct from rootView despite its name.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView voucherContent;

  @NonNull
  public final TextView voucherFee;

  private DialogVoucherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull TextView voucherContent, @NonNull TextView voucherFee) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.voucherContent = voucherContent;
    this.voucherFee = voucherFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent while
    // keeping the returned view the layout root; attaching, if asked, is done by addView next.
    View root = inflater.inflate(R.layout.dialog_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If layoutRoot and voucherContent are found but voucherFee is
    // not, id still holds the fee id and the exception names it.
    missingId: {
      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.voucherContent;
      TextView voucherContent = ViewBindings.findChildViewById(rootView, id);
      if (voucherContent == null) {
        break missingId;
      }

      id = R.id.voucherFee;
      TextView voucherFee = ViewBindings.findChildViewById(rootView, id);
      if (voucherFee == null) {
        break missingId;
      }

      return new DialogVoucherBinding((LinearLayout) rootView, layoutRoot, voucherContent,
          voucherFee);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
