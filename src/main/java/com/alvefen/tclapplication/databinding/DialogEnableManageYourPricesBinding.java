/*
 * Wraps the dialog_enable_manage_your_prices layout: buttonClose, buttonNoThanks, buttonOptIn and
 * the description TextView, under a LinearLayout root. inflate creates the views and always
 * delegates to bind, so both paths apply the same checks. bind returns a binding only when all
 * four children exist and otherwise throws with the resource name of the missing one.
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

public final class DialogEnableManageYourPricesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonClose;

  @NonNull
  public final TextView buttonNoThanks;

  @NonNull
  public final TextView buttonOptIn;

  @NonNull
  public final TextView description;

  private DialogEnableManageYourPricesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonClose, @NonNull TextView buttonNoThanks,
      @NonNull TextView buttonOptIn, @NonNull TextView description) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNoThanks = buttonNoThanks;
    this.buttonOptIn = buttonOptIn;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnableManageYourPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnableManageYourPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new view itself while still
    // using parent for layout params; the view is added to parent only on request, which then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_enable_manage_your_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnableManageYourPricesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Each id is stored before its lookup so that, on a break, id still holds the one that failed;
    // for example, a layout lacking only buttonOptIn exits at the third check with id equal to
    // R.id.buttonOptIn.
    missingId: {
      id = R.id.buttonClose;
      RelativeLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonNoThanks;
      TextView buttonNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoThanks == null) {
        break missingId;
      }

      id = R.id.buttonOptIn;
      TextView buttonOptIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptIn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new DialogEnableManageYourPricesBinding((LinearLayout) rootView, buttonClose,
          buttonNoThanks, buttonOptIn, description);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
