/*
 * Gson model of one entry of the init response: the is_show flag, a title with its _ar twin, and
 * the modal_box details as a ModelBox.
 */
package com.alvefen.tclapplication.object.tamara;

import com.google.gson.annotations.SerializedName;

public class TamaraInitData {
    @SerializedName("is_show")
    private boolean is_show;
    @SerializedName("title_ar")
    private String title_ar;
    @SerializedName("title")
    private String title;
    @SerializedName("modal_box")
    private ModelBox modal_box;

    /**
     * The getter is named after the JSON key. A missing is_show key leaves the field false, Java's
     * default for boolean.
     */
    public boolean is_show() {
        return is_show;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public String getTitle() {
        return title;
    }

    public ModelBox getModal_box() {
        return modal_box;
    }
}
