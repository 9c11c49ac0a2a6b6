/*
 * Receives the splash results that SplashPresenter forwards, and supplies the Activity the
 * presenter hands to the model as context.
 */
package com.alvefen.tclapplication.activity.SplashScreen;

import android.app.Activity;

import com.alvefen.tclapplication.HandleError.MessageError;

/**
 * A screen that shows the outcome of the splash requests (SplashActivity, WelcomeActivity).
 */
public interface ISplashScreen {
    void onSuccess(int apiFlag, String message);

    void onApiFailure(MessageError messageError);

    void onGetMyCartSuccess();

    void onGetUserLocationSuccess(double lat, double lon);

    Activity getActivity();
}
