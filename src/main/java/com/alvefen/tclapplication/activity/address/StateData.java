package com.alvefen.tclapplication.activity.address;

import com.google.gson.annotations.SerializedName;

public class StateData {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
