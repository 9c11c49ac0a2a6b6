/*
 * Typed view holder for the add-checkout-address layout. It keeps one final reference per widget
 * the layout exposes, plus the bindable view model slot. Its static factories inflate or bind that
 * layout. Every inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind
 * with the fragment_add_checkout_address resource, and the concrete subclass is what fills the
 * fields. Callers hand over the model through the abstract setViewModel; getViewModel only reads
 * back the last value stored.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.checkout.add_address.AddCheckoutAddressViewModel;

/**
 * Abstract so the widget fields and factories are shared, while the binding logic lives in the
 * concrete subclass that implements setViewModel.
 */
public abstract class FragmentAddCheckoutAddressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addressBottomLayout;

  @NonNull
  public final Button btnSaveAddress;

  @NonNull
  public final CheckBox cbDefaultAddress;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final EditText etState;

  @NonNull
  public final ImageView ivCityDown;

  @NonNull
  public final ImageView ivStateDown;

  @NonNull
  public final RelativeLayout layoutCity;

  @NonNull
  public final RelativeLayout layoutState;

  @NonNull
  public final LinearLayout layoutVerified;

  @NonNull
  public final LinearLayout phoneNumberInputLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressClear;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDialCode;

  @NonNull
  public final TextView tvEditAddressNote;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvPostalCode;

  @NonNull
  public final TextView tvPostalCodeError;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the model last passed to setViewModel and stays null until one is set. The subclass
   * reads this field when it fills views and when it handles the save click.
   */
  @Bindable
  protected AddCheckoutAddressViewModel mViewModel;

  /**
   * Receives every widget already resolved by the subclass and stores each in parameter order.
   * _localFieldCount tells the base class how many observable slots to track for change
   * notification.
   */
  public FragmentAddCheckoutAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addressBottomLayout, Button btnSaveAddress, CheckBox cbDefaultAddress,
      EditText etAddress, EditText etCity, EditText etFirstName, EditText etLastName,
      EditText etPhoneNumber, EditText etPostcode, EditText etState, ImageView ivCityDown,
      ImageView ivStateDown, RelativeLayout layoutCity, RelativeLayout layoutState,
      LinearLayout layoutVerified, LinearLayout phoneNumberInputLayout, TextView tvAddress,
      TextView tvAddressClear, TextView tvCityTitle, TextView tvCountry, TextView tvDialCode,
      TextView tvEditAddressNote, TextView tvFirstName, TextView tvLastName,
      TextView tvPostalCode, TextView tvPostalCodeError, TextView tvStateTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBottomLayout = addressBottomLayout;
    this.btnSaveAddress = btnSaveAddress;
    this.cbDefaultAddress = cbDefaultAddress;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.etPostcode = etPostcode;
    this.etState = etState;
    this.ivCityDown = ivCityDown;
    this.ivStateDown = ivStateDown;
    this.layoutCity = layoutCity;
    this.layoutState = layoutState;
    this.layoutVerified = layoutVerified;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.tvAddress = tvAddress;
    this.tvAddressClear = tvAddressClear;
    this.tvCityTitle = tvCityTitle;
    this.tvCountry = tvCountry;
    this.tvDialCode = tvDialCode;
    this.tvEditAddressNote = tvEditAddressNote;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPostalCode = tvPostalCode;
    this.tvPostalCodeError = tvPostalCodeError;
    this.tvStateTitle = tvStateTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Deprecated overload taking an explicit binding component. It inflates the layout into root and
   * attaches it there only when attachToRoot is true.
   */
  @Deprecated
  public static FragmentAddCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCheckoutAddressBinding>inflateInternal(inflater, R.layout.fragment_add_checkout_address, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and never attaches, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @Deprecated
  public static FragmentAddCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCheckoutAddressBinding>inflateInternal(inflater, R.layout.fragment_add_checkout_address, null, false, component);
  }

  /**
   * Entry point for a fragment's view creation. It forwards to the four-argument overload with a
   * null component.
   */
  public static FragmentAddCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates detached with no parent, so no parent layout params are applied and the caller adds
   * getRoot() itself.
   */
  public static FragmentAddCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Wraps a view that is already inflated. The cast succeeds only if the view is the root of
   * fragment_add_checkout_address.
   */
  public static FragmentAddCheckoutAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddCheckoutAddressBinding)bind(component, view, R.layout.fragment_add_checkout_address);
  }

  public static FragmentAddCheckoutAddressBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The subclass implementation registers the model for change notification, marks the
   * model-driven views dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AddCheckoutAddressViewModel viewModel);

  @Nullable
  public AddCheckoutAddressViewModel getViewModel() {
    return mViewModel;
  }
}
