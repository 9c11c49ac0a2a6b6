/*
 * Walks the sell wizard's sub-data steps in order. For each step it asks the server for that
 * step's list and hands the view the first list that is not empty, along with its step number.
 * checkAutoQuotationRule is the way in, and only a passing check starts the walk at step 4.
 * getSubData reads the category, brand and sub-category ids from the shared SellStepManager, so
 * earlier steps must have saved them first. When a list is empty, the response callback calls
 * getSubData again one step further on. Any HTTP or network failure stops the walk and goes to
 * onGetSubDataFailed.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectSubData;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.localstorage.SellStepManager;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finds the sell wizard's next sub-data step for the chosen category and brand: 4 sub-category,
 * 5 sub-category type (the chosen sub-category's own sub-categories), 6 brand style, 7 material.
 * A step whose list comes back empty is passed over; after step 7 the view gets stepId 0.
 */
public class SubDataPresenter implements ISubDataPresenter {
    /**
     * This is the highest step number that still makes a request.
     */
    private static final int LAST_STEP = 7;
    private final ISubDataView mView;

    public SubDataPresenter(ISubDataView view) {
        mView = view;
    }

    /** The server's quotation check for the category and brand; when it passes, the first sub-data step follows. */
    @Override
    public void checkAutoQuotationRule(String token, String categoryId, String brandId) {
        RetrofitUtils.retrofitV3().create(Apis.class)
                .checkQuotationRuleV3(language(), country(), token, categoryId, brandId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A pass needs only the OK status and a non-null body. The body's fields
                        // are not read before step 4 begins.
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            getSubData(token, 4);
                        } else {
                            mView.onGetSubDataFailed(MessageError.of(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mView.onGetSubDataFailed(MessageError.of(t));
                    }
                });
    }

    @Override
    public void getSubData(String token, int fromStep) {
        // Example: step 7 answers with an empty list, so getSubData(token, 8) runs and lands here.
        // The view then gets an empty list with step 0, so the walk ends with a success call and
        // not with silence.
        if (fromStep > LAST_STEP) {
            mView.onGetSubDataSuccess(new java.util.ArrayList<>(), 0);
            return;
        }
        Context context = MyApplication.getContext();
        SellStepManager step = SellStepManager.getInstance(context);
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        Map<String, String> params = new HashMap<>();
        // Only the style and material requests use this map; steps 4 and 5 pass the ids as
        // separate arguments.
        params.put("category_id", step.getItemCategoryId());
        params.put("brand_id", step.getItemBrandId());
        Call<JsonObject> call;
        switch (fromStep) {
            case 4:
                call = apis.getSubCategoriesV3(language(), country(), step.getItemCategoryId(), step.getItemBrandId());
                break;
            case 5:
                // With no sub-category chosen there is no parent to list types under. Step 6 is
                // tried at once, with no request for step 5.
                if (step.getItemSubCategoryId().isEmpty()) {
                    getSubData(token, 6);
                    return;
                }
                call = apis.getSubCategoriesV3(language(), country(), step.getItemSubCategoryId(), step.getItemBrandId());
                break;
            case 6:
                call = apis.getBrandStylesV3(language(), country(), params);
                break;
            // Step 7 lands here. So would any fromStep below 4, since only 4, 5 and 6 have their
            // own cases.
            default:
                call = apis.getItemMaterialByBrandV3(language(), country(), params);
                break;
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    // If "data" is missing, Gson returns null, and the next check treats that as
                    // an empty list.
                    List<SubData> subData = new Gson().fromJson(response.body().getAsJsonArray("data"), new TypeToken<List<SubData>>() {
                    }.getType());
                    // Trace: step 5 answers [], so step 6 is requested. If the styles come back
                    // with two entries, the view gets them with step 6 and the walk waits until it
                    // is called again.
                    if (subData == null || subData.isEmpty()) {
                        getSubData(token, fromStep + 1);
                    } else {
                        mView.onGetSubDataSuccess(subData, fromStep);
                    }
                } else {
                    mView.onGetSubDataFailed(MessageError.of(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                mView.onGetSubDataFailed(MessageError.of(t));
            }
        });
    }

    private static String language() {
        // A layout direction of 1 sends "ar" and any other value sends "en". Both language and
        // country are read from the session on every request.
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    private static String country() {
        return MyApplication.getSessionManager().getCurrentUserCountryCode();
    }
}
