/*
 * Holds the three named views of a criteria row plus two bindable variables, a click listener and
 * a CriteriasChildDO, which a concrete subclass fills in through the abstract setters. Every
 * static factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.item_criterias_child1, and passes a null component when the caller gives none. Each
 * getter returns what the last setter stored, which is null before any call.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;

/**
 * Abstract data-binding type for item_criterias_child1: a criteria row whose name and check state come from
 * criteriaViewModel, and whose name click goes to brandItemClick.
 */
public abstract class ItemCriteriasChild1Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout criteriaItemLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Stays null until setBrandItemClick runs on the concrete subclass, so the row has no click
   * target before then.
   */
  @Bindable
  protected com.alvefen.tclapplication.activity.filter.CriteriasBrandAdapter1.BrandItemClickListener mBrandItemClick;

  @Bindable
  protected com.alvefen.tclapplication.activity.filter.CriteriasChildDO mCriteriaViewModel;

  /**
   * Receives views already looked up in the inflated layout; _localFieldCount is the number of
   * observable fields the subclass watches and goes straight to ViewDataBinding.
   */
  protected ItemCriteriasChild1Binding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSelect, ConstraintLayout criteriaItemLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.criteriaItemLayout = criteriaItemLayout;
    this.tvName = tvName;
  }

  public abstract void setBrandItemClick(@Nullable com.alvefen.tclapplication.activity.filter.CriteriasBrandAdapter1.BrandItemClickListener brandItemClick);

  @Nullable
  public com.alvefen.tclapplication.activity.filter.CriteriasBrandAdapter1.BrandItemClickListener getBrandItemClick() {
    return mBrandItemClick;
  }

  public abstract void setCriteriaViewModel(@Nullable com.alvefen.tclapplication.activity.filter.CriteriasChildDO criteriaViewModel);

  @Nullable
  public com.alvefen.tclapplication.activity.filter.CriteriasChildDO getCriteriaViewModel() {
    return mCriteriaViewModel;
  }

  /**
   * Calls getDefaultComponent without using its result, then inflates with a null component;
   * attachToRoot true adds the row to root, while false only uses root for layout parameters.
   */
  @NonNull
  public static ItemCriteriasChild1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemCriteriasChild1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCriteriasChild1Binding>inflateInternal(inflater, R.layout.item_criterias_child1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the root view itself.
   */
  @NonNull
  public static ItemCriteriasChild1Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemCriteriasChild1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCriteriasChild1Binding>inflateInternal(inflater, R.layout.item_criterias_child1, null, false, component);
  }

  /**
   * Expects a view inflated from item_criterias_child1; the cast in the two-argument form assumes
   * the binding found for that layout is this type.
   */
  public static ItemCriteriasChild1Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemCriteriasChild1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCriteriasChild1Binding)bind(component, view, R.layout.item_criterias_child1);
  }
}
