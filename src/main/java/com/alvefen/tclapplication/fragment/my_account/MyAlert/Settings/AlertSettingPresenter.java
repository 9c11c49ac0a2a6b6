/*
 * Sends the two alert settings requests through the V3 API, each with the session's country, a
 * language chosen from the layout direction, the user id and the token. Both are answered by
 * SettingsCallback, which carries the request type so one view can tell a load from a save. Every
 * outcome becomes either onSuccess, with the "data" object as JSON text, or onFailed, with a
 * MessageError whose code comes from CommonError.
 */
package com.alvefen.tclapplication.fragment.my_account.MyAlert.Settings;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads and saves the user's alert settings (my-accounts/{id}/saved-search-settings): the channels
 * (phone, email) and the frequency (when available, once a day), each 1 or 0.
 */
public class AlertSettingPresenter implements IAlertSettingPresenter {

    private final IAlertSettingView mView;

    public AlertSettingPresenter(IAlertSettingView view) {
        this.mView = view;
    }

    @Override
    public void getNotification(String token, int userId) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        Call<JsonObject> call = apis.getUserNotification(language(),
                MyApplication.getSessionManager().getCurrentUserCountryCode(), userId, token);
        call.enqueue(new SettingsCallback(AlertSettingFragment.GET_NOTIFICATION_TYPE));
    }

    @Override
    public void updateNotification(String token, int userId, boolean receiveOnPhone, boolean receiveOnEmail,
                                   boolean whenItemAvailable, boolean onceADay) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        JsonObject body = new JsonObject();
        // Each switch is sent as 1 or 0; for example, phone on and email off give receive_on_phone
        // 1 and receive_on_email 0.
        body.addProperty("receive_on_phone", receiveOnPhone ? 1 : 0);
        body.addProperty("receive_on_email", receiveOnEmail ? 1 : 0);
        body.addProperty("when_item_available", whenItemAvailable ? 1 : 0);
        body.addProperty("once_a_day", onceADay ? 1 : 0);
        // The security header is computed over this exact JSON text, so the body must not be
        // changed after this line.
        String securityHeader = Utils.authenticate(body.toString(), token);
        Call<JsonObject> call = apis.updateUserNotification(language(),
                MyApplication.getSessionManager().getCurrentUserCountryCode(), userId, token, securityHeader, body);
        call.enqueue(new SettingsCallback(AlertSettingFragment.UPDATE_NOTIFICATION_TYPE));
    }

    private static String language() {
        // Layout direction 1 (right to left) selects Arabic; any other value selects English.
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    /** Hands the "data" object to the view, or the error the view sorts by its code. */
    private class SettingsCallback implements Callback<JsonObject> {
        private final int type;

        SettingsCallback(int type) {
            this.type = type;
        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            try {
                // A 200 with a null body falls to the else branch. Retrofit gives no error body
                // for it, so it is reported as RESULT_ERROR with an empty message.
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    mView.onSuccess(response.body().getAsJsonObject("data").toString(), type);
                } else {
                    // For other codes, the server's "message" is read from the error body, and
                    // optString gives an empty string when the key is absent. An error body that
                    // is not JSON throws JSONException, which is caught below.
                    String message = response.errorBody() != null
                            ? new JSONObject(response.errorBody().string()).optString("message") : "";
                    mView.onFailed(error(CommonError.RESULT_ERROR, message), type);
                }
            } catch (Exception e) {
                // Reached when "data" is missing or is not an object, or when the error body
                // cannot be read or parsed; the view gets DATA_ERROR with no message.
                mView.onFailed(error(CommonError.DATA_ERROR, ""), type);
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // An unknown host is reported as a network error; any other transport failure counts
            // as a server error.
            mView.onFailed(error(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR
                    : CommonError.SERVER_ERROR, ""), type);
        }
    }

    /**
     * Builds the view's error from the CommonError's numeric value and a message that may be
     * empty.
     */
    private static MessageError error(CommonError code, String message) {
        MessageError messageError = new MessageError();
        messageError.setCode(code.getValue());
        messageError.setMessage(message);
        return messageError;
    }
}
