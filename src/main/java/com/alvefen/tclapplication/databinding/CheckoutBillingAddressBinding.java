/*
 * Wraps the checkout_billing_address layout so callers get its checkbox and its billing address
 * form as typed fields instead of looking them up by id. Both inflate overloads build the view
 * tree and pass it to bind. bind finds the two children and returns a binding around the root,
 * which must be a ConstraintLayout. If a child is missing, bind throws and names the first id it
 * could not find.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.checkout.payment.CustomBillingAddressForm;

public final class CheckoutBillingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbBillingAddress;

  @NonNull
  public final CustomBillingAddressForm checkoutBillingAddressForm;

  private CheckoutBillingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbBillingAddress,
      @NonNull CustomBillingAddressForm checkoutBillingAddressForm) {
    this.rootView = rootView;
    this.cbBillingAddress = cbBillingAddress;
    this.checkoutBillingAddressForm = checkoutBillingAddressForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets it supply layout params for the root.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_billing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBillingAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw. At that point id
    // still holds the lookup that failed.
    missingId: {
      id = R.id.cbBillingAddress;
      AppCompatCheckBox cbBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbBillingAddress == null) {
        break missingId;
      }

      id = R.id.checkoutBillingAddressForm;
      CustomBillingAddressForm checkoutBillingAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBillingAddressForm == null) {
        break missingId;
      }

      return new CheckoutBillingAddressBinding((ConstraintLayout) rootView, cbBillingAddress,
          checkoutBillingAddressForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
