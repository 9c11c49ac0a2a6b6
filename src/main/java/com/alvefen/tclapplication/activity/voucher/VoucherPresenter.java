/*
 * Each method builds a Retrofit service from RetrofitUtils.retrofitV3 and enqueues one call
 * carrying the session token, language and country. The callbacks then report parsed data or a
 * MessageError to the single IVoucherView. All three treat only an OK code with a body as success,
 * so any other status or a null body becomes a failure. Transport errors arrive through onFailure.
 * Language and country are read from the session again for each request, so session changes apply
 * to the next call.
 */
package com.alvefen.tclapplication.activity.voucher;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;


import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cart's voucher requests for the logged-in user: the vouchers offered for the products and
 * amounts (users/cart-vouchers), the one among them the server applies by itself (pre_applied),
 * and the discount a code gives (checkouts/{user_id}/voucher). Results and failures go to the
 * view with the caller's request code.
 */
public class VoucherPresenter implements IVoucherPresenter {
    /**
     * Every result and failure from all three requests goes to this one view.
     */
    private final IVoucherView mView;

    public VoucherPresenter(IVoucherView view) {
        mView = view;
    }

    @Override
    public void getAvailableVoucherList(Context context, String productIds, String subTotal, String totalAmount, int requestCode) {
        RetrofitUtils.retrofitV3().create(Apis.class)
                .getCartVouchers(language(), country(), productIds, subTotal, totalAmount, MyApplication.getSessionManager().getToken())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Success needs both the OK code and a non-null body. An OK response
                        // without a body is reported as a failure carrying requestCode.
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            // Parses the data array into vouchers. An empty array gives an empty
                            // list, which still counts as success.
                            mView.onVoucherSuccess(vouchers(response.body()));
                        } else {
                            mView.onVoucherFailure(MessageError.of(response), requestCode);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Network or conversion errors are reported with the same requestCode as
                        // an HTTP failure, so the view handles both the same way.
                        mView.onVoucherFailure(MessageError.of(t), requestCode);
                    }
                });
    }

    @Override
    public void validateVoucherCode(Context context, String voucherCode, String productIds, String subTotal, String totalAmount, int requestCode) {
        String token = MyApplication.getSessionManager().getToken();
        // Both the user id and the shipping country come from the logged user. The id is sent as a
        // string, and the shipping country goes as a separate country id.
        int userId = MyApplication.getUserStorage().getLoggedUser().getId();
        String countryId = String.valueOf(MyApplication.getUserStorage().getLoggedUser().getShippingCountry());
        // null is passed for the last four parameters of validateVoucherCodeV3.
        RetrofitUtils.retrofitV3().create(Apis.class)
                .validateVoucherCodeV3(language(), country(), String.valueOf(userId), token, voucherCode, countryId,
                        productIds, subTotal, totalAmount, null, null, null, null)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            // The discount is read from data.value and the code from data.code, so
                            // the view gets the code as the server returns it. For example, data
                            // {value: 15.0, code: "SAVE"} leads to onValidateVoucherSuccess(15.0,
                            // "SAVE").
                            JsonObject data = response.body().getAsJsonObject("data");
                            mView.onValidateVoucherSuccess(data.get("value").getAsDouble(), data.get("code").getAsString());
                        } else {
                            mView.onVoucherFailure(MessageError.of(response), requestCode);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mView.onVoucherFailure(MessageError.of(t), requestCode);
                    }
                });
    }

    /** The first valid voucher the server marks pre_applied, or null when there is none. */
    @Override
    public void getPreAppliedVoucher(Context context, String productIds, String subTotal, String totalAmount, int requestCode) {
        RetrofitUtils.retrofitV3().create(Apis.class)
                .getCartPreAppliedVouchers(language(), country(), productIds, MyApplication.getSessionManager().getToken(), subTotal, totalAmount)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            // Stays null unless some voucher is both pre-applied and valid, so the
                            // view receives null when none qualifies.
                            Voucher preApplied = null;
                            for (Voucher voucher : vouchers(response.body())) {
                                // The first match in the server's order wins and the loop stops.
                                // For [A valid but not pre-applied, B pre-applied but invalid, C
                                // pre-applied and valid], the result is C.
                                if (voucher.getPreApplied() && voucher.isValid()) {
                                    preApplied = voucher;
                                    break;
                                }
                            }
                            mView.onPreAppliedVoucherSuccess(preApplied);
                        } else {
                            mView.onVoucherFailure(MessageError.of(response), requestCode);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mView.onVoucherFailure(MessageError.of(t), requestCode);
                    }
                });
    }

    /**
     * Used by both the list call and the pre-applied call. The TypeToken carries the generic
     * List<Voucher> type, which a plain Class cannot express, so Gson can map the data array to
     * Voucher objects.
     */
    private static List<Voucher> vouchers(JsonObject body) {
        return new Gson().fromJson(body.getAsJsonArray("data"), new TypeToken<List<Voucher>>() {
        }.getType());
    }

    private static String language() {
        // Only a direction of exactly 1 selects ar. Any other value sends en.
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    private static String country() {
        // The country sent with every request is the current user country code. This differs from
        // the shipping country that validation also sends as the country id.
        return MyApplication.getSessionManager().getCurrentUserCountryCode();
    }
}
