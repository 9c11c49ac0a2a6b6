/*
 * Fetches two things for a product list screen through the V3 API, each for the current language
 * and the session's country: the promo bar for a page menu, and a page of products built from the
 * token, the default options, the applied options and the page. Each reply's "data" member is
 * parsed with TlcGson and the typed object goes to the view. Non-OK status codes, parse failures
 * and transport errors all end in that request's failure callback on the view. language() and
 * error() are inherited, and mView is the same object handed to super.
 */
package com.alvefen.tclapplication.fragment.mpp;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.activity.MultipleProduct.MultipleProductPresenter;
import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPQueryOption;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProductResponse;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a page of the product list for the query (with the filters applied over the default
 * query) and the list's promo bar; wishlist changes go as in MultipleProductPresenter.
 */
public class MppPresenter extends MultipleProductPresenter implements IMppPresenter {
    /**
     * Kept typed as IMppView so the promo bar and product list callbacks can be called directly;
     * the same object is also passed to super.
     */
    private final IMppView mView;

    public MppPresenter(IMppView view) {
        super(view);
        mView = view;
    }

    @Override
    public void getPromoBars(String pageMenuId) {
        RetrofitUtils.retrofitV3().create(Apis.class).getTopPromoBarV3(language(),
                        MyApplication.getSessionManager().getCurrentUserCountryCode(), "android", pageMenuId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Any status other than OK ends here, so an error body is never parsed.
                        if (response.code() != CommonError.OK.getValue()) {
                            mView.onPromobarFailure(error(CommonError.RESULT_ERROR));
                            return;
                        }
                        PromoBars promoBars;
                        // A null body throws NullPointerException and malformed data throws a Gson
                        // exception; both are RuntimeExceptions, caught below and reported as
                        // DATA_ERROR. A missing "data" member reaches Gson as null, for which
                        // fromJson returns null, so onPromobarSuccess can receive null.
                        try {
                            promoBars = TlcGson.gson().fromJson(response.body().get("data"), PromoBars.class);
                        } catch (RuntimeException e) {
                            mView.onPromobarFailure(error(CommonError.DATA_ERROR));
                            return;
                        }
                        mView.onPromobarSuccess(promoBars);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Transport failures such as no connection or a timeout reach the view
                        // through the inherited error(t).
                        mView.onPromobarFailure(error(t));
                    }
                });
    }

    /**
     * refresh shows the progress dialog while the page loads; isRefresh is handed back to the
     * view (the list is replaced rather than added to).
     */
    @Override
    public void getMultipleProduct(String token, MPPQueryOption defaultQueryOption, MPPQueryOption queryOption, String page, boolean refresh, boolean isRefresh) {
        // Only a refresh shows the progress dialog, so loading further pages stays silent; each
        // callback below dismisses it under the same flag.
        if (refresh) {
            mView.showProgress();
        }
        RetrofitUtils.retrofitV3().create(Apis.class).getMultipleProductV3(language(),
                        MyApplication.getSessionManager().getCurrentUserCountryCode(),
                        Helpers.getMultipleProductOption(token, defaultQueryOption, queryOption, page))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Dismissed first, before any early return, so the progress dialog is not
                        // left up after an error status or a parse failure.
                        if (refresh) {
                            mView.dismissProgress();
                        }
                        if (response.code() != CommonError.OK.getValue()) {
                            mView.onFailure(error(CommonError.RESULT_ERROR));
                            return;
                        }
                        MultipleProductResponse result;
                        try {
                            // As with the promo bar, a null body or malformed data is caught below
                            // and reported as DATA_ERROR, and a missing "data" member gives a null
                            // result.
                            result = TlcGson.gson().fromJson(response.body().get("data"), MultipleProductResponse.class);
                        } catch (RuntimeException e) {
                            mView.onFailure(error(CommonError.DATA_ERROR));
                            return;
                        }
                        // isRefresh is independent of refresh, so a silent load can still tell the
                        // view to replace the list.
                        mView.onSuccess(result, isRefresh);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Checked with the same flag used when the dialog was shown, so a paged
                        // load that showed nothing dismisses nothing.
                        if (refresh) {
                            mView.dismissProgress();
                        }
                        mView.onFailure(error(t));
                    }
                });
    }

    /** The list keeps its rows as they are; the wishlist tab hears of the change by broadcast. */
    @Override
    protected void onWishListChanged(boolean added) {
    }
}
