/*
 * Passes the account screen's profile and logout requests to HomeAccountModel and relays the
 * model's four callbacks to the view, doing no work of its own.
 */
package com.alvefen.tclapplication.activity.Account;

import android.content.Context;

import com.alvefen.tclapplication.HandleError.MessageError;

public class HomeAccountPresenter implements IHomeAccountPresenter, HomeAccountModel.OnHomeAccountFinishListener {

    private final IHomeAccountView mView;
    private final HomeAccountModel mModel;

    public HomeAccountPresenter(IHomeAccountView view, HomeAccountModel model) {
        this.mView = view;
        this.mModel = model;
    }

    @Override
    public void getProfile(String token, int type, int userId) {
        // The int user id is sent as its decimal string, e.g. 42 becomes "42".
        mModel.getProfile(token, String.valueOf(userId), this);
    }

    @Override
    public void logout(Context context, String token, String fcmToken) {
        mModel.logout(context, token, fcmToken, this);
    }

    @Override
    public void onProfileSuccess() {
        mView.onProfileSuccess();
    }

    @Override
    public void onProfileFailure(MessageError error) {
        mView.onProfileFailure(error);
    }

    @Override
    public void onLogoutSuccess() {
        // Logout outcomes go to the view's generic onSuccess and onFailure.
        mView.onSuccess();
    }

    @Override
    public void onLogoutFailure(MessageError error) {
        mView.onFailure(error);
    }
}
