/*
 * Holds the url of one product picture, filled by Gson from the url key and null when that key is
 * missing.
 */
package com.alvefen.tclapplication.activity.my_purchase.Response.Completed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One picture of an ordered product.
 */
public class Image implements Serializable {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
