/*
 * Abstract data-binding type for the nyp_guide_dialog layout. It exposes the cancel icon, the
 * item-status RecyclerView and a text view, plus the NypGuideViewModel it is bound to. Every
 * static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with this
 * layout id, and those calls produce the concrete binding. The overloads without a component
 * argument pass DataBindingUtil's default component. setViewModel is left to the concrete binding,
 * and getViewModel returns mViewModel.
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
import com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideViewModel;

public abstract class NypGuideDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvItemStatus;

  @NonNull
  public final TextView tvPickupId;

  @Bindable
  protected NypGuideViewModel mViewModel;

  public NypGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, RecyclerView rvItemStatus, TextView tvPickupId) {
    // _localFieldCount tells the base class how many observable slots the concrete binding will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.rvItemStatus = rvItemStatus;
    this.tvPickupId = tvPickupId;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mViewModel and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable NypGuideViewModel viewModel);

  @Nullable
  public NypGuideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NypGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NypGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NypGuideDialogBinding>inflateInternal(inflater, R.layout.nyp_guide_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NypGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NypGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides later where the dialog's
    // view goes.
    return ViewDataBinding.<NypGuideDialogBinding>inflateInternal(inflater, R.layout.nyp_guide_dialog, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static NypGuideDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NypGuideDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (NypGuideDialogBinding)bind(component, view, R.layout.nyp_guide_dialog);
  }
}
