/*
 * A Gson-filled, Serializable value object, so it can be passed in a Bundle; only getTimeRange
 * guards against an absent key.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.Object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product's shipping and payment details for one shipping country: the country, its shipping
 * fee and customs note, the delivery/pickup time ranges and the accepted payment methods.
 */
public class ShippingPayment implements Serializable {
    @SerializedName("country_name")
    private String countryName;
    /**
     * A primitive, so an absent fee reads as 0.0 rather than as missing.
     */
    @SerializedName("shipping_fee")
    private double shippingFee;
    @SerializedName("customs_and_duties")
    private String customsAndDuties;
    @SerializedName("time_range")
    private List<TimeRange> timeRange;
    @SerializedName("payment_methods")
    private List<String> paymentMethods;

    public String getCountryName() {
        return countryName;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public String getCustomsAndDuties() {
        return customsAndDuties;
    }

    /**
     * Never null: an absent list yields a new empty list on each call, so anything added to it is
     * not kept.
     */
    public List<TimeRange> getTimeRange() {
        return timeRange != null ? timeRange : new ArrayList<>();
    }

    /**
     * Returns null when the key is absent.
     */
    public List<String> getPaymentMethods() {
        return paymentMethods;
    }
}
