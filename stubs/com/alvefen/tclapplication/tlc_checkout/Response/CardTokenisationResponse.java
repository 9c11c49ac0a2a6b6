// Stand-in for the Checkout.com card tokenisation client's answer (tlc_checkout): the card token
// and the card holder's name.
package com.alvefen.tclapplication.tlc_checkout.Response;

public class CardTokenisationResponse {
    private final String token;
    private final String name;

    public CardTokenisationResponse(String token, String name) {
        this.token = token;
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }
}
