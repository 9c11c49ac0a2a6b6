/*
 * Gson maps the four keys in both directions, and Serializable lets the object travel in an
 * Intent. The two-argument constructor for new numbers leaves id and primary null, and a default
 * new Gson() drops both from the JSON sent.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A phone number as the app sends it (the body of the phone create and update requests) or
 * passes it on to the payment screens. The names are those of the phones the API returns
 * (object.UserTelephone).
 */
public class Telephone implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("dial_code")
    private String dialCode;
    @SerializedName("phone")
    private String phone;
    /**
     * This is an Integer, not an int, so it can be null and left out of the body, unlike
     * Address.isDefault.
     */
    @SerializedName("primary")
    private Integer primary;

    public Telephone() {
    }

    public Telephone(String dialCode, String phone) {
        this.dialCode = dialCode;
        this.phone = phone;
    }

    public Telephone(String id, String dialCode, Integer primary, String phone) {
        this.id = id;
        this.dialCode = dialCode;
        this.primary = primary;
        this.phone = phone;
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

    /** The full number, dial code first, as object.UserTelephone gives it, so the two compare. */
    @Override
    public String toString() {
        // Null parts become empty strings. A Telephone with only the phone "12345" gives "12345",
        // not "null12345".
        return (dialCode != null ? dialCode : "") + (phone != null ? phone : "");
    }
}
