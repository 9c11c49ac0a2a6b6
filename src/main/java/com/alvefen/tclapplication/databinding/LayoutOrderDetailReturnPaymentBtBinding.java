/*
 * Wraps R.layout.layout_order_detail_return_payment_bt, a LinearLayout root holding a
 * CustomMyItemNotification and a RecyclerView. inflate passes the inflated root to bind. bind
 * checks both ids in turn and builds the object only when both are present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomMyItemNotification;

public final class LayoutOrderDetailReturnPaymentBtBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMyItemNotification optionBankTranfer;

  /**
   * Only located here; the caller must set an adapter and layout manager before it shows anything.
   */
  @NonNull
  public final RecyclerView rcBankTransfer;

  private LayoutOrderDetailReturnPaymentBtBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMyItemNotification optionBankTranfer,
      @NonNull RecyclerView rcBankTransfer) {
    this.rootView = rootView;
    this.optionBankTranfer = optionBankTranfer;
    this.rcBankTransfer = rcBankTransfer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailReturnPaymentBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailReturnPaymentBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_detail_return_payment_bt, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailReturnPaymentBtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If optionBankTranfer is missing, the block exits at the first check. rcBankTransfer is then
    // never looked up, and the message names optionBankTranfer.
    missingId: {
      id = R.id.optionBankTranfer;
      CustomMyItemNotification optionBankTranfer = ViewBindings.findChildViewById(rootView, id);
      if (optionBankTranfer == null) {
        break missingId;
      }

      id = R.id.rcBankTransfer;
      RecyclerView rcBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rcBankTransfer == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new LayoutOrderDetailReturnPaymentBtBinding((LinearLayout) rootView, optionBankTranfer,
          rcBankTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
