/*
 * Builds query maps for the seller's item lists and sends every request through load. load shows
 * an optional loading dialog, enqueues the Retrofit call and turns the reply into exactly one
 * onSuccess or onFailed on the view. Every request carries the session's language and country,
 * read from the session manager on each call. The static helpers language, country and error are
 * shared with MyItemPresenter.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;


import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the seller's items from my-accounts/{id}/new-my-items: one page of a list ("item_type",
 * "sort_by", "page", "filter_by"), the items of one super sale ("super_sale") or the items matching
 * a search ("search"). The answer's data holds "items" and the list's "count", with the
 * "promo_quote_count" and "cash_buy_count" of the quotation lists.
 */
public class GetMyItemPresenter implements IGetMyItemPresenter {
    private final IGetMyItemView mView;

    public GetMyItemPresenter(IGetMyItemView view) {
        mView = view;
    }

    @Override
    public void getMyItem(String token, int userId, String itemType, String sortBy, int page, String filterBy, boolean showLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("item_type", itemType);
        // sort_by is left out when null or empty, but filter_by below is left out only when null,
        // so an empty filter is sent as is. Example: sortBy "", page 2 and filterBy null give
        // {item_type, page=2}.
        if (sortBy != null && !sortBy.isEmpty()) {
            params.put("sort_by", sortBy);
        }
        params.put("page", String.valueOf(page));
        if (filterBy != null) {
            params.put("filter_by", filterBy);
        }
        load(RetrofitUtils.retrofitV3().create(Apis.class).getMyItemsV3(language(), country(), userId, token, params), showLoading);
    }

    @Override
    public void getMyItem(String token, int userId, String itemType, int page, String filterBy, boolean showLoading) {
        // Passing null for sortBy leaves sort_by out of the query.
        getMyItem(token, userId, itemType, null, page, filterBy, showLoading);
    }

    @Override
    public void getMultiMyItem(String token, int userId, String itemType, String sortBy, int page, boolean showLoading, String superSaleId) {
        Map<String, String> params = new HashMap<>();
        params.put("item_type", itemType);
        // "none" also means no sort here, unlike getMyItem, which would send "none" as sort_by.
        if (sortBy != null && !sortBy.isEmpty() && !"none".equals(sortBy)) {
            params.put("sort_by", sortBy);
        }
        params.put("page", String.valueOf(page));
        // A null superSaleId is sent as an empty string.
        load(RetrofitUtils.retrofitV3().create(Apis.class).getMultiSSaleMyItemsV3(language(), country(), userId, token, params,
                superSaleId == null ? "" : superSaleId), showLoading);
    }

    @Override
    public void searchMyItem(String token, int userId, String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("search", keyword);
        // A search always shows the loading dialog and sends neither item_type nor page.
        load(RetrofitUtils.retrofitV3().create(Apis.class).getMyItemsV3(language(), country(), userId, token, params), true);
    }

    private void load(Call<JsonObject> call, boolean showLoading) {
        showLoading(showLoading);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is cancelled on every reply, even when showLoading was false and none
                // was shown.
                hideLoading();
                // Only the CommonError.OK code with a non-null body counts as success; any other
                // reply goes to MessageError.of(response).
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    // A missing "data" or "items", or a count that isn't a number, throws here and
                    // is reported as DATA_ERROR with an empty message.
                    try {
                        JsonObject data = response.body().getAsJsonObject("data");
                        mView.onSuccess(data.get("items").toString(), intOf(data, "count"),
                                intOf(data, "promo_quote_count"), intOf(data, "cash_buy_count"));
                    } catch (RuntimeException e) {
                        mView.onFailed(error(CommonError.DATA_ERROR, ""));
                    }
                } else {
                    mView.onFailed(MessageError.of(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideLoading();
                mView.onFailed(MessageError.of(t));
            }
        });
    }

    private void showLoading(boolean show) {
        if (show) {
            JsDialogLoading.show(mView.getActivity());
        }
    }

    private void hideLoading() {
        JsDialogLoading.cancel();
    }

    private static int intOf(JsonObject data, String name) {
        JsonElement value = data.get(name);
        // A missing or JSON-null count reads as 0. For example, {"count": 12} with no
        // cash_buy_count gives 12 and 0.
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    public static String language() {
        // A layout direction of 1 selects "ar"; any other value gives "en".
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    public static String country() {
        return MyApplication.getSessionManager().getCurrentUserCountryCode();
    }

    public static MessageError error(CommonError code, String message) {
        // Wraps a CommonError code and a message in a MessageError, so local parse failures reach
        // onFailed in the same shape as server errors.
        MessageError error = new MessageError();
        error.setCode(code.getValue());
        error.setMessage(message);
        return error;
    }
}
