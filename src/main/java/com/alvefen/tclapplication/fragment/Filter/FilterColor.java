package com.alvefen.tclapplication.fragment.Filter;

import com.google.gson.annotations.SerializedName;

public class FilterColor {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
