/*
 * Binds the custom_form_delivery layout to typed fields under a LinearLayout root. The fields
 * cover name, email, phone, address, city, state, postcode and country inputs, plus a dial-code
 * label, a dropdown icon, a city label and an error text. Both inflate overloads produce a root
 * and defer to bind. bind resolves all thirteen children in a fixed order and builds the binding
 * only when each is present; otherwise it throws with the first missing id's name. getRoot gives
 * back the root, which callers add to a container when it was inflated unattached.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomFormDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final EditText city;

  /**
   * Country is an EditText here, whereas dialCode is a TextView. The lookups in bind must return
   * exactly these classes for the assignments to succeed.
   */
  @NonNull
  public final EditText country;

  @NonNull
  public final TextView dialCode;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final EditText firstName;

  /**
   * The only image in this form. bind requires it just as strictly as the input fields, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final EditText postcode;

  @NonNull
  public final EditText state;

  @NonNull
  public final TextView tvCity;

  /**
   * Private, so only bind constructs a binding, after confirming every view exists. Most
   * parameters are EditText, so the argument order in bind must follow this list exactly. A swap
   * would compile yet connect fields to the wrong inputs.
   */
  private CustomFormDeliveryBinding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull EditText city, @NonNull EditText country, @NonNull TextView dialCode,
      @NonNull EditText email, @NonNull TextView errorMessage, @NonNull EditText firstName,
      @NonNull ImageView iconDown, @NonNull EditText lastName, @NonNull EditText phoneNumber,
      @NonNull EditText postcode, @NonNull EditText state, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.address = address;
    this.city = city;
    this.country = country;
    this.dialCode = dialCode;
    this.email = email;
    this.errorMessage = errorMessage;
    this.firstName = firstName;
    this.iconDown = iconDown;
    this.lastName = lastName;
    this.phoneNumber = phoneNumber;
    this.postcode = postcode;
    this.state = state;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives default layout parameters and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below so the inflater returns the layout root rather than the
    // parent. A non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.custom_form_delivery, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormDeliveryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Views are checked in declaration order, and the first null ends the block and jumps to the
    // throw. If email and state are both missing, the message names email.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      EditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.dialCode;
      TextView dialCode = ViewBindings.findChildViewById(rootView, id);
      if (dialCode == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.iconDown;
      ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.postcode;
      EditText postcode = ViewBindings.findChildViewById(rootView, id);
      if (postcode == null) {
        break missingId;
      }

      id = R.id.state;
      EditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // At this point all thirteen lookups returned a view. The cast requires the root passed to
      // bind to be a LinearLayout.
      return new CustomFormDeliveryBinding((LinearLayout) rootView, address, city, country,
          dialCode, email, errorMessage, firstName, iconDown, lastName, phoneNumber, postcode,
          state, tvCity);
    }
    // Resolves the failing numeric id to its package:type/entry name so the exception message
    // points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
