/*
 * Called by PhoneNumberVerificationDialog once the dialog has closed after an accepted code.
 */
package com.alvefen.tclapplication.fragment.my_account;

/**
 * Told once the phone number's verification code has been accepted.
 */
public interface IPhoneNumberVerified {
    void onPhoneNumberVerified();
}
