/*
 * Gson model read from the profile and also serialized as a request body; its getters and setters
 * map one-to-one onto the four JSON keys.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.VAT;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * VAT registration details: the registered name and address, the tax registration number (TRN)
 * and the country's id. Read from the profile and posted to users/{id}/register-vat.
 */
public class VATRegistration {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("trn")
    @Expose
    private String trn;
    /**
     * The country travels as its numeric id under country_id; Gson leaves it 0 when the key is
     * absent, so an absent key and an id of 0 look the same.
     */
    @SerializedName("country_id")
    @Expose
    private int countryID;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getTrn() {
        return trn;
    }

    public int getCountryID() {
        return countryID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTrn(String trn) {
        this.trn = trn;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }
}
