package com.alvefen.tclapplication.activity.Login.ObjectResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A phone number of the user as the login answer gives it; primary is 1 for the main number.
 */
public class Telephone {
    @SerializedName("dial_code")
    @Expose
    private String dialCode;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("primary")
    @Expose
    private int primary;

    public String getDialCode() {
        return dialCode;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isPrimary() {
        return primary == 1;
    }
}
