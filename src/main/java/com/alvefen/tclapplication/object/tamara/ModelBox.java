/*
 * Gson model of a modal box: a heading, a subheading and three footer texts, each with an _ar
 * twin, above a list of ModelBoxData rows. The field names match the JSON keys and the getters
 * return the values unchanged, so choosing between a text and its _ar twin is left to the caller.
 */
package com.alvefen.tclapplication.object.tamara;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelBox {
    @SerializedName("heading")
    private String heading;
    @SerializedName("subheading")
    private String subheading;
    /**
     * footer_subheading, footer_text and footer are three separate keys; when one is missing, none
     * of them falls back to another, and the missing field is simply null.
     */
    @SerializedName("footer_subheading")
    private String footer_subheading;
    @SerializedName("footer_text")
    private String footer_text;
    @SerializedName("footer")
    private String footer;
    @SerializedName("heading_ar")
    private String heading_ar;
    @SerializedName("subheading_ar")
    private String subheading_ar;
    @SerializedName("footer_subheading_ar")
    private String footer_subheading_ar;
    @SerializedName("footer_text_ar")
    private String footer_text_ar;
    @SerializedName("footer_ar")
    private String footer_ar;
    /**
     * These are the rows shown inside the box; the list is null when the key is absent, so check
     * it before iterating.
     */
    @SerializedName("data")
    private List<ModelBoxData> data;

    public String getHeading() {
        return heading;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getFooter_subheading() {
        return footer_subheading;
    }

    public String getFooter_text() {
        return footer_text;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeading_ar() {
        return heading_ar;
    }

    public String getSubheading_ar() {
        return subheading_ar;
    }

    public String getFooter_subheading_ar() {
        return footer_subheading_ar;
    }

    public String getFooter_text_ar() {
        return footer_text_ar;
    }

    public String getFooter_ar() {
        return footer_ar;
    }

    public List<ModelBoxData> getData() {
        return data;
    }
}
