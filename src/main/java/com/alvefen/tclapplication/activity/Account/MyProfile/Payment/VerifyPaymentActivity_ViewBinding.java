/*
 * Connects a VerifyPaymentActivity to its views with ButterKnife. It finds each required view by
 * id, stores it in the activity's fields, and sends clicks on the verify button and the resend
 * link to verifyPaymentMethod and resendCode. unbind() nulls those fields and removes both
 * listeners. A second call throws because target is already null.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomToolbar;

public class VerifyPaymentActivity_ViewBinding implements Unbinder {
  private VerifyPaymentActivity target;

  private View buttonVerifyView;

  private View hyperLineResendCodeView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, or the
   * required lookups throw.
   */
  public VerifyPaymentActivity_ViewBinding(VerifyPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPaymentActivity_ViewBinding(final VerifyPaymentActivity target, View source) {
    this.target = target;

    target.customToolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolbar'", CustomToolbar.class);
    target.codeVerify = Utils.findRequiredViewAsType(source, R.id.codeVerify, "field 'codeVerify'", EditText.class);
    View view;
    // One lookup fills buttonVerify and also carries the verify click, so the description mentions
    // both.
    view = Utils.findRequiredView(source, R.id.buttonVerify, "field 'buttonVerify' and method 'verifyPaymentMethod'");
    target.buttonVerify = Utils.castView(view, R.id.buttonVerify, "field 'buttonVerify'", CustomButton.class);
    buttonVerifyView = view;
    // The debounced listener drops a repeat tap that arrives before the current one is handled, so
    // one tap sends one verify request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyPaymentMethod();
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvExpirationTime = Utils.findRequiredViewAsType(source, R.id.tvExpirationTime, "field 'tvExpirationTime'", TextView.class);
    target.layoutResendCode = Utils.findRequiredViewAsType(source, R.id.layoutResendCode, "field 'layoutResendCode'", LinearLayout.class);
    // The resend link has no activity field. Only this binding keeps it, for the click handler.
    view = Utils.findRequiredView(source, R.id.hyperLineResendCode, "method 'resendCode'");
    hyperLineResendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendCode();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPaymentActivity target = this.target;
    // A second unbind() fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolbar = null;
    target.codeVerify = null;
    target.buttonVerify = null;
    target.tvError = null;
    target.tvExpirationTime = null;
    target.layoutResendCode = null;

    // Detaching the listeners releases their captured reference to the activity.
    buttonVerifyView.setOnClickListener(null);
    buttonVerifyView = null;
    hyperLineResendCodeView.setOnClickListener(null);
    hyperLineResendCodeView = null;
  }
}
