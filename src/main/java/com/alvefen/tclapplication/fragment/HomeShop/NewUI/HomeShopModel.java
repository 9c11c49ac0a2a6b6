/*
 * Fetches each section of a shop menu page over the V3 Retrofit API and reports it to the
 * IHomeShopView. Every public method builds an Apis client, sends language, country and the fixed
 * platform "android", and enqueues a Callback made by callback(). That callback checks the HTTP
 * code and body, passes the body's "data" element to a section-specific OnData that parses it with
 * TlcGson, and only then runs the view call the parser returned. The pos argument is never
 * interpreted here; it is only echoed back to the view.
 */
package com.alvefen.tclapplication.fragment.HomeShop.NewUI;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;

import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the sections of a shop menu page (promo bars, main banners, collections, editor's picks,
 * value propositions) and hands each to the view with the position it was asked for. A section
 * that fails to load reaches the view as onFailure.
 */
public class HomeShopModel implements IHomeShopModel {
    /**
     * Gson needs a TypeToken to keep the element type of a generic list. These two are built once
     * and shared by all the parsers.
     */
    private static final Type PROMOS = new TypeToken<List<PromoBars.PromoGenericObject>>() {
    }.getType();
    private static final Type PRODUCTS = new TypeToken<List<MultipleProduct>>() {
    }.getType();

    /**
     * The model's only state. Every callback, whether success or failure, ends in exactly one call
     * on this view.
     */
    private final IHomeShopView mView;

    public HomeShopModel(IHomeShopView view) {
        mView = view;
    }

    @Override
    public void getPromoBars(String pageMenuId, int pos) {
        apis().getTopPromoBarV3(language(), country(), "android", pageMenuId).enqueue(callback(data -> {
            PromoBars promoBars = TlcGson.gson().fromJson(data, PromoBars.class);
            return () -> mView.onGetTopBannerSuccess(promoBars, pos);
        }));
    }

    @Override
    public void getMainBanner(String pageMenuId, int pos) {
        apis().getMainBannerV3(language(), country(), "android", pageMenuId).enqueue(callback(data -> {
            List<PromoBars.PromoGenericObject> banners = TlcGson.gson().fromJson(data, PROMOS);
            return () -> mView.onGetMainBannerSuccess(banners, pos);
        }));
    }

    /** The answer holds the large collections ("collection") and the small ones ("smallCollection"). */
    @Override
    public void getCollectionList(String pageMenuId, int pos) {
        apis().getHomeCollectionV3(language(), country(), "android", pageMenuId, null).enqueue(callback(data -> {
            // getAsJsonObject throws if data is not a JSON object, and a missing data element
            // gives null here. Either way the RuntimeException becomes DATA_ERROR in callback().
            JsonObject collections = data.getAsJsonObject();
            // A missing key makes get return null, and Gson's fromJson returns null for a null
            // element, so that list reaches the view as null.
            List<PromoBars.PromoGenericObject> large = TlcGson.gson().fromJson(collections.get("collection"), PROMOS);
            List<PromoBars.PromoGenericObject> small = TlcGson.gson().fromJson(collections.get("smallCollection"), PROMOS);
            return () -> mView.onGetMainCollectionSuccess(large, small, pos);
        }));
    }

    @Override
    public void getEditorPick(String pageMenuId, int pos) {
        apis().getEditorPickListV3(language(), country(), "android", pageMenuId).enqueue(callback(data -> {
            List<MultipleProduct> products = TlcGson.gson().fromJson(data, PRODUCTS);
            return () -> mView.onEditorPickSuccess(products, pos);
        }));
    }

    @Override
    public void getCountOnUs(int pos) {
        apis().getPropositionV3(language(), country(), "android").enqueue(callback(data -> {
            List<PromoBars.PromoGenericObject> propositions = TlcGson.gson().fromJson(data, PROMOS);
            return () -> mView.onGetPropositionSuccess(propositions, pos);
        }));
    }

    /** Reads a section from the answer's data and gives what hands it to the view. */
    private interface OnData {
        Runnable read(JsonElement data);
    }

    /**
     * Builds the shared response handler. It runs in three steps: check the status and body,
     * parse, then deliver. Any failure stops the chain with a single onFailure call.
     */
    private Callback<JsonObject> callback(OnData onData) {
        return new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Any status other than CommonError.OK, or an empty body, is a RESULT_ERROR, and
                // the body is not read.
                if (response.code() != CommonError.OK.getValue() || response.body() == null) {
                    mView.onFailure(error(CommonError.RESULT_ERROR));
                    return;
                }
                Runnable show;
                // Only parsing sits inside the try. A Gson error or a wrong JSON shape becomes
                // DATA_ERROR, but an exception thrown by the view inside show.run below is not
                // caught here.
                try {
                    show = onData.read(response.body().get("data"));
                } catch (RuntimeException e) {
                    mView.onFailure(error(CommonError.DATA_ERROR));
                    return;
                }
                show.run();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // UnknownHostException, raised when the host name cannot be resolved, is reported
                // as NETWORK_ERROR. Every other Throwable, timeouts included, is reported as
                // SERVER_ERROR.
                mView.onFailure(error(t instanceof UnknownHostException
                        ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR));
            }
        };
    }

    /**
     * Every error carries only its CommonError code and an empty message, so the view has to
     * choose its text from the code.
     */
    private static MessageError error(CommonError code) {
        MessageError error = new MessageError();
        error.setCode(code.getValue());
        error.setMessage("");
        return error;
    }

    private static Apis apis() {
        // A new Apis proxy is created from the V3 Retrofit instance on every request.
        return RetrofitUtils.retrofitV3().create(Apis.class);
    }

    private static String language() {
        // Layout direction 1 selects Arabic; any other value sends English.
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    private static String country() {
        return MyApplication.getSessionManager().getCurrentUserCountryCode();
    }
}
