/*
 * PayTabs data for a checkout: a payment reference that can only be written, and a return URL that
 * can also be read back through CheckoutObject.getPaytabs.
 */
package com.alvefen.tclapplication.object.checkout;

public class PayTabs {
    private String paymentReference;
    private String returnUrl;

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
