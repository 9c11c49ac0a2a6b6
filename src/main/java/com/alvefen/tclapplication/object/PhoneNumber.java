/*
 * Gson maps each JSON key to a list of number strings. The hk key is lowercase while the others
 * are uppercase, so the annotations must match the casing the JSON actually uses. A key missing
 * from the JSON leaves its list null.
 */
package com.alvefen.tclapplication.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The support phone numbers per shipping country (AE, HK, IN, SA) and for the rest of the world.
 */
public class PhoneNumber {
    @SerializedName("AE")
    @Expose
    private List<String> AE;
    @SerializedName("hk")
    @Expose
    private List<String> hk;
    @SerializedName("IN")
    @Expose
    private List<String> IN;
    @SerializedName("SA")
    @Expose
    private List<String> SA;
    @SerializedName("REST")
    @Expose
    private List<String> REST;

    public List<String> getAE() {
        return AE;
    }

    public List<String> getHk() {
        return hk;
    }

    public List<String> getIN() {
        return IN;
    }

    public List<String> getSA() {
        return SA;
    }

    public List<String> getREST() {
        return REST;
    }
}
