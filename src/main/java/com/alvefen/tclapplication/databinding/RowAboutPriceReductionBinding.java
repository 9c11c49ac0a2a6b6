/*
 * Abstract data-binding class for the row_about_price_reduction layout, holding its bullet image
 * and item text views. The static inflate and bind methods hand the layout id to ViewDataBinding,
 * which creates the concrete binding and fills these fields. The non-deprecated overloads call
 * DataBindingUtil.getDefaultComponent and then delegate to the deprecated overloads with a null
 * component.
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

import com.alvefen.tclapplication.R;

public abstract class RowAboutPriceReductionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBullet;

  @NonNull
  public final TextView tvItem;

  /**
   * Passes the component, root view and count of observed local fields up to ViewDataBinding. The
   * subclass supplies views it has already located.
   */
  public RowAboutPriceReductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBullet, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBullet = ivBullet;
    this.tvItem = tvItem;
  }

  @NonNull
  public static RowAboutPriceReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RowAboutPriceReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root (attaching if asked) and returns the
    // binding the library builds for it, typed as this class.
    return ViewDataBinding.<RowAboutPriceReductionBinding>inflateInternal(inflater, R.layout.row_about_price_reduction, root, attachToRoot, component);
  }

  @NonNull
  public static RowAboutPriceReductionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Routes to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowAboutPriceReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated row detached from any container.
    return ViewDataBinding.<RowAboutPriceReductionBinding>inflateInternal(inflater, R.layout.row_about_price_reduction, null, false, component);
  }

  public static RowAboutPriceReductionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the overload that does the lookup.
    return bind(view, null);
  }

  @Deprecated
  public static RowAboutPriceReductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for an already-inflated
    // view. Its result is cast to this type.
    return (RowAboutPriceReductionBinding)bind(component, view, R.layout.row_about_price_reduction);
  }
}
