/*
 * Holds typed references to the seven child views of the item_checkout_delivery_installments
 * layout: a CustomButton, an EditText for an amount and five TextViews, all under a LinearLayout
 * root. The inflate overloads create the layout and pass its root to bind. bind looks the children
 * up by ID in a fixed order and throws a NullPointerException naming the first one absent. Callers
 * read the public fields after inflation; the object holds no other state.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

public final class ItemCheckoutDeliveryInstallmentsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnNext;

  @NonNull
  public final EditText edtInstallmentAmount;

  @NonNull
  public final TextView textTotalInstallment;

  @NonNull
  public final TextView tv25PercentOrMore;

  @NonNull
  public final TextView tvEnteredAmount;

  @NonNull
  public final TextView tvInstallmentDue;

  @NonNull
  public final TextView tvRemainingBalance;

  private ItemCheckoutDeliveryInstallmentsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnNext, @NonNull EditText edtInstallmentAmount,
      @NonNull TextView textTotalInstallment, @NonNull TextView tv25PercentOrMore,
      @NonNull TextView tvEnteredAmount, @NonNull TextView tvInstallmentDue,
      @NonNull TextView tvRemainingBalance) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtInstallmentAmount = edtInstallmentAmount;
    this.textTotalInstallment = textTotalInstallment;
    this.tv25PercentOrMore = tv25PercentOrMore;
    this.tvEnteredAmount = tvEnteredAmount;
    this.tvInstallmentDue = tvInstallmentDue;
    this.tvRemainingBalance = tvRemainingBalance;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutDeliveryInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDeliveryInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params derived from parent while
    // still returning the root itself. attachToParent true then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_checkout_delivery_installments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDeliveryInstallmentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor argument order, with id updated before each one, so after a break
    // the message names the first missing view. For example, if btnNext exists but
    // edtInstallmentAmount does not, edtInstallmentAmount is reported and later IDs are never
    // checked.
    missingId: {
      id = R.id.btnNext;
      CustomButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtInstallmentAmount;
      EditText edtInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.textTotalInstallment;
      TextView textTotalInstallment = ViewBindings.findChildViewById(rootView, id);
      if (textTotalInstallment == null) {
        break missingId;
      }

      id = R.id.tv25PercentOrMore;
      TextView tv25PercentOrMore = ViewBindings.findChildViewById(rootView, id);
      if (tv25PercentOrMore == null) {
        break missingId;
      }

      // The layout ID is tv_entered_amount while the field is tvEnteredAmount. The lookup goes by
      // the ID, not by the field name.
      id = R.id.tv_entered_amount;
      TextView tvEnteredAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredAmount == null) {
        break missingId;
      }

      id = R.id.tvInstallmentDue;
      TextView tvInstallmentDue = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentDue == null) {
        break missingId;
      }

      id = R.id.tvRemainingBalance;
      TextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }

      return new ItemCheckoutDeliveryInstallmentsBinding((LinearLayout) rootView, btnNext,
          edtInstallmentAmount, textTotalInstallment, tv25PercentOrMore, tvEnteredAmount,
          tvInstallmentDue, tvRemainingBalance);
    }
    // Reached only through a break. getResourceName turns the stored int id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
