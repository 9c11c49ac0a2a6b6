// Stand-in for the Checkout.com card tokenisation client's billing address model (tlc_checkout).
package com.alvefen.tclapplication.tlc_checkout.Models;

public class BillingModel {
    private final String addressLine1;
    private final String addressLine2;
    private final String postcode;
    private final String country;
    private final String city;
    private final String state;

    public BillingModel(String addressLine1, String addressLine2, String postcode, String country, String city, String state) {
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.postcode = postcode;
        this.country = country;
        this.city = city;
        this.state = state;
    }
}
