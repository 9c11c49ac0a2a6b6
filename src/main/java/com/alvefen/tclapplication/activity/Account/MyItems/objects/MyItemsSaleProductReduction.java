/*
 * Gson model for one price reduction on items being sold. Each annotated field is filled from the
 * snake_case JSON key named in its @SerializedName, and the class can also travel through Java
 * serialization.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyItemsSaleProductReduction implements Serializable {

    /**
     * Stays null when the JSON has no sale_ids key, so callers must check before iterating.
     */
    @SerializedName("sale_ids")
    @Expose
    private List<String> saleIds = null;
    /**
     * Kept as the raw JSON string rather than a number, unlike salePrice and sellerPayout.
     */
    @SerializedName("reduction")
    @Expose
    private String reduction;
    /**
     * Both validity dates stay as unparsed strings, and no format is checked here.
     */
    @SerializedName("valid_from")
    @Expose
    private String validFrom;
    @SerializedName("valid_to")
    @Expose
    private String validTo;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A primitive double, so a missing key leaves 0.0 rather than null; salePrice behaves the same
     * way.
     */
    @SerializedName("seller_payout")
    @Expose
    private double sellerPayout;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sale_price")
    @Expose
    private double salePrice;
    private boolean userSelected;

    public List<String> getSaleIds() {
        return saleIds;
    }

    public void setSaleIds(List<String> saleIds) {
        this.saleIds = saleIds;
    }

    public String getReduction() {
        return reduction;
    }

    public void setReduction(String reduction) {
        this.reduction = reduction;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getSellerPayout() {
        return sellerPayout;
    }

    public void setSellerPayout(double sellerPayout) {
        this.sellerPayout = sellerPayout;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isUserSelected() {
        return userSelected;
    }

    public void setUserSelected(boolean userSelected) {
        this.userSelected = userSelected;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }
}
