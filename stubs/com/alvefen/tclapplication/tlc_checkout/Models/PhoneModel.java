// Stand-in for the Checkout.com card tokenisation client's phone model (tlc_checkout).
package com.alvefen.tclapplication.tlc_checkout.Models;

public class PhoneModel {
    private final String number;

    public PhoneModel(String number) {
        this.number = number;
    }
}
