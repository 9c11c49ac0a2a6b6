/*
 * Gson fills the fields from JSON, and setDialCode and setPhone let callers change the number
 * afterwards. toString then joins the dial code and the phone. primary and verified are ints that
 * are read as flags.
 */
package com.alvefen.tclapplication.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the user's phone numbers, from the stored profile. primary and verified are 1 or 0.
 */
public class UserTelephone {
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

    public String getId() {
        return id;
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

    public int getPrimary() {
        return primary;
    }

    /**
     * Only exactly 1 is true; 0, 2 and -1 all give false. getPrimary returns the raw int.
     */
    public boolean isPrimary() {
        return primary == 1;
    }

    public boolean isVerified() {
        return verified == 1;
    }

    /**
     * The full number, dial code first, for example "+971501234567".
     */
    @Override
    public String toString() {
        // A null part becomes empty text, so a missing dial code gives just the phone and both
        // missing give empty text. No separator is added between the parts.
        return (dialCode != null ? dialCode : "") + (phone != null ? phone : "");
    }
}
