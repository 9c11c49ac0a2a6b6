/*
 * Declares the typed view fields and factory methods for the voucher_item data-binding layout.
 * Binding VoucherItemViewModel values is left to a concrete subclass through the abstract
 * setViewmodel. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.voucher_item, and the bind overloads end in ViewDataBinding.bind, so the library's
 * layout mapping picks the concrete class. Callers attach the view model after creation; until
 * then getViewmodel returns null.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.voucher.VoucherItemViewModel;

public abstract class VoucherItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View rbSelect;

  @NonNull
  public final TextView tvVoucherCode;

  @NonNull
  public final TextView tvVoucherDetails;

  @NonNull
  public final TextView tvVoucherHeaderDetail;

  @NonNull
  public final TextView tvVoucherHeaderTitle;

  @NonNull
  public final TextView tvVoucherValue;

  @NonNull
  public final ConstraintLayout voucherDetailLayout;

  @NonNull
  public final ConstraintLayout voucherHeaderLayout;

  /**
   * Current view model; a subclass's setViewmodel stores it here and getViewmodel reads it back.
   */
  @Bindable
  protected VoucherItemViewModel mViewmodel;

  /**
   * _localFieldCount sizes the slots the base class uses to track observed objects. The view
   * arguments arrive already resolved from the inflated tree, and this constructor only stores
   * them.
   */
  public VoucherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, View rbSelect, TextView tvVoucherCode,
      TextView tvVoucherDetails, TextView tvVoucherHeaderDetail, TextView tvVoucherHeaderTitle,
      TextView tvVoucherValue, ConstraintLayout voucherDetailLayout,
      ConstraintLayout voucherHeaderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rbSelect = rbSelect;
    this.tvVoucherCode = tvVoucherCode;
    this.tvVoucherDetails = tvVoucherDetails;
    this.tvVoucherHeaderDetail = tvVoucherHeaderDetail;
    this.tvVoucherHeaderTitle = tvVoucherHeaderTitle;
    this.tvVoucherValue = tvVoucherValue;
    this.voucherDetailLayout = voucherDetailLayout;
    this.voucherHeaderLayout = voucherHeaderLayout;
  }

  public abstract void setViewmodel(@Nullable VoucherItemViewModel viewmodel);

  @Nullable
  public VoucherItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * parent and attachToParent are passed unchanged to inflateInternal, which inflates voucher_item
   * and creates the binding in one step.
   */
  @NonNull
  @Deprecated
  public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<VoucherItemBinding>inflateInternal(inflater, R.layout.voucher_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VoucherItemBinding>inflateInternal(inflater, R.layout.voucher_item, null, false, component);
  }

  @NonNull
  public static VoucherItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static VoucherItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from voucher_item, so that the library
    // returns a VoucherItemBinding for it.
    return (VoucherItemBinding)bind(component, view, R.layout.voucher_item);
  }
}
