/*
 * Maps the delivery and pick_up JSON keys to two strings. The field delievry and its getter keep
 * that spelling, so callers use getDelievry.
 */
package com.alvefen.tclapplication.object;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DeliveryOptions implements Serializable {
    @SerializedName("delivery")
    private String delievry;
    @SerializedName("pick_up")
    private String pick_up;

    public String getDelievry() {
        return delievry;
    }

    public String getPick_up() {
        return pick_up;
    }
}
