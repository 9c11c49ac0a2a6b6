/*
 * Each call builds the Retrofit service, sends the language, country, session token and page
 * number, and reports to the view once. An OK answer with a body becomes a TlcCashHistoryVo read
 * from its "data" object. Every other outcome becomes a MessageError carrying a CommonError code
 * and, when the server gave one, its message.
 */
package com.alvefen.tclapplication.activity.Account.TlcCashHistory.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.data.TlcCashHistoryVo;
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
 * Loads one page of the logged-in user's TLC cash history (storecredit/cashhistory).
 */
public class TlcCashHistoryPresenter implements ITlcCashHistoryPresenter {

    private final ITlcCashHistoryView mView;

    public TlcCashHistoryPresenter(ITlcCashHistoryView view) {
        this.mView = view;
    }

    @Override
    public void getTlcCashHistory(Context context, int dataType, int page) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        // Layout direction 1 selects "ar" and anything else "en"; the same value fills two request
        // arguments.
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        Call<JsonObject> call = apis.getTlcCashHistory(lang, Utils.getUserCountry(context), lang,
                MyApplication.getSessionManager().getToken(), page);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                        // A body without "data" makes fromJson return null, which reaches the view
                        // as a null page.
                        TlcCashHistoryVo vo = new Gson().fromJson(
                                response.body().getAsJsonObject("data"), TlcCashHistoryVo.class);
                        mView.onTlcCashHistorySuccess(vo, dataType);
                    } else {
                        // Only a session-expired status is kept apart; every other refused status
                        // becomes RESULT_ERROR.
                        CommonError code = response.code() == CommonError.SESSION_EXPIRED.getValue()
                                ? CommonError.SESSION_EXPIRED : CommonError.RESULT_ERROR;
                        // Takes the server's "message" from the error body, or "" when there is no
                        // error body or it lacks that key.
                        String message = response.errorBody() != null
                                ? new JSONObject(response.errorBody().string()).optString("message") : "";
                        mView.onTlcCashHistoryFailure(error(code, message), dataType);
                    }
                } catch (Exception e) {
                    // Any throw above, such as an error body that isn't JSON, is reported as
                    // DATA_ERROR with no message.
                    mView.onTlcCashHistoryFailure(error(CommonError.DATA_ERROR, ""), dataType);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // An unresolved host means no connection (NETWORK_ERROR); any other transport
                // failure counts as SERVER_ERROR.
                mView.onTlcCashHistoryFailure(error(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR
                        : CommonError.SERVER_ERROR, ""), dataType);
            }
        });
    }

    private static MessageError error(CommonError code, String message) {
        MessageError messageError = new MessageError();
        messageError.setCode(code.getValue());
        messageError.setMessage(message);
        return messageError;
    }
}
