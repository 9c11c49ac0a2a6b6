/*
 * Sends the page request and the editor's pick request asynchronously through Retrofit. It decodes
 * the "data" member of each JSON answer with the shared Gson and passes the result, or a
 * MessageError, to the view along with the caller's requestCode. Answer is the callback both
 * requests share: it handles status, empty bodies, decoding exceptions and transport failures, so
 * each request only supplies its read step. Language and country are read from the session on
 * every call, so a change applies from the next request onward.
 */
package com.alvefen.tclapplication.fragment.HomeShop.landing;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.HomeLandingVo;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProductResponse;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a landing page's components (page/{targetValue}) and the products of its editor's pick
 * by their ids, and hands them to the view.
 */
public class HomeLandingModel implements IHomeLandingModel {
    private final IHomeLandingView mView;

    /** context: the screen the page is shown on (the calls need none of it). */
    public HomeLandingModel(IHomeLandingView view, Context context) {
        mView = view;
    }

    @Override
    public void getHomeLandingItems(String targetValue, String token, int requestCode) {
        apis().getPageCategoryV3(targetValue, language(), country(), token).enqueue(new Answer(requestCode) {
            @Override
            Runnable read(JsonObject body) {
                // If "data" is missing, Gson returns null here and the null list reaches the view
                // as a success. If "data" has the wrong shape, Gson throws, and Answer reports
                // DATA_ERROR.
                List<HomeLandingVo> list = TlcGson.gson().fromJson(body.get("data"),
                        new TypeToken<List<HomeLandingVo>>() {
                        }.getType());
                // The view call is returned rather than made here, so an exception thrown inside
                // the view is never caught and reported as DATA_ERROR.
                return () -> mView.onGetHomeLandingItemsSuccess(list, requestCode);
            }
        });
    }

    @Override
    public void getEditorPick(String token, String productIds, int requestCode) {
        // productIds is sent exactly as given, with no splitting or checking of the ids.
        Map<String, String> params = new HashMap<>();
        params.put("product_ids", productIds);
        params.put("access-token", token);
        apis().getMultipleProductV3(language(), country(), params).enqueue(new Answer(requestCode) {
            @Override
            Runnable read(JsonObject body) {
                // requireNonNull turns a missing "data" into an exception, so it becomes
                // DATA_ERROR instead of a null response inside the lambda.
                MultipleProductResponse response = Objects.requireNonNull(
                        TlcGson.gson().fromJson(body.get("data"), MultipleProductResponse.class));
                return () -> mView.onEditorPickSuccess(response.getMultipleProducts(), requestCode);
            }
        });
    }

    /**
     * This is an inner class, so it can reach mView; requestCode is captured per call, so
     * overlapping calls each report under their own code.
     */
    private abstract class Answer implements Callback<JsonObject> {
        private final int requestCode;

        Answer(int requestCode) {
            this.requestCode = requestCode;
        }

        /** Reads the answer and gives what hands it to the view; an unreadable answer is a DATA_ERROR. */
        abstract Runnable read(JsonObject body);

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // Any status other than CommonError.OK's value becomes RESULT_ERROR, and so does an OK
            // answer with no body. The body's own error details are never read.
            if (response.code() != CommonError.OK.getValue() || response.body() == null) {
                mView.onFailure(error(CommonError.RESULT_ERROR), requestCode);
                return;
            }
            Runnable show;
            try {
                show = read(response.body());
            } catch (RuntimeException e) {
                mView.onFailure(error(CommonError.DATA_ERROR), requestCode);
                return;
            }
            // This runs outside the try on purpose; see the note in getHomeLandingItems.
            show.run();
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // A failed host lookup is reported as NETWORK_ERROR; every other transport failure,
            // such as a timeout, is reported as SERVER_ERROR.
            mView.onFailure(error(t instanceof UnknownHostException
                    ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR), requestCode);
        }
    }

    /**
     * The message is always empty, so the view must choose its text from the code alone.
     */
    private static MessageError error(CommonError code) {
        MessageError error = new MessageError();
        error.setCode(code.getValue());
        error.setMessage("");
        return error;
    }

    private static Apis apis() {
        // A new Apis proxy is created for each request.
        return RetrofitUtils.retrofitV3().create(Apis.class);
    }

    private static String language() {
        // A layout direction of 1 selects "ar"; any other value selects "en".
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    private static String country() {
        return MyApplication.getSessionManager().getCurrentUserCountryCode();
    }
}
