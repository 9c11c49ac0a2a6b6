/*
 * Wraps the root LinearLayout of layout_order_detail_return_refundable for view binding, with no
 * variables or rebind cycle. Both inflate paths inflate the layout unattached and end in bind,
 * which only casts the root.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvefen.tclapplication.R;

/**
 * View binding for layout_order_detail_return_refundable, which names no child views; its root is
 * shown or hidden as a whole.
 */
public final class LayoutOrderDetailReturnRefundableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOrderDetailReturnRefundableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailReturnRefundableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailReturnRefundableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own view rather than the parent;
    // attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_detail_return_refundable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailReturnRefundableBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the root is not a LinearLayout.
    return new LayoutOrderDetailReturnRefundableBinding((LinearLayout) rootView);
  }
}
