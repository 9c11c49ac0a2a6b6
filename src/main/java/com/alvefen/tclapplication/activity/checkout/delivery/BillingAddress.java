/*
 * Holds one checkout address as thirteen plain strings, filled either through the full constructor
 * or field by field through the setters; nothing is checked or normalised, so any field may stay
 * null.
 */
package com.alvefen.tclapplication.activity.checkout.delivery;

/**
 * The billing (or shipping) address kept for checkout. DeliveryFragment reads the fields
 * directly to check that none is missing.
 */
public class BillingAddress {
    /**
     * The fields are package-private, so classes in this package can read and write them without
     * the accessors; the class never fills defaults, so an unset field reads as null.
     */
    String firstName;
    String lastName;
    /**
     * dialCode, areaCode and phoneNumber are held apart; this class never joins them into one
     * number.
     */
    String dialCode;
    String areaCode;
    String phoneNumber;
    String email;
    String address;
    String country;
    /**
     * country, countryId and countryCode are three separate values with no link kept between them,
     * so setCountryId changes only countryId and leaves country and countryCode as they were.
     */
    String countryId;
    String countryCode;
    String state;
    String city;
    String postcode;

    /**
     * Leaves every field null until the setters or direct field writes fill them.
     */
    public BillingAddress() {
    }

    /**
     * Arguments follow the order the fields are declared in; since all are strings, swapping two
     * still compiles, so callers must match this order exactly.
     */
    public BillingAddress(String firstName, String lastName, String dialCode, String areaCode, String phoneNumber,
                          String email, String address, String country, String countryId, String countryCode,
                          String state, String city, String postcode) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.dialCode = dialCode;
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.address = address;
        this.country = country;
        this.countryId = countryId;
        this.countryCode = countryCode;
        this.state = state;
        this.city = city;
        this.postcode = postcode;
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

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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
}
