/*
 * Each method sends one request to the v3 API, built with the session's language and shipping
 * country, and reports the outcome to the view. The cart and the wishlist are also written into
 * the session, so other screens read them from there rather than from this class. Removing an item
 * chains into a full cart load with isRemoved set. Every callback first checks that the view still
 * exists, so once onDestroyed has run, answers that arrive later change neither the view nor the
 * session's cart.
 */
package com.alvefen.tclapplication.activity.cart;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileInformation;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeResponse;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONObject;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cart screen's requests. The cart is kept as the session's cart data (with its countdown and
 * extension count), as the splash keeps it; an emptied or expired cart clears all three. Removing
 * an item reloads the cart before the view hears of it. The view is dropped in onDestroyed and
 * later answers are ignored.
 */
public class CartPresenter implements ICartPresenter {
    /**
     * Null after onDestroyed, and every callback tests for that before touching the view.
     */
    private ICartView mView;

    public CartPresenter(ICartView view) {
        mView = view;
    }

    @Override
    public void getAllCart(String token, boolean isRemoved, String deliveryMethod) {
        if (mView != null) {
            mView.showProgress();
        }
        apis().getAllItemInCartV3(language(), country(), token, deliveryMethod).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An answer that arrives after onDestroyed returns here, before saveCart, so the
                // session keeps its previous cart.
                if (mView == null) {
                    return;
                }
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    saveCart(response.body().get("data"));
                    // Only the removal path hides the progress here; a plain load calls onSuccess
                    // with the progress still shown.
                    if (isRemoved) {
                        mView.dismissProgress();
                        mView.onRemoveSuccess();
                    } else {
                        mView.onSuccess();
                    }
                } else {
                    mView.dismissProgress();
                    mView.onFailure(MessageError.of(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.onFailure(MessageError.of(t));
                }
            }
        });
    }

    /** The cart as the session keeps it; a cart with no time left is cleared. */
    private static void saveCart(JsonElement data) {
        // Stores the cart, then keeps it only if it has time left. For example,
        // {"cartExpiresIn":300,"cartExtended":1} stores the data, sets the extension count to 1,
        // starts a countdown of 300 and returns. With cartExpiresIn missing or 0, the data stored
        // first is overwritten by the clearing below. A null or non-object value, or a JSON parse
        // error, also falls through to the clearing.
        try {
            if (data != null && data.isJsonObject()) {
                MyApplication.getSessionManager().setMyCartData(data.toString());
                JSONObject object = new JSONObject(data.toString());
                MyApplication.getSessionManager().setCartExtended(object.optInt("cartExtended", 0));
                if (object.optInt("cartExpiresIn", 0) > 0) {
                    // getInt is reached only after optInt has found a positive value, so the key
                    // is known to be present here.
                    MyApplication.getSessionManager().setTimeCountdownCart(object.getInt("cartExpiresIn"), CartPresenter.class.getSimpleName());
                    // Records the current time in milliseconds as the point from which the
                    // countdown runs.
                    MyApplication.getSessionManager().setLastItemAddedToCartTime(Calendar.getInstance().getTimeInMillis());
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shared end of every path without time left: empty cart data, no extensions and a zero
        // countdown.
        MyApplication.getSessionManager().setMyCartData("");
        MyApplication.getSessionManager().setCartExtended(0);
        MyApplication.getSessionManager().setTimeCountdownCart(0, CartPresenter.class.getSimpleName());
    }

    @Override
    public void removeProductFromCart(String productId, String token) {
        if (mView != null) {
            mView.showProgress();
        }
        apis().removeItemFromCartV3(language(), country(), productId, token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (mView == null) {
                    return;
                }
                // Only the status is checked; the removal answer's body is not read.
                if (response.code() == CommonError.OK.getValue()) {
                    // Reloads the whole cart with the "delivery" method and isRemoved true, so the
                    // view hears onRemoveSuccess only after the new cart is saved. The progress
                    // stays shown because getAllCart shows it again.
                    getAllCart(token, true, "delivery");
                } else {
                    mView.dismissProgress();
                    mView.onFailure(MessageError.of(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.onFailure(MessageError.of(t));
                }
            }
        });
    }

    @Override
    public void getExpectedTime(String productIds, String countryId, String token) {
        // This method shows no progress itself, but it dismisses the progress on every answer.
        apis().getExpectedTimeRangeV3(language(), country(), productIds, countryId, token, 1).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (mView == null) {
                    return;
                }
                mView.dismissProgress();
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    // Unlike the cart, the whole body is parsed here, not its "data" member.
                    mView.onGetExpectedTimeSuccess(new Gson().fromJson(response.body(), ExpectedTimeResponse.class));
                } else {
                    mView.onFailure(MessageError.of(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.onFailure(MessageError.of(t));
                }
            }
        });
    }

    /** The user's addresses from the profile, stored in the local database as the profile stores them. */
    @Override
    public void getUserAddressList(Context context, int requestCode) {
        // The user id comes from the logged-in user stored in the app, not from the caller.
        String userId = String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId());
        apis().getProfileV3(language(), country(), userId, MyApplication.getSessionManager().getToken()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (mView == null) {
                    return;
                }
                // A missing "data" or user information, or a null parsed profile, throws a
                // RuntimeException, which is reported as DATA_ERROR with an empty message.
                try {
                    if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                        ProfileInformation information = Utils.getGsonManager().fromJson(response.body().getAsJsonObject("data")
                                .get(Constants.User.INFORMATION.toString()), ProfileInformation.class);
                        // Saves the addresses first and then reads them back, so the view gets the
                        // database's list and not the server's list directly.
                        DatabaseHelper.getInstance(context).saveUserAddresses(information.getAddress());
                        mView.onGetMyAddressSuccess(DatabaseHelper.getInstance(context).getUserAllAddresses());
                    } else {
                        mView.onFailure(MessageError.of(response));
                    }
                } catch (RuntimeException e) {
                    MessageError error = new MessageError();
                    error.setMessage("");
                    error.setCode(CommonError.DATA_ERROR.getValue());
                    mView.onFailure(error);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (mView != null) {
                    mView.onFailure(MessageError.of(t));
                }
            }
        });
    }

    /** The first page of the wishlist, kept as the session's wishlist data. */
    @Override
    public void getWishlist() {
        // Without a logged-in user, the failure callback is called at once and no request is sent.
        if (!MyApplication.getSessionManager().hasUserLogin()) {
            if (mView != null) {
                mView.onWishlistFailure();
            }
            return;
        }
        String userId = String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId());
        apis().getWishListV3(language(), country(), userId, MyApplication.getSessionManager().getToken(), 1).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (mView == null) {
                    return;
                }
                // A 200 answer without a "data" member also counts as a failure.
                if (response.code() == CommonError.OK.getValue() && response.body() != null && response.body().has("data")) {
                    // Only page 1 is requested, and it is stored as a JSON string in place of any
                    // earlier wishlist data.
                    MyApplication.getSessionManager().setWishlistData(response.body().get("data").toString());
                    mView.onWishlistSuccess();
                } else {
                    mView.onWishlistFailure();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (mView != null) {
                    mView.onWishlistFailure();
                }
            }
        });
    }

    @Override
    public void onDestroyed() {
        // Requests already sent are not cancelled; their answers reach the null checks and are
        // dropped.
        mView = null;
    }

    /**
     * A new Apis proxy is created for every request.
     */
    private static Apis apis() {
        return RetrofitUtils.retrofitV3().create(Apis.class);
    }

    /**
     * A layout direction of 1 selects "ar"; any other value selects "en".
     */
    private static String language() {
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    private static String country() {
        return MyApplication.getSessionManager().getSettingsShippingCountry();
    }
}
