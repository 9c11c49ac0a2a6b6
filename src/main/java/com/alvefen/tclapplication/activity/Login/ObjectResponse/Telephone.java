package com.alvefen.tclapplication.activity.Login.ObjectResponse;

import com.google.gson.annotations.SerializedName;

/**
 * A phone number of the user as the login answer gives it; primary is 1 for the main number.
 */
public class Telephone {
    @SerializedName("dial_code")
    private String dialCode;
    @SerializedName("phone")
    private String phone;
    @SerializedName("primary")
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
