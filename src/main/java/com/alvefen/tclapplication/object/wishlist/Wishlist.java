/*
 * Gson model of a wishlist item. Every field carries @Expose as well as @SerializedName, so a Gson
 * that keeps only marked fields still reads all of them. Only currentStatus has a setter, so the
 * app can change an item's status after loading while every other value stays as the response gave
 * it.
 */
package com.alvefen.tclapplication.object.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product on the user's wishlist.
 */
public class Wishlist implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("web_link")
    @Expose
    private String webLink;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Read as a double, so a missing display_price gives 0.0 rather than null, and getDisplayPrice
     * can never be null.
     */
    @SerializedName("display_price")
    @Expose
    private double displayPrice;
    /**
     * The JSON key product_size fills a field named size, which getSize returns as it stands.
     */
    @SerializedName("product_size")
    @Expose
    private String size;
    @SerializedName("condition_name")
    @Expose
    private String conditionName;
    /** "Available", "Unavailable" (in a cart) or "SOLD". */
    @SerializedName("current_status")
    @Expose
    private String currentStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWebLink() {
        return webLink;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getImage() {
        return image;
    }

    public double getDisplayPrice() {
        return displayPrice;
    }

    public String getSize() {
        return size;
    }

    public String getConditionName() {
        return conditionName;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }
}
