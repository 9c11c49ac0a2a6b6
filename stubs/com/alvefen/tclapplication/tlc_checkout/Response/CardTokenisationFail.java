// Stand-in for the Checkout.com card tokenisation client's refusal (tlc_checkout): why the card
// was not tokenised.
package com.alvefen.tclapplication.tlc_checkout.Response;

public class CardTokenisationFail {
    private final String errorType;

    public CardTokenisationFail(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
