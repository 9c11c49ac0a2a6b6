/*
 * Callbacks for the TLC cash request. Each one returns the requestCode the caller passed, so one
 * view can run several requests and match each answer to its request.
 */
package com.alvefen.tclapplication.activity.TlcCash;

import com.alvefen.tclapplication.HandleError.MessageError;

/**
 * A screen that shows the user's TLC cash for the products it sells: the balance it may redeem and
 * the cash the order will earn, or the failure of the request made with requestCode.
 */
public interface ITlcCashView {
    void onTlcCashSuccess(UserTlcCash userTlcCash, int requestCode);

    void onTlcCashFailure(MessageError messageError, int requestCode);
}
