/*
 * Holds offer limits read from a JSON response. Gson fills the four fields through their
 * serialized names, and the getters are the only way to read them, since no setters exist.
 */
package com.alvefen.tclapplication.activity.product_detail.nyp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The offers a product takes, in US dollars like the app's prices: the lowest and highest offer,
 * the starting bid the dialog opens on, and the number to call about offers.
 */
public class NypRangeResponseVo implements Serializable {
    /**
     * Gson leaves a double at 0 and the String at null when a key is absent, so a missing limit
     * reads as 0 instead of failing.
     */
    @SerializedName("min_offer")
    private double minOffer;
    @SerializedName("max_offer")
    private double maxOffer;
    @SerializedName("starting_bid")
    private double startingBid;
    @SerializedName("call_us_number")
    private String callUsNumber;

    public double getMinOffer() {
        return minOffer;
    }

    public double getMaxOffer() {
        return maxOffer;
    }

    public double getStartingBid() {
        return startingBid;
    }

    public String getCallUsNumber() {
        return callUsNumber;
    }
}
