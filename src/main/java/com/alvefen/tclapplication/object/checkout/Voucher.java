/*
 * Voucher code and amount applied to a checkout. The amount is a string and is passed on without
 * being parsed.
 */
package com.alvefen.tclapplication.object.checkout;

public class Voucher {
    private String amount;
    private String code;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
