/*
 * Binds the custom_form_address layout, whose root is a ScrollView, to an object exposing eighteen
 * required EditText, TextView, ImageView and RelativeLayout descendants as final fields. inflate
 * creates the view tree and hands its root to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind looks the views up one at a time in the same order as the constructor
 * parameters. It builds the binding only when every view exists; otherwise it throws with the
 * resource name of the first one missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomFormAddressBinding {
  @NonNull
  public final EditText address;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final ImageView ivCityDown;

  @NonNull
  public final ImageView ivCountryDown;

  @NonNull
  public final EditText lastName;

  /**
   * layoutCity and layoutCountry are containers, not text views; bind types their lookups as
   * RelativeLayout, so the layout must use that class for these ids.
   */
  @NonNull
  public final RelativeLayout layoutCity;

  @NonNull
  public final RelativeLayout layoutCountry;

  @NonNull
  public final EditText postcode;

  @NonNull
  public final EditText state;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvPostalCode;

  @NonNull
  public final TextView tvState;

  /**
   * Held as ScrollView because bind casts the root to that class; getRoot therefore returns the
   * scroll container itself, not the content inside it.
   */
  @NonNull
  private final ScrollView rootView;

  private CustomFormAddressBinding(@NonNull ScrollView rootView, @NonNull EditText address,
      @NonNull EditText city, @NonNull EditText firstName, @NonNull ImageView ivCityDown,
      @NonNull ImageView ivCountryDown, @NonNull EditText lastName,
      @NonNull RelativeLayout layoutCity, @NonNull RelativeLayout layoutCountry,
      @NonNull EditText postcode, @NonNull EditText state, @NonNull TextView tvAddress,
      @NonNull TextView tvCity, @NonNull TextView tvCityTitle, @NonNull TextView tvCountry,
      @NonNull TextView tvFirstName, @NonNull TextView tvLastName, @NonNull TextView tvPostalCode,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.address = address;
    this.city = city;
    this.firstName = firstName;
    this.ivCityDown = ivCityDown;
    this.ivCountryDown = ivCountryDown;
    this.lastName = lastName;
    this.layoutCity = layoutCity;
    this.layoutCountry = layoutCountry;
    this.postcode = postcode;
    this.state = state;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvCityTitle = tvCityTitle;
    this.tvCountry = tvCountry;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPostalCode = tvPostalCode;
    this.tvState = tvState;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the ScrollView gets no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToParent false so it can supply layout params for the ScrollView
    // without receiving it; addView below attaches it, and throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.custom_form_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.address;
      // findChildViewById searches below the root, so these ids can sit at any depth inside the
      // ScrollView's content; a matching view of a different class fails this typed assignment
      // with ClassCastException.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.ivCityDown;
      ImageView ivCityDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCityDown == null) {
        break missingId;
      }

      id = R.id.ivCountryDown;
      ImageView ivCountryDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryDown == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.layoutCity;
      RelativeLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layoutCountry;
      RelativeLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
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

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // tvCity and tvCityTitle are two separate required ids; removing either one from the layout
      // makes bind throw, even if the city EditText is still present.
      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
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

      // This is the last check: a layout missing only tvState passes seventeen lookups, fails
      // here, and the message names id/tvState.
      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Succeeds only for a ScrollView root; any other root class throws ClassCastException here,
      // after all eighteen lookups have already passed.
      return new CustomFormAddressBinding((ScrollView) rootView, address, city, firstName,
          ivCityDown, ivCountryDown, lastName, layoutCity, layoutCountry, postcode, state,
          tvAddress, tvCity, tvCityTitle, tvCountry, tvFirstName, tvLastName, tvPostalCode,
          tvState);
    }
    // Reached only through a break, with id left at the failed lookup; for a missing postcode the
    // message would end with <package>:id/postcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
