/*
 * Sends the account screen's two requests through the v3 Retrofit API and reports each outcome to
 * one listener. getProfile parses the profile and writes it into user storage, the session
 * manager, the cash balance and the address database before it reports success; logout only checks
 * the status code. Both turn a refused response into a MessageError through errorOf, a transport
 * failure through failureOf, and a body that cannot be read into DATA_ERROR.
 */
package com.alvefen.tclapplication.activity.Account;

import android.content.Context;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileInformation;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Account requests: the profile, kept as the other profile loads keep it (user store, session,
 * TLC cash balance, addresses), and the logout.
 */
public class HomeAccountModel {

    /**
     * Implemented by HomeAccountPresenter; each request calls only its own pair, profile or
     * logout.
     */
    interface OnHomeAccountFinishListener {
        void onProfileSuccess();

        void onProfileFailure(MessageError error);

        void onLogoutSuccess();

        void onLogoutFailure(MessageError error);
    }

    public void getProfile(String token, String userId, OnHomeAccountFinishListener listener) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        // Layout direction 1 selects Arabic; any other value sends "en".
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        Call<JsonObject> call = apis.getProfileV3(lang,
                MyApplication.getSessionManager().getCurrentUserCountryCode(), userId, token);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Success needs both the OK code and a body; an OK response with no body goes
                    // to errorOf, which then reports RESULT_ERROR with an empty message because
                    // there is no error body.
                    if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                        // The Gson data object is parsed again as an org.json JSONObject, the form
                        // read here and passed to Utils.getTlcCashObject. A missing "data" or
                        // "information" key throws, and the catch below turns it into DATA_ERROR.
                        JSONObject data = new JSONObject(response.body().getAsJsonObject("data").toString());
                        ProfileInformation information = Utils.getGsonManager().fromJson(
                                data.getJSONObject(Constants.User.INFORMATION.toString()).toString(), ProfileInformation.class);
                        // The stores are written before the listener hears of success, so the view
                        // finds fresh data when onProfileSuccess runs.
                        MyApplication.getUserStorage().updateUserData(information);
                        Helpers.udpateSessionManagerData(information);
                        Helpers.updateTlcCash(Utils.getTlcCashObject(data));
                        DatabaseHelper.getInstance(MyApplication.getContext()).saveUserAddresses(information.getAddress());
                        listener.onProfileSuccess();
                    } else {
                        listener.onProfileFailure(errorOf(response));
                    }
                } catch (JSONException | IOException | RuntimeException e) {
                    // Any parse or store failure, Gson's runtime exceptions included, becomes
                    // DATA_ERROR with no message.
                    listener.onProfileFailure(error(CommonError.DATA_ERROR, ""));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onProfileFailure(failureOf(t));
            }
        });
    }

    /**
     * The server ends the token's session; the caller clears what the app keeps of it.
     */
    public void logout(Context context, String token, String fcmToken, OnHomeAccountFinishListener listener) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        // The country comes from Utils.getUserCountry(context), not from the session manager that
        // getProfile uses.
        Call<JsonObject> call = apis.logoutV3(lang, Utils.getUserCountry(context), token, fcmToken);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only the status code decides; the body of a successful logout is never read.
                    if (response.code() == CommonError.OK.getValue()) {
                        listener.onLogoutSuccess();
                    } else {
                        listener.onLogoutFailure(errorOf(response));
                    }
                } catch (JSONException | IOException e) {
                    listener.onLogoutFailure(error(CommonError.DATA_ERROR, ""));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onLogoutFailure(failureOf(t));
            }
        });
    }

    /** The server's refusal: a 401 is an expired session, anything else carries its "message". */
    private MessageError errorOf(Response<JsonObject> response) throws IOException, JSONException {
        // Checked first, so an expired session is reported without reading or parsing the error
        // body.
        if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
            return error(CommonError.SESSION_EXPIRED, "");
        }
        // A missing "message" key gives an empty string. A body that is not JSON throws
        // JSONException, which both callers report as DATA_ERROR. errorBody().string() consumes
        // the stream, so the body is read only here.
        String message = response.errorBody() != null
                ? new JSONObject(response.errorBody().string()).optString("message") : "";
        return error(CommonError.RESULT_ERROR, message);
    }

    private MessageError failureOf(Throwable t) {
        // UnknownHostException, raised when a host name cannot be resolved, maps to NETWORK_ERROR;
        // every other failure, a timeout for example, maps to SERVER_ERROR.
        return error(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR, "");
    }

    /**
     * Builds the MessageError that every failure path returns: the enum's numeric value as the
     * code, plus the message.
     */
    private MessageError error(CommonError code, String message) {
        MessageError messageError = new MessageError();
        messageError.setCode(code.getValue());
        messageError.setMessage(message);
        return messageError;
    }
}
