/*
 * Fetches the featured countries from the v3 country endpoint and parses the response's data array
 * into CountryCode objects. Every outcome ends in exactly one view call: success with the list, or
 * failure with a MessageError carrying a CommonError code. The view is called from the Retrofit
 * callback, and no state is kept between requests.
 */
package com.alvefen.tclapplication.activity.MultiCountry;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for the featured countries (the country list of type "multi_country") and
 * hands them to the screen as a list it may add to.
 */
public class MultiCountryPresenter implements IMultiCountryPresenter {
    private final IMultiCountryView mView;

    public MultiCountryPresenter(IMultiCountryView view) {
        mView = view;
    }

    @Override
    public void getMultiCountry() {
        // A layout direction of 1 asks for the Arabic list; any other value asks for English.
        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        RetrofitUtils.retrofitV3().create(Apis.class).getCountryV3(language, "multi_country")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Any HTTP code other than OK's value counts as a result error, whatever
                        // the body holds.
                        if (response.code() != CommonError.OK.getValue()) {
                            mView.onGetMultiCountryFailed(error(CommonError.RESULT_ERROR));
                            return;
                        }
                        List<CountryCode> countryCodes;
                        // A missing body, no data key, a data value that is not an array, or
                        // entries Gson cannot map all throw a RuntimeException, and each becomes a
                        // data error.
                        try {
                            countryCodes = Utils.getGsonManager().fromJson(response.body().get("data").getAsJsonArray(),
                                    new TypeToken<List<CountryCode>>() {
                                    }.getType());
                        } catch (RuntimeException e) {
                            mView.onGetMultiCountryFailed(error(CommonError.DATA_ERROR));
                            return;
                        }
                        mView.onGetMultiCountrySuccess(countryCodes);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // UnknownHostException, where the host name could not be resolved, is
                        // reported as a network error. Timeouts and every other failure are
                        // reported as a server error.
                        mView.onGetMultiCountryFailed(error(t instanceof UnknownHostException
                                ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR));
                    }
                });
    }

    /**
     * Sets only the code and leaves the message empty, so the view has to word the failure itself.
     */
    private static MessageError error(CommonError code) {
        MessageError error = new MessageError();
        error.setCode(code.getValue());
        error.setMessage("");
        return error;
    }
}
