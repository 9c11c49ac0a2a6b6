/*
 * Data-binding class for R.layout.dialog_my_item_show_user_tnc_agreement, exposing a button, an
 * AppCompat checkbox and four text views. The class is abstract, and instances come only from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the binding for this
 * layout. Each public entry point without a component argument passes null to its deprecated
 * overload, which performs the inflation or binding. Every view field is final, so the references
 * stay fixed for the binding's lifetime.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;

public abstract class DialogMyItemShowUserTncAgreementBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatCheckBox cbTermsCondition;

  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the six views located by the data-binding machinery, after ViewDataBinding records the
   * component, root and count of observed local fields.
   */
  public DialogMyItemShowUserTncAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, AppCompatCheckBox cbTermsCondition,
      TextView tvClickHere, TextView tvDescription, TextView tvRead, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cbTermsCondition = cbTermsCondition;
    this.tvClickHere = tvClickHere;
    this.tvDescription = tvDescription;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogMyItemShowUserTncAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; root and attachToRoot reach the inflater unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static DialogMyItemShowUserTncAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the agreement layout and returns it typed as this binding.
    return ViewDataBinding.<DialogMyItemShowUserTncAgreementBinding>inflateInternal(inflater, R.layout.dialog_my_item_show_user_tnc_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyItemShowUserTncAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the component overload below, which inflates without a parent and without
    // attaching.
    return inflate(inflater, null);
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static DialogMyItemShowUserTncAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view has no container and the caller must add
    // it somewhere.
    return ViewDataBinding.<DialogMyItemShowUserTncAgreementBinding>inflateInternal(inflater, R.layout.dialog_my_item_show_user_tnc_agreement, null, false, component);
  }

  public static DialogMyItemShowUserTncAgreementBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view with a null component.
    return bind(view, null);
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogMyItemShowUserTncAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind produces the binding for this layout id on the given
    // view; the cast narrows it to this class.
    return (DialogMyItemShowUserTncAgreementBinding)bind(component, view, R.layout.dialog_my_item_show_user_tnc_agreement);
  }
}
