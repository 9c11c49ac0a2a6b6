/*
 * Saves the shipping country by id and the currency, each with the session token.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Settings;

public interface iSettingsPresenter {
    void saveShippingCountry(String token, String userId, int countryId);

    void saveCurrency(String token, String currency);
}
