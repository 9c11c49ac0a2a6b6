/*
 * One address component of a geocoding result as Gson reads it: a long name, a short name and the
 * type strings that say what the component is, each left null when the JSON lacks it.
 */
package com.alvefen.tclapplication.activity.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressComponents {
    @SerializedName("long_name")
    private String lName;

    @SerializedName("short_name")
    private String sName;

    @SerializedName("types")
    private List<String> types;

    public String getLName() {
        return lName;
    }

    public String getSName() {
        return sName;
    }

    public List<String> getTypes() {
        return types;
    }
}
