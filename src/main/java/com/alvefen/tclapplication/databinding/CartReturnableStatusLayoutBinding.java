/*
 * Binds the cart_returnable_status_layout layout: a LinearLayout root with a status image and a
 * status text. The root is also exposed as containNoReturn. bind casts the root, looks up the two
 * children in order and throws with the resource name of the first one missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CartReturnableStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken by casting the root in bind; the field and getRoot() return
   * one view.
   */
  @NonNull
  public final LinearLayout containNoReturn;

  @NonNull
  public final ImageView ivItemReturnableStatus;

  @NonNull
  public final TextView tvReturnStatus;

  private CartReturnableStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containNoReturn, @NonNull ImageView ivItemReturnableStatus,
      @NonNull TextView tvReturnStatus) {
    this.rootView = rootView;
    this.containNoReturn = containNoReturn;
    this.ivItemReturnableStatus = ivItemReturnableStatus;
    this.tvReturnStatus = tvReturnStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartReturnableStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartReturnableStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.cart_returnable_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartReturnableStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This step has no null check and no break. A root that is not a LinearLayout throws
      // ClassCastException here, before any child lookup runs.
      LinearLayout containNoReturn = (LinearLayout) rootView;

      // If ivItemReturnableStatus is missing, tvReturnStatus is never searched and the message
      // names ivItemReturnableStatus.
      id = R.id.ivItemReturnableStatus;
      ImageView ivItemReturnableStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemReturnableStatus == null) {
        break missingId;
      }

      id = R.id.tvReturnStatus;
      TextView tvReturnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnStatus == null) {
        break missingId;
      }

      // The root is passed both as rootView and as containNoReturn.
      return new CartReturnableStatusLayoutBinding((LinearLayout) rootView, containNoReturn,
          ivItemReturnableStatus, tvReturnStatus);
    }
    // Converts the failing ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
