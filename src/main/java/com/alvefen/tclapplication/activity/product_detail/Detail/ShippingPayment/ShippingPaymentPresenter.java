/*
 * Sends the request on Retrofit's queue and turns every outcome into exactly one call on the view:
 * the parsed ShippingPayment on success, or onFailed with a CommonError code. Retrofit on Android
 * delivers both callbacks on the main thread, so the view can update its widgets directly.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment;

import android.content.Context;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.Object.ShippingPayment;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;

import org.json.JSONObject;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * products/get-shipping-payment-info for the settings shipping country, with the delivery date
 * estimate (isPdd) asked for. The answer's "data" is the ShippingPayment.
 */
public class ShippingPaymentPresenter implements IShippingPaymentPresenter {
    private final IShippingPaymentView mView;

    public ShippingPaymentPresenter(IShippingPaymentView view) {
        mView = view;
    }

    @Override
    public void getShippingPaymentDetail(Context context, String productId, String countryId) {
        // Layout direction 1 selects "ar"; any other value selects "en".
        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        String country = MyApplication.getSessionManager().getSettingsShippingCountry();
        RetrofitUtils.retrofitV3().create(Apis.class)
                .getShippingPaymentInfoV3(language, country, productId, countryId, true, 1)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The message starts empty so the view never receives a null message.
                        MessageError error = new MessageError();
                        error.setMessage("");
                        // Only the status code CommonError.OK with a non-null body counts as
                        // success; anything else is a result error.
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            try {
                                // A "data" value that isn't an object, or that Gson can't map,
                                // lands in the catch below as DATA_ERROR; so does any exception
                                // thrown by the view's own success handler.
                                mView.onGetShippingPaymentDetailSuccess(TlcGson.gson().fromJson(response.body().getAsJsonObject("data"), ShippingPayment.class));
                                // Returning here keeps onFailed from also being called after a
                                // success.
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                error.setCode(CommonError.DATA_ERROR.getValue());
                            }
                        } else {
                            error.setCode(CommonError.RESULT_ERROR.getValue());
                            try {
                                // The message comes from the error body's "message" key; a missing
                                // body, non-JSON text or an absent key leaves the empty string set
                                // above.
                                if (response.errorBody() != null) {
                                    error.setMessage(new JSONObject(response.errorBody().string()).getString("message"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mView.onFailed(error);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        MessageError error = new MessageError();
                        error.setMessage("");
                        // Only an UnknownHostException, as when the server name can't be resolved,
                        // counts as a network error; timeouts and every other failure are server
                        // errors.
                        error.setCode(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR.getValue() : CommonError.SERVER_ERROR.getValue());
                        mView.onFailed(error);
                    }
                });
    }
}
