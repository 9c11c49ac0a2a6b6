/*
 * Wires a BankTransferMethodFragment's fields and click handlers to views found under a source
 * view, and undoes that wiring on unbind. The constructor looks up each view by id and casts it to
 * its field's type. It keeps the country field and submit button so their listeners can be removed
 * later. Clicks on those two go through debouncing listeners to showCountry and savePayment.
 * unbind works once: it clears the target reference first, then nulls every bound field, then
 * detaches both listeners.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomBankTransferForm;
import com.alvefen.tclapplication.customs.CustomBankTransferFormForUAE;
import com.alvefen.tclapplication.customs.CustomButton;

public class BankTransferMethodFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, which unbind checks to reject a second
   * call.
   */
  private BankTransferMethodFragment target;

  /**
   * Submit button view, kept only so unbind can remove its click listener.
   */
  private View view7f090116;

  /**
   * Country field view, kept only so unbind can remove its click listener.
   */
  private View view7f090085;

  public BankTransferMethodFragment_ViewBinding(final BankTransferMethodFragment target,
      View source) {
    this.target = target;

    View view;
    target.bankTransferForm = Utils.findRequiredViewAsType(source, R.id.bankTransferForm, "field 'bankTransferForm'", CustomBankTransferForm.class);
    target.bankTransferFormForUAE = Utils.findRequiredViewAsType(source, R.id.bankTransferFormForUAE, "field 'bankTransferFormForUAE'", CustomBankTransferFormForUAE.class);
    // Found without a cast first so the same view can be stored in the field, saved for unbind and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.bankTransferCountry, "field 'bankTransferCountry' and method 'showCountry'");
    target.bankTransferCountry = Utils.castView(view, R.id.bankTransferCountry, "field 'bankTransferCountry'", EditText.class);
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'savePayment'");
    target.buttonSubmit = Utils.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'", CustomButton.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePayment();
      }
    });
    target.countryLayout = Utils.findRequiredViewAsType(source, R.id.countryLayout, "field 'countryLayout'", RelativeLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
    target.cbDefaultPayment = Utils.findRequiredViewAsType(source, R.id.cbDefaultPayment, "field 'cbDefaultPayment'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BankTransferMethodFragment target = this.target;
    // The target reference is cleared before the fields so a repeated unbind fails here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankTransferForm = null;
    target.bankTransferFormForUAE = null;
    target.bankTransferCountry = null;
    target.buttonSubmit = null;
    target.countryLayout = null;
    target.layoutRoot = null;
    target.cbDefaultPayment = null;

    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
