/*
 * Gson model read from the profile; information is null when its key is absent, and registered
 * reads 0 both when sent as 0 and when missing.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.VAT;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The profile's VAT state: registered is 0 when the user is not VAT registered, and information
 * holds the registration details.
 */
public class VATInformation {
    @SerializedName("registered")
    @Expose
    private int registered;
    @SerializedName("information")
    @Expose
    private VATRegistration information;

    public int getRegistered() {
        return registered;
    }

    public VATRegistration getInformation() {
        return information;
    }
}
