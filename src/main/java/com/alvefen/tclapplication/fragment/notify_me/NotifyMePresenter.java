/*
 * Sends a notify-me request on the v3 Retrofit client. The request carries the chosen language,
 * the user's current country code, an authentication value built from the JSON body and the token,
 * the user id, the token and the request itself. The answer is sorted into the view's three
 * callbacks: 200 or 201 is success, 422 is a duplicate, the session-expired status and every other
 * status are failures, and no answer at all is a network or server error. No loading dialog is
 * handled here.
 */
package com.alvefen.tclapplication.fragment.notify_me;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONObject;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a sold-out product as a search the user is told about when it is back
 * (my-accounts/{id}/saved-searches). The server refuses a second one for the same product with
 * 422, which the view hears as a duplicate.
 */
public class NotifyMePresenter implements INotifyMePresenter {
    private final INotifyMeView mView;

    public NotifyMePresenter(INotifyMeView view) {
        mView = view;
    }

    @Override
    public void onNotifyMe(int userId, String token, NotifyMeRequest request) {
        // The same choice as ProfileCallback.language(): layout direction 1 asks for "ar" and
        // anything else for "en".
        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        // Serialized with TlcGson only to feed Utils.authenticate. Retrofit is given the request
        // object itself to send.
        String body = TlcGson.gson().toJson(request);
        RetrofitUtils.retrofitV3().create(Apis.class).notifyMe(language,
                        MyApplication.getSessionManager().getCurrentUserCountryCode(),
                        Utils.authenticate(body, token), userId, token, request)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == CommonError.OK.getValue() || response.code() == CommonError.CREATED.getValue()) {
                            // Success never fails on the body: no body, no "data" object or no
                            // "message" all give an empty message.
                            JsonObject data = response.body() != null && response.body().has("data") && response.body().get("data").isJsonObject()
                                    ? response.body().getAsJsonObject("data") : null;
                            mView.onNotifyMeSuccess(data != null && data.has("message") ? data.get("message").getAsString() : "");
                            return;
                        }
                        String message = "";
                        try {
                            // A null error body throws inside the try and is caught, leaving the
                            // message empty.
                            message = new JSONObject(response.errorBody().string()).optString("message");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 422 is checked only after the message is read, so the duplicate callback
                        // gets the server's wording.
                        if (response.code() == 422) {
                            mView.onNotifyMeDuplicate(message);
                            return;
                        }
                        // Only the session-expired status keeps its own code. Every other status
                        // becomes RESULT_ERROR, carrying the message.
                        mView.onNotifyMeFailed(error(response.code() == CommonError.SESSION_EXPIRED.getValue()
                                ? CommonError.SESSION_EXPIRED : CommonError.RESULT_ERROR, message));
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // An unknown host, as when there is no network, gives NETWORK_ERROR. Any
                        // other failure gives SERVER_ERROR with no message.
                        mView.onNotifyMeFailed(error(t instanceof UnknownHostException
                                ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR, ""));
                    }
                });
    }

    /**
     * Works the same as ProfileCallback.error: the CommonError's number plus the message.
     */
    private static MessageError error(CommonError code, String message) {
        MessageError error = new MessageError();
        error.setCode(code.getValue());
        error.setMessage(message);
        return error;
    }
}
