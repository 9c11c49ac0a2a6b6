/*
 * Callbacks PhonePresenter makes on the screen. Request codes tell apart the saves, resends and
 * checks that share these methods.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.OTPResponse;

public interface IPhoneView {
    /**
     * Called only after a code check and the profile reload that follows it have both succeeded.
     */
    void onVerifyPhoneNumberSuccess();

    /**
     * A phone was created or updated (the request code the caller gave) or a new code was sent
     * (101); the code went to the phone phoneId with the dial code given.
     */
    void onCreateUpdatePhoneNumberAndSendVerifyCodeSuccess(int requestCode, String phoneId, String dialCode);

    /**
     * A failed request: the caller's request code, 101 for a resend, 102 for a code check; isOTP
     * marks the primary number change.
     */
    void OnFailed(MessageError error, int requestCode, boolean isOTP, String response);

    void onChangePhoneOTPSuccess(OTPResponse otpResponse);
}
