/*
 * Holds one product image as Gson reads it, with its url and position, plus image bytes that the
 * app fills in afterwards through setBitmaps.
 */
package com.alvefen.tclapplication.object.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductImage implements Serializable {

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("position")
    private String position;

    private byte[] bitmaps;

    public ProductImage(String url, String position) {
        this.url = url;
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getBitmaps() {
        return bitmaps;
    }

    public void setBitmaps(byte[] bitmaps) {
        this.bitmaps = bitmaps;
    }
}
