/*
 * Drives the start sequence through the presenter. onCreate fires the currency and configuration
 * loads, and onSuccess stores the version status, then either loads the cart for a token or moves
 * straight on. Every successful path ends in openNextScreen, which uses up any saved deep link
 * before it picks the next activity. A failure other than an expired session shows a dialog whose
 * confirm button retries the configuration load.
 */
package com.alvefen.tclapplication.activity.SplashScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.DeepLinking.DeepLinking;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;

import java.util.Calendar;

/**
 * The launcher. It loads the configuration, currencies, countries and phone numbers, checks the
 * app version and, for a user with a token, the cart; then it opens the welcome pager (first
 * start: nobody logged in and login not skipped) or the home screen, passing on the version
 * status as STATUS and the latest version as VERSION. A deep link saved before the restart
 * (DeepLinkingActivity) is opened instead of the plain home screen.
 */
public class SplashActivity extends BaseActivity implements ISplashScreen {
    private ISplashPresenter mPresenter;
    /**
     * Set by the last onSuccess and forwarded as extras; if openNextScreen runs before any
     * onSuccess, they go out as 0 and null.
     */
    private int mStatus;
    private String mVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen reloads the configuration, so the restart check of BaseActivity.onResume
        // counts from now and does not restart the splash itself.
        MyApplication.getSessionManager().setAppConfigTime(Calendar.getInstance().getTimeInMillis());
        MyApplication.getSessionManager().setNeedToRefreshData(false);

        mPresenter = new SplashPresenter(this);
        // The currency load has no callback, so nothing here waits for it or learns whether it
        // failed.
        mPresenter.getCurrency();
        mPresenter.getAppConfig();
    }

    @Override
    public void onSuccess(int apiFlag, String message) {
        mStatus = apiFlag;
        mVersion = message;
        String token = MyApplication.getSessionManager().getToken();
        // A null token and an empty token both skip the cart; the token is then passed as
        // getMyCart's guestId.
        if (token != null && !token.isEmpty()) {
            mPresenter.getMyCart(token);
        } else {
            openNextScreen();
        }
    }

    @Override
    public void onGetMyCartSuccess() {
        openNextScreen();
    }

    @Override
    public void onApiFailure(MessageError messageError) {
        // A null error is ignored, so no screen is opened and no dialog is shown.
        if (messageError == null) {
            return;
        }
        // An expired token only loses the cart; the start goes on.
        if (messageError.getCode() == CommonError.SESSION_EXPIRED.getValue()) {
            openNextScreen();
            return;
        }
        String message = messageError.getCode() == CommonError.NETWORK_ERROR.getValue()
                ? getString(R.string.msg_no_internet_connection)
                : getString(R.string.msg_unexpected_error);
        // The retry reloads only the configuration; a successful retry comes back through
        // onSuccess and fetches the cart again when a token exists.
        Utils.showConfirmDialog(this, "", message, () -> mPresenter.getAppConfig());
    }

    /**
     * Left empty because this screen never asks for the location.
     */
    @Override
    public void onGetUserLocationSuccess(double lat, double lon) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private void openNextScreen() {
        // Once finish() has run, a later callback does nothing here, so this method starts at most
        // one next screen.
        if (isFinishing()) {
            return;
        }
        if (MyApplication.getSessionManager().isFromDeepLinking()) {
            // The flag and the saved string are cleared before the link is parsed, so a saved link
            // is acted on at most once.
            MyApplication.getSessionManager().setFromDeepLinking(false);
            String deepLinkString = MyApplication.getSessionManager().getDeepLinkString();
            MyApplication.getSessionManager().setDeepLinkString("");
            // An empty saved string means there is no link, and parsing is skipped.
            DeepLinking deepLinking = deepLinkString.isEmpty() ? null
                    : TlcGson.gson().fromJson(deepLinkString, DeepLinking.class);
            // A link with no type, an empty type or the type login falls through to the normal
            // home or welcome choice.
            if (deepLinking != null && deepLinking.getType() != null && !deepLinking.getType().isEmpty()
                    && !deepLinking.getType().equals("login")) {
                deepLinkAction(deepLinking);
                return;
            }
        }

        Intent intent;
        if (MyApplication.getUserStorage().isLoggedIn() || MyApplication.getSessionManager().isUserWantToSkipLogin()) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, WelcomeActivity.class);
        }
        intent.putExtra("STATUS", mStatus);
        intent.putExtra("VERSION", mVersion);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }
}
