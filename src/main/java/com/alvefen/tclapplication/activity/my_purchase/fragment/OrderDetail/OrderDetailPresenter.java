/*
 * Requests the courier tracking for one delivery and reports it to the IOrderDetailsView passed
 * in. The call runs asynchronously through Retrofit. On a good answer the whole data object is
 * parsed into DeliveryTrackingResponse, and its events array separately into a list; both go to
 * the view in one callback. Errors map as in the purchases presenter: session expiry, server
 * message, parse failure, then network versus server transport failure. No loading dialog is shown
 * or cancelled here.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import com.alvefen.tclapplication.DeliveryTrackingResponse;
import com.alvefen.tclapplication.DeliveryTrackingVo;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The order details' requests: the courier's tracking of a delivery (my-account/tracking-info/{id}),
 * whose answer holds the step reached, the courier and tracking id, and its "events".
 */
public class OrderDetailPresenter implements IOrderDetailPresenter {

    /**
     * Gets at most one callback per request: success or onFailure.
     */
    private final IOrderDetailsView view;

    public OrderDetailPresenter(IOrderDetailsView view) {
        this.view = view;
    }

    @Override
    public void getTrackingDetails(String deliveryId, String token) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        // Layout direction 1 sends ar; any other value sends en.
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        apis.getTrackingDetailsV3(lang, MyApplication.getSessionManager().getSettingsShippingCountry(), deliveryId, token)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                                JsonObject data = response.body().getAsJsonObject("data");
                                // The same data object is parsed twice, once whole for the summary
                                // fields and once for events alone. A missing data object gives
                                // null here and then throws on the next line, ending as
                                // DATA_ERROR.
                                DeliveryTrackingResponse tracking = TlcGson.gson().fromJson(data, DeliveryTrackingResponse.class);
                                List<DeliveryTrackingVo> events = TlcGson.gson().fromJson(data.getAsJsonArray("events"),
                                        new TypeToken<List<DeliveryTrackingVo>>() {
                                        }.getType());
                                view.onGetTrackingDetailsSuccess(tracking, events);
                            } else if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
                                view.onFailure(error(CommonError.SESSION_EXPIRED, ""));
                            } else {
                                // Only the message field of the error body is kept; a body that is
                                // not JSON throws and is reported as DATA_ERROR.
                                String message = response.errorBody() != null
                                        ? new JSONObject(response.errorBody().string()).optString("message") : "";
                                view.onFailure(error(CommonError.RESULT_ERROR, message));
                            }
                        } catch (Exception e) {
                            view.onFailure(error(CommonError.DATA_ERROR, ""));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // UnknownHostException maps to NETWORK_ERROR; every other transport
                        // failure maps to SERVER_ERROR.
                        view.onFailure(error(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR, ""));
                    }
                });
    }

    /**
     * Pairs the CommonError's numeric value with a message that is empty unless the server sent
     * one.
     */
    private static MessageError error(CommonError code, String message) {
        MessageError messageError = new MessageError();
        messageError.setCode(code.getValue());
        messageError.setMessage(message);
        return messageError;
    }
}
