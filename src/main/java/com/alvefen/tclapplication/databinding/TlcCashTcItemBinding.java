/*
 * Holds the tlc_cash_tc_item layout's two TextViews, tvSequence and tvTcTitle, together with its
 * ConstraintLayout root. The inflate overloads build the view tree and hand it to bind. bind looks
 * the children up in a fixed order and either returns a complete holder or throws.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class TlcCashTcItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final TextView tvTcTitle;

  private TlcCashTcItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSequence,
      @NonNull TextView tvTcTitle) {
    this.rootView = rootView;
    this.tvSequence = tvSequence;
    this.tvTcTitle = tvTcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TlcCashTcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TlcCashTcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the parent's layout params, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tlc_cash_tc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TlcCashTcItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing one.
    int id;
    // Each failed lookup breaks out of this block to the shared error path, so reaching the return
    // means both views exist. For example, if tvSequence is found but tvTcTitle is not, id is
    // R.id.tvTcTitle when the exception message is built.
    missingId: {
      id = R.id.tvSequence;
      TextView tvSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvSequence == null) {
        break missingId;
      }

      id = R.id.tvTcTitle;
      TextView tvTcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTcTitle == null) {
        break missingId;
      }

      return new TlcCashTcItemBinding((ConstraintLayout) rootView, tvSequence, tvTcTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
