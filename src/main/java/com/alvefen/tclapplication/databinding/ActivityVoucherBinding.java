/*
 * Declares the four views with ids and the two bindable variables that activity_voucher's bindings
 * use. A subclass implements the setters and the view updates. The static inflate and bind methods
 * go through ViewDataBinding with this layout id and return the binding registered for that
 * layout, cast to this type. The overloads without a component pass null, and the overloads that
 * take one are deprecated.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.voucher.VoucherActivity;
import com.alvefen.tclapplication.activity.voucher.VoucherViewModel;
import com.alvefen.tclapplication.customs.CustomAddCartVoucherCode;

/**
 * Abstract data-binding type for activity_voucher. The no-voucher message, the list visibility and the
 * apply button colour come from viewModel; the back and apply clicks go to voucherActivity.
 */
public abstract class ActivityVoucherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvVoucherList;

  @NonNull
  public final TextView tvNoVoucher;

  @NonNull
  public final CustomAddCartVoucherCode voucherCode;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until that has run.
   */
  @Bindable
  protected VoucherViewModel mViewModel;

  /**
   * Written by the subclass's setVoucherActivity, which is where the back and apply clicks are
   * routed.
   */
  @Bindable
  protected VoucherActivity mVoucherActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the four views come
   * from the subclass's own id mapping.
   */
  protected ActivityVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rvVoucherList, TextView tvNoVoucher, CustomAddCartVoucherCode voucherCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvVoucherList = rvVoucherList;
    this.tvNoVoucher = tvNoVoucher;
    this.voucherCode = voucherCode;
  }

  public abstract void setViewModel(@Nullable VoucherViewModel viewModel);

  @Nullable
  public VoucherViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVoucherActivity(@Nullable VoucherActivity voucherActivity);

  @Nullable
  public VoucherActivity getVoucherActivity() {
    return mVoucherActivity;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The result is not used, and the call below passes a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_voucher into root (attached if asked) and returns the data
    // binding created for that layout.
    return ViewDataBinding.<ActivityVoucherBinding>inflateInternal(inflater, R.layout.activity_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherBinding>inflateInternal(inflater, R.layout.activity_voucher, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_voucher, using a null component.
   */
  public static ActivityVoucherBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_voucher, whose id is passed
    // here.
    return (ActivityVoucherBinding)bind(component, view, R.layout.activity_voucher);
  }
}
