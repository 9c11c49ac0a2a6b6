package com.alvefen.tclapplication.object;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's addresses, from the stored profile. primary is "1" for the main address.
 */
public class UserAddress {
    @SerializedName("id")
    private String id;
    @SerializedName("country_id")
    private String countryId;
    @SerializedName("primary")
    private String primary;

    public String getId() {
        return id;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getPrimary() {
        return primary;
    }
}
