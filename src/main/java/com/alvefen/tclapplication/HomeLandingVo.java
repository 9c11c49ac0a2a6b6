package com.alvefen.tclapplication;

import com.google.gson.annotations.SerializedName;

/**
 * One component (row) of a landing page. An EDITOR_PICKS_COMPONENT row lists the products to
 * fetch in product_ids.
 */
public class HomeLandingVo {
    @SerializedName("component_type")
    private String component_type;
    @SerializedName("product_ids")
    private String product_ids;

    public String getComponent_type() {
        return component_type;
    }

    public String getProduct_ids() {
        return product_ids;
    }
}
