/*
 * Maps one order line: its nested Product and OrderTracking, status and price texts, and flags set
 * by the server. It is Serializable like the rest of the order.
 */
package com.alvefen.tclapplication.activity.my_purchase.Response.Completed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of an order: the product, its status and price, and what the buyer may still do with it.
 */
public class OrderProduct implements Serializable {
    @SerializedName("product")
    private Product product;
    @SerializedName("status")
    private String status;
    @SerializedName("pricing")
    private String pricing;
    @SerializedName("pricing_without_vat")
    private String pricingWithoutVAT;
    /**
     * Read as double, so a missing key gives 0.0.
     */
    @SerializedName("multi_country_price")
    private double multi_country_price;
    /**
     * Missing flag keys read as false, so an answer without them turns every flag off.
     */
    @SerializedName("able_cancel")
    private boolean able_cancel;
    @SerializedName("able_return")
    private boolean able_return;
    @SerializedName("able_refund")
    private boolean able_refund;
    @SerializedName("is_gcc")
    private boolean is_gcc;
    @SerializedName("is_ps_item")
    private boolean is_ps_item;
    @SerializedName("is_show_submit_tracking_id")
    private boolean is_show_submit_tracking_id;
    /**
     * Null when the answer has no order_tracking; the step-list builders are reached only through
     * this object.
     */
    @SerializedName("order_tracking")
    private OrderTracking orderTracking;

    public Product getProduct() {
        return product;
    }

    public String getStatus() {
        return status;
    }

    public String getPricing() {
        return pricing;
    }

    public String getPricingWithoutVAT() {
        return pricingWithoutVAT;
    }

    public double getMulti_country_price() {
        return multi_country_price;
    }

    public boolean isAble_cancel() {
        return able_cancel;
    }

    public boolean isAble_return() {
        return able_return;
    }

    public boolean isAble_refund() {
        return able_refund;
    }

    public boolean isIs_gcc() {
        return is_gcc;
    }

    public boolean isIs_ps_item() {
        return is_ps_item;
    }

    public boolean isIs_show_submit_tracking_id() {
        return is_show_submit_tracking_id;
    }

    public OrderTracking getOrderTracking() {
        return orderTracking;
    }
}
