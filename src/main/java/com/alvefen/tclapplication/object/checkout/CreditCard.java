/*
 * Carries the card identifiers a checkout sends. It has setters only, so none of the classes here
 * read the values back directly.
 */
package com.alvefen.tclapplication.object.checkout;

/**
 * A tokenised card for the checkout: the token and card name from the card tokenisation, or the
 * payment token (or its session id) of the hosted payment page.
 */
public class CreditCard {
    /**
     * Every field starts null, and no setter rejects empty or null input. Whichever pair the
     * caller leaves out is sent as null, or is simply absent.
     */
    private String cardName;
    private String token;
    private String paymentToken;
    private String paymentTokenSessionId;

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setPaymentTokenSessionId(String paymentTokenSessionId) {
        this.paymentTokenSessionId = paymentTokenSessionId;
    }
}
