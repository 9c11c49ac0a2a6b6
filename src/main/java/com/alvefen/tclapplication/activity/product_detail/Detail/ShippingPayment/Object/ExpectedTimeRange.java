/*
 * Holds one estimate's times as Gson reads them; nothing here parses or checks the values.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.Object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Delivery and pickup windows in epoch seconds (as text), with the order cut-off for next-day
 * delivery and the promised delivery date.
 */
public class ExpectedTimeRange implements Serializable {
    @SerializedName("expected_delivery_from")
    private String expectedDeliveryFrom;
    @SerializedName("expected_delivery_to")
    private String expectedDeliveryTo;
    @SerializedName("expected_pickup_from")
    private String expectedPickupFrom;
    @SerializedName("expected_pickup_to")
    private String expectedPickupTo;
    /**
     * The last two fields keep the JSON key spelling in their Java names and getters.
     */
    @SerializedName("order_before_time")
    private String order_before_time;
    @SerializedName("expected_delivery_to_pdd")
    private String expected_delivery_to_pdd;

    public String getExpectedDeliveryFrom() {
        return expectedDeliveryFrom;
    }

    public String getExpectedDeliveryTo() {
        return expectedDeliveryTo;
    }

    public String getExpectedPickupFrom() {
        return expectedPickupFrom;
    }

    public String getExpectedPickupTo() {
        return expectedPickupTo;
    }

    public String getOrder_before_time() {
        return order_before_time;
    }

    public String getExpected_delivery_to_pdd() {
        return expected_delivery_to_pdd;
    }
}
