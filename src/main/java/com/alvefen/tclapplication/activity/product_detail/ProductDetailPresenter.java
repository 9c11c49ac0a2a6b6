/*
 * Each public method builds its request from the session: the language comes from the layout
 * direction, the country from the multi-country setting. It then enqueues a Retrofit call, and
 * every callback checks that the view is still attached before it reports. On success the answer's
 * "data" member is parsed. A refused status goes through resultError and a failed call through
 * transportError, and both become a MessageError code. A successful add to cart also writes the
 * returned cart and its countdown to the SessionManager before the view hears of it.
 */
package com.alvefen.tclapplication.activity.product_detail;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.localstorage.SessionManager;
import com.alvefen.tclapplication.object.product.SingleProduct;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONObject;

import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Product screen requests: the product (products/{id}), adding it to the cart (POST carts, whose
 * answer is the user's cart and is kept in the session like the start-up cart) and the value
 * propositions. Results go to the view with the caller's tag; nothing is delivered once the
 * screen is destroyed.
 */
public class ProductDetailPresenter implements IProductDetailPresenter {
    /**
     * Set to null by onDestroyed. getSPProduct and addProductToCart call it before any check, so
     * they must not be called after onDestroyed.
     */
    private IProductDetailView mView;

    public ProductDetailPresenter(IProductDetailView view) {
        mView = view;
    }

    @Override
    public void getSPProduct(String productId, String token, final int operationTag, final boolean isShowDialog) {
        // The same flag decides the dismissal in both callbacks, so a shown progress dialog is
        // always dismissed exactly once, unless the view has gone.
        if (isShowDialog) {
            mView.showProgress();
        }
        // The country is read once and sent in three places. The language is read twice, both from
        // the session as it is at call time.
        String country = country();
        RetrofitUtils.retrofitV3().create(Apis.class)
                .getSPProductV3(language(), country, productId, token, country, country, language())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Returns before dismissing, because a destroyed screen has no dialog left
                        // to close.
                        if (mView == null) {
                            return;
                        }
                        if (isShowDialog) {
                            mView.dismissProgress();
                        }
                        // A response with no body, or any status other than OK, is passed to
                        // resultError.
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            try {
                                // If "data" is missing, Gson yields a null product and that null
                                // is delivered. If "data" is not an object, or its fields don't
                                // match, an exception is thrown and reported as DATA_ERROR.
                                SingleProduct product = TlcGson.gson().fromJson(response.body().getAsJsonObject("data"), SingleProduct.class);
                                mView.onSuccess(product, operationTag);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.onFailure(error(CommonError.DATA_ERROR, ""), operationTag);
                            }
                        } else {
                            mView.onFailure(resultError(response), operationTag);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (mView == null) {
                            return;
                        }
                        if (isShowDialog) {
                            mView.dismissProgress();
                        }
                        mView.onFailure(transportError(t), operationTag);
                    }
                });
    }

    @Override
    public void addProductToCart(String productId, int addToCartType, int quantity, String token, final int operationTag, boolean isApplyVAT) {
        // All properties must be added before body.toString() is handed to Utils.authenticate with
        // the token, since that string is taken only once.
        JsonObject body = new JsonObject();
        body.addProperty("product_id", productId);
        body.addProperty("type", addToCartType);
        body.addProperty("quantity", quantity);
        body.addProperty("is_apply_vat", isApplyVAT);
        mView.showProgress();
        RetrofitUtils.retrofitV3().create(Apis.class)
                .addItemToCartV3(language(), country(), token, Utils.authenticate(body.toString(), token), body)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (mView == null) {
                            return;
                        }
                        // In this method the progress dialog is always shown, so it is always
                        // dismissed, unless the view has gone.
                        mView.dismissProgress();
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            try {
                                // The cart is stored before onAddToCartSuccess, so the view can
                                // read the new cart from the session. If keepCart throws, success
                                // is skipped and DATA_ERROR is reported, even though setMyCartData
                                // may already have run.
                                keepCart(response.body().getAsJsonObject("data"));
                                mView.onAddToCartSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.onFailure(error(CommonError.DATA_ERROR, ""), operationTag);
                            }
                        } else {
                            mView.onFailure(resultError(response), operationTag);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (mView == null) {
                            return;
                        }
                        mView.dismissProgress();
                        mView.onFailure(transportError(t), operationTag);
                    }
                });
    }

    @Override
    public void countOnUs() {
        // No progress dialog is used here, and no error detail is passed on: every way of failing
        // ends in onGetPropositionFailed.
        RetrofitUtils.retrofitV3().create(Apis.class)
                .getPropositionV3(language(), country(), "android")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (mView == null) {
                            return;
                        }
                        try {
                            if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                                List<PromoBars.PromoGenericObject> propositions = TlcGson.gson().fromJson(response.body().getAsJsonArray("data"),
                                        new TypeToken<List<PromoBars.PromoGenericObject>>() {
                                        }.getType());
                                mView.onGetPropositionSuccess(propositions);
                                // Returning skips the shared failure call. A non-OK status, a
                                // missing body or a parse exception all fall through to it.
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mView.onGetPropositionFailed();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // The null check wraps the call here instead of returning early.
                        if (mView != null) {
                            mView.onGetPropositionFailed();
                        }
                    }
                });
    }

    @Override
    public void onDestroyed() {
        mView = null;
    }

    /** The cart the server answers with, kept as the start-up cart is (SplashModel.getMyCart). */
    private static void keepCart(JsonObject cart) throws Exception {
        // The raw cart string is stored first, then parsed with org.json to read cartExtended,
        // which defaults to 0 when absent.
        SessionManager session = MyApplication.getSessionManager();
        session.setMyCartData(cart.toString());
        JSONObject object = new JSONObject(cart.toString());
        session.setCartExtended(object.optInt("cartExtended", 0));
        // The countdown and the last-added time change only for a positive expiry. For example,
        // cartExpiresIn 900 sets a 900 countdown tagged "ProductDetailPresenter" and stores the
        // current time. An absent or zero expiry leaves the earlier countdown untouched.
        if (object.optInt("cartExpiresIn", 0) > 0) {
            session.setTimeCountdownCart(object.getInt("cartExpiresIn"), ProductDetailPresenter.class.getSimpleName());
            session.setLastItemAddedToCartTime(Calendar.getInstance().getTimeInMillis());
        }
    }

    private static String language() {
        // Only layout direction 1 selects "ar"; any other value sends "en".
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    private static String country() {
        SessionManager session = MyApplication.getSessionManager();
        // When multi-country is allowed, the shipping country from settings wins over the user's
        // own country code.
        return session.isAllowMultiCountry() ? session.getSettingsShippingCountry() : session.getCurrentUserCountryCode();
    }

    private static MessageError error(CommonError code, String message) {
        MessageError error = new MessageError();
        error.setCode(code.getValue());
        error.setMessage(message);
        return error;
    }

    /** A refused request: the session has expired (401), or the server's message. */
    private static MessageError resultError(Response<JsonObject> response) {
        // The checks run in order. A session-expired status comes first. Next, any status at or
        // above the INTERNAL_SERVER_ERROR value becomes SERVER_ERROR. Anything else becomes
        // RESULT_ERROR carrying the server's message.
        if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
            return error(CommonError.SESSION_EXPIRED, "");
        }
        if (response.code() >= CommonError.INTERNAL_SERVER_ERROR.getValue()) {
            return error(CommonError.SERVER_ERROR, "");
        }
        MessageError error = error(CommonError.RESULT_ERROR, "");
        try {
            if (response.errorBody() != null) {
                // Reading errorBody().string() uses up the body. If it is not JSON or has no
                // "message", the exception is only printed and the message stays "".
                error.setMessage(new JSONObject(response.errorBody().string()).getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error;
    }

    private static MessageError transportError(Throwable t) {
        // Only UnknownHostException, where the host cannot be resolved, counts as NETWORK_ERROR.
        // Timeouts and every other failure are reported as SERVER_ERROR.
        return error(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR, "");
    }
}
