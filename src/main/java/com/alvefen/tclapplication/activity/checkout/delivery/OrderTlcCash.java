/*
 * Gson writes the two fields under type and amount. Both are set once by the constructor, and
 * nothing here reads or changes them.
 */
package com.alvefen.tclapplication.activity.checkout.delivery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The TLC cash an order redeems: how it was chosen ("max" or "custom") and the amount in the
 * server's format.
 */
public class OrderTlcCash implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("amount")
    private String amount;

    public OrderTlcCash(String type, String amount) {
        this.type = type;
        this.amount = amount;
    }
}
