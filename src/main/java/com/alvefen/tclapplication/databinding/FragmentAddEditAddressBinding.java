/*
 * Holds the static entry points that create the binding for fragment_add_edit_address. They either
 * inflate the layout or wrap an existing root view. The overloads without a component argument
 * call through to the component-taking versions with a null component. Those versions pass the
 * layout resource to ViewDataBinding, which creates the matching concrete binding.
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
 * Abstract data-binding type for fragment_add_edit_address, whose layout binds no child views.
 */
public abstract class FragmentAddEditAddressBinding extends ViewDataBinding {
  /**
   * The local field count is passed on unchanged; the concrete binding uses 0.
   */
  protected FragmentAddEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAddEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component's value is discarded, and null is passed as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAddEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_add_edit_address into root, attaching it only if attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<FragmentAddEditAddressBinding>inflateInternal(inflater, R.layout.fragment_add_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload, so the layout gets no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAddEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddEditAddressBinding>inflateInternal(inflater, R.layout.fragment_add_edit_address, null, false, component);
  }

  public static FragmentAddEditAddressBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAddEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the general bind result is cast to this type.
    return (FragmentAddEditAddressBinding)bind(component, view, R.layout.fragment_add_edit_address);
  }
}
