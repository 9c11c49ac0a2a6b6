/*
 * Base Retrofit callback for profile requests. It turns every answer into exactly one call of onOk
 * or onError, and subclasses supply only those two. Success is taken only when the status is right
 * and a body is present. A 200 with no body falls through to the refusal branch. error() and
 * language() are static helpers that other request code can use without subclassing.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileResponse;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of a profile request, read as the profile screens expect it: a 200 or 201 keeps the
 * profile it carries ({@link ProfileResponse#keep}) and hands on its "data"; a 401 is an expired
 * session, any other status a refusal with the server's "message"; no answer at all is a
 * network error.
 */
public abstract class ProfileCallback implements Callback<JsonObject> {

    protected abstract void onOk(JsonObject data);

    protected abstract void onError(MessageError error);

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if ((response.code() == CommonError.OK.getValue() || response.code() == CommonError.CREATED.getValue())
                && response.body() != null) {
            // A body with no "data" object still succeeds, with an empty object, so onOk never
            // receives null and keep runs on that empty object.
            JsonObject data = response.body().has("data") && response.body().get("data").isJsonObject()
                    ? response.body().getAsJsonObject("data") : new JsonObject();
            try {
                // If keep throws, the answer counts as bad data and onOk is never called for it.
                ProfileResponse.keep(data);
            } catch (RuntimeException e) {
                onError(error(CommonError.DATA_ERROR, ""));
                return;
            }
            onOk(data);
        } else if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
            onError(error(CommonError.SESSION_EXPIRED, ""));
        } else {
            // The message stays empty when there is no error body, or when the body is not JSON or
            // has no "message".
            String message = "";
            try {
                if (response.errorBody() != null) {
                    // string() reads the whole error body, and OkHttp lets a response body be read
                    // only once.
                    message = new JSONObject(response.errorBody().string()).optString("message");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            onError(error(CommonError.RESULT_ERROR, message));
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // An unknown host, the usual sign of no network, is kept apart from every other failure,
        // which counts as a server error.
        onError(error(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR, ""));
    }

    /**
     * Builds the error the views receive: the CommonError's number plus the message, which may be
     * empty.
     */
    public static MessageError error(CommonError code, String message) {
        MessageError messageError = new MessageError();
        messageError.setCode(code.getValue());
        messageError.setMessage(message);
        return messageError;
    }

    /** The language the requests ask for: "ar" in the right-to-left layout, else "en". */
    public static String language() {
        return com.alvefen.tclapplication.application.MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }
}
