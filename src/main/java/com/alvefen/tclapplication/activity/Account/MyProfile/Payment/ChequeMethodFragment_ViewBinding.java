/*
 * Wires a ChequeMethodFragment's form, submit button and root layout to views under a source view,
 * sending debounced submit clicks to savePayment, and undoes that on unbind. unbind works once: it
 * clears the target reference first so a second call throws, then nulls the bound fields and
 * removes the button's listener.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomChequeForm;

public class ChequeMethodFragment_ViewBinding implements Unbinder {
  private ChequeMethodFragment target;

  /**
   * Submit button view, kept only so unbind can detach its click listener.
   */
  private View view7f090116;

  public ChequeMethodFragment_ViewBinding(final ChequeMethodFragment target, View source) {
    this.target = target;

    View view;
    target.chequeForm = Utils.findRequiredViewAsType(source, R.id.chequeForm, "field 'chequeForm'", CustomChequeForm.class);
    // Found without a cast first so the same view fills the field, is saved for unbind and gets
    // the listener.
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
    ChequeMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chequeForm = null;
    target.buttonSubmit = null;
    target.layoutRoot = null;

    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
