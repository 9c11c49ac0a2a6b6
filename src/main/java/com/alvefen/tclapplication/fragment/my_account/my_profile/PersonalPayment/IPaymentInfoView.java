/*
 * Receives the answers of payout method requests, each with the requestCode of the call it
 * answers.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment;

import android.app.Activity;

import com.alvefen.tclapplication.HandleError.MessageError;

public interface IPaymentInfoView {
    /**
     * A request went through; after an add or change that needs a code, message is the saved
     * payout method's JSON, otherwise the server's message or "".
     */
    void onChangePaymentSuccess(String message, int requestCode);

    /** A payout method was added that needs no code. */
    void onAddNonVerifyPaymentSuccess(int requestCode);

    /**
     * The failure of the request with this requestCode, as a MessageError.
     */
    void onChangePaymentInfoFailed(MessageError error, int requestCode);

    /**
     * A Fragment implementing this view satisfies this with its own getActivity().
     */
    Activity getActivity();
}
