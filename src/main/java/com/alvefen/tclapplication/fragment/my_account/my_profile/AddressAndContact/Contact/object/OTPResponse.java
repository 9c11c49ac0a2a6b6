/*
 * Gson fills this from the change-phone answer. Being Serializable, it can ride in an Intent. It
 * has only getters, so its values are those Gson set, and null for keys the answer lacked.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to a change of the primary phone number: the ids of the old and the new phone
 * records, each of which was sent a code, and the dial code. The verify screen gets it as the
 * OTP_RESPONSE extra and sends the ids back with the two codes (VerifyChangeOTP).
 */
public class OTPResponse implements Serializable {
    /**
     * userPhoneId and newUserPhoneId are the ids later set on VerifyChangeOTP.
     */
    @Expose
    @SerializedName("user_phone_id")
    private String userPhoneId;
    @Expose
    @SerializedName("new_user_phone_id")
    private String newUserPhoneId;
    /**
     * The field is read through getDiaCode, while its JSON key is dial_code.
     */
    @Expose
    @SerializedName("dial_code")
    private String diaCode;

    public String getUserPhoneId() {
        return userPhoneId;
    }

    public String getNewUserPhoneId() {
        return newUserPhoneId;
    }

    public String getDiaCode() {
        return diaCode;
    }
}
