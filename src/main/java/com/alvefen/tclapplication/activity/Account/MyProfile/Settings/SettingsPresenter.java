package com.alvefen.tclapplication.activity.Account.MyProfile.Settings;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONObject;

import java.net.UnknownHostException;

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
        body.addProperty("country_id", countryId);
        RetrofitUtils.retrofitV3().create(Apis.class)
                .saveCountryV3(language(), userId, token, Utils.authenticate(body.toString(), token), body)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == CommonError.OK.getValue()) {
                            mView.onCountryChangeSuccess();
                        } else {
                            mView.onFailure(resultError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mView.onFailure(transportError(t));
                    }
                });
    }

    @Override
    public void saveCurrency(String token, String currency) {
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
                            mView.onFailure(resultError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mView.onFailure(transportError(t));
                    }
                });
    }

    private static String language() {
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    /** A refused request: the session has expired (401), or the server's message. */
    private static MessageError resultError(Response<JsonObject> response) {
        MessageError error = new MessageError();
        error.setMessage("");
        if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
            error.setCode(CommonError.SESSION_EXPIRED.getValue());
            return error;
        }
        error.setCode(CommonError.RESULT_ERROR.getValue());
        try {
            if (response.errorBody() != null) {
                error.setMessage(new JSONObject(response.errorBody().string()).getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error;
    }

    private static MessageError transportError(Throwable t) {
        MessageError error = new MessageError();
        error.setMessage("");
        error.setCode(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR.getValue() : CommonError.SERVER_ERROR.getValue());
        return error;
    }
}
