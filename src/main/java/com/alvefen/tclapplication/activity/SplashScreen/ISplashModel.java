/*
 * The start-up requests the splash presenter forwards to the model. The requests that take an
 * OnSplashListener report back through it. The currency and country loads take only a Context and
 * have no way to report a result.
 */
package com.alvefen.tclapplication.activity.SplashScreen;

import android.content.Context;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.SplashScreen.UserLocationRequest.LocationRequest;

/**
 * What the splash screen loads from the server. The results come back through OnSplashListener.
 */
public interface ISplashModel {
    void getAppConfigAPI(Context context, OnSplashListener onSplashListener);

    void getCurrency(Context context);

    void getCountry(Context context);

    void getUpdateStatus(Context context, String appVersion, OnSplashListener onSplashListener);

    /**
     * SplashActivity passes the session token here as guestId, through the presenter.
     */
    void getMyCart(String guestId, OnSplashListener onSplashListener);

    void getUserCurrentLocation(LocationRequest location, OnSplashListener onSplashListener);

    /**
     * The outcome of the splash requests. onApiFailure gets null when the location lookup fails.
     */
    interface OnSplashListener {
        void onSuccess(int status, String latestVersion);

        void onApiFailure(MessageError messageError);

        void onGetMyCartSuccess();

        void onGetUserLocationSuccess(double lat, double lon);
    }
}
