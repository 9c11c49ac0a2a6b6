/*
 * Holds the static entry points that create the binding for allow_this_pr_select_dialog. They
 * either inflate the layout or wrap a view that already exists. The overloads without a component
 * argument call through to the component-taking versions with a null component. Those versions
 * hand the layout resource to ViewDataBinding, which builds the concrete binding.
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
 * Abstract data-binding type for allow_this_pr_select_dialog, whose layout binds no child views.
 */
public abstract class AllowThisPrSelectDialogBinding extends ViewDataBinding {
  /**
   * The local field count is passed on as given; the concrete binding passes 0 because it observes
   * nothing.
   */
  protected AllowThisPrSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AllowThisPrSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched but not used; null is passed as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AllowThisPrSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.allow_this_pr_select_dialog into root, attaching it only
    // when attachToRoot is true, and returns the binding for the new view.
    return ViewDataBinding.<AllowThisPrSelectDialogBinding>inflateInternal(inflater, R.layout.allow_this_pr_select_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AllowThisPrSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload, so the layout is inflated with no parent
    // and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static AllowThisPrSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AllowThisPrSelectDialogBinding>inflateInternal(inflater, R.layout.allow_this_pr_select_dialog, null, false, component);
  }

  public static AllowThisPrSelectDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AllowThisPrSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result of bind is cast to this type.
    return (AllowThisPrSelectDialogBinding)bind(component, view, R.layout.allow_this_pr_select_dialog);
  }
}
