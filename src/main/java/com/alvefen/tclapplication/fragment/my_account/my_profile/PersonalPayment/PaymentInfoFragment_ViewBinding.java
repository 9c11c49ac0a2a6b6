/*
 * Connects the fragment's annotated fields to their views in the given root and wires the add
 * button's clicks to addNewPaymentMethod. unbind clears those fields and the click listener, and
 * may be called only once.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

public class PaymentInfoFragment_ViewBinding implements Unbinder {
  private PaymentInfoFragment target;

  /**
   * Keeps the add button so unbind can remove its click listener.
   */
  private View view7f0900e0;

  public PaymentInfoFragment_ViewBinding(final PaymentInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the source view,
    // so the layout must contain every bound id.
    target.recyclerViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.recyclerViewPaymentMethod, "field 'recyclerViewPaymentMethod'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonAddNewMethod, "field 'buttonAddNewMethod' and method 'addNewPaymentMethod'");
    target.buttonAddNewMethod = Utils.castView(view, R.id.buttonAddNewMethod, "field 'buttonAddNewMethod'", CustomButton.class);
    view7f0900e0 = view;
    // The debouncing listener forwards a click to addNewPaymentMethod, which starts the add-method
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewPaymentMethod();
      }
    });
    target.containButtonSubmit = Utils.findRequiredViewAsType(source, R.id.containButtonSubmit, "field 'containButtonSubmit'", LinearLayout.class);
    target.topLinePaypal = Utils.findRequiredView(source, R.id.topLinePaypal, "field 'topLinePaypal'");
    target.addPaymentMethodLayout = Utils.findRequiredViewAsType(source, R.id.addPaymentMethodLayout, "field 'addPaymentMethodLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentInfoFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPaymentMethod = null;
    target.buttonAddNewMethod = null;
    target.containButtonSubmit = null;
    target.topLinePaypal = null;
    target.addPaymentMethodLayout = null;

    // Removing the listener stops the button from keeping the fragment reachable after the fields
    // are cleared.
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
