/*
 * Holds one landing-page component as Gson reads it from JSON; product_ids is kept as a single
 * string exactly as received, and banners is null when its key is absent.
 */
package com.alvefen.tclapplication;

import com.alvefen.tclapplication.object.HomeLandingBannerVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One component (row) of a landing page: its kind (component_type), title and banners. An
 * EDITOR_PICKS_COMPONENT row lists the products to fetch in product_ids.
 */
public class HomeLandingVo {
    @SerializedName("component_type")
    private String component_type;
    @SerializedName("product_ids")
    private String product_ids;
    @SerializedName("title")
    private String title;
    @SerializedName("banners")
    private List<HomeLandingBannerVo> banners;

    public String getComponent_type() {
        return component_type;
    }

    public String getProduct_ids() {
        return product_ids;
    }

    public String getTitle() {
        return title;
    }

    public List<HomeLandingBannerVo> getBanners() {
        return banners;
    }
}
