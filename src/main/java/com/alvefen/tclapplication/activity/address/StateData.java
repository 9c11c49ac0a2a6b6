/*
 * A name and code pair filled only by Gson deserialisation, since the fields have getters and no
 * setters.
 */
package com.alvefen.tclapplication.activity.address;

import com.google.gson.annotations.SerializedName;

/**
 * A state of a country (the US states for billing addresses): its name and code.
 */
public class StateData {
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
