/*
 * Links RequestPaymentMethodActivity's toolbar field to R.id.custom_toolbar; the one-argument
 * constructor searches the window's decor view. The lookup is required, so a layout without that
 * id fails at bind time. unbind clears the field and throws on a second call.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public class RequestPaymentMethodActivity_ViewBinding implements Unbinder {
  private RequestPaymentMethodActivity target;

  public RequestPaymentMethodActivity_ViewBinding(RequestPaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestPaymentMethodActivity_ViewBinding(RequestPaymentMethodActivity target,
      View source) {
    this.target = target;

    target.customToolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    RequestPaymentMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolbar = null;
  }
}
