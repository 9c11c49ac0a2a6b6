/*
 * Connects VerifyPrimaryPhoneFragment's ButterKnife annotations to its layout. ButterKnife.bind
 * runs the constructor with the fragment and its inflated view. The constructor fills the two code
 * fields and the error text, and sets click listeners on four views that call verifyPhone, the two
 * resend methods and changeNumber. unbind clears the same fields and listeners.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomTextField;

public class VerifyPrimaryPhoneFragment_ViewBinding implements Unbinder {
  private VerifyPrimaryPhoneFragment target;

  /**
   * The clicked views are held only so that unbind can detach their listeners.
   */
  private View buttonVerifyView;

  private View hyperLineResendOldCodeView;

  private View hyperLineResendNewCodeView;

  private View hyperlinkChangeNumberView;

  @UiThread
  public VerifyPrimaryPhoneFragment_ViewBinding(final VerifyPrimaryPhoneFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a CustomTextField, and
    // the quoted text names the field in the error message.
    target.tfCodeVerifyOldPhone = Utils.findRequiredViewAsType(source, R.id.codeVerifyOldPhone, "field 'tfCodeVerifyOldPhone'", CustomTextField.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tfCodeVerifyNewPhone = Utils.findRequiredViewAsType(source, R.id.codeVerifyNewPhone, "field 'tfCodeVerifyNewPhone'", CustomTextField.class);
    view = Utils.findRequiredView(source, R.id.buttonVerify, "method 'verifyPhone'");
    buttonVerifyView = view;
    // The debouncing listener ignores further taps until its posted reset runs, so a quick double
    // tap on verify sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyPhone();
      }
    });
    // The old and new resend links are separate views bound to separate methods, which pass
    // different phone ids to the presenter.
    view = Utils.findRequiredView(source, R.id.hyperLineResendOldCode, "method 'hyperLineResendOldCode'");
    hyperLineResendOldCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hyperLineResendOldCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.hyperLineResendNewCode, "method 'hyperLineResendNewCode'");
    hyperLineResendNewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hyperLineResendNewCode();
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
    VerifyPrimaryPhoneFragment target = this.target;
    // A cleared target marks the binding as already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields and listeners to null lets the views and the fragment be released
    // independently.
    target.tfCodeVerifyOldPhone = null;
    target.tvError = null;
    target.tfCodeVerifyNewPhone = null;

    buttonVerifyView.setOnClickListener(null);
    buttonVerifyView = null;
    hyperLineResendOldCodeView.setOnClickListener(null);
    hyperLineResendOldCodeView = null;
    hyperLineResendNewCodeView.setOnClickListener(null);
    hyperLineResendNewCodeView = null;
    hyperlinkChangeNumberView.setOnClickListener(null);
    hyperlinkChangeNumberView = null;
  }
}
