/*
 * Binds the custom_form_credit_card layout to typed fields for card number, CVV, expiry,
 * cardholder name, a CVV info icon and an error label under a LinearLayout root. The inflate
 * overloads create the root and pass it to bind. bind resolves all six children by id and
 * constructs the binding only if every one exists; otherwise it throws, naming the first missing
 * id.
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
import com.alvefen.tclapplication.customs.CustomEditText;

public final class CustomFormCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cardNumber;

  /**
   * Declared as the app's CustomEditText, so the view with id cvv must be of that class or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final CustomEditText cvv;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final EditText expiryMMYY;

  @NonNull
  public final ImageView ivCvvInfo;

  @NonNull
  public final EditText nameOnCard;

  private CustomFormCreditCardBinding(@NonNull LinearLayout rootView, @NonNull EditText cardNumber,
      @NonNull CustomEditText cvv, @NonNull TextView errorMessage, @NonNull EditText expiryMMYY,
      @NonNull ImageView ivCvvInfo, @NonNull EditText nameOnCard) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.cvv = cvv;
    this.errorMessage = errorMessage;
    this.expiryMMYY = expiryMMYY;
    this.ivCvvInfo = ivCvvInfo;
    this.nameOnCard = nameOnCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root, with parent used only for
    // layout parameters. attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.custom_form_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormCreditCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Several resource ids are snake_case (error_message, iv_cvv_info) while their fields are
    // camelCase. Renaming either id in the layout means changing the matching R.id reference here.
    // Lookups stop at the first miss, so with cardNumber and nameOnCard both absent only
    // cardNumber is reported.
    missingId: {
      id = R.id.cardNumber;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cvv;
      CustomEditText cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.expiryMMYY;
      EditText expiryMMYY = ViewBindings.findChildViewById(rootView, id);
      if (expiryMMYY == null) {
        break missingId;
      }

      id = R.id.iv_cvv_info;
      ImageView ivCvvInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCvvInfo == null) {
        break missingId;
      }

      id = R.id.nameOnCard;
      EditText nameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CustomFormCreditCardBinding((LinearLayout) rootView, cardNumber, cvv, errorMessage,
          expiryMMYY, ivCvvInfo, nameOnCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
