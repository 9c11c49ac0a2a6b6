/*
 * Fetches the seller's super sale list from the v3 API and hands the view either the parsed
 * response or a MessageError. Language, country and the DATA_ERROR builder are the static helpers
 * of GetMyItemPresenter.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.objects.SuperSaleListResponse;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter.country;
import static com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter.error;
import static com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter.language;

/**
 * Reads the running super sales of the seller (new-my-items with super_sale_list).
 */
public class MultiSuperSalePresenter {
    private final IMultiSuperSale mView;

    public MultiSuperSalePresenter(IMultiSuperSale view) {
        mView = view;
    }

    /**
     * Asynchronous: the result arrives in onSuccess or onFailed, and the loading dialog, if one is
     * shown, is closed first on every outcome.
     */
    public void setSuperSales(String token, int userId) {
        RetrofitUtils.retrofitV3().create(Apis.class).getSuperSaleListV3(language(), country(), userId, token, true)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsDialogLoading.cancel();
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            SuperSaleListResponse sales;
                            try {
                                // Only the "data" member is mapped. A malformed shape makes Gson
                                // throw a runtime exception, which is reported as DATA_ERROR, and
                                // the return keeps onSuccess from also running.
                                sales = Utils.getGsonManager().fromJson(response.body().get("data"), SuperSaleListResponse.class);
                            } catch (RuntimeException e) {
                                mView.onFailed(error(CommonError.DATA_ERROR, ""));
                                return;
                            }
                            // Outside the try, so an exception thrown by the view's onSuccess is
                            // not reported back to it as DATA_ERROR.
                            mView.onSuccess(sales);
                        } else {
                            // Codes other than OK, and an OK response without a body, are turned
                            // into an error by MessageError.of(response).
                            mView.onFailed(MessageError.of(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        JsDialogLoading.cancel();
                        // Transport failures go through MessageError.of(Throwable).
                        mView.onFailed(MessageError.of(t));
                    }
                });
    }
}
