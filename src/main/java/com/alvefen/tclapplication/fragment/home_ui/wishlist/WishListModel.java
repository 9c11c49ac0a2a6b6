/*
 * Sends the three wishlist requests and turns each reply into one of two listener calls. All of
 * them share callback, which judges success by status and body and sorts failures into codes.
 * addProductToCart wraps the caller's listener so the returned bag is stored first. Language and
 * country are read from the session at call time, and each request builds its own Apis instance.
 */
package com.alvefen.tclapplication.fragment.home_ui.wishlist;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wishlist's server calls (an expired session or a server fault is told apart from a refusal,
 * which carries the server's message): a page of the user's wishlist, taking a product off it, and
 * putting a product in the bag (the bag it answers with is stored, as the badges read it).
 */
public class WishListModel {

    /** Hears how a call ended: the "data" of the answer, or the error. */
    public interface OnWishListListener {
        /**
         * Receives the "data" object, or null when "data" is absent or is not an object.
         */
        void onSuccess(JsonObject data);

        void onFailure(MessageError error);
    }

    public void getMyWishList(String userId, String token, int page, OnWishListListener listener) {
        apis().getWishListV3(language(), country(), userId, token, page).enqueue(callback(listener));
    }

    public void removeItemMyWishList(String userId, String productId, String token, OnWishListListener listener) {
        apis().removeItemToWishListV3(userId, productId, language(), country(), token).enqueue(callback(listener));
    }

    public void addProductToCart(String productId, int payAndReserve, int installment, String token, OnWishListListener listener) {
        JsonObject body = new JsonObject();
        // The product id key comes from Constants, while the other two keys are written out here.
        body.addProperty(Constants.MultipleProduct.PRODUCT_ID.toString(), productId);
        body.addProperty("pay_and_reserve", payAndReserve);
        body.addProperty("installment", installment);
        // Utils.authenticate receives the body's JSON text and the token. The body must be
        // complete before this line, because its text is taken here.
        apis().addItemToCartV3(language(), country(), token, Utils.authenticate(body.toString(), token), body)
                .enqueue(callback(new OnWishListListener() {
                    @Override
                    public void onSuccess(JsonObject cart) {
                        // A reply without "items" is still passed on but not stored, so the stored
                        // bag keeps its last value.
                        if (cart != null && cart.has("items")) {
                            MyApplication.getSessionManager().setMyCartData(cart.toString());
                        }
                        // The bag is stored before the caller hears of success, so a listener that
                        // reads the session sees the new bag.
                        listener.onSuccess(cart);
                    }

                    @Override
                    public void onFailure(MessageError error) {
                        listener.onFailure(error);
                    }
                }));
    }

    /**
     * Shared by all three requests, so one change here alters every wishlist call.
     */
    private static Callback<JsonObject> callback(OnWishListListener listener) {
        return new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Any status but OK, or OK with no body, fails. Example: a session-expired status
                // keeps SESSION_EXPIRED and an internal-server status keeps INTERNAL_SERVER_ERROR.
                // Any other status, such as a refusal, becomes RESULT_ERROR carrying the server's
                // message.
                if (response.code() != CommonError.OK.getValue() || response.body() == null) {
                    listener.onFailure(error(response.code() == CommonError.SESSION_EXPIRED.getValue() ? CommonError.SESSION_EXPIRED
                            : response.code() == CommonError.INTERNAL_SERVER_ERROR.getValue() ? CommonError.INTERNAL_SERVER_ERROR
                            : CommonError.RESULT_ERROR, message(response)));
                    return;
                }
                // An OK reply whose "data" is an array, a string or absent gives null, which the
                // presenter treats as no data.
                listener.onSuccess(response.body().get("data") != null && response.body().get("data").isJsonObject()
                        ? response.body().getAsJsonObject("data") : null);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport failures get an empty message; only server refusals carry text.
                listener.onFailure(error(t instanceof UnknownHostException
                        ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR, ""));
            }
        };
    }

    private static String message(Response<JsonObject> response) {
        try {
            // The error body can be read through only once. A missing body, unreadable text or no
            // "message" key all end as empty text, never as an exception.
            return new org.json.JSONObject(response.errorBody().string()).optString("message");
        } catch (Exception e) {
            return "";
        }
    }

    private static MessageError error(CommonError code, String message) {
        MessageError error = new MessageError();
        error.setCode(code.getValue());
        error.setMessage(message);
        return error;
    }

    private static Apis apis() {
        return RetrofitUtils.retrofitV3().create(Apis.class);
    }

    private static String language() {
        // A layout direction of 1 sends "ar"; any other value sends "en".
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    private static String country() {
        return MyApplication.getSessionManager().getCurrentUserCountryCode();
    }
}
