/*
 * Connects the fragment's buttonSubmit and iconChecked fields and its submit handler to views
 * found in the inflated layout. unbind clears those references and the click listener again.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomCircleDeliveryChecked;

public class SelectMAFGiftCardPaymentMethodFragment_ViewBinding implements Unbinder {
  private SelectMAFGiftCardPaymentMethodFragment target;

  private View view7f090116;

  public SelectMAFGiftCardPaymentMethodFragment_ViewBinding(final SelectMAFGiftCardPaymentMethodFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, and castView checks the
    // type. The found view is kept so unbind can remove its listener.
    target.buttonSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'submitDefaultPaymentMethod'"), R.id.buttonSubmit, "field 'buttonSubmit'", CustomButton.class);
    view7f090116 = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps calls
    // submitDefaultPaymentMethod once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitDefaultPaymentMethod();
      }
    });
    target.iconChecked = Utils.findRequiredViewAsType(source, R.id.iconChecked, "field 'iconChecked'", CustomCircleDeliveryChecked.class);
  }

  @Override
  public void unbind() {
    SelectMAFGiftCardPaymentMethodFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSubmit = null;
    target.iconChecked = null;

    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
