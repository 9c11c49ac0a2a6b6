/*
 * Inflates or wraps the layout_apply_voucher layout and holds its ConstraintLayout root plus
 * eleven child views: two ConstraintLayouts, four ImageViews, four TextViews and a LinearLayout.
 * Both inflate overloads route through bind. bind looks up all eleven ids in a fixed order and
 * builds the holder only when every one resolves. The first id that does not resolve stops the
 * lookups and is named in a NullPointerException. Because the constructor is private and only bind
 * calls it, each public field is non-null on any instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LayoutApplyVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appliedVoucherLayout;

  @NonNull
  public final ConstraintLayout applyVoucherLayout;

  @NonNull
  public final ImageView ivApplyVoucherNext;

  @NonNull
  public final ImageView ivVoucher;

  @NonNull
  public final ImageView ivVoucher1;

  @NonNull
  public final ImageView ivVoucherNext;

  @NonNull
  public final TextView tvRemoveVoucher;

  @NonNull
  public final TextView tvVoucherCode;

  @NonNull
  public final TextView tvVoucherTitle;

  @NonNull
  public final TextView tvVoucherValue;

  @NonNull
  public final LinearLayout voucherCodeLayout;

  private LayoutApplyVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appliedVoucherLayout,
      @NonNull ConstraintLayout applyVoucherLayout, @NonNull ImageView ivApplyVoucherNext,
      @NonNull ImageView ivVoucher, @NonNull ImageView ivVoucher1,
      @NonNull ImageView ivVoucherNext, @NonNull TextView tvRemoveVoucher,
      @NonNull TextView tvVoucherCode, @NonNull TextView tvVoucherTitle,
      @NonNull TextView tvVoucherValue, @NonNull LinearLayout voucherCodeLayout) {
    this.rootView = rootView;
    this.appliedVoucherLayout = appliedVoucherLayout;
    this.applyVoucherLayout = applyVoucherLayout;
    this.ivApplyVoucherNext = ivApplyVoucherNext;
    this.ivVoucher = ivVoucher;
    this.ivVoucher1 = ivVoucher1;
    this.ivVoucherNext = ivVoucherNext;
    this.tvRemoveVoucher = tvRemoveVoucher;
    this.tvVoucherCode = tvVoucherCode;
    this.tvVoucherTitle = tvVoucherTitle;
    this.tvVoucherValue = tvVoucherValue;
    this.voucherCodeLayout = voucherCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout
    // parameters while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.layout_apply_voucher, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a ConstraintLayout containing all eleven ids. Each lookup also assigns
   * to a declared type, so a view of another class under one of these ids fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static LayoutApplyVoucherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The eleven checks run in field order. For example, if the first six resolve and
    // tvRemoveVoucher does not, id equals R.id.tvRemoveVoucher at the break, and the later four
    // ids are never looked up.
    missingId: {
      id = R.id.appliedVoucherLayout;
      ConstraintLayout appliedVoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (appliedVoucherLayout == null) {
        break missingId;
      }

      id = R.id.applyVoucherLayout;
      ConstraintLayout applyVoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyVoucherLayout == null) {
        break missingId;
      }

      id = R.id.ivApplyVoucherNext;
      ImageView ivApplyVoucherNext = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyVoucherNext == null) {
        break missingId;
      }

      id = R.id.ivVoucher;
      ImageView ivVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucher == null) {
        break missingId;
      }

      // ivVoucher1 is a separate id from ivVoucher, and both must be present.
      id = R.id.ivVoucher1;
      ImageView ivVoucher1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucher1 == null) {
        break missingId;
      }

      id = R.id.ivVoucherNext;
      ImageView ivVoucherNext = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherNext == null) {
        break missingId;
      }

      id = R.id.tvRemoveVoucher;
      TextView tvRemoveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveVoucher == null) {
        break missingId;
      }

      id = R.id.tvVoucherCode;
      TextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      TextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tvVoucherValue;
      TextView tvVoucherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValue == null) {
        break missingId;
      }

      id = R.id.voucherCodeLayout;
      LinearLayout voucherCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded.
      return new LayoutApplyVoucherBinding((ConstraintLayout) rootView, appliedVoucherLayout,
          applyVoucherLayout, ivApplyVoucherNext, ivVoucher, ivVoucher1, ivVoucherNext,
          tvRemoveVoucher, tvVoucherCode, tvVoucherTitle, tvVoucherValue, voucherCodeLayout);
    }
    // id keeps the id of the failed lookup, and getResourceName turns it into the
    // package:type/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
