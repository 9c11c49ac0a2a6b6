/*
 * Gson fills each entry of a step's "data" array into one of these. The pickers then save only the
 * id of the chosen entry.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectSubData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One choice of a sell sub-data step: a sub-category, a sub-category type, a style or a material. */
public class SubData implements Serializable {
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
