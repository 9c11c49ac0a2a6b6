/*
 * Defines the operations behind the payment-information screen: validating IBAN/SWIFT or PayPal
 * email details, adding, updating, verifying and deleting a payment method, resending its
 * verification code and loading the profile. Every operation takes a Context, a caller-chosen
 * requestId and a token, and reports back through OnPaymentInfoFinishListener.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment;

import android.content.Context;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;

interface IPaymentInfoModel {
    /**
     * Results come back here; onNonVerifyPaymentSuccess and onApiFailure carry a requestCode, so
     * one listener shared by several calls can tell which call finished.
     */
    interface OnPaymentInfoFinishListener {
        void onNonVerifyPaymentSuccess(int requestCode);

        void onSuccess(String message, int code);

        void onApiFailure(MessageError error, int requestCode);
    }

    void iBanAndSwiftValidate(Context context, int requestId, String token, String userId, String type, PaymentInfo paymentInfo, boolean isSharedMethod, OnPaymentInfoFinishListener listener);

    void ppEmailValidate(Context context, int requestId, String token, String userId, String type, PaymentInfo paymentInfo, boolean isSharedMethod, OnPaymentInfoFinishListener listener);

    void updatePaymentInfo(Context context, int requestId, String token, String userId, String paymentId, PaymentInfo paymentInfo, OnPaymentInfoFinishListener listener);

    void getProfile(Context context, int requestId, String token, String userId, OnPaymentInfoFinishListener listener);

    void resendCodePaymentMethod(Context context, int requestId, String token, String paymentId, OnPaymentInfoFinishListener listener);

    void deletePaymentInfo(Context context, int requestId, String token, String userId, String paymentId, OnPaymentInfoFinishListener listener);

    void verifyPaymentMethod(Context context, int requestId, String token, String userId, String paymentId, PaymentInfo paymentInfo, OnPaymentInfoFinishListener listener);

    void addPaymentInfo(Context context, int requestId, String token, String userId, PaymentInfo paymentInfo, OnPaymentInfoFinishListener listener);
}
