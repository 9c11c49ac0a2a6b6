/*
 * Abstract data-binding class for the row_about_price_reduction_bottom layout, exposing a single
 * item text view. Inflation and binding go through ViewDataBinding using this layout id, and the
 * library builds the concrete subclass that fills tvItem. The plain overloads call
 * DataBindingUtil.getDefaultComponent and forward to the deprecated ones, passing null as the
 * component.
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

public abstract class RowAboutPriceReductionBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding and keeps the text view
   * supplied by the subclass.
   */
  public RowAboutPriceReductionBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  @NonNull
  public static RowAboutPriceReductionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component, so inflation happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RowAboutPriceReductionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, attaching to root only when attachToRoot is true, and
    // returns the generated binding typed as this class.
    return ViewDataBinding.<RowAboutPriceReductionBottomBinding>inflateInternal(inflater, R.layout.row_about_price_reduction_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static RowAboutPriceReductionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the overload that inflates with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowAboutPriceReductionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attach false, so the caller must place getRoot() itself.
    return ViewDataBinding.<RowAboutPriceReductionBottomBinding>inflateInternal(inflater, R.layout.row_about_price_reduction_bottom, null, false, component);
  }

  public static RowAboutPriceReductionBottomBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the overload that performs the bind.
    return bind(view, null);
  }

  @Deprecated
  public static RowAboutPriceReductionBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to create the right binding for an existing view,
    // and the result is cast to this type.
    return (RowAboutPriceReductionBottomBinding)bind(component, view, R.layout.row_about_price_reduction_bottom);
  }
}
