/*
 * Sends the voucher check asynchronously and reduces the answer to either success or a
 * MessageError for the view. Only the status code decides the outcome. A status equal to
 * CommonError.OK's value counts as success whatever the body holds. Every other status, and any
 * transport failure, goes to onApplyFailed with an error built by MessageError.of.
 */
package com.alvefen.tclapplication.fragment.SellItem.AddDescription;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;



import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Checks a seller voucher code for the item's brand and category (proposals/{userId}/voucher). */
public class ApplySellerVoucherPresenter implements IApplySellerVoucherPresenter {
    private final IApplySellerVoucherView mView;

    public ApplySellerVoucherPresenter(IApplySellerVoucherView view) {
        mView = view;
    }

    @Override
    public void applySellerVoucher(int userId, String token, String code, String brandId, String categoryId) {
        // A new Apis proxy is created per check. Checks made in quick succession each report
        // separately, in the order their answers arrive.
        RetrofitUtils.retrofitV3().create(Apis.class)
                .applySellerVoucherV3(userId, token, code, brandId, categoryId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == CommonError.OK.getValue()) {
                            mView.onApplySuccess();
                            return;
                        }
                        mView.onApplyFailed(MessageError.of(response));
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mView.onApplyFailed(MessageError.of(t));
                    }
                });
    }
}
