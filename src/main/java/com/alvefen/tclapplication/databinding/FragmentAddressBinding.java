/*
 * Holds typed references to the views of the address layout so callers avoid repeated lookups.
 * Callers get an instance through inflate, which inflates R.layout.fragment_address and hands the
 * result to bind, or they call bind directly on a view tree that is already inflated. bind checks
 * nine required child views in a fixed order and throws a NullPointerException naming the first
 * one absent; otherwise it passes them all to the private constructor. The fields are final, so a
 * binding reflects one view tree and must be recreated whenever the layout is inflated again.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomAddressForm;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomRegisteredVATForm;
import com.alvefen.tclapplication.customs.CustomSwitcher;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addAddressTitle;

  @NonNull
  public final CustomAddressForm addressForm;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final LinearLayout containVATRegister;

  @NonNull
  public final CustomRegisteredVATForm customRegisteredVATForm;

  @NonNull
  public final TextView emptyInput;

  @NonNull
  public final TextView hyperLinkClickHere;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it and getRoot always
   * refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final CustomButton saveAddress;

  @NonNull
  public final CustomSwitcher vatSwitcher;

  /**
   * Private, so bind is the only path to an instance, and every view it receives has already
   * passed its null check.
   */
  private FragmentAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addAddressTitle, @NonNull CustomAddressForm addressForm,
      @NonNull TextView addressTitle, @NonNull LinearLayout containVATRegister,
      @NonNull CustomRegisteredVATForm customRegisteredVATForm, @NonNull TextView emptyInput,
      @NonNull TextView hyperLinkClickHere, @NonNull RelativeLayout layoutRoot,
      @NonNull CustomButton saveAddress, @NonNull CustomSwitcher vatSwitcher) {
    this.rootView = rootView;
    this.addAddressTitle = addAddressTitle;
    this.addressForm = addressForm;
    this.addressTitle = addressTitle;
    this.containVATRegister = containVATRegister;
    this.customRegisteredVATForm = customRegisteredVATForm;
    this.emptyInput = emptyInput;
    this.hyperLinkClickHere = hyperLinkClickHere;
    this.layoutRoot = layoutRoot;
    this.saveAddress = saveAddress;
    this.vatSwitcher = vatSwitcher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the parent only supplies layout parameters and the
    // attaching is done by hand below; attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is absent the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.addAddressTitle;
      TextView addAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addAddressTitle == null) {
        break missingId;
      }

      id = R.id.addressForm;
      CustomAddressForm addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.containVATRegister;
      LinearLayout containVATRegister = ViewBindings.findChildViewById(rootView, id);
      if (containVATRegister == null) {
        break missingId;
      }

      id = R.id.customRegisteredVATForm;
      CustomRegisteredVATForm customRegisteredVATForm = ViewBindings.findChildViewById(rootView, id);
      if (customRegisteredVATForm == null) {
        break missingId;
      }

      id = R.id.emptyInput;
      TextView emptyInput = ViewBindings.findChildViewById(rootView, id);
      if (emptyInput == null) {
        break missingId;
      }

      id = R.id.hyperLinkClickHere;
      TextView hyperLinkClickHere = ViewBindings.findChildViewById(rootView, id);
      if (hyperLinkClickHere == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a RelativeLayout fails here
      // with ClassCastException before saveAddress is checked.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.saveAddress;
      CustomButton saveAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveAddress == null) {
        break missingId;
      }

      id = R.id.vatSwitcher;
      CustomSwitcher vatSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (vatSwitcher == null) {
        break missingId;
      }

      return new FragmentAddressBinding((RelativeLayout) rootView, addAddressTitle, addressForm,
          addressTitle, containVATRegister, customRegisteredVATForm, emptyInput, hyperLinkClickHere,
          layoutRoot, saveAddress, vatSwitcher);
    }
    // id still holds the ID of the lookup that broke out; for example, if both emptyInput and
    // saveAddress are absent, emptyInput is checked first and its resource name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
