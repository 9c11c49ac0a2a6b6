/*
 * Callbacks that HomeAccountPresenter delivers to the account screen, plus access to the Activity
 * that shows it.
 */
package com.alvefen.tclapplication.activity.Account;

import android.app.Activity;

import com.alvefen.tclapplication.HandleError.MessageError;

/**
 * A screen that shows the account: the profile request reports to onProfileSuccess/Failure, the
 * logout request to onSuccess/onFailure.
 */
public interface IHomeAccountView {

    void onProfileSuccess();

    void onProfileFailure(MessageError error);

    void onSuccess();

    void onFailure(MessageError error);

    Activity getActivity();
}
