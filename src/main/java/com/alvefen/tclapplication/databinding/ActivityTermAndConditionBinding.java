/*
 * Wraps a terms-and-conditions layout whose root is a LinearLayout and exposes six of its child
 * views as final fields. Both inflate overloads end in bind. bind finds every required child and
 * only then calls the private constructor. A layout lacking any child fails in bind with a
 * NullPointerException that names the first missing id, so a caller either gets a fully populated
 * binding or none.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomCircleChecked;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityTermAndConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCircleChecked agreeTermsAndCondition;

  @NonNull
  public final CustomButton buttonSubmit;

  @NonNull
  public final LinearLayout containTerm;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final ProgressBar process;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded; the fields
   * are final and keep pointing at those views.
   */
  private ActivityTermAndConditionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCircleChecked agreeTermsAndCondition, @NonNull CustomButton buttonSubmit,
      @NonNull LinearLayout containTerm, @NonNull CustomToolbar customToolbar,
      @NonNull ProgressBar process, @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreeTermsAndCondition = agreeTermsAndCondition;
    this.buttonSubmit = buttonSubmit;
    this.containTerm = containTerm;
    this.customToolbar = customToolbar;
    this.process = process;
    this.webView = webView;
  }

  /**
   * Returns the root with its concrete LinearLayout type so callers need no cast; it is the same
   * object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and bind receives the right view; parent only supplies layout parameters. Attaching
    // is done separately below, which means a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_term_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermAndConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is left by break on the first failed lookup, which skips the return and
    // reaches the throw below. For example, if button_submit is absent, the first check passes and
    // id becomes R.id.button_submit. The break then skips the other four lookups, and the
    // exception names that id.
    missingId: {
      id = R.id.agree_terms_and_condition;
      CustomCircleChecked agreeTermsAndCondition = ViewBindings.findChildViewById(rootView, R.id.agree_terms_and_condition);
      if (agreeTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.button_submit;
      CustomButton buttonSubmit = ViewBindings.findChildViewById(rootView, R.id.button_submit);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.contain_term;
      LinearLayout containTerm = ViewBindings.findChildViewById(rootView, R.id.contain_term);
      if (containTerm == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, R.id.custom_toolbar);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.process;
      ProgressBar process = ViewBindings.findChildViewById(rootView, R.id.process);
      if (process == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityTermAndConditionBinding((LinearLayout) rootView,
          agreeTermsAndCondition, buttonSubmit, containTerm, customToolbar, process, webView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
