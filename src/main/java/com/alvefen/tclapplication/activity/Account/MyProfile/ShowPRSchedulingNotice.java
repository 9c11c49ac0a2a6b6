/*
 * Gson model with read-only getters; nothing here sets the fields, so they come only from parsing,
 * and absent keys leave nulls or false.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The price reduction scheduling notice of My items, read from what the profile keeps of it
 * (option_price_reduction_scheduling): its title in English and Arabic, and the read-more link
 * its last line shows when show_read_btn is set.
 */
public class ShowPRSchedulingNotice {
    /**
     * The JSON key "title" fills title_en, so the English text arrives without a language suffix
     * while the Arabic one uses title_ar.
     */
    @SerializedName("title")
    @Expose
    private String title_en;
    @SerializedName("title_ar")
    @Expose
    private String title_ar;
    /**
     * Read from show_read_btn but exposed under the same getter name as ShowPRNotice,
     * getShowReadMoreLink.
     */
    @SerializedName("show_read_btn")
    @Expose
    private boolean showReadMoreLink;
    @SerializedName("read_more_url")
    @Expose
    private String readMoreUrl;

    public String getTitle_en() {
        return title_en;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public boolean getShowReadMoreLink() {
        return showReadMoreLink;
    }

    public String getReadMoreUrl() {
        return readMoreUrl;
    }
}
