/*
 * Gson writes the two fields under rule_id and amount. Both are set once by the constructor, and
 * nothing here reads or changes them.
 */
package com.alvefen.tclapplication.activity.checkout.delivery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The future (promised) TLC cash an order redeems: its rule and amount in the server's format.
 */
public class OrderFutureCash implements Serializable {
    @SerializedName("rule_id")
    private String ruleId;
    @SerializedName("amount")
    private String amount;

    public OrderFutureCash(String ruleId, String amount) {
        this.ruleId = ruleId;
        this.amount = amount;
    }
}
