/*
 * One row of a modal box's data list: an icon, a title and a subtitle, with _ar twins of the title
 * and subtitle but not of the icon. There are only getters, so nothing but Gson fills the fields.
 */
package com.alvefen.tclapplication.object.tamara;

import com.google.gson.annotations.SerializedName;

public class ModelBoxData {
    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title_ar")
    private String title_ar;
    @SerializedName("subtitle_ar")
    private String subtitle_ar;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public String getSubtitle_ar() {
        return subtitle_ar;
    }
}
