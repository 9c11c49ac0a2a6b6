/*
 * Shows a loading dialog, sends the proposals array with a signature computed over its text, and
 * on the answer closes the dialog and tells the view once. The view is supplied through the
 * constructor and is called on every outcome, success or failure.
 */
package com.alvefen.tclapplication.activity.SellItem.SubmitProposals;

import android.content.Context;

import com.google.gson.JsonArray;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;



import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the sell wizard's proposals (a JSON array, signed with the token) to the server; the view
 * gets the id of the first item created, or the error.
 */
public class SubmitProposalPresenter implements ISubmitProposalPresenter {
    private final ISubmitProposalView mView;

    public SubmitProposalPresenter(ISubmitProposalView view) {
        mView = view;
    }

    @Override
    public void submitProposal(Context context, String token, JsonArray proposals) {
        // Both callbacks cancel the dialog, so it closes whichever way the call ends.
        JsDialogLoading.show(context);
        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        // The signature is computed from the same toString of the array that is sent as the body.
        RetrofitUtils.retrofitV3().create(Apis.class)
                .submitProposalV3(language, MyApplication.getSessionManager().getCurrentUserCountryCode(), token,
                        Utils.authenticate(proposals.toString(), token), proposals)
                .enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        JsDialogLoading.cancel();
                        // An OK status with an empty array still counts as a failure.
                        if (response.code() == CommonError.OK.getValue() && response.body() != null && response.body().size() > 0) {
                            // Only the first element's id is used: an answer of
                            // [{"id":"17"},{"id":"18"}] gives "17".
                            mView.onSuccess(response.body().get(0).getAsJsonObject().get("id").getAsString());
                            return;
                        }
                        mView.onFailure(MessageError.of(response));
                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {
                        JsDialogLoading.cancel();
                        mView.onFailure(MessageError.of(t));
                    }
                });
    }
}
