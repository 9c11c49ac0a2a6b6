/*
 * Callbacks through which MyItemRequestPresenter hands each request's outcome back to the screen.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.requestApis;

import com.alvefen.tclapplication.HandleError.MessageError;

/**
 * A screen acting on the seller's items. onRequestMyItemSuccess gets the answer's data as JSON
 * text (the whole answer for a delayed price reduction), the request code of the action and the
 * server's message.
 */
public interface IMyItemRequestView {
    void onRequestMyItemSuccess(String data, int requestCode, String message);

    /**
     * Called for a code other than OK, an empty body, a network failure and, in the profile check,
     * data that cannot be read.
     */
    void onRequestMyItemFailed(MessageError error);

    void onCheckPersonalPaymentInfoSuccess();
}
