/*
 * Builds one Retrofit call per request, choosing the endpoint by withVoucher, and maps the
 * asynchronous answer onto the view. A 200 with a body is parsed from its data member into
 * UserTlcCash. Any other response becomes a MessageError with a session-expired or result-error
 * code, plus the server's message when it can be read. A transport failure becomes a network or
 * server error. Each callback returns the caller's requestCode unchanged.
 */
package com.alvefen.tclapplication.activity.TlcCash;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;

import org.json.JSONObject;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for the user's TLC cash on the products and prices of an order
 * (storecredit/usertlccash): with the applied voucher and the user's language and country, or
 * (withVoucher false) without them, for delivery rather than pick-up. The result or failure goes
 * to the view with the caller's request code.
 */
public class TlcCashPresenter implements ITlcCashPresenter {
    private final ITlcCashView mView;

    public TlcCashPresenter(ITlcCashView view) {
        mView = view;
    }

    @Override
    public void getUserTlcInfo(Context context, String productIds, String productPrices, String token, String voucherCode, int requestCode, boolean withVoucher) {
        // A layout direction of 1 selects Arabic; every other value selects English.
        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        String country = MyApplication.getSessionManager().getCurrentUserCountryCode();
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        // On the no-voucher path, voucherCode is not used and the call always ends with a fixed
        // false.
        Call<JsonObject> call = withVoucher
                ? apis.getUserTlcCashInfo(language, country, language, country, token, productIds, productPrices, voucherCode)
                : apis.getPaymentTlcCashInfo(language, country, language, token, productIds, productPrices, false);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Both the OK code and a body are required; any other status, including another
                // 2xx, takes the failure branch.
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    mView.onTlcCashSuccess(new Gson().fromJson(response.body().get("data"), UserTlcCash.class), requestCode);
                } else {
                    MessageError error = new MessageError();
                    // The message starts out empty, so the view gets an empty string, not null,
                    // when the error body is missing or unreadable.
                    error.setMessage("");
                    // Every code except session-expired is reduced to RESULT_ERROR; for example, a
                    // 404 and a 500 both arrive as RESULT_ERROR.
                    error.setCode(response.code() == CommonError.SESSION_EXPIRED.getValue()
                            ? CommonError.SESSION_EXPIRED.getValue() : CommonError.RESULT_ERROR.getValue());
                    try {
                        if (response.errorBody() != null) {
                            // Expects a JSON error body with a message string. Any parse failure
                            // is caught, and the message stays empty.
                            error.setMessage(new JSONObject(response.errorBody().string()).getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mView.onTlcCashFailure(error, requestCode);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                MessageError error = new MessageError();
                error.setMessage("");
                // Only an unresolvable host counts as no network; a timeout or any other I/O
                // failure is reported as SERVER_ERROR.
                error.setCode(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR.getValue() : CommonError.SERVER_ERROR.getValue());
                mView.onTlcCashFailure(error, requestCode);
            }
        });
    }
}
