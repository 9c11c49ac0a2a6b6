/*
 * Delivery address for an order, with the same fields and JSON keys as OrderBilling except
 * different_delivery, so copying one into the other can go field by field. Each field maps through
 * @SerializedName to a snake_case key, every getter has a matching setter, and unset fields stay
 * null. Serializable lets it be stored or passed as a Java-serialized object.
 */
package com.alvefen.tclapplication.object.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The address an order is delivered to.
 */
public class OrderDelivery implements Serializable {
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("country_id")
    private String countryId;
    @SerializedName("address")
    private String address;
    @SerializedName("state_province")
    private String stateProvince;
    @SerializedName("city")
    private String city;
    @SerializedName("postcode")
    private String postcode;
    /**
     * Email and phone sit on the delivery address as well as on billing, so each address carries
     * its own contact details.
     */
    @SerializedName("email")
    private String email;
    @SerializedName("dial_code")
    private String dialCode;
    @SerializedName("phone")
    private String phone;

    /**
     * The getter spells FirstName with a capital N, while the setter uses firstname in lower case.
     * Bean-style tools that pair accessors by name treat these as two different properties.
     */
    public String getFirstName() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastName() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public void setStateProvince(String stateProvince) {
        this.stateProvince = stateProvince;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
}
