/*
 * The contract for the phone steps that PhonePresenter carries out. These are saving a phone,
 * asking again for its code, and checking that code. They also cover the two-step change of the
 * primary number: changePhoneOTP asks for codes, then sendVerifyChangeOTP sends both codes back
 * with the ids from that answer.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact;

import android.content.Context;

import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.Telephone;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.VerifyChangeOTP;

public interface IPhonePresenter {
    void createPhone(Context context, int requestCode, String userId, String token, Telephone telephone);

    void updatePhone(Context context, int requestCode, String userId, String dialCode, String phoneId, String token, Telephone telephone);

    void resendVerifyCode(Context context, String token, String dialCode, String phoneId);

    void sendVerifyCode(Context context, String token, String phoneId, String code, String userId);

    void changePhoneOTP(Context context, String token, Telephone telephone);

    void sendVerifyChangeOTP(Context context, String userId, String token, VerifyChangeOTP verifyChangeOTP);
}
