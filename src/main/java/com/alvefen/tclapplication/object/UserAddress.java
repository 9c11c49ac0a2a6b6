/*
 * Gson fills these fields from snake_case JSON keys such as first_name and country_id through the
 * SerializedName annotations. Because every field carries Expose, the fields are also kept when
 * Gson is set to skip unannotated fields. There are no setters, so a parsed address is read-only
 * through this class.
 */
package com.alvefen.tclapplication.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the user's addresses, from the stored profile. primary is "1" for the main address.
 */
public class UserAddress {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("zip")
    @Expose
    private String zip;
    @SerializedName("country_id")
    @Expose
    private String countryId;
    /**
     * Kept as text, so compare it as a string. There is no boolean helper here, unlike
     * UserTelephone.
     */
    @SerializedName("primary")
    @Expose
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
