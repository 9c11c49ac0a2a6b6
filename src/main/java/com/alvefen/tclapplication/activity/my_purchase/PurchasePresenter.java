/*
 * Fetches one page of one order category and reports it to the IPurchaseView that created this
 * presenter. getMyPurchases may show a loading dialog, sends the request asynchronously through
 * Retrofit, and cancels the dialog first thing in both callbacks. A good body is routed by the
 * type string to the matching view callback. HTTP errors, parse errors and transport failures all
 * end in view.onFailure with a CommonError code. The only state held is the view, so one instance
 * serves repeated calls.
 */
package com.alvefen.tclapplication.activity.my_purchase;

import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the purchases tabs from my-accounts/{id}/new-my-purchases. The kind of orders is asked
 * for as {type}=1 with its page as page_{type} (as my_offers / page_my_offers are); the answer
 * holds them under data.{type}: "orders", "page_count", "current_page" and "total_count".
 */
public class PurchasePresenter implements IPurchasePresenter {

    /**
     * Gets at most one call per request; a successful answer for a type outside the four switch
     * cases produces none.
     */
    private final IPurchaseView view;

    public PurchasePresenter(IPurchaseView view) {
        this.view = view;
    }

    @Override
    public void getMyPurchases(int userId, String type, String token, int page, boolean showLoading) {
        // The dialog needs an Activity, so it is skipped for a non-Fragment or detached view; the
        // later cancel calls run either way.
        if (showLoading && view instanceof Fragment && ((Fragment) view).getActivity() != null) {
            JsDialogLoading.show(((Fragment) view).getActivity());
        }
        Map<String, Integer> params = new HashMap<>();
        // The category is a flag named after the type itself, and its page goes under page_ plus
        // the type. For example, type completed_orders with page 2 sends completed_orders=1 and
        // page_completed_orders=2.
        params.put(type, 1);
        params.put("page_" + type, page);
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        // Layout direction 1 (right-to-left) sends ar; any other value sends en.
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        apis.getNewMyPurchaseV3(lang, MyApplication.getSessionManager().getSettingsShippingCountry(), userId, token, params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Cancelled before parsing so the dialog closes even if parsing throws.
                        JsDialogLoading.cancel();
                        try {
                            if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                                // getAsJsonObject gives null for a missing member, so an absent
                                // data or type object throws a NullPointerException here or on the
                                // next line and ends as DATA_ERROR.
                                JsonObject result = response.body().getAsJsonObject("data").getAsJsonObject(type);
                                List<CompletedOrder> orders = TlcGson.gson().fromJson(result.getAsJsonArray("orders"),
                                        new TypeToken<List<CompletedOrder>>() {
                                        }.getType());
                                int pageCount = result.get("page_count").getAsInt();
                                int currentPage = result.get("current_page").getAsInt();
                                // Only ongoing passes total_count as the third argument; the other
                                // three pass current_page.
                                switch (type) {
                                    case "ongoing":
                                        view.onGetOngoingOrderSuccess(orders, pageCount, result.get("total_count").getAsInt());
                                        break;
                                    case "completed_orders":
                                        view.onGetCompletedOrderSuccess(orders, pageCount, currentPage);
                                        break;
                                    case "cancelled_orders":
                                        view.onGetCancelledOrderSuccess(orders, pageCount, currentPage);
                                        break;
                                    case "returned_orders":
                                        view.onGetReturnedOrderSuccess(orders, pageCount, currentPage);
                                        break;
                                }
                            } else if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
                                view.onFailure(error(CommonError.SESSION_EXPIRED, ""));
                            } else {
                                // Only the message field of the error body is kept; a body that is
                                // not JSON throws and is reported as DATA_ERROR instead.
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
                        JsDialogLoading.cancel();
                        // UnknownHostException maps to NETWORK_ERROR; every other transport
                        // failure, timeouts included, maps to SERVER_ERROR.
                        view.onFailure(error(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR, ""));
                    }
                });
    }

    /**
     * Builds what the view receives: the numeric value of the CommonError, and a message that is
     * empty unless the server sent one.
     */
    private static MessageError error(CommonError code, String message) {
        MessageError messageError = new MessageError();
        messageError.setCode(code.getValue());
        messageError.setMessage(message);
        return messageError;
    }
}
