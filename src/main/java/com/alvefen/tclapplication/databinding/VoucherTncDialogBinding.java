/*
 * Declares the typed views and factory methods for the voucher_tnc_dialog data-binding layout: a
 * cancel image, a RecyclerView and a pickup ID text, plus a VoucherTnCViewModel slot. Creation
 * goes through ViewDataBinding.inflateInternal or bind with R.layout.voucher_tnc_dialog. A
 * concrete subclass implements setViewModel to push the model into the views. getViewModel returns
 * mViewModel, which stays null until a subclass stores a model.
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
import com.alvefen.tclapplication.fragment.home_fragment.sell.VoucherTnCViewModel;

public abstract class VoucherTncDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvItemStatus;

  @NonNull
  public final TextView tvPickupId;

  /**
   * Holds the current model for the subclass; getViewModel exposes it and nothing in this class
   * writes it.
   */
  @Bindable
  protected VoucherTnCViewModel mViewModel;

  /**
   * The view references arrive already resolved from the inflated tree; this class only stores
   * them for callers.
   */
  public VoucherTncDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, RecyclerView rvItemStatus, TextView tvPickupId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.rvItemStatus = rvItemStatus;
    this.tvPickupId = tvPickupId;
  }

  public abstract void setViewModel(@Nullable VoucherTnCViewModel viewModel);

  @Nullable
  public VoucherTnCViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VoucherTncDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static VoucherTncDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * The parameterless and three-argument inflate forms funnel into this method or the two-argument
   * form. Both hand R.layout.voucher_tnc_dialog to inflateInternal, which inflates and creates the
   * binding in one step.
   */
  @NonNull
  @Deprecated
  public static VoucherTncDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<VoucherTncDialogBinding>inflateInternal(inflater, R.layout.voucher_tnc_dialog, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static VoucherTncDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VoucherTncDialogBinding>inflateInternal(inflater, R.layout.voucher_tnc_dialog, null, false, component);
  }

  @NonNull
  public static VoucherTncDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static VoucherTncDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from voucher_tnc_dialog, so that the library
    // returns this binding type for it.
    return (VoucherTncDialogBinding)bind(component, view, R.layout.voucher_tnc_dialog);
  }
}
