/*
 * Runs the two address checks asynchronously and reports each outcome to the view it was built
 * with. The postal code goes to the geocoding service and its answer is passed on whole. The
 * address goes to the server's v3 API, and only the "data" member of its answer is passed on.
 * Every failure, whether a transport error, a bad status or an error body, ends in the view's
 * onFailure with the request code of the check that failed. No state is kept between the calls, so
 * they may be made in any order or at the same time.
 */
package com.alvefen.tclapplication.activity.address;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address.Address;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONObject;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks a US address: Google's geocoding gives the state of its postal code (with the key the
 * configuration hands out), and the server's address resolution (avalara/resolve-address) says
 * whether the whole address is valid or what is wrong with it.
 */
public class AddressZipCodePresenter implements IAddressZipCodePresenter {
    /**
     * Passed to onFailure so that a view running both checks knows which one failed.
     */
    public static final int REQUEST_POSTAL_CODE = 201;
    public static final int REQUEST_VERIFY_ADDRESS = 202;

    private final IAddressZipCodeView mView;

    public AddressZipCodePresenter(IAddressZipCodeView view) {
        mView = view;
    }

    @Override
    public void verifyPostalCodeState(String zipCode, boolean isContinueEnable) {
        // The components filter limits the lookup to US postal codes; for example, zip 10001
        // becomes "postal_code:10001|country:US".
        RetrofitUtils.googleRetrofit().create(Apis.class)
                .verifyPostalCodeGoogleMap(MyApplication.getSessionManager().getGoogleApiKey(), "postal_code:" + zipCode + "|country:US")
                .enqueue(new Callback<VerifyPostalCodeResponse>() {
                    @Override
                    public void onResponse(Call<VerifyPostalCodeResponse> call, Response<VerifyPostalCodeResponse> response) {
                        // Only the HTTP status is checked here; the geocoding "status" inside the
                        // body is left for the view to read.
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            // isContinueEnable is not used here and is handed back unchanged, so
                            // the view can recall what it meant to do next.
                            mView.onVerifiedPostalCode(isContinueEnable, response.body());
                        } else {
                            // A non-200 answer or an empty body carries no message, only the
                            // SERVER_ERROR code.
                            mView.onFailure(error(CommonError.SERVER_ERROR, ""), REQUEST_POSTAL_CODE);
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyPostalCodeResponse> call, Throwable t) {
                        mView.onFailure(MessageError.of(t), REQUEST_POSTAL_CODE);
                    }
                });
    }

    @Override
    public void verifyAddress(Context context, Address address) {
        String token = MyApplication.getSessionManager().getToken();
        // A layout direction of 1 (right-to-left) asks for Arabic answers; any other value asks
        // for English.
        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        // The address is sent as the body, and its Gson JSON is signed together with the token by
        // Utils.authenticate, so the body and the signature are built from the same object.
        RetrofitUtils.retrofitV3().create(Apis.class)
                .verifyAddress(language, MyApplication.getSessionManager().getSettingsShippingCountry(), token,
                        Utils.authenticate(new Gson().toJson(address), token), address)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            // Only the "data" member is parsed, and a null message inside it means
                            // the address is valid.
                            mView.onVerifiedAddress(new Gson().fromJson(response.body().get("data"), VerifyAddressResponse.class));
                        } else if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
                            mView.onFailure(error(CommonError.SESSION_EXPIRED, ""), REQUEST_VERIFY_ADDRESS);
                        } else {
                            // The message stays empty unless the error body is JSON with a
                            // "message" string; a missing key or unreadable JSON is logged and the
                            // failure is still reported.
                            String message = "";
                            try {
                                if (response.errorBody() != null) {
                                    message = new JSONObject(response.errorBody().string()).getString("message");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mView.onFailure(error(CommonError.RESULT_ERROR, message), REQUEST_VERIFY_ADDRESS);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mView.onFailure(MessageError.of(t), REQUEST_VERIFY_ADDRESS);
                    }
                });
    }

    /**
     * Builds a MessageError from a CommonError code and a text, which may be empty.
     */
    private static MessageError error(CommonError code, String message) {
        MessageError error = new MessageError();
        error.setCode(code.getValue());
        error.setMessage(message);
        return error;
    }
}
