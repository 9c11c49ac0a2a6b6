/*
 * Gives item_my_offer_status a binding type with no named views or variables, so only the root can
 * be reached. Each factory funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.item_my_offer_status, and passes a null component unless one is given.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;

/**
 * Abstract data-binding type for item_my_offer_status, whose layout binds no child views.
 */
public abstract class ItemMyOfferStatusBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * ItemMyOfferStatusBindingImpl passes 0.
   */
  protected ItemMyOfferStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated view to root, while false only uses root for layout
   * parameters; getDefaultComponent is called and its result dropped.
   */
  @NonNull
  public static ItemMyOfferStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemMyOfferStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyOfferStatusBinding>inflateInternal(inflater, R.layout.item_my_offer_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyOfferStatusBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemMyOfferStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMyOfferStatusBinding>inflateInternal(inflater, R.layout.item_my_offer_status, null, false, component);
  }

  /**
   * Expects a view inflated from item_my_offer_status; the cast assumes that layout's binding
   * type.
   */
  public static ItemMyOfferStatusBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemMyOfferStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyOfferStatusBinding)bind(component, view, R.layout.item_my_offer_status);
  }
}
