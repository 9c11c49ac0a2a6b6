/*
 * Gson model with read-only getters, holding each text as an English field and an Arabic field
 * with the _ar suffix; any string is null when its key is absent.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A terms popup the profile asks the app to show on My items (the user agreement, or the price
 * reduction scheduling notice): its texts in English and Arabic, and the read-more link shown
 * when show_read_btn is set.
 */
public class ShowUserAgreement {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("title_ar")
    @Expose
    private String title_ar;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("description_ar")
    @Expose
    private String description_ar;
    /**
     * tnc_text and tnc_text_ar carry the terms text apart from the description, again one per
     * language.
     */
    @SerializedName("tnc_text")
    @Expose
    private String tnc_text;
    @SerializedName("tnc_text_ar")
    @Expose
    private String tnc_text_ar;
    /**
     * Gson leaves this false when show_read_btn is absent; it is read through isShow_read_btn
     * rather than a get-style getter.
     */
    @SerializedName("show_read_btn")
    @Expose
    private boolean show_read_btn;
    @SerializedName("read_more_url")
    @Expose
    private String readMoreUrl;

    public String getTitle() {
        return title;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription_ar() {
        return description_ar;
    }

    public String getTnc_text() {
        return tnc_text;
    }

    public String getTnc_text_ar() {
        return tnc_text_ar;
    }

    public boolean isShow_read_btn() {
        return show_read_btn;
    }

    public String getReadMoreUrl() {
        return readMoreUrl;
    }
}
