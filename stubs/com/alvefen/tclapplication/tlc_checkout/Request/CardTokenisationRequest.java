// Stand-in for the Checkout.com card tokenisation client's request (tlc_checkout): the card as
// typed, with the billing address and phone.
package com.alvefen.tclapplication.tlc_checkout.Request;

import com.alvefen.tclapplication.tlc_checkout.Models.BillingModel;
import com.alvefen.tclapplication.tlc_checkout.Models.PhoneModel;

public class CardTokenisationRequest {
    final String number;
    final String name;
    final String expiryMonth;
    final String expiryYear;
    final String cvv;
    final BillingModel billingAddress;
    final PhoneModel phone;

    public CardTokenisationRequest(String number, String name, String expiryMonth, String expiryYear, String cvv,
                                   BillingModel billingAddress, PhoneModel phone) {
        this.number = number;
        this.name = name;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
        this.billingAddress = billingAddress;
        this.phone = phone;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String getCvv() {
        return cvv;
    }
}
