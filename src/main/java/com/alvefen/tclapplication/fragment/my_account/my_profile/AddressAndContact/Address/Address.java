package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address;

import com.google.gson.annotations.SerializedName;

/**
 * An address as the app sends it: created or updated under users/{id}/address, or checked by
 * avalara/resolve-address. Its names follow the profile's addresses (MyAddressItemVo); isDefault
 * is 1 for the primary address.
 */
public class Address {
    @SerializedName("title")
    private String title;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("street")
    private String street;
    @SerializedName("country_id")
    private String countryId;
    @SerializedName("state")
    private String state;
    @SerializedName("city")
    private String city;
    @SerializedName("zip")
    private String zip;
    @SerializedName("id")
    public String addressId;
    @SerializedName("phone")
    public String phone;
    @SerializedName("dial_code")
    public String dialCode;
    @SerializedName("primary")
    public int isDefault;
    @SerializedName("avalara_validated")
    private String avalaraValidated;
    @SerializedName("state_code")
    private String state_code;

    public Address(String title, String firstName, String lastName, String street, String countryId,
                   String state, String city, String zip) {
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.street = street;
        this.countryId = countryId;
        this.state = state;
        this.city = city;
        this.zip = zip;
    }

    public void setAvalaraValidated(String avalaraValidated) {
        this.avalaraValidated = avalaraValidated;
    }

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }
}
