/*
 * Binds the views of the dialog_spp_halfback_knowmore layout to typed fields, with a
 * RelativeLayout as the root. The inflate overloads inflate the layout and hand its root to bind,
 * and bind can also be called directly on an existing tree. bind checks eight child views in a
 * fixed order and stops at the first one it cannot find, throwing an exception that names it. The
 * root field is not looked up; it is the root view itself, cast to RelativeLayout.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogSppHalfbackKnowmoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final RelativeLayout contectLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Same object as rootView. bind fills it by casting rootView, not by looking it up by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvKnowmoreList;

  @NonNull
  public final AppCompatTextView tvClickToCopyCode;

  @NonNull
  public final AppCompatTextView tvHalfbackVoucherCode;

  @NonNull
  public final TextView tvKnowMoreTitle;

  @NonNull
  public final AppCompatTextView tvKnowMoreTnc;

  private DialogSppHalfbackKnowmoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnClose, @NonNull RelativeLayout contectLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvKnowmoreList, @NonNull AppCompatTextView tvClickToCopyCode,
      @NonNull AppCompatTextView tvHalfbackVoucherCode, @NonNull TextView tvKnowMoreTitle,
      @NonNull AppCompatTextView tvKnowMoreTnc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contectLayout = contectLayout;
    this.headerLayout = headerLayout;
    this.root = root;
    this.rvKnowmoreList = rvKnowmoreList;
    this.tvClickToCopyCode = tvClickToCopyCode;
    this.tvHalfbackVoucherCode = tvHalfbackVoucherCode;
    this.tvKnowMoreTitle = tvKnowMoreTitle;
    this.tvKnowMoreTnc = tvKnowMoreTnc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSppHalfbackKnowmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSppHalfbackKnowmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, so the value handed
    // to bind is always the layout root.
    View root = inflater.inflate(R.layout.dialog_spp_halfback_knowmore, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSppHalfbackKnowmoreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnClose;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        // Once one lookup fails, the rest are skipped, so the message names only the first missing
        // view.
        break missingId;
      }

      id = R.id.contectLayout;
      RelativeLayout contectLayout = ViewBindings.findChildViewById(rootView, id);
      if (contectLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. If the root is not a RelativeLayout, this
      // cast throws ClassCastException before the named NullPointerException can be reached.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rvKnowmoreList;
      RecyclerView rvKnowmoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvKnowmoreList == null) {
        break missingId;
      }

      id = R.id.tvClickToCopyCode;
      AppCompatTextView tvClickToCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClickToCopyCode == null) {
        break missingId;
      }

      id = R.id.tvHalfbackVoucherCode;
      AppCompatTextView tvHalfbackVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfbackVoucherCode == null) {
        break missingId;
      }

      id = R.id.tvKnowMoreTitle;
      TextView tvKnowMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMoreTitle == null) {
        break missingId;
      }

      id = R.id.tvKnowMoreTnc;
      AppCompatTextView tvKnowMoreTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMoreTnc == null) {
        break missingId;
      }

      // This repeats the earlier cast and gives back the same object, so rootView and root end up
      // identical.
      return new DialogSppHalfbackKnowmoreBinding((RelativeLayout) rootView, btnClose, contectLayout,
          headerLayout, root, rvKnowmoreList, tvClickToCopyCode, tvHalfbackVoucherCode,
          tvKnowMoreTitle, tvKnowMoreTnc);
    }
    // id holds the failed lookup's resource id, which is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
