/*
 * Binds the layout_order_detail_delivery_address view tree, giving typed access to five text views
 * for the direction action, the address line, the address type, the payment method and the pending
 * payment. Both inflate overloads inflate the layout unattached and call bind. bind resolves the
 * five ids in order and throws on the first one missing, so a binding never has a null field. The
 * root is cast to LinearLayout.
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

public final class LayoutOrderDetailDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so only TextView methods are available on it here.
   */
  @NonNull
  public final TextView btnGetDirection;

  @NonNull
  public final TextView tvAddressLine;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPendingPayment;

  /**
   * Private, so bind, which has checked every view, is the only source of instances.
   */
  private LayoutOrderDetailDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetDirection, @NonNull TextView tvAddressLine,
      @NonNull TextView tvAddressType, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPendingPayment) {
    this.rootView = rootView;
    this.btnGetDirection = btnGetDirection;
    this.tvAddressLine = tvAddressLine;
    this.tvAddressType = tvAddressType;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPendingPayment = tvPendingPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view has no container layout params and stays detached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own top view; when attaching, the addView
    // below does it instead of the inflater.
    View root = inflater.inflate(R.layout.layout_order_detail_delivery_address, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailDeliveryAddressBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The ids are checked in a fixed order, so when several views are absent, only the earliest,
    // starting with btnGetDirection, is reported.
    missingId: {
      id = R.id.btnGetDirection;
      // A view with this id that is not a TextView makes this assignment throw ClassCastException
      // instead of returning null.
      TextView btnGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDirection == null) {
        break missingId;
      }

      id = R.id.tvAddressLine;
      TextView tvAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine == null) {
        break missingId;
      }

      id = R.id.tvAddressType;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPendingPayment;
      TextView tvPendingPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPayment == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast fails if the top view is not a
      // LinearLayout.
      return new LayoutOrderDetailDeliveryAddressBinding((LinearLayout) rootView, btnGetDirection,
          tvAddressLine, tvAddressType, tvPaymentMethod, tvPendingPayment);
    }
    // Maps the failing id to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
