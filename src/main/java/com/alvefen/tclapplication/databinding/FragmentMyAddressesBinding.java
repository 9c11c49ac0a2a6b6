/*
 * Binds the fragment_my_addresses layout. It exposes the add-address button and the address list,
 * and it holds the MyAddressesFragment variable that click handling reads. Its static inflate and
 * bind factories all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_my_addresses. The data binding library uses that layout id to supply the
 * concrete subclass that implements setFragment.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressesFragment;

public abstract class FragmentMyAddressesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddNewAddress;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * Written only through setFragment. It is read when the button is clicked, so it stays null
   * until a fragment is set.
   */
  @Bindable
  protected MyAddressesFragment mFragment;

  public FragmentMyAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddNewAddress, RecyclerView rvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNewAddress = btnAddNewAddress;
    this.rvAddress = rvAddress;
  }

  public abstract void setFragment(@Nullable MyAddressesFragment fragment);

  @Nullable
  public MyAddressesFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAddressesBinding>inflateInternal(inflater, R.layout.fragment_my_addresses, null, false, component);
  }

  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root still supplies layout params. With true, the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAddressesBinding>inflateInternal(inflater, R.layout.fragment_my_addresses, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAddressesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMyAddressesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_my_addresses, because the binding
    // class is chosen by that layout id.
    return (FragmentMyAddressesBinding)bind(component, view, R.layout.fragment_my_addresses);
  }
}
