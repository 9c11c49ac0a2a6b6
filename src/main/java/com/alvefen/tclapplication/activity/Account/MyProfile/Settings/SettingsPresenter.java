/*
 * Builds a one-field JSON body, signs its text with the session token and sends it through the v3
 * API. The answer is mapped onto the view: the success callback for the exact OK status, and
 * onFailure with a MessageError for anything else. Both saves follow this path and use the same
 * language choice.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Settings;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;



import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves the logged-in user's shipping country and currency on the server (signed requests) and
 * reports the outcome to the screen.
 */
public class SettingsPresenter implements iSettingsPresenter {
    private final iSettingsView mView;

    public SettingsPresenter(iSettingsView view) {
        mView = view;
    }

    @Override
    public void saveShippingCountry(String token, String userId, int countryId) {
        JsonObject body = new JsonObject();
        // The country goes in the body as a number under country_id.
        body.addProperty("country_id", countryId);
        RetrofitUtils.retrofitV3().create(Apis.class)
                .saveCountryV3(language(), userId, token, Utils.authenticate(body.toString(), token), body)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Only the status equal to CommonError.OK counts as success. Any other
                        // code, even another 2xx, becomes a MessageError built from the response.
                        if (response.code() == CommonError.OK.getValue()) {
                            mView.onCountryChangeSuccess();
                        } else {
                            mView.onFailure(MessageError.of(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Network or conversion failures that produce no usable response arrive
                        // here and are wrapped from the throwable.
                        mView.onFailure(MessageError.of(t));
                    }
                });
    }

    @Override
    public void saveCurrency(String token, String currency) {
        // Unlike the country save, no user id is passed; only the token and the signed body go
        // with the request.
        JsonObject body = new JsonObject();
        body.addProperty("currency", currency);
        RetrofitUtils.retrofitV3().create(Apis.class)
                .saveCurrencyForUserV3(language(), token, Utils.authenticate(body.toString(), token), body)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == CommonError.OK.getValue()) {
                            mView.onCurrencyChangeSuccess();
                        } else {
                            mView.onFailure(MessageError.of(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mView.onFailure(MessageError.of(t));
                    }
                });
    }

    private static String language() {
        // Layout direction 1 selects "ar", and every other value, 0 included, selects "en".
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }
}
