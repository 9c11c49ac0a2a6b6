/*
 * Reply to a checkout submission: a redirect URL and a message, both read-only and null when
 * absent.
 */
package com.alvefen.tclapplication.object.checkout;

public class CheckoutResp {
    private String redirectUrl;
    private String message;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getMessage() {
        return message;
    }
}
