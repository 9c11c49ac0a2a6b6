/*
 * Binds the card_details layout to typed fields for the card, CVV, month and year inputs, the
 * helper texts, a billing entry view, a toolbar and a pay button. inflate builds the view tree and
 * passes it to bind, and bind can also be called directly on a tree already inflated from this
 * layout. bind looks up each of the thirteen required children by ID in a fixed order. It stops at
 * the first one missing and throws with that view's resource name; otherwise it passes all of them
 * to the private constructor.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.tlc_checkout.Input.BillingInput;
import com.alvefen.tclapplication.tlc_checkout.Input.CardInput;
import com.alvefen.tclapplication.tlc_checkout.Input.CvvInput;
import com.alvefen.tclapplication.tlc_checkout.Input.MonthInput;
import com.alvefen.tclapplication.tlc_checkout.Input.YearInput;

public final class CardDetailsBinding implements ViewBinding {
  /**
   * Root typed as RelativeLayout. bind casts to this type, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptedCardHelper;

  @NonNull
  public final TextView billingHelperText;

  @NonNull
  public final LinearLayout cardIconsLayout;

  @NonNull
  public final CardInput cardInput;

  @NonNull
  public final TextInputLayout cardInputLayout;

  @NonNull
  public final CvvInput cvvInput;

  @NonNull
  public final TextInputLayout cvvInputLayout;

  @NonNull
  public final TextView dateHelper;

  @NonNull
  public final BillingInput goToBilling;

  /**
   * Month and year are separate views with no TextInputLayout counterpart, unlike the card and CVV
   * inputs.
   */
  @NonNull
  public final MonthInput monthInput;

  /**
   * Typed as the androidx Toolbar, so the view with ID my_toolbar may be that class or any
   * subclass of it.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final Button payButton;

  @NonNull
  public final YearInput yearInput;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup returned a
   * view.
   */
  private CardDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView acceptedCardHelper,
      @NonNull TextView billingHelperText, @NonNull LinearLayout cardIconsLayout,
      @NonNull CardInput cardInput, @NonNull TextInputLayout cardInputLayout,
      @NonNull CvvInput cvvInput, @NonNull TextInputLayout cvvInputLayout,
      @NonNull TextView dateHelper, @NonNull BillingInput goToBilling,
      @NonNull MonthInput monthInput, @NonNull Toolbar myToolbar, @NonNull Button payButton,
      @NonNull YearInput yearInput) {
    this.rootView = rootView;
    this.acceptedCardHelper = acceptedCardHelper;
    this.billingHelperText = billingHelperText;
    this.cardIconsLayout = cardIconsLayout;
    this.cardInput = cardInput;
    this.cardInputLayout = cardInputLayout;
    this.cvvInput = cvvInput;
    this.cvvInputLayout = cvvInputLayout;
    this.dateHelper = dateHelper;
    this.goToBilling = goToBilling;
    this.monthInput = monthInput;
    this.myToolbar = myToolbar;
    this.payButton = payButton;
    this.yearInput = yearInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then calls addView, so the returned binding's root is the layout root
   * and not the parent. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss. With date_helper absent, go_to_billing and every later ID are
   * never searched, and the message names date_helper.
   */
  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.accepted_card_helper;
      TextView acceptedCardHelper = ViewBindings.findChildViewById(rootView, id);
      if (acceptedCardHelper == null) {
        break missingId;
      }

      id = R.id.billing_helper_text;
      TextView billingHelperText = ViewBindings.findChildViewById(rootView, id);
      if (billingHelperText == null) {
        break missingId;
      }

      id = R.id.card_icons_layout;
      LinearLayout cardIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardIconsLayout == null) {
        break missingId;
      }

      id = R.id.card_input;
      CardInput cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      id = R.id.card_input_layout;
      TextInputLayout cardInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInputLayout == null) {
        break missingId;
      }

      id = R.id.cvv_input;
      CvvInput cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = R.id.cvv_input_layout;
      TextInputLayout cvvInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvInputLayout == null) {
        break missingId;
      }

      id = R.id.date_helper;
      TextView dateHelper = ViewBindings.findChildViewById(rootView, id);
      if (dateHelper == null) {
        break missingId;
      }

      id = R.id.go_to_billing;
      BillingInput goToBilling = ViewBindings.findChildViewById(rootView, id);
      if (goToBilling == null) {
        break missingId;
      }

      id = R.id.month_input;
      MonthInput monthInput = ViewBindings.findChildViewById(rootView, id);
      if (monthInput == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.year_input;
      YearInput yearInput = ViewBindings.findChildViewById(rootView, id);
      if (yearInput == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. Argument order must match the
      // constructor, and the three TextView arguments can be swapped without a compile error.
      return new CardDetailsBinding((RelativeLayout) rootView, acceptedCardHelper,
          billingHelperText, cardIconsLayout, cardInput, cardInputLayout, cvvInput, cvvInputLayout,
          dateHelper, goToBilling, monthInput, myToolbar, payButton, yearInput);
    }
    // Turns the failing numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
