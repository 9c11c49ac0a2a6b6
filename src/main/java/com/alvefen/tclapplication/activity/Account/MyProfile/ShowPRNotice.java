/*
 * Gson model with read-only getters; a missing show_read_more_link leaves the flag false and a
 * missing read_more_url leaves the link null, since Gson keeps field defaults for absent keys.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The price reduction notice the profile asks the app to show on My items; the last line of the
 * notice links to readMoreUrl when showReadMoreLink is set.
 */
public class ShowPRNotice {
    @SerializedName("show_read_more_link")
    @Expose
    private boolean showReadMoreLink;
    @SerializedName("read_more_url")
    @Expose
    private String readMoreUrl;

    public boolean getShowReadMoreLink() {
        return showReadMoreLink;
    }

    public String getReadMoreUrl() {
        return readMoreUrl;
    }
}
