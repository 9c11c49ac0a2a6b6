package com.alvefen.tclapplication.object.checkout;

public class CreditCard {
    private String paymentTokenSessionId;
    private String paymentToken;

    public void setPaymentTokenSessionId(String paymentTokenSessionId) {
        this.paymentTokenSessionId = paymentTokenSessionId;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }
}
