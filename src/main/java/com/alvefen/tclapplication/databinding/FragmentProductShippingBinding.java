/*
 * Gives typed access to the views of the product shipping layout. Either inflate overload builds
 * the layout and passes its root to bind. bind looks up seven required children by id in a fixed
 * order and gives up at the first one that is absent. When all are found, the private constructor
 * stores them with the root, and getRoot hands that root to the caller for display. Every field is
 * final, so one binding always points at the views of a single inflation.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentProductShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptedPaymentMethods;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView customsAndDuties;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView shippingFee;

  @NonNull
  public final TextView shipsIn;

  private FragmentProductShippingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptedPaymentMethods, @NonNull TextView countryName,
      @NonNull TextView customsAndDuties, @NonNull LinearLayout layoutCountry,
      @NonNull ProgressBar progress, @NonNull TextView shippingFee, @NonNull TextView shipsIn) {
    this.rootView = rootView;
    this.acceptedPaymentMethods = acceptedPaymentMethods;
    this.countryName = countryName;
    this.customsAndDuties = customsAndDuties;
    this.layoutCountry = layoutCountry;
    this.progress = progress;
    this.shippingFee = shippingFee;
    this.shipsIn = shipsIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // happens in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductShippingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.acceptedPaymentMethods;
      TextView acceptedPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (acceptedPaymentMethods == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.customsAndDuties;
      TextView customsAndDuties = ViewBindings.findChildViewById(rootView, id);
      if (customsAndDuties == null) {
        break missingId;
      }

      id = R.id.layoutCountry;
      LinearLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shippingFee;
      TextView shippingFee = ViewBindings.findChildViewById(rootView, id);
      if (shippingFee == null) {
        break missingId;
      }

      id = R.id.shipsIn;
      TextView shipsIn = ViewBindings.findChildViewById(rootView, id);
      if (shipsIn == null) {
        break missingId;
      }

      return new FragmentProductShippingBinding((LinearLayout) rootView, acceptedPaymentMethods,
          countryName, customsAndDuties, layoutCountry, progress, shippingFee, shipsIn);
    }
    // Reached only by a break, with id still holding the child that was not found. If countryName
    // is absent, the message names that resource, and the ids after it up to shipsIn are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
