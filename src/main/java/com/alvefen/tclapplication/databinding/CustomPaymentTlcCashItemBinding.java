/*
 * Binds the custom_payment_tlc_cash_item layout, whose root is a ConstraintLayout, to a holder
 * with an apply button, an amount-entry layout and an EditText, an applied-state layout and three
 * text views. The inflate overloads create the tree and pass it to bind. bind checks each child id
 * in order and either returns the holder or throws, naming the first missing id. One field,
 * rootPaymentItem, is the root itself rather than a looked-up child, so the holder stores the same
 * object in two fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomPaymentTlcCashItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ConstraintLayout enterAmountLayout;

  @NonNull
  public final EditText etTlcCashAmount;

  /**
   * This field refers to the same object as rootView; it is not found by id lookup.
   */
  @NonNull
  public final ConstraintLayout rootPaymentItem;

  @NonNull
  public final LinearLayout tlcCashAppliedLayout;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvFullTlcCashAmount;

  private CustomPaymentTlcCashItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApply, @NonNull ConstraintLayout enterAmountLayout,
      @NonNull EditText etTlcCashAmount, @NonNull ConstraintLayout rootPaymentItem,
      @NonNull LinearLayout tlcCashAppliedLayout, @NonNull TextView tvDetail,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvFullTlcCashAmount) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.enterAmountLayout = enterAmountLayout;
    this.etTlcCashAmount = etTlcCashAmount;
    this.rootPaymentItem = rootPaymentItem;
    this.tlcCashAppliedLayout = tlcCashAppliedLayout;
    this.tvDetail = tvDetail;
    this.tvErrorMsg = tvErrorMsg;
    this.tvFullTlcCashAmount = tvFullTlcCashAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPaymentTlcCashItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPaymentTlcCashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching happens through the explicit
    // addView; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.custom_payment_tlc_cash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPaymentTlcCashItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run as btnApply, enterAmountLayout, etTlcCashAmount, tlcCashAppliedLayout,
    // tvDetail, tvErrorMsg, tvFullTlcCashAmount, and the first null ends the block with id left on
    // that view.
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.enterAmountLayout;
      ConstraintLayout enterAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountLayout == null) {
        break missingId;
      }

      id = R.id.etTlcCashAmount;
      EditText etTlcCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTlcCashAmount == null) {
        break missingId;
      }

      // The root is cast here, between lookups and without a null check, so a root that is not a
      // ConstraintLayout throws ClassCastException even when a later id such as tvDetail is also
      // missing.
      ConstraintLayout rootPaymentItem = (ConstraintLayout) rootView;

      id = R.id.tlcCashAppliedLayout;
      LinearLayout tlcCashAppliedLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlcCashAppliedLayout == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvFullTlcCashAmount;
      TextView tvFullTlcCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTlcCashAmount == null) {
        break missingId;
      }

      // rootView and rootPaymentItem are the same object, passed once as the root and once as the
      // field value.
      return new CustomPaymentTlcCashItemBinding((ConstraintLayout) rootView, btnApply,
          enterAmountLayout, etTlcCashAmount, rootPaymentItem, tlcCashAppliedLayout, tvDetail,
          tvErrorMsg, tvFullTlcCashAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
