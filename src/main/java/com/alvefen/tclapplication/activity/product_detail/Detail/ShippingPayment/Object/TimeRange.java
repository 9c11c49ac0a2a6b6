/*
 * Pairs one express-logo flag with one set of expected times, both filled by Gson.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.Object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One inventory's delivery and pickup estimate for the product, and whether it ships express.
 */
public class TimeRange implements Serializable {
    /**
     * false when the key is absent.
     */
    @SerializedName("show_express_logo")
    private boolean show_express_logo;
    @SerializedName("expected_time_range")
    private ExpectedTimeRange expectedTimeRange;

    /**
     * null when the key is absent.
     */
    public ExpectedTimeRange getExpectedTimeRange() {
        return expectedTimeRange;
    }

    public boolean isShow_express_logo() {
        return show_express_logo;
    }
}
