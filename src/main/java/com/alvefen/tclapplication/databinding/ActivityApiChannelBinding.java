/*
 * Holds the views of the activity_api_channel layout (a confirm button, a toolbar, four text
 * fields, a spinner and a divider view) together with an ApiChannelViewModel variable, on top of
 * ViewDataBinding. Storing the model is left to a subclass through the abstract setViewModel,
 * while getViewModel only reads the protected field back. Instances come from the static inflate
 * or bind methods, which pass the layout id to ViewDataBinding; the short overloads forward a null
 * component to the deprecated long ones.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomEditTextField;
import com.alvefen.tclapplication.customs.CustomSpinner;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.viewmodel.ApiChannelViewModel;

public abstract class ActivityApiChannelBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnConfirm;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final CustomEditTextField etServerAPI;

  @NonNull
  public final CustomEditTextField etServerIP;

  @NonNull
  public final CustomEditTextField etServerType;

  @NonNull
  public final CustomEditTextField etServerWebPort;

  @NonNull
  public final CustomSpinner spinnerApiChannel;

  @NonNull
  public final View viewLine;

  /**
   * Protected so that the subclass implementing setViewModel can store the model here; it stays
   * null until a value is stored.
   */
  @Bindable
  protected ApiChannelViewModel mViewModel;

  /**
   * Fields are assigned in the order of the parameters, from btnConfirm to viewLine, after
   * ViewDataBinding has been set up with the root and local field count.
   */
  public ActivityApiChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnConfirm, CustomToolbar customToolbar, CustomEditTextField etServerAPI,
      CustomEditTextField etServerIP, CustomEditTextField etServerType,
      CustomEditTextField etServerWebPort, CustomSpinner spinnerApiChannel, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.customToolbar = customToolbar;
    this.etServerAPI = etServerAPI;
    this.etServerIP = etServerIP;
    this.etServerType = etServerType;
    this.etServerWebPort = etServerWebPort;
    this.spinnerApiChannel = spinnerApiChannel;
    this.viewLine = viewLine;
  }

  /**
   * Accepts null, so a caller can clear the model.
   */
  public abstract void setViewModel(@Nullable ApiChannelViewModel viewModel);

  @Nullable
  public ApiChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityApiChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The call's result is discarded, and null is what reaches the four-argument overload as the
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityApiChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, both fixed to
    // R.layout.activity_api_channel.
    return ViewDataBinding.<ActivityApiChannelBinding>inflateInternal(inflater, R.layout.activity_api_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApiChannelBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the overload that inflates with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityApiChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root comes back unattached, and the caller must add it to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityApiChannelBinding>inflateInternal(inflater, R.layout.activity_api_channel, null, false, component);
  }

  public static ActivityApiChannelBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component; the view must be the root of an activity_api_channel layout.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityApiChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, relying on the layout id to produce the matching
    // binding.
    return (ActivityApiChannelBinding)bind(component, view, R.layout.activity_api_channel);
  }
}
