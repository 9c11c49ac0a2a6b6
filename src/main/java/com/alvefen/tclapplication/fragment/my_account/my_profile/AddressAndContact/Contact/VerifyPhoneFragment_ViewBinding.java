/*
 * Connects VerifyPhoneFragment's ButterKnife annotations to its layout. ButterKnife.bind
 * constructs this binding with the fragment and its inflated view, fills the four view fields and
 * attaches click listeners that call verifyPhone, resendCode and changeNumber; unbind reverses all
 * of it.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class VerifyPhoneFragment_ViewBinding implements Unbinder {
  private VerifyPhoneFragment target;

  private View buttonVerifyView;

  private View hyperLineResendCodeView;

  private View hyperlinkChangeNumberView;

  @UiThread
  public VerifyPhoneFragment_ViewBinding(final VerifyPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.tfCodeVerify = Utils.findRequiredViewAsType(source, R.id.codeVerify, "field 'tfCodeVerify'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvExpirationTime = Utils.findRequiredViewAsType(source, R.id.tvExpirationTime, "field 'tvExpirationTime'", TextView.class);
    target.layoutResendCode = Utils.findRequiredViewAsType(source, R.id.layoutResendCode, "field 'layoutResendCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonVerify, "method 'verifyPhone'");
    // The clicked views are kept only so that unbind can remove their listeners.
    buttonVerifyView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so rapid
    // repeated taps call verifyPhone at most once in that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.hyperLineResendCode, "method 'resendCode'");
    hyperLineResendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.hyperlinkChangeNumber, "method 'changeNumber'");
    hyperlinkChangeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPhoneFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields and listeners to null drops the references between the fragment and its
    // views.
    target.tfCodeVerify = null;
    target.tvError = null;
    target.tvExpirationTime = null;
    target.layoutResendCode = null;

    buttonVerifyView.setOnClickListener(null);
    buttonVerifyView = null;
    hyperLineResendCodeView.setOnClickListener(null);
    hyperLineResendCodeView = null;
    hyperlinkChangeNumberView.setOnClickListener(null);
    hyperlinkChangeNumberView = null;
  }
}
