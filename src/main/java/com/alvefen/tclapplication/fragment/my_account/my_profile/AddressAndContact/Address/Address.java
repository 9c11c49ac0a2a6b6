/*
 * Models one address as a Gson-mapped object. The constructor sets the eight name and place
 * fields. The state code and the validation flag come through setters. Callers set the id, phone,
 * dial code and primary flag directly on the public fields. The SerializedName keys fix the JSON
 * shape, so a Java field can be renamed freely, but changing a key changes what is sent.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address;

import com.google.gson.annotations.SerializedName;

/**
 * An address as the app sends it: the body of the address create and update requests and of the
 * address check (avalara/resolve-address). The names are those of the addresses the API returns
 * (MyAddressItemVo); isDefault is 1 for the primary address.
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
    /**
     * This stays null unless setState_code is called. A default new Gson(), as the presenters use,
     * leaves null fields out, so the key is then absent from the signed JSON.
     */
    @SerializedName("state_code")
    private String state_code;
    @SerializedName("avalara_validated")
    private String avalaraValidated;

    @SerializedName("id")
    public String addressId;
    @SerializedName("phone")
    public String phone;
    @SerializedName("dial_code")
    public String dialCode;
    /**
     * This is a primitive int, so Gson always writes it. An address never marked primary goes out
     * as 0 rather than being left out.
     */
    @SerializedName("primary")
    public int isDefault;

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

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }

    public void setAvalaraValidated(String avalaraValidated) {
        this.avalaraValidated = avalaraValidated;
    }
}
