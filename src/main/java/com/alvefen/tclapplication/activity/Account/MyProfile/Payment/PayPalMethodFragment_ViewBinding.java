/*
 * Links PayPalMethodFragment's annotated fields to views found under a given source view, and
 * routes buttonSubmit clicks to savePayment through a debouncing listener. Each lookup is
 * required, so a layout without one of the ids fails at bind time. unbind clears the fields and
 * the click listener and works only once.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomPaypalForm;

public class PayPalMethodFragment_ViewBinding implements Unbinder {
  private PayPalMethodFragment target;

  /**
   * Keeps the submit button so unbind can remove the click listener set on it.
   */
  private View view7f090116;

  public PayPalMethodFragment_ViewBinding(final PayPalMethodFragment target, View source) {
    this.target = target;

    View view;
    target.customPaypalForm = Utils.findRequiredViewAsType(source, R.id.payPalForm, "field 'customPaypalForm'", CustomPaypalForm.class);
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'savePayment'");
    target.buttonSubmit = Utils.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'", CustomButton.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePayment();
      }
    });
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayPalMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customPaypalForm = null;
    target.buttonSubmit = null;
    target.layoutRoot = null;

    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
