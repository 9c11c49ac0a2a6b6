/*
 * Gson model for one of the user's phone numbers, filled from the JSON fields marked @Expose. Only
 * the dial code, the number and the primary flag have getters.
 */
package com.alvefen.tclapplication.activity.Login.ObjectResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A phone number of the user as the login and profile answers give it; primary is 1 for the main
 * number, verified 1 once its code was confirmed. The id and verified flag stay in the stored
 * profile for the screens that read it back as object.UserTelephone.
 */
public class Telephone {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("dial_code")
    @Expose
    private String dialCode;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("primary")
    @Expose
    private int primary;
    @SerializedName("verified")
    @Expose
    private int verified;

    public String getDialCode() {
        return dialCode;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Compares with 1, so 0, any other number, or the 0 that Gson leaves when the field is absent
     * all read as not primary.
     */
    public boolean isPrimary() {
        return primary == 1;
    }
}
