/*
 * Holds the views of a fragment layout rooted in a LinearLayout that carries eight
 * CustomMyAccountButton views. inflate creates the layout and hands it to bind. bind finds each
 * button by id in field order and builds the binding only when all eight exist; otherwise it
 * throws naming the first missing id. The class keeps no state beyond these final references.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomMyAccountButton;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids as written, so this one keeps the btn prefix while the other
   * seven use button.
   */
  @NonNull
  public final CustomMyAccountButton btnAuthenticity;

  @NonNull
  public final CustomMyAccountButton buttonAboutUs;

  @NonNull
  public final CustomMyAccountButton buttonContactUs;

  @NonNull
  public final CustomMyAccountButton buttonDeliveryAndReturns;

  @NonNull
  public final CustomMyAccountButton buttonFAQS;

  @NonNull
  public final CustomMyAccountButton buttonHowDoesItWork;

  @NonNull
  public final CustomMyAccountButton buttonPrivacyPolicy;

  @NonNull
  public final CustomMyAccountButton buttonTermsAndCondition;

  /**
   * Private, so every instance comes from bind with all eight buttons present.
   */
  private FragmentAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMyAccountButton btnAuthenticity,
      @NonNull CustomMyAccountButton buttonAboutUs,
      @NonNull CustomMyAccountButton buttonContactUs,
      @NonNull CustomMyAccountButton buttonDeliveryAndReturns,
      @NonNull CustomMyAccountButton buttonFAQS,
      @NonNull CustomMyAccountButton buttonHowDoesItWork,
      @NonNull CustomMyAccountButton buttonPrivacyPolicy,
      @NonNull CustomMyAccountButton buttonTermsAndCondition) {
    this.rootView = rootView;
    this.btnAuthenticity = btnAuthenticity;
    this.buttonAboutUs = buttonAboutUs;
    this.buttonContactUs = buttonContactUs;
    this.buttonDeliveryAndReturns = buttonDeliveryAndReturns;
    this.buttonFAQS = buttonFAQS;
    this.buttonHowDoesItWork = buttonHowDoesItWork;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.buttonTermsAndCondition = buttonTermsAndCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller receives a detached view to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can get layout params from it. false keeps the returned
    // view the layout root, and addView attaches it afterwards only on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search. When a lookup returns null and the break leaves the
    // block, id is the id of that first missing button, and later buttons are not searched.
    missingId: {
      id = R.id.btnAuthenticity;
      // findChildViewById is generic, so each assignment carries an unchecked cast that throws
      // ClassCastException if the view with this id is not a CustomMyAccountButton.
      CustomMyAccountButton btnAuthenticity = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthenticity == null) {
        break missingId;
      }

      id = R.id.buttonAboutUs;
      CustomMyAccountButton buttonAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonAboutUs == null) {
        break missingId;
      }

      id = R.id.buttonContactUs;
      CustomMyAccountButton buttonContactUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactUs == null) {
        break missingId;
      }

      id = R.id.buttonDeliveryAndReturns;
      CustomMyAccountButton buttonDeliveryAndReturns = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeliveryAndReturns == null) {
        break missingId;
      }

      id = R.id.buttonFAQS;
      CustomMyAccountButton buttonFAQS = ViewBindings.findChildViewById(rootView, id);
      if (buttonFAQS == null) {
        break missingId;
      }

      id = R.id.buttonHowDoesItWork;
      CustomMyAccountButton buttonHowDoesItWork = ViewBindings.findChildViewById(rootView, id);
      if (buttonHowDoesItWork == null) {
        break missingId;
      }

      id = R.id.buttonPrivacyPolicy;
      CustomMyAccountButton buttonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.buttonTermsAndCondition;
      CustomMyAccountButton buttonTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermsAndCondition == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires a LinearLayout root.
      return new FragmentAboutUsBinding((LinearLayout) rootView, btnAuthenticity, buttonAboutUs,
          buttonContactUs, buttonDeliveryAndReturns, buttonFAQS, buttonHowDoesItWork,
          buttonPrivacyPolicy, buttonTermsAndCondition);
    }
    // getResourceName gives the full name of the missing id, and the failure is reported as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
