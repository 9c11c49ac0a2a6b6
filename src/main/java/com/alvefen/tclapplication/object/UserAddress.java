package com.alvefen.tclapplication.object;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's addresses, from the stored profile. primary is "1" for the main address.
 */
public class UserAddress {
    @SerializedName("id")
    private String id;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("street")
    private String street;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("zip")
    private String zip;
    @SerializedName("country_id")
    private String countryId;
    @SerializedName("primary")
    private String primary;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getPrimary() {
        return primary;
    }
}
