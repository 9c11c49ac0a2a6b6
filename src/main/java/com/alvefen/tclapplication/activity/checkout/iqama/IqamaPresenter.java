/*
 * Builds a V3 service per call, sends the details with the session's shipping country and
 * language, and answers the view from an anonymous callback. The string given to
 * Utils.authenticate is the Gson JSON of the same object sent as the body. On success, the
 * answer's data goes to ProfileResponse.keep before onIqamaSubmitSuccess runs. Failures are mapped
 * to MessageError codes and returned with the caller's requestCode.
 */
package com.alvefen.tclapplication.activity.checkout.iqama;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileResponse;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.IqamaSubmitReqVo;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONObject;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the buyer's iqama details (users/iqma, signed with the session token); the profile of the
 * answer is kept and the server's message comes back with the details sent.
 */
public class IqamaPresenter implements IIqamaPresenter {
    private final IIqamaView mView;

    public IqamaPresenter(IIqamaView view) {
        mView = view;
    }

    @Override
    public void submitIqamaDetails(IqamaSubmitReqVo iqamaSubmitReqVo, int requestCode, String token) {
        // Layout direction 1 selects "ar"; anything else selects "en".
        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        // Here the shipping country is passed before the language.
        RetrofitUtils.retrofitV3().create(Apis.class)
                .submitIqamaDetails(MyApplication.getSessionManager().getSettingsShippingCountry(), language, iqamaSubmitReqVo,
                        Utils.authenticate(new Gson().toJson(iqamaSubmitReqVo), token), token)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        MessageError error = new MessageError();
                        error.setMessage("");
                        // An OK code with a null body counts as RESULT_ERROR.
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            JsonObject body = response.body();
                            // The data is handed to ProfileResponse.keep before the view callback
                            // runs.
                            ProfileResponse.keep(body.getAsJsonObject("data"));
                            // A missing message becomes an empty string; the submitted object is
                            // passed back as given.
                            mView.onIqamaSubmitSuccess(body.has("message") ? body.get("message").getAsString() : "", iqamaSubmitReqVo);
                            return;
                        } else if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
                            error.setCode(CommonError.SESSION_EXPIRED.getValue());
                        } else {
                            error.setCode(CommonError.RESULT_ERROR.getValue());
                            try {
                                if (response.errorBody() != null) {
                                    // An error body without a readable message member leaves the
                                    // empty message, as the exception is only logged.
                                    error.setMessage(new JSONObject(response.errorBody().string()).getString("message"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mView.onApiFailure(error, requestCode);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        MessageError error = new MessageError();
                        error.setMessage("");
                        // An unresolvable host maps to NETWORK_ERROR; any other failure maps to
                        // SERVER_ERROR.
                        error.setCode(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR.getValue() : CommonError.SERVER_ERROR.getValue());
                        mView.onApiFailure(error, requestCode);
                    }
                });
    }
}
