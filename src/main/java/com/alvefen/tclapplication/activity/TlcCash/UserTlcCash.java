/*
 * Gson maps the server's snake_case keys onto these fields through SerializedName. The class and
 * its nested classes are Serializable, so the whole object can be put into an Intent or a Bundle.
 * The amounts are stored in different types: the total and the future amount are doubles, while
 * each kind's redeemable amount stays a string.
 */
package com.alvefen.tclapplication.activity.TlcCash;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's TLC cash for an order (storecredit/usertlccash): the total that may be redeemed on
 * it, split into the cash from refunds (my_cash) and promotional cash (promo_cash), and the cash
 * the order earns once bought (future_cash, under its rule).
 */
public class UserTlcCash implements Serializable {
    /**
     * Stays 0.0 when the key is absent, the same as a real zero balance.
     */
    @SerializedName("total_redeemable")
    private double totalRedeemable;
    @SerializedName("my_cash")
    private Cash myCash;
    @SerializedName("promo_cash")
    private Cash promoCash;
    @SerializedName("future_cash")
    private FutureCash futureCash;

    public double getTotalRedeemable() {
        return totalRedeemable;
    }

    /**
     * Null when the response has no my_cash object.
     */
    public Cash getMyCash() {
        return myCash;
    }

    public Cash getPromoCash() {
        return promoCash;
    }

    /**
     * Null when no future_cash object came back, so check it before reading the rule or the
     * amount.
     */
    public FutureCash getFutureCash() {
        return futureCash;
    }

    /** A kind of cash the user holds; the amount redeemable on this order as the server's text. */
    public static class Cash implements Serializable {
        /**
         * Kept as a string, so the caller has to format it or parse it into a number.
         */
        @SerializedName("redeemable_amount")
        private String redeemableAmount;

        public String getRedeemableAmount() {
            return redeemableAmount;
        }
    }

    /** The cash the order earns, and the rule that grants it. */
    public static class FutureCash implements Serializable {
        @SerializedName("rule_id")
        private String ruleId;
        @SerializedName("amount")
        private double amount;

        public String getRuleId() {
            return ruleId;
        }

        public double getAmount() {
            return amount;
        }
    }
}
