/*
 * Holds one sort choice that Gson parses, a key and a name. The class has no setters, so its
 * fields are filled only through reflection, as Gson does.
 */
package com.alvefen.tclapplication.object.MultipleProduct;

import com.google.gson.annotations.SerializedName;

public class SortOptions {
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
