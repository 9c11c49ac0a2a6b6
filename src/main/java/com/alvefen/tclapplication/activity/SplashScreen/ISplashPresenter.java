/*
 * The calls a splash screen makes to start its loads; SplashPresenter forwards each one to the
 * model, with the screen's Activity as context.
 */
package com.alvefen.tclapplication.activity.SplashScreen;

import com.alvefen.tclapplication.activity.SplashScreen.UserLocationRequest.LocationRequest;

public interface ISplashPresenter {
    void getAppConfig();

    void getCurrency();

    void getMyCart(String guestId);

    void getUserCurrentLocation(LocationRequest request);
}
