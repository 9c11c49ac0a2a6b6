/*
 * Gson model of one colour option: id and name are filled from the JSON keys id and name, and have
 * getters only.
 */
package com.alvefen.tclapplication.fragment.Filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterColor {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
