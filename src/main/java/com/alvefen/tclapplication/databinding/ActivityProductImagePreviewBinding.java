/*
 * Declares the data-binding type for the product image preview layout, exposing a done button, a
 * progress bar, a thumbnail RecyclerView and an image ViewPager, plus a bindable activity
 * variable. Construction and all inflate and bind overloads delegate to ViewDataBinding, which
 * picks the concrete subclass for the layout id. The activity is stored in mActivity by the
 * subclass's setActivity and read back through getActivity. Overloads that take a component
 * argument are deprecated; the others pass null as the component.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.product_detail.ProductImagePreviewActivity;

public abstract class ActivityProductImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonDone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final ViewPager viewPagerImageSlide;

  /**
   * Written by the subclass in setActivity; may be null, and readers must allow for that.
   */
  @Bindable
  protected ProductImagePreviewActivity mActivity;

  public ActivityProductImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonDone, ProgressBar progressBar, RecyclerView rvImageList,
      ViewPager viewPagerImageSlide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.progressBar = progressBar;
    this.rvImageList = rvImageList;
    this.viewPagerImageSlide = viewPagerImageSlide;
  }

  /**
   * Implemented by the subclass, which also records the change and schedules a rebind.
   */
  public abstract void setActivity(@Nullable ProductImagePreviewActivity activity);

  @Nullable
  public ProductImagePreviewActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityProductImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is fetched but its result is not used; null is passed as the component
    // below.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ActivityProductImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding inflates the layout by id and returns the binding instance for it, honouring
    // attachToParent itself.
    return ViewDataBinding.<ActivityProductImagePreviewBinding>inflateInternal(inflater, R.layout.activity_product_image_preview, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityProductImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated overload with a null component, so the root is inflated without
    // a parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityProductImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductImagePreviewBinding>inflateInternal(inflater, R.layout.activity_product_image_preview, null, false, component);
  }

  public static ActivityProductImagePreviewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityProductImagePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout id so ViewDataBinding can produce the matching binding; the cast assumes the
    // view belongs to this layout.
    return (ActivityProductImagePreviewBinding)bind(component, view, R.layout.activity_product_image_preview);
  }
}
