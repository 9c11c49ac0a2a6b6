/*
 * Carries the delivery name, address and phone fields, parsed by Gson and Serializable so it
 * travels inside a serialized CompletedOrder.
 */
package com.alvefen.tclapplication.activity.my_purchase.Response.Completed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The address an order is delivered to.
 */
public class OrderDelivery implements Serializable {
    /**
     * Same fields and keys as OrderBilling but a separate type, so a change to the shared JSON
     * shape must be made in both.
     */
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    /**
     * An int, defaulting to 0 when absent, unlike the text country id on the order itself.
     */
    @SerializedName("country_id")
    private int countryId;
    @SerializedName("address")
    private String address;
    @SerializedName("state_province")
    private String stateProvince;
    @SerializedName("city")
    private String city;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("dial_code")
    private String dialCode;
    @SerializedName("phone")
    private String phone;

    public String getFirstName() {
        return firstname;
    }

    public String getLastName() {
        return lastname;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getAddress() {
        return address;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public String getCity() {
        return city;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getPhone() {
        return phone;
    }
}
