/*
 * Wraps the single url key of an image object; it is Serializable so it can be passed along with
 * the types that hold it.
 */
package com.alvefen.tclapplication.object;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image implements Serializable {
    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
