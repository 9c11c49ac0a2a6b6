/*
 * Abstract data-binding class for the row_my_item_show_pr_notice layout, exposing its single item
 * text view. Inflation and binding go through ViewDataBinding with this layout id, and the library
 * builds the concrete subclass that fills tvItem. The plain overloads call
 * DataBindingUtil.getDefaultComponent and forward to the deprecated ones with a null component.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;

public abstract class RowMyItemShowPrNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding and keeps the text view
   * supplied by the subclass.
   */
  public RowMyItemShowPrNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  @NonNull
  public static RowMyItemShowPrNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the overload that inflates.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RowMyItemShowPrNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, attaching to root only if attachToRoot is true, and
    // returns the generated binding typed as this class.
    return ViewDataBinding.<RowMyItemShowPrNoticeBinding>inflateInternal(inflater, R.layout.row_my_item_show_pr_notice, root, attachToRoot, component);
  }

  @NonNull
  public static RowMyItemShowPrNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the overload that inflates with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowMyItemShowPrNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the row detached for the caller to place.
    return ViewDataBinding.<RowMyItemShowPrNoticeBinding>inflateInternal(inflater, R.layout.row_my_item_show_pr_notice, null, false, component);
  }

  public static RowMyItemShowPrNoticeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the overload that performs the bind.
    return bind(view, null);
  }

  @Deprecated
  public static RowMyItemShowPrNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for an existing view, and
    // the result is cast to this type.
    return (RowMyItemShowPrNoticeBinding)bind(component, view, R.layout.row_my_item_show_pr_notice);
  }
}
