/*
 * PayPal approval details attached to a checkout: token, payer id, creation time, payment id,
 * intent and state. All of them are kept as strings exactly as received and can only be written
 * through setters, and nothing here parses createTime or checks state.
 */
package com.alvefen.tclapplication.object.checkout;

public class Paypal {
    private String token;
    private String payerID;
    private String createTime;
    private String id;
    private String intent;
    private String state;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPayerID(String payerID) {
        this.payerID = payerID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setState(String state) {
        this.state = state;
    }
}
