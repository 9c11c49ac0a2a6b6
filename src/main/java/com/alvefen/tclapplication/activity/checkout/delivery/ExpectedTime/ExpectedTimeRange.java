/*
 * Holds the delivery and pickup windows of one expected-time entry, each kept as a raw string with
 * no parsing, so a missing key reads as null. Being Serializable, it can be put into an Intent or
 * Bundle, and as every member is a String, all of it is written.
 */
package com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ExpectedTimeRange implements Serializable {
    /**
     * Gson sets these fields by reflection, so parsing does not go through the setters.
     */
    @SerializedName("expected_delivery_from")
    private String expectedDeliveryFrom;
    @SerializedName("expected_delivery_to")
    private String expectedDeliveryTo;
    @SerializedName("expected_pickup_from")
    private String expectedPickupFrom;
    @SerializedName("expected_pickup_to")
    private String expectedPickupTo;
    @SerializedName("order_before_time")
    private String order_before_time;
    @SerializedName("expected_delivery_to_pdd")
    private String expected_delivery_to_pdd;

    public String getExpectedPickupFrom() {
        return expectedPickupFrom;
    }

    public String getExpectedPickupTo() {
        return expectedPickupTo;
    }

    public String getExpectedDeliveryFrom() {
        return expectedDeliveryFrom;
    }

    public void setExpectedDeliveryFrom(String expectedDeliveryFrom) {
        this.expectedDeliveryFrom = expectedDeliveryFrom;
    }

    public void setExpectedDeliveryTo(String expectedDeliveryTo) {
        this.expectedDeliveryTo = expectedDeliveryTo;
    }

    public void setExpectedPickupFrom(String expectedPickupFrom) {
        this.expectedPickupFrom = expectedPickupFrom;
    }

    public void setExpectedPickupTo(String expectedPickupTo) {
        this.expectedPickupTo = expectedPickupTo;
    }

    public String getExpectedDeliveryTo() {
        return expectedDeliveryTo;
    }

    public String getOrder_before_time() {
        return order_before_time;
    }

    public String getExpected_delivery_to_pdd() {
        return expected_delivery_to_pdd;
    }
}
