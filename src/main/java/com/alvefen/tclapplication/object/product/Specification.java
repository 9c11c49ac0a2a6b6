/*
 * Gson model of a product's condition. The camel-case fields take their values from the
 * condition_name and condition_note keys, and either stays null when the response omits it.
 */
package com.alvefen.tclapplication.object.product;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Specification implements Serializable {
    @SerializedName("condition_name")
    private String conditionName;
    @SerializedName("condition_note")
    private String conditionNote;

    public String getConditionName() {
        return conditionName;
    }

    public String getConditionNote() {
        return conditionNote;
    }
}
