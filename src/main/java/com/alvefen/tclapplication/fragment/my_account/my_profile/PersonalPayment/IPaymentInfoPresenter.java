/*
 * Lists the payout method actions a payment screen can ask for. Each action carries a requestCode,
 * and IPaymentInfoView's callbacks take an int requestCode too, so one view can tell its answers
 * apart.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment;

import android.content.Context;

import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;

public interface IPaymentInfoPresenter {
    /** Checks the IBAN and SWIFT code of a bank transfer, then adds it (paymentId "") or changes it. */
    void iBanValidation(Context context, int requestCode, String token, String userId, String paymentId, PaymentInfo paymentInfo, boolean isEdit);

    /** Checks the PayPal e-mail, then adds the method (paymentId "") or changes it. */
    void ppEmailValidate(Context context, int requestCode, String token, String userId, String paymentId, PaymentInfo paymentInfo, boolean isEdit);

    void addPaymentInfo(Context context, int requestCode, String token, String userId, PaymentInfo paymentInfo);

    void updatePaymentInfo(Context context, int requestCode, String token, String userId, String paymentId, PaymentInfo paymentInfo);

    /**
     * paymentId names the method to remove; the user id goes with it.
     */
    void deletePaymentInfo(Context context, int requestCode, String token, String userId, String paymentId);

    /**
     * Asking for a new code takes only the payment id and token, with no user id.
     */
    void resendCodePaymentMethod(Context context, int requestCode, String token, String paymentId);

    void verifyPaymentMethod(Context context, int requestCode, String token, String paymentId, String code, PaymentInfo paymentInfo);

    /**
     * Takes only the token, with no user id or payment id.
     */
    void getProfile(Context context, int requestCode, String token);
}
