/*
 * Gson model of a saved address. Every field is a string, even ids and flags, and is read and
 * written under the JSON name in its annotation. DatabaseHelper stores each address as this
 * class's JSON and reads it back the same way. id, the primary flag and the validation flag have
 * no setters, so they only ever come from JSON.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of the user's saved addresses as the profile gives it. isDefault is "1" for the main
 * (primary) address; avalaraValidated is "1" once the address passed the address check.
 */
public class MyAddressItemVo implements Serializable {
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
    @SerializedName("state_code")
    @Expose
    private String stateCode;
    /**
     * A country id, not a code. DatabaseHelper converts it through Helpers to match it against the
     * shipping country.
     */
    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("zip")
    @Expose
    private String zip;
    /**
     * Stored apart from phone, so the number is split into dial code and local part.
     */
    @SerializedName("dial_code")
    @Expose
    private String dialCode;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * The JSON key is "primary". It is a string, compared with "1" by its readers.
     */
    @SerializedName("primary")
    @Expose
    private String isDefault;
    /**
     * A string flag, not a boolean; "1" means validated.
     */
    @SerializedName("avalara_validated")
    @Expose
    private String avalaraValidated;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Despite the name, this returns the raw string, not a boolean, so callers compare it with
     * "1".
     */
    public String isDefault() {
        return isDefault;
    }

    public String getAvalaraValidated() {
        return avalaraValidated;
    }
}
