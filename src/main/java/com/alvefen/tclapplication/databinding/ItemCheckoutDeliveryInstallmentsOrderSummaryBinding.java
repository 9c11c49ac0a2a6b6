/*
 * Holds typed references to the root and the seventeen child views of the
 * item_checkout_delivery_installments_order_summary layout, so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up every required child by id and creates the instance through the private constructor,
 * and it can also be called directly on a view that is already inflated. Every reference is final
 * and set once, so a binding stays tied to the one view tree it was built from. A missing child
 * makes bind throw rather than return a partly filled binding.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemCheckoutDeliveryInstallmentsOrderSummaryBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, whose return type narrows the
   * ViewBinding contract to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are non-null by construction, because bind reaches the constructor only
   * after every lookup has succeeded, so callers can use them without null checks.
   */
  @NonNull
  public final RelativeLayout balanceAmountLayout;

  @NonNull
  public final LinearLayout containCodFee;

  @NonNull
  public final LinearLayout containDuties;

  @NonNull
  public final LinearLayout containVAT;

  @NonNull
  public final TextView textTotalInstallment;

  @NonNull
  public final TextView tvDutiesFee;

  @NonNull
  public final TextView tvExpectedCodFee;

  @NonNull
  public final TextView tvExpectedShippingFee;

  @NonNull
  public final TextView tvExtensionFee;

  @NonNull
  public final TextView tvInstallmentPayment;

  @NonNull
  public final TextView tvInstallmentPaymentToBePaid;

  @NonNull
  public final TextView tvInstalmentTotal;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvReduction;

  @NonNull
  public final TextView tvRemainingBalance;

  @NonNull
  public final TextView tvVAT;

  @NonNull
  public final TextView tvVoucher;

  /**
   * Private so that instances come only from bind, which guarantees that each argument was found
   * under rootView.
   */
  private ItemCheckoutDeliveryInstallmentsOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout balanceAmountLayout, @NonNull LinearLayout containCodFee,
      @NonNull LinearLayout containDuties, @NonNull LinearLayout containVAT,
      @NonNull TextView textTotalInstallment, @NonNull TextView tvDutiesFee,
      @NonNull TextView tvExpectedCodFee, @NonNull TextView tvExpectedShippingFee,
      @NonNull TextView tvExtensionFee, @NonNull TextView tvInstallmentPayment,
      @NonNull TextView tvInstallmentPaymentToBePaid, @NonNull TextView tvInstalmentTotal,
      @NonNull TextView tvItemPrice, @NonNull TextView tvReduction,
      @NonNull TextView tvRemainingBalance, @NonNull TextView tvVAT, @NonNull TextView tvVoucher) {
    this.rootView = rootView;
    this.balanceAmountLayout = balanceAmountLayout;
    this.containCodFee = containCodFee;
    this.containDuties = containDuties;
    this.containVAT = containVAT;
    this.textTotalInstallment = textTotalInstallment;
    this.tvDutiesFee = tvDutiesFee;
    this.tvExpectedCodFee = tvExpectedCodFee;
    this.tvExpectedShippingFee = tvExpectedShippingFee;
    this.tvExtensionFee = tvExtensionFee;
    this.tvInstallmentPayment = tvInstallmentPayment;
    this.tvInstallmentPaymentToBePaid = tvInstallmentPaymentToBePaid;
    this.tvInstalmentTotal = tvInstalmentTotal;
    this.tvItemPrice = tvItemPrice;
    this.tvReduction = tvReduction;
    this.tvRemainingBalance = tvRemainingBalance;
    this.tvVAT = tvVAT;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static ItemCheckoutDeliveryInstallmentsOrderSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDeliveryInstallmentsOrderSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that fit the
    // parent, while still returning the item root itself rather than the parent; bind depends on
    // getting that root.
    View root = inflater.inflate(R.layout.item_checkout_delivery_installments_order_summary, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDeliveryInstallmentsOrderSummaryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the last id
    // tried, which is the id of the view that was not found.
    int id;
    // Each lookup sets id first and breaks out on null, so the first missing view ends the search.
    // For example, if containDuties is absent, balanceAmountLayout and containCodFee were found,
    // id holds R.id.containDuties, and the fourteen views after it are never looked up.
    missingId: {
      id = R.id.balanceAmountLayout;
      // findChildViewById searches the descendants of rootView and infers its return type from the
      // assignment, so a view with this id but a different class fails here with
      // ClassCastException instead of returning null.
      RelativeLayout balanceAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmountLayout == null) {
        break missingId;
      }

      id = R.id.containCodFee;
      LinearLayout containCodFee = ViewBindings.findChildViewById(rootView, id);
      if (containCodFee == null) {
        break missingId;
      }

      id = R.id.containDuties;
      LinearLayout containDuties = ViewBindings.findChildViewById(rootView, id);
      if (containDuties == null) {
        break missingId;
      }

      id = R.id.containVAT;
      LinearLayout containVAT = ViewBindings.findChildViewById(rootView, id);
      if (containVAT == null) {
        break missingId;
      }

      id = R.id.textTotalInstallment;
      TextView textTotalInstallment = ViewBindings.findChildViewById(rootView, id);
      if (textTotalInstallment == null) {
        break missingId;
      }

      id = R.id.tvDutiesFee;
      TextView tvDutiesFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDutiesFee == null) {
        break missingId;
      }

      id = R.id.tvExpectedCodFee;
      TextView tvExpectedCodFee = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedCodFee == null) {
        break missingId;
      }

      id = R.id.tvExpectedShippingFee;
      TextView tvExpectedShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedShippingFee == null) {
        break missingId;
      }

      id = R.id.tvExtensionFee;
      TextView tvExtensionFee = ViewBindings.findChildViewById(rootView, id);
      if (tvExtensionFee == null) {
        break missingId;
      }

      id = R.id.tvInstallmentPayment;
      TextView tvInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentPayment == null) {
        break missingId;
      }

      id = R.id.tvInstallmentPaymentToBePaid;
      TextView tvInstallmentPaymentToBePaid = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentPaymentToBePaid == null) {
        break missingId;
      }

      id = R.id.tvInstalmentTotal;
      TextView tvInstalmentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentTotal == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvReduction;
      TextView tvReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvReduction == null) {
        break missingId;
      }

      id = R.id.tvRemainingBalance;
      TextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }

      id = R.id.tvVAT;
      TextView tvVAT = ViewBindings.findChildViewById(rootView, id);
      if (tvVAT == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      TextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the view passed in to
      // be a LinearLayout, or a ClassCastException is thrown.
      return new ItemCheckoutDeliveryInstallmentsOrderSummaryBinding((LinearLayout) rootView,
          balanceAmountLayout, containCodFee, containDuties, containVAT, textTotalInstallment,
          tvDutiesFee, tvExpectedCodFee, tvExpectedShippingFee, tvExtensionFee,
          tvInstallmentPayment, tvInstallmentPaymentToBePaid, tvInstalmentTotal, tvItemPrice,
          tvReduction, tvRemainingBalance, tvVAT, tvVoucher);
    }
    // The failed id is resolved to its package-qualified resource name, so a crash log shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the method never returns a binding that has an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
