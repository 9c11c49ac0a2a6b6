/*
 * Sits between one screen and a SplashModel that it creates itself. Each request passes the
 * screen's Activity as context and this presenter as the listener, and each listener callback goes
 * unchanged to the screen method of the same name. It keeps no state beyond the two references, so
 * results reach the screen in whatever order the model delivers them.
 */
package com.alvefen.tclapplication.activity.SplashScreen;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.SplashScreen.UserLocationRequest.LocationRequest;

/**
 * Asks SplashModel for the start data and hands each result to the screen.
 */
public class SplashPresenter implements ISplashPresenter, ISplashModel.OnSplashListener {
    private final ISplashScreen mView;
    private final ISplashModel mModel;

    public SplashPresenter(ISplashScreen view) {
        mView = view;
        mModel = new SplashModel();
    }

    @Override
    public void getAppConfig() {
        mModel.getAppConfigAPI(mView.getActivity(), this);
    }

    @Override
    public void getCurrency() {
        // The model takes no listener for currency, so no callback follows this call.
        mModel.getCurrency(mView.getActivity());
    }

    @Override
    public void getMyCart(String guestId) {
        mModel.getMyCart(guestId, this);
    }

    @Override
    public void getUserCurrentLocation(LocationRequest request) {
        mModel.getUserCurrentLocation(request, this);
    }

    @Override
    public void onSuccess(int status, String latestVersion) {
        mView.onSuccess(status, latestVersion);
    }

    @Override
    public void onApiFailure(MessageError messageError) {
        mView.onApiFailure(messageError);
    }

    @Override
    public void onGetMyCartSuccess() {
        mView.onGetMyCartSuccess();
    }

    @Override
    public void onGetUserLocationSuccess(double lat, double lon) {
        mView.onGetUserLocationSuccess(lat, lon);
    }
}
