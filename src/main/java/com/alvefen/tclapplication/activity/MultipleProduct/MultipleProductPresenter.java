/*
 * Sends wishlist add and remove requests to the v3 API. Each outcome goes to the view and, on
 * success, to other screens through a local broadcast. An add posts a JSON body holding the
 * product id and, when one is given, the collection deep link, and passes the token through
 * Utils.authenticate along with the body text. After an OK reply the broadcast is sent first and
 * the view's onSuccess is called second. A failed or non-OK reply reaches only the view's
 * onFailure. No state is kept between calls.
 */
package com.alvefen.tclapplication.activity.MultipleProduct;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.object.wishlist.Wishlist;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a product to the user's wishlist or takes it off, and tells the wishlist tab
 * (UPDATE_WISHLIST_ADD with the added row, UPDATE_WISHLIST_REMOVE with the product id).
 */
public class MultipleProductPresenter implements IMultipleProductPresenter {
    private final IMultipleProductView mView;

    public MultipleProductPresenter(IMultipleProductView view) {
        mView = view;
    }

    @Override
    public void addItemToWishList(Context context, String userId, String productId, String collectionDeeplink, String token) {
        JsonObject body = new JsonObject();
        body.addProperty(Constants.MultipleProduct.PRODUCT_ID.toString(), productId);
        // A null link is left out of the body entirely rather than sent as a JSON null.
        if (collectionDeeplink != null) {
            body.addProperty("collection_deeplink", collectionDeeplink);
        }
        // Utils.authenticate is given body.toString(), the same properties that are then sent as
        // the body.
        RetrofitUtils.retrofitV3().create(Apis.class).addItemToWishListV3(userId, token,
                        Utils.authenticate(body.toString(), token), language(),
                        MyApplication.getSessionManager().getCurrentUserCountryCode(), body)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A non-OK reply sends no broadcast and does not call onSuccess.
                        if (response.code() != CommonError.OK.getValue()) {
                            mView.onFailure(error(CommonError.RESULT_ERROR));
                            return;
                        }
                        // A parsing or broadcast failure is only printed; the view is still told
                        // the add succeeded.
                        try {
                            Wishlist added = Utils.getGsonManager().fromJson(response.body().get("data"), Wishlist.class);
                            Intent intent = new Intent("UPDATE_WISHLIST_ADD");
                            // The receiver gets the parsed Wishlist row from the data field of the
                            // reply.
                            intent.putExtra("JUST_ADDED_WISHLIST", added);
                            // LocalBroadcastManager delivers only to receivers registered inside
                            // this app's process.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                        onWishListChanged(true);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mView.onFailure(error(t));
                    }
                });
    }

    @Override
    public void removeItemToWishList(Context context, String userId, String productId, String token) {
        RetrofitUtils.retrofitV3().create(Apis.class).removeItemToWishListV3(userId, productId, language(),
                        MyApplication.getSessionManager().getCurrentUserCountryCode(), token)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // As with an add, a non-OK reply goes only to onFailure.
                        if (response.code() != CommonError.OK.getValue()) {
                            mView.onFailure(error(CommonError.RESULT_ERROR));
                            return;
                        }
                        Intent intent = new Intent("UPDATE_WISHLIST_REMOVE");
                        // The remove broadcast carries only the product id, under the MPP
                        // PRODUCT_ID key, while the add body uses the MultipleProduct key.
                        intent.putExtra(Constants.MPP.PRODUCT_ID.toString(), productId);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        // Called after the broadcast, so other screens are already updated when
                        // the view hears of the change.
                        onWishListChanged(false);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mView.onFailure(error(t));
                    }
                });
    }

    /** The screen hears of a wishlist answer as of a list answer without a list. */
    protected void onWishListChanged(boolean added) {
        // The response is null, so the view has to tell a wishlist reply from a list reply by that
        // null.
        mView.onSuccess(null, added);
    }

    /**
     * A layout direction of 1 selects "ar" and anything else "en"; both requests use it.
     */
    protected static String language() {
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    /**
     * UnknownHostException becomes a network error; every other throwable becomes a server error.
     */
    protected static MessageError error(Throwable t) {
        return error(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR);
    }

    /**
     * Only the code is set, and the message is left empty.
     */
    protected static MessageError error(CommonError code) {
        MessageError error = new MessageError();
        error.setCode(code.getValue());
        error.setMessage("");
        return error;
    }
}
