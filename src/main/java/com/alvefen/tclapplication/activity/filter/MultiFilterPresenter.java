/*
 * Builds the query from both query options and the current filter, sends it with the session's
 * language and country, and parses the data array into criteria. Every outcome reaches the view
 * through exactly one call: success with the list, or failure with a CommonError code. An HTTP
 * error, a body that cannot be parsed and a transport failure are told apart only by that code.
 * The view is held for the whole request, so it receives the callback even if the screen has gone
 * by then.
 */
package com.alvefen.tclapplication.activity.filter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPQueryOption;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;

import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for the filter criteria of a product list (search/criterias) with the query
 * the list was opened with and the filters applied over it; the server marks the applied values
 * selected.
 */
public class MultiFilterPresenter implements IMultiFilterPresenter {
    private final IMultiFilterView mView;

    public MultiFilterPresenter(IMultiFilterView view) {
        mView = view;
    }

    @Override
    public void getCriterias(Context context, String token, MPPQueryOption initialQueryOption, MPPQueryOption queryOption, int currentFilter) {
        Map<String, String> params = Helpers.getMultipleProductOption(token, initialQueryOption, queryOption, "1");
        // Added after the helper's entries, so it overrides any same-named entry they contain.
        params.put("current_filter", String.valueOf(currentFilter));
        // Layout direction 1 selects Arabic; any other value selects English.
        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        RetrofitUtils.retrofitV3().create(Apis.class).searchCriteriasV3(language,
                        MyApplication.getSessionManager().getCurrentUserCountryCode(), params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Any status other than CommonError.OK's value is reported as RESULT_ERROR
                        // without reading the body.
                        if (response.code() != CommonError.OK.getValue()) {
                            mView.onFailed(error(CommonError.RESULT_ERROR));
                            return;
                        }
                        List<CriteriasDO> criterias;
                        // A null body makes get throw a NullPointerException and malformed data
                        // throws a JsonSyntaxException; both are RuntimeExceptions, so either ends
                        // as DATA_ERROR.
                        try {
                            criterias = TlcGson.gson().fromJson(response.body().get("data"),
                                    new TypeToken<List<CriteriasDO>>() {
                                    }.getType());
                        } catch (RuntimeException e) {
                            mView.onFailed(error(CommonError.DATA_ERROR));
                            return;
                        }
                        // The message passed on is always empty.
                        mView.onGetMultiFilterSuccess(criterias, "");
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // An unresolved host, as when the device is offline, maps to
                        // NETWORK_ERROR; timeouts and every other failure map to SERVER_ERROR.
                        mView.onFailed(error(t instanceof UnknownHostException
                                ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR));
                    }
                });
    }

    /**
     * The message is left empty, so any text shown has to come from the code alone.
     */
    private static MessageError error(CommonError code) {
        MessageError error = new MessageError();
        error.setCode(code.getValue());
        error.setMessage("");
        return error;
    }
}
