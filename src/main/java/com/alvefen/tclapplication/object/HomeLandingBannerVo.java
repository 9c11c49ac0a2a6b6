/*
 * Gson fills a banner from JSON, keeping every value, including priority, height and width, as a
 * string that callers parse when they need a number. target_type, target_value, target_name and
 * deep_link describe where a tap leads, and the getters return them unchanged. The class is
 * Serializable so it can be passed by Java serialization; because eventStatus is not transient,
 * the reported flag travels with the object.
 */
package com.alvefen.tclapplication.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A banner of a landing page or product page and where a tap on it leads. eventStatus records
 * that its view was already reported, so it is sent once.
 */
public class HomeLandingBannerVo implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("priority")
    private String priority;
    @SerializedName("category_level")
    private String category_level;
    @SerializedName("target_name")
    private String target_name;
    @SerializedName("target_type")
    private String target_type;
    @SerializedName("target_value")
    private String target_value;
    @SerializedName("deep_link")
    private String deep_link;
    /**
     * Held as text: for example, a height of "300" and a width of "600" must be parsed before
     * computing an aspect ratio of 0.5.
     */
    @SerializedName("height")
    private String height;
    @SerializedName("width")
    private String width;
    /**
     * Has no JSON key and stays false until the code that reports the view calls
     * setEventStatus(true).
     */
    private boolean eventStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getPriority() {
        return priority;
    }

    public String getCategory_level() {
        return category_level;
    }

    public String getTarget_name() {
        return target_name;
    }

    public String getTarget_type() {
        return target_type;
    }

    public String getTarget_value() {
        return target_value;
    }

    public String getDeep_link() {
        return deep_link;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public boolean getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(boolean eventStatus) {
        this.eventStatus = eventStatus;
    }
}
