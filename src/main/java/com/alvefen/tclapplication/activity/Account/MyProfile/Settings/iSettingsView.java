/*
 * Callbacks a settings presenter reports to: one success per saved setting and one shared failure
 * path; getActivity exposes the hosting screen.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Settings;

import android.app.Activity;

import com.alvefen.tclapplication.HandleError.MessageError;

/**
 * A screen that saves the user's shipping country and currency (LanguageActivity, the
 * multi-country screens).
 */
public interface iSettingsView {
    void onCountryChangeSuccess();

    void onCurrencyChangeSuccess();

    void onFailure(MessageError error);

    Activity getActivity();
}
