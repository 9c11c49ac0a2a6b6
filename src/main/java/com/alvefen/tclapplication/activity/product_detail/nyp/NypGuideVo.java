/*
 * A Gson-read answer to the guide request. It and its steps are Serializable, so the guide can be
 * put in a Bundle.
 */
package com.alvefen.tclapplication.activity.product_detail.nyp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The make-an-offer guide: its title and its steps, each a text and a picture.
 */
public class NypGuideVo implements Serializable {
    /**
     * Filled by Gson from the JSON keys named in the annotations; the fields have no setters.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("steps")
    private List<Step> steps;

    public String getTitle() {
        return title;
    }

    public List<Step> getSteps() {
        return steps;
    }

    /**
     * Nested and static, so Gson can build it without an outer instance.
     */
    public static class Step implements Serializable {
        @SerializedName("text")
        private String text;
        @SerializedName("image")
        private String image;

        public String getText() {
            return text;
        }

        public String getImage() {
            return image;
        }
    }
}
