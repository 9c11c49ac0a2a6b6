/*
 * Callback contract between the registration model and the screen that started it. The implementer
 * reacts to the tracking push, to completion and to failure, and none of these return a value.
 */
package com.alvefen.tclapplication.activity.Login;

import com.alvefen.tclapplication.HandleError.MessageError;

/**
 * How RegisterModel reports a registration: onPushGTM once the account is made (signup flag and
 * the Facebook or Google path), then onSuccess once the payment configuration has come, or
 * onApiFailure with the error.
 */
public interface OnRegisterFinishListener {

    void onSuccess();

    void onApiFailure(MessageError messageError);

    void onPushGTM(boolean isSignup, boolean isFb, boolean isGoogle);
}
