/*
 * Gson model with a single url read from the url key; getUrl gives null when the response leaves
 * that key out.
 */
package com.alvefen.tclapplication.object.product;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ShowWarranty implements Serializable {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
