/*
 * Binds the fragment_order_details_return_bt layout: a process-return button, a scroll view and an
 * included refund section that is wrapped in its own binding. inflate builds the tree and passes
 * its root to bind, which finds the three children in order. bind constructs the binding only when
 * all three are present. Any missing child ends binding with a NullPointerException naming its
 * resource ID.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

// View binding for the order details return screen with a process-return button and refund section.
public final class FragmentOrderDetailsReturnBtBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProcessReturn;

  @NonNull
  public final NestedScrollView mainScrollView;

  /**
   * Holds the nested binding of the included refund layout, not the raw view found for refundView.
   */
  @NonNull
  public final LayoutOrderDetailReturnRefundableBinding refundView;

  private FragmentOrderDetailsReturnBtBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProcessReturn, @NonNull NestedScrollView mainScrollView,
      @NonNull LayoutOrderDetailReturnRefundableBinding refundView) {
    this.rootView = rootView;
    this.btnProcessReturn = btnProcessReturn;
    this.mainScrollView = mainScrollView;
    this.refundView = refundView;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsReturnBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsReturnBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root instead of the parent; attachToParent
    // true then adds it by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_order_details_return_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsReturnBtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnProcessReturn;
      Button btnProcessReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessReturn == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.refundView;
      // Found as a plain View and converted to its binding on the next statement, only after the
      // null check, so the nested bind never receives null.
      View refundView = ViewBindings.findChildViewById(rootView, id);
      if (refundView == null) {
        break missingId;
      }
      LayoutOrderDetailReturnRefundableBinding binding_refundView = LayoutOrderDetailReturnRefundableBinding.bind(refundView);

      // Casting to RelativeLayout assumes the layout root has that type; any other type raises
      // ClassCastException.
      return new FragmentOrderDetailsReturnBtBinding((RelativeLayout) rootView, btnProcessReturn,
          mainScrollView, binding_refundView);
    }
    // id still holds the last ID tried, so the message names the first missing view; for example
    // mainScrollView, if the button was found but the scroll view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
