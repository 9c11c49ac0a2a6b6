/*
 * Binds the views of the custom_form_billing_address layout, whose root is a ConstraintLayout, to
 * typed public final fields. The fields cover name, address, city, state, postcode and phone
 * inputs, their labels, dropdown icons, wrapper layouts and error texts. The inflate overloads
 * produce a root and hand it to bind. bind resolves each of the twenty-six children by id in a
 * fixed order and builds the binding only when none is missing. Otherwise it throws, naming the
 * first absent id. Callers reach the views through the fields and the root through getRoot.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomFormBillingAddressBinding implements ViewBinding {
  /**
   * A ConstraintLayout rather than the LinearLayout used by the other form bindings, so code that
   * treats getRoot generically must not assume a LinearLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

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
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates a binding, and only after every lookup succeeded. Many
   * parameters share a type, so the argument order in bind must match this list exactly. Swapping
   * two TextView arguments would still compile but wire the wrong views to the fields.
   */
  private CustomFormBillingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessage, @NonNull EditText etAddress, @NonNull EditText etCity,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etPhoneNumber,
      @NonNull EditText etPostcode, @NonNull EditText etState, @NonNull ImageView ivCityDown,
      @NonNull ImageView ivStateDown, @NonNull RelativeLayout layoutCity,
      @NonNull RelativeLayout layoutState, @NonNull LinearLayout layoutVerified,
      @NonNull LinearLayout phoneNumberInputLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressClear, @NonNull TextView tvCityTitle, @NonNull TextView tvCountry,
      @NonNull TextView tvDialCode, @NonNull TextView tvEditAddressNote,
      @NonNull TextView tvFirstName, @NonNull TextView tvLastName, @NonNull TextView tvPostalCode,
      @NonNull TextView tvPostalCodeError, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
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
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. Inflating with
    // attachment would return the parent, and the cast in bind would then be applied to the wrong
    // view.
    View root = inflater.inflate(R.layout.custom_form_billing_address, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormBillingAddressBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below. The id checked
    // last before the jump is the one reported. For example, if etCity and tvTitle are both
    // missing, only etCity appears, because it is looked up first.
    missingId: {
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etPostcode;
      EditText etPostcode = ViewBindings.findChildViewById(rootView, id);
      if (etPostcode == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.ivCityDown;
      ImageView ivCityDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCityDown == null) {
        break missingId;
      }

      id = R.id.ivStateDown;
      ImageView ivStateDown = ViewBindings.findChildViewById(rootView, id);
      if (ivStateDown == null) {
        break missingId;
      }

      id = R.id.layoutCity;
      RelativeLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layoutState;
      RelativeLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.layoutVerified;
      // Looked up as a LinearLayout, so the view declared with this id must be one. Otherwise the
      // assignment throws a ClassCastException instead of taking the missing-view path.
      LinearLayout layoutVerified = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerified == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputLayout;
      LinearLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressClear;
      TextView tvAddressClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressClear == null) {
        break missingId;
      }

      id = R.id.tvCityTitle;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDialCode;
      TextView tvDialCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDialCode == null) {
        break missingId;
      }

      id = R.id.tvEditAddressNote;
      TextView tvEditAddressNote = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddressNote == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvPostalCode;
      TextView tvPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPostalCode == null) {
        break missingId;
      }

      id = R.id.tvPostalCodeError;
      TextView tvPostalCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvPostalCodeError == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twenty-six references are non-null here. The cast requires the root passed to bind to
      // be a ConstraintLayout, or a ClassCastException is thrown.
      return new CustomFormBillingAddressBinding((ConstraintLayout) rootView, errorMessage,
          etAddress, etCity, etFirstName, etLastName, etPhoneNumber, etPostcode, etState,
          ivCityDown, ivStateDown, layoutCity, layoutState, layoutVerified, phoneNumberInputLayout,
          tvAddress, tvAddressClear, tvCityTitle, tvCountry, tvDialCode, tvEditAddressNote,
          tvFirstName, tvLastName, tvPostalCode, tvPostalCodeError, tvState, tvTitle);
    }
    // getResourceName yields the package:type/entry form, so the exception identifies the view by
    // name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
