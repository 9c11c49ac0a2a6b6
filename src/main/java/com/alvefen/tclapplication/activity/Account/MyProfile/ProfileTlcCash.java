/*
 * Gson model of the store credit amounts, kept as the server's formatted text so they show without
 * number parsing or rounding.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The profile's store credit ("tlc_cash"): the total and its two parts, cash from refunds
 * (my_cash) and promotional cash (promo_cash), as the server's amount texts.
 */
public class ProfileTlcCash {
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("my_cash")
    @Expose
    private String myCash;
    @SerializedName("promo_cash")
    @Expose
    private String promoCash;

    public String getTotal() {
        return total;
    }

    /**
     * Setters let a caller replace any amount after parsing. Nothing ties the total to the sum of
     * the two parts.
     */
    public void setTotal(String total) {
        this.total = total;
    }

    public String getMyCash() {
        return myCash;
    }

    public void setMyCash(String myCash) {
        this.myCash = myCash;
    }

    public String getPromoCash() {
        return promoCash;
    }

    public void setPromoCash(String promoCash) {
        this.promoCash = promoCash;
    }
}
