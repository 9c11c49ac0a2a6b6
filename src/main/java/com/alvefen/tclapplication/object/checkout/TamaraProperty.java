/*
 * Gson fills each entry of GatewayProperties.tamara from an object with name, min_limit and
 * max_limit.
 */
package com.alvefen.tclapplication.object.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One Tamara payment type the gateway offers, with the order amounts it accepts.
 */
public class TamaraProperty implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("min_limit")
    private Limit min_limit;
    @SerializedName("max_limit")
    private Limit max_limit;

    public String getName() {
        return name;
    }

    public Limit getMin_limit() {
        return min_limit;
    }

    public Limit getMax_limit() {
        return max_limit;
    }

    /**
     * Limits arrive as objects holding amount, not as bare numbers. A missing amount reads as 0.0,
     * and a missing limit object makes its getter return null.
     */
    public static class Limit implements Serializable {
        @SerializedName("amount")
        private double amount;

        public double getAmount() {
            return amount;
        }
    }
}
