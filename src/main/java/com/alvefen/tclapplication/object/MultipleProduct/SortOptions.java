package com.alvefen.tclapplication.object.MultipleProduct;

import com.google.gson.annotations.SerializedName;

public class SortOptions {
    @SerializedName("key")
    private String key;

    public String getKey() {
        return key;
    }
}
