/*
 * Data-binding class for R.layout.dialog_my_item_show_pr_item, exposing a close image, a
 * RecyclerView and a title view. The class is abstract, and instances come only from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the binding for this
 * layout. Each non-deprecated factory forwards a null component to its deprecated counterpart,
 * which does the actual work.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;

public abstract class DialogMyItemShowPrItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already located by the data-binding machinery and forwards the component, root
   * and count of observed local fields to ViewDataBinding.
   */
  public DialogMyItemShowPrItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvItem, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogMyItemShowPrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; root and attachToRoot go unchanged to the inflater.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static DialogMyItemShowPrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through the data-binding library and returns it typed
    // as this binding.
    return ViewDataBinding.<DialogMyItemShowPrItemBinding>inflateInternal(inflater, R.layout.dialog_my_item_show_pr_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyItemShowPrItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static DialogMyItemShowPrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the caller places the
    // returned root itself.
    return ViewDataBinding.<DialogMyItemShowPrItemBinding>inflateInternal(inflater, R.layout.dialog_my_item_show_pr_item, null, false, component);
  }

  public static DialogMyItemShowPrItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogMyItemShowPrItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind finds or creates the binding for this layout on an
    // existing view; the cast narrows it to this class.
    return (DialogMyItemShowPrItemBinding)bind(component, view, R.layout.dialog_my_item_show_pr_item);
  }
}
