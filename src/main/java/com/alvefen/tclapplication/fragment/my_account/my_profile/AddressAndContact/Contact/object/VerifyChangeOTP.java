/*
 * Filled only through its setters and turned into JSON by new Gson() in
 * PhonePresenter.sendVerifyChangeOTP, both for the signature and as the body. A setter never
 * called leaves its key out, since default Gson skips nulls.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object;

import com.google.gson.annotations.SerializedName;

/**
 * The body of users/verify-change-phone: the codes sent to the old primary number and to the new
 * one, each with the id of its phone record.
 */
public class VerifyChangeOTP {
    /**
     * userPhoneId pairs with oldPhoneCode, and newUserPhoneId pairs with newPhoneCode.
     */
    @SerializedName("user_phone_id")
    private String userPhoneId;
    @SerializedName("new_user_phone_id")
    private String newUserPhoneId;
    @SerializedName("old_phone_code")
    private String oldPhoneCode;
    @SerializedName("new_phone_code")
    private String newPhoneCode;

    public void setUserPhoneId(String userPhoneId) {
        this.userPhoneId = userPhoneId;
    }

    public void setNewUserPhoneId(String newUserPhoneId) {
        this.newUserPhoneId = newUserPhoneId;
    }

    public void setOldPhoneCode(String oldPhoneCode) {
        this.oldPhoneCode = oldPhoneCode;
    }

    public void setNewPhoneCode(String newPhoneCode) {
        this.newPhoneCode = newPhoneCode;
    }
}
