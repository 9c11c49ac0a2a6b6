/*
 * Wraps the order payment-detail layout in an object that holds typed references to its root
 * LinearLayout and 30 child views. Either inflate overload inflates
 * R.layout.layout_order_detail_payment_detail and hands the root to bind. A caller can also pass
 * an already-inflated root straight to bind. bind looks up each child id in a fixed order and
 * calls the private constructor only once all thirty are found, so a built instance never holds a
 * null view. A missing id stops the lookups at that point and raises a NullPointerException naming
 * that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LayoutOrderDetailPaymentDetailBinding {
  /**
   * Held privately and exposed through getRoot. Its type is LinearLayout because bind casts the
   * inflated root to that class, so a layout whose root is another view type fails with
   * ClassCastException, but only after every child lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and assigned only in the private constructor. bind reaches
   * that constructor only after a non-null lookup for each field, so none of these fields is ever
   * null.
   */
  @NonNull
  public final TextView btnGetDirection;

  @NonNull
  public final RelativeLayout layoutBalance;

  @NonNull
  public final RelativeLayout layoutCodFee;

  @NonNull
  public final RelativeLayout layoutDuties;

  @NonNull
  public final RelativeLayout layoutExtensionFee;

  @NonNull
  public final RelativeLayout layoutPaidAmount;

  @NonNull
  public final LinearLayout layoutPaymentHistory;

  @NonNull
  public final RelativeLayout layoutReduction;

  @NonNull
  public final RelativeLayout layoutShipping;

  @NonNull
  public final RelativeLayout layoutTlcCash;

  @NonNull
  public final RelativeLayout layoutVAT;

  @NonNull
  public final RelativeLayout layoutVoucher;

  /**
   * lvPaymentHistory and rcItems are only located here, and no adapter or layout manager is set on
   * either. The caller must attach both before either RecyclerView can show rows.
   */
  @NonNull
  public final RecyclerView lvPaymentHistory;

  @NonNull
  public final RecyclerView rcItems;

  @NonNull
  public final TextView tvAddressLine;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCodFee;

  @NonNull
  public final TextView tvDuties;

  @NonNull
  public final TextView tvExtensionFee;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPendingPayment;

  @NonNull
  public final TextView tvReduction;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTlcCash;

  @NonNull
  public final TextView tvVAT;

  @NonNull
  public final TextView tvVoucher;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private LayoutOrderDetailPaymentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetDirection, @NonNull RelativeLayout layoutBalance,
      @NonNull RelativeLayout layoutCodFee, @NonNull RelativeLayout layoutDuties,
      @NonNull RelativeLayout layoutExtensionFee, @NonNull RelativeLayout layoutPaidAmount,
      @NonNull LinearLayout layoutPaymentHistory, @NonNull RelativeLayout layoutReduction,
      @NonNull RelativeLayout layoutShipping, @NonNull RelativeLayout layoutTlcCash,
      @NonNull RelativeLayout layoutVAT, @NonNull RelativeLayout layoutVoucher,
      @NonNull RecyclerView lvPaymentHistory, @NonNull RecyclerView rcItems,
      @NonNull TextView tvAddressLine, @NonNull TextView tvAddressType, @NonNull TextView tvBalance,
      @NonNull TextView tvCodFee, @NonNull TextView tvDuties, @NonNull TextView tvExtensionFee,
      @NonNull TextView tvPaid, @NonNull TextView tvPaidAmount, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPendingPayment, @NonNull TextView tvReduction,
      @NonNull TextView tvShipping, @NonNull TextView tvSubTotal, @NonNull TextView tvTlcCash,
      @NonNull TextView tvVAT, @NonNull TextView tvVoucher) {
    // The constructor only assigns fields. It does no checks of its own and keeps the exact view
    // objects bind found.
    this.rootView = rootView;
    this.btnGetDirection = btnGetDirection;
    this.layoutBalance = layoutBalance;
    this.layoutCodFee = layoutCodFee;
    this.layoutDuties = layoutDuties;
    this.layoutExtensionFee = layoutExtensionFee;
    this.layoutPaidAmount = layoutPaidAmount;
    this.layoutPaymentHistory = layoutPaymentHistory;
    this.layoutReduction = layoutReduction;
    this.layoutShipping = layoutShipping;
    this.layoutTlcCash = layoutTlcCash;
    this.layoutVAT = layoutVAT;
    this.layoutVoucher = layoutVoucher;
    this.lvPaymentHistory = lvPaymentHistory;
    this.rcItems = rcItems;
    this.tvAddressLine = tvAddressLine;
    this.tvAddressType = tvAddressType;
    this.tvBalance = tvBalance;
    this.tvCodFee = tvCodFee;
    this.tvDuties = tvDuties;
    this.tvExtensionFee = tvExtensionFee;
    this.tvPaid = tvPaid;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPendingPayment = tvPendingPayment;
    this.tvReduction = tvReduction;
    this.tvShipping = tvShipping;
    this.tvSubTotal = tvSubTotal;
    this.tvTlcCash = tvTlcCash;
    this.tvVAT = tvVAT;
    this.tvVoucher = tvVoucher;
  }

  /**
   * Returns the same root view that bind received; the caller adds this to a parent or sets it as
   * content to show the layout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. The false argument makes the
    // inflater return the inflated root rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.layout_order_detail_payment_detail, parent, false);
    // attachToParent true requires a non-null parent. With a null parent, addView is called on
    // null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails and throws, the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout. ViewBindings.findChildViewById searches
   * beneath rootView, so the root itself is never matched against these ids.
   */
  @NonNull
  public static LayoutOrderDetailPaymentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId skips the return and lands on the throw, with id still holding the id of the
    // lookup that came back null.
    missingId: {
      id = R.id.btnGetDirection;
      TextView btnGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDirection == null) {
        break missingId;
      }

      id = R.id.layoutBalance;
      RelativeLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      // Example: if btnGetDirection and layoutBalance are found but layoutCodFee is not, control
      // breaks here with id equal to R.id.layoutCodFee, and the remaining 27 lookups never run.
      id = R.id.layoutCodFee;
      RelativeLayout layoutCodFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodFee == null) {
        break missingId;
      }

      id = R.id.layoutDuties;
      RelativeLayout layoutDuties = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuties == null) {
        break missingId;
      }

      id = R.id.layoutExtensionFee;
      RelativeLayout layoutExtensionFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtensionFee == null) {
        break missingId;
      }

      id = R.id.layoutPaidAmount;
      RelativeLayout layoutPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaidAmount == null) {
        break missingId;
      }

      id = R.id.layoutPaymentHistory;
      LinearLayout layoutPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentHistory == null) {
        break missingId;
      }

      id = R.id.layoutReduction;
      RelativeLayout layoutReduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutReduction == null) {
        break missingId;
      }

      id = R.id.layoutShipping;
      RelativeLayout layoutShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipping == null) {
        break missingId;
      }

      id = R.id.layoutTlcCash;
      RelativeLayout layoutTlcCash = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlcCash == null) {
        break missingId;
      }

      id = R.id.layoutVAT;
      RelativeLayout layoutVAT = ViewBindings.findChildViewById(rootView, id);
      if (layoutVAT == null) {
        break missingId;
      }

      id = R.id.layoutVoucher;
      RelativeLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucher == null) {
        break missingId;
      }

      id = R.id.lvPaymentHistory;
      RecyclerView lvPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvPaymentHistory == null) {
        break missingId;
      }

      id = R.id.rcItems;
      RecyclerView rcItems = ViewBindings.findChildViewById(rootView, id);
      if (rcItems == null) {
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

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCodFee;
      TextView tvCodFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCodFee == null) {
        break missingId;
      }

      id = R.id.tvDuties;
      TextView tvDuties = ViewBindings.findChildViewById(rootView, id);
      if (tvDuties == null) {
        break missingId;
      }

      id = R.id.tvExtensionFee;
      TextView tvExtensionFee = ViewBindings.findChildViewById(rootView, id);
      if (tvExtensionFee == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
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

      id = R.id.tvReduction;
      TextView tvReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvReduction == null) {
        break missingId;
      }

      id = R.id.tvShipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvTlcCash;
      TextView tvTlcCash = ViewBindings.findChildViewById(rootView, id);
      if (tvTlcCash == null) {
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

      // Reached only when all 30 lookups returned non-null. The LinearLayout cast here is the only
      // check on the root's type.
      return new LayoutOrderDetailPaymentDetailBinding((LinearLayout) rootView, btnGetDirection,
          layoutBalance, layoutCodFee, layoutDuties, layoutExtensionFee, layoutPaidAmount,
          layoutPaymentHistory, layoutReduction, layoutShipping, layoutTlcCash, layoutVAT,
          layoutVoucher, lvPaymentHistory, rcItems, tvAddressLine, tvAddressType, tvBalance,
          tvCodFee, tvDuties, tvExtensionFee, tvPaid, tvPaidAmount, tvPaymentMethod,
          tvPendingPayment, tvReduction, tvShipping, tvSubTotal, tvTlcCash, tvVAT, tvVoucher);
    }
    // getResourceName returns the package:type/entry form, so a missing layoutCodFee is reported
    // as "Missing required view with ID: <package>:id/layoutCodFee".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a
    // partially built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
