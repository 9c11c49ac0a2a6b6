/*
 * Holds typed references to the views of the blling_details layout, so callers reach each input
 * without repeated lookups. Callers get an instance in one of two ways: inflate builds the view
 * tree from the layout and hands it to bind, or bind is called directly on a tree that is already
 * inflated. bind looks up every required child by ID in a fixed order. It builds the object only
 * when all of them are found; otherwise it throws, naming the first ID that was absent. Every
 * field is final and set once in the private constructor, so an instance reflects a single view
 * tree.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.tlc_checkout.Input.AddressOneInput;
import com.alvefen.tclapplication.tlc_checkout.Input.CountryInput;
import com.alvefen.tclapplication.tlc_checkout.Input.DefaultInput;
import com.alvefen.tclapplication.tlc_checkout.Input.PhoneInput;

/**
 * Fields, constructor parameters, constructor assignments and lookups in bind all follow one
 * order. Adding a view means adding a field, a parameter, an assignment and a lookup, and passing
 * the new argument in the matching position.
 */
public final class BllingDetailsBinding implements ViewBinding {
  /**
   * The top-level view of the layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each input here except countryInput has a TextInputLayout field with a matching name, and bind
   * requires both members of every such pair.
   */
  @NonNull
  public final AddressOneInput addressOneInput;

  @NonNull
  public final TextInputLayout addressOneInputLayout;

  @NonNull
  public final DefaultInput addressTwoInput;

  @NonNull
  public final TextInputLayout addressTwoInputLayout;

  @NonNull
  public final DefaultInput cityInput;

  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final CountryInput countryInput;

  @NonNull
  public final Button doneButton;

  /**
   * Typed as CustomToolbar. If the view with ID my_toolbar is of another class, the assignment in
   * bind throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final CustomToolbar myToolbar;

  @NonNull
  public final DefaultInput nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final PhoneInput phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final DefaultInput stateInput;

  @NonNull
  public final TextInputLayout stateInputLayout;

  @NonNull
  public final DefaultInput zipcodeInput;

  @NonNull
  public final TextInputLayout zipcodeInputLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private BllingDetailsBinding(@NonNull LinearLayout rootView, @NonNull AddressOneInput addressOneInput,
      @NonNull TextInputLayout addressOneInputLayout, @NonNull DefaultInput addressTwoInput,
      @NonNull TextInputLayout addressTwoInputLayout, @NonNull DefaultInput cityInput,
      @NonNull TextInputLayout cityInputLayout, @NonNull Button clearButton,
      @NonNull CountryInput countryInput, @NonNull Button doneButton,
      @NonNull CustomToolbar myToolbar, @NonNull DefaultInput nameInput,
      @NonNull TextInputLayout nameInputLayout, @NonNull PhoneInput phoneInput,
      @NonNull TextInputLayout phoneInputLayout, @NonNull DefaultInput stateInput,
      @NonNull TextInputLayout stateInputLayout, @NonNull DefaultInput zipcodeInput,
      @NonNull TextInputLayout zipcodeInputLayout) {
    this.rootView = rootView;
    this.addressOneInput = addressOneInput;
    this.addressOneInputLayout = addressOneInputLayout;
    this.addressTwoInput = addressTwoInput;
    this.addressTwoInputLayout = addressTwoInputLayout;
    this.cityInput = cityInput;
    this.cityInputLayout = cityInputLayout;
    this.clearButton = clearButton;
    this.countryInput = countryInput;
    this.doneButton = doneButton;
    this.myToolbar = myToolbar;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.stateInput = stateInput;
    this.stateInputLayout = stateInputLayout;
    this.zipcodeInput = zipcodeInput;
    this.zipcodeInputLayout = zipcodeInputLayout;
  }

  /**
   * Returns the view that was passed to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no container supplies layout parameters for the root, and the root stays
   * detached.
   */
  @NonNull
  public static BllingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching, because LayoutInflater
   * would otherwise return the parent rather than the inflated root. A given parent still supplies
   * layout parameters. When attachToParent is true, parent must be non-null, since addView is
   * called on it directly.
   */
  @NonNull
  public static BllingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blling_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that holds all eighteen required children by ID; the cast at
   * construction throws ClassCastException otherwise.
   */
  @NonNull
  public static BllingDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last ID tried when a break
    // exits. Each step sets id before its lookup, so the error names exactly the view that failed.
    int id;
    // Every null lookup breaks out of this block, and its only other exit is the return at its
    // end. Reaching the code after the block therefore means a view was missing.
    missingId: {
      id = R.id.address_one_input;
      // findChildViewById returns null when no view under rootView carries the ID. Its result is
      // cast to the declared type, so a view of the wrong class throws ClassCastException here
      // instead of breaking.
      AddressOneInput addressOneInput = ViewBindings.findChildViewById(rootView, id);
      if (addressOneInput == null) {
        break missingId;
      }

      id = R.id.address_one_input_layout;
      TextInputLayout addressOneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressOneInputLayout == null) {
        break missingId;
      }

      id = R.id.address_two_input;
      DefaultInput addressTwoInput = ViewBindings.findChildViewById(rootView, id);
      if (addressTwoInput == null) {
        break missingId;
      }

      id = R.id.address_two_input_layout;
      TextInputLayout addressTwoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTwoInputLayout == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both city_input and zipcode_input were absent, the
      // exception would name only city_input.
      id = R.id.city_input;
      DefaultInput cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.city_input_layout;
      TextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.country_input;
      CountryInput countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      CustomToolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.name_input;
      DefaultInput nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_input;
      PhoneInput phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.state_input;
      DefaultInput stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.state_input_layout;
      TextInputLayout stateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInputLayout == null) {
        break missingId;
      }

      id = R.id.zipcode_input;
      DefaultInput zipcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeInput == null) {
        break missingId;
      }

      id = R.id.zipcode_input_layout;
      TextInputLayout zipcodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeInputLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Arguments must follow the constructor's parameter
      // order, which the types do not fully enforce: swapping neighbors of the same type, such as
      // cityInput and stateInput, still compiles.
      return new BllingDetailsBinding((LinearLayout) rootView, addressOneInput,
          addressOneInputLayout, addressTwoInput, addressTwoInputLayout, cityInput,
          cityInputLayout, clearButton, countryInput, doneButton, myToolbar, nameInput,
          nameInputLayout, phoneInput, phoneInputLayout, stateInput, stateInputLayout, zipcodeInput,
          zipcodeInputLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, a
    // missing address_two_input yields a message ending in id/address_two_input.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown here so that a layout lacking a required view fails when bind runs, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
