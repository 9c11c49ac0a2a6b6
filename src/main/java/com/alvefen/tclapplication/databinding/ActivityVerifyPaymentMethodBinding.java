/*
 * Binds a payment-method verification layout rooted in a LinearLayout to seven children: a
 * CustomButton, an EditText, a toolbar, three TextViews and a nested LinearLayout. Both inflate
 * overloads hand the inflated root to bind, which requires every child. The constructor is reached
 * only when all seven lookups return a view. A layout without any of them fails with a
 * NullPointerException whose message carries the resource name of the first missing one.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityVerifyPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton buttonVerify;

  @NonNull
  public final EditText codeVerify;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final TextView hyperLineResendCode;

  @NonNull
  public final LinearLayout layoutResendCode;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExpirationTime;

  /**
   * Private; instances come only from bind, which passes views in the order it found them.
   */
  private ActivityVerifyPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton buttonVerify, @NonNull EditText codeVerify,
      @NonNull CustomToolbar customToolbar, @NonNull TextView hyperLineResendCode,
      @NonNull LinearLayout layoutResendCode, @NonNull TextView tvError,
      @NonNull TextView tvExpirationTime) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.codeVerify = codeVerify;
    this.customToolbar = customToolbar;
    this.hyperLineResendCode = hyperLineResendCode;
    this.layoutResendCode = layoutResendCode;
    this.tvError = tvError;
    this.tvExpirationTime = tvExpirationTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent; addView
    // below attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_verify_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order from buttonVerify to tvExpirationTime. If, say, codeVerify is
    // absent, buttonVerify is found and id is set to R.id.codeVerify. The break then skips the
    // remaining five lookups, and the message names codeVerify's id.
    missingId: {
      id = R.id.buttonVerify;
      CustomButton buttonVerify = ViewBindings.findChildViewById(rootView, R.id.buttonVerify);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.codeVerify;
      EditText codeVerify = ViewBindings.findChildViewById(rootView, R.id.codeVerify);
      if (codeVerify == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, R.id.custom_toolbar);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.hyperLineResendCode;
      TextView hyperLineResendCode = ViewBindings.findChildViewById(rootView, R.id.hyperLineResendCode);
      if (hyperLineResendCode == null) {
        break missingId;
      }

      id = R.id.layoutResendCode;
      LinearLayout layoutResendCode = ViewBindings.findChildViewById(rootView, R.id.layoutResendCode);
      if (layoutResendCode == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, R.id.tvError);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvExpirationTime;
      TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, R.id.tvExpirationTime);
      if (tvExpirationTime == null) {
        break missingId;
      }

      // Reached only with all seven views non-null; the cast requires a LinearLayout root.
      return new ActivityVerifyPaymentMethodBinding((LinearLayout) rootView, buttonVerify,
          codeVerify, customToolbar, hyperLineResendCode, layoutResendCode, tvError,
          tvExpirationTime);
    }
    // getResourceName gives the package-qualified name of id, so the message identifies the view
    // by its layout name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
