package com.alvefen.tclapplication.activity.Account;

import android.content.Context;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.object.User;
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
 * Account requests: the profile (stored as the logged user, with the TLC cash balance in the
 * session through Utils.getTlcCashObject and Helpers.updateTlcCash) and the logout.
 */
public class HomeAccountModel {

    interface OnHomeAccountFinishListener {
        void onProfileSuccess();

        void onProfileFailure(MessageError error);

        void onLogoutSuccess();

        void onLogoutFailure(MessageError error);
    }

    public void getProfile(String token, String userId, OnHomeAccountFinishListener listener) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        Call<JsonObject> call = apis.getProfileV3(lang,
                MyApplication.getSessionManager().getCurrentUserCountryCode(), userId, token);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                        JSONObject data = new JSONObject(response.body().getAsJsonObject("data").toString());
                        saveProfile(data.getJSONObject(Constants.User.INFORMATION.toString()));
                        Helpers.updateTlcCash(Utils.getTlcCashObject(data));
                        listener.onProfileSuccess();
                    } else {
                        listener.onProfileFailure(errorOf(response));
                    }
                } catch (JSONException | IOException | NullPointerException e) {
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
        Call<JsonObject> call = apis.logoutV3(lang, Utils.getUserCountry(context), token, fcmToken);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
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

    private void saveProfile(JSONObject information) throws JSONException {
        int shippingCountry = -1;
        try {
            shippingCountry = information.getInt(Constants.User.SHIPPING_COUNTRY.toString());
        } catch (JSONException ignored) {
        }
        User user = new User(information.getInt(Constants.User.USER_ID.toString()),
                information.getString(Constants.User.EMAIL.toString()),
                information.getString(Constants.User.FIRST_NAME.toString()),
                information.getString(Constants.User.LAST_NAME.toString()),
                information.getString(Constants.User.DATE_OF_BRITH.toString()),
                information.getString(Constants.User.BRAND_IDS.toString()),
                information.getString(Constants.User.NATIONALITY_ID.toString()),
                information.getString(Constants.User.ADDRESS.toString()),
                information.getString(Constants.User.TELEPHONE.toString()),
                information.getString(Constants.User.PAYMENT_DETAIL.toString()),
                information.getString(Constants.User.PAYMENTS_DETAIL.toString()),
                information.optString(Constants.User.VAT.toString(), ""),
                information.getString(Constants.User.GENDER.toString()),
                information.getInt(Constants.User.STATUS.toString()),
                information.getString(Constants.User.CURRENCY.toString()),
                shippingCountry,
                information.getString(Constants.User.USER_TYPE.toString()));
        user.setTlcManagePrices(information.getInt(Constants.User.MANAGE_YOUR_PRICES.toString()));
        user.setUserConsent(information.getInt(Constants.Register.EMAIL_PROMO.toString()) == 1);
        if (information.has("created_at")) {
            user.setCreatedAt(information.getLong("created_at"));
        }
        MyApplication.getUserStorage().setLoggedUser(user);
    }

    /** The server's refusal: a 401 is an expired session, anything else carries its "message". */
    private MessageError errorOf(Response<JsonObject> response) throws IOException, JSONException {
        if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
            return error(CommonError.SESSION_EXPIRED, "");
        }
        String message = response.errorBody() != null
                ? new JSONObject(response.errorBody().string()).optString("message") : "";
        return error(CommonError.RESULT_ERROR, message);
    }

    private MessageError failureOf(Throwable t) {
        return error(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR, "");
    }

    private MessageError error(CommonError code, String message) {
        MessageError messageError = new MessageError();
        messageError.setCode(code.getValue());
        messageError.setMessage(message);
        return messageError;
    }
}
