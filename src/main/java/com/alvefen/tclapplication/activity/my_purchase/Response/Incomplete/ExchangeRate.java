/*
 * Holds one currency code and its rate for an order, filled by Gson.
 */
package com.alvefen.tclapplication.activity.my_purchase.Response.Incomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A currency and its rate (units per USD), as the order was made with.
 */
public class ExchangeRate implements Serializable {
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("rate")
    private double rate;

    public String getCurrency() {
        return currency;
    }

    public double getRate() {
        return rate;
    }
}
