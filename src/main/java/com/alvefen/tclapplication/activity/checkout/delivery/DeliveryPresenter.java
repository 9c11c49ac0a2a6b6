/*
 * Each public method builds a V3 Retrofit service and sends one request with the session's
 * language and shipping country. It hands an anonymous Reply the request code to report under.
 * Reply passes an OK body to its onOk, which parses or stores it and calls the matching
 * IDeliveryView success method; every other outcome becomes a MessageError sent to onFailure. The
 * two cart loads first write the cart into the session manager through saveCart. No state is kept
 * between calls apart from the view reference.
 */
package com.alvefen.tclapplication.activity.checkout.delivery;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeResponse;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.checkout.ShippingFee;
import com.alvefen.tclapplication.object.checkout.ValidDeliveryMethod;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONObject;

import java.net.UnknownHostException;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The delivery step's requests: the cart repriced for a delivery method or shipping country (kept
 * as the session's cart data), item removal, shipping fee and delivery options, expected delivery
 * times and the payment methods valid for the order. Failures reach the view with the request
 * code of the call that failed.
 */
public class DeliveryPresenter implements IDeliveryPresenter {
    /**
     * Request codes handed to onFailure so the view can tell which call failed; both cart loads
     * share REQUEST_MY_CART.
     */
    public static final int REQUEST_MY_CART = 1;
    public static final int REQUEST_REMOVE_ITEM = 2;
    public static final int REQUEST_SHIPPING_FEE = 3;
    public static final int REQUEST_EXPECTED_TIME = 4;
    public static final int REQUEST_VALID_PAYMENT_METHOD = 5;

    private final IDeliveryView mView;

    public DeliveryPresenter(IDeliveryView view) {
        mView = view;
    }

    @Override
    public void getAllMyCartV3(String token, String deliveryMethod) {
        apis().getAllItemInCartV3(language(), country(), token, deliveryMethod).enqueue(new Reply(REQUEST_MY_CART) {
            @Override
            void onOk(JsonObject body) {
                // saveCart runs before onMyCartSuccess, so the session already holds the new cart
                // when the view is told.
                saveCart(body);
                mView.onMyCartSuccess();
            }
        });
    }

    /** The cart priced for the shipping country given by its code. */
    @Override
    public void getCartByChanging(String deliveryType, String countryId, String countryCode, String countryName, String token) {
        // deliveryType must not be null, since isEmpty is called on it; an empty type is sent as
        // null. countryCode replaces the session's shipping country for this one request only.
        apis().getAllItemInCartV3(language(), countryCode, token, deliveryType.isEmpty() ? null : deliveryType).enqueue(new Reply(REQUEST_MY_CART) {
            @Override
            void onOk(JsonObject body) {
                saveCart(body);
                // The view gets back the country id, code and delivery type passed in, after the
                // cart has been stored.
                mView.onGetCartByChangingSuccess(countryId, countryCode, deliveryType);
            }
        });
    }

    @Override
    public void removeNormalItem(String productId, String token) {
        apis().removeItemFromCartV3(language(), country(), productId, token).enqueue(new Reply(REQUEST_REMOVE_ITEM) {
            @Override
            void onOk(JsonObject body) {
                mView.onRemoveNormalItemSuccess();
            }
        });
    }

    @Override
    public void getShippingFee(String token, String productIds, String countryId, String paymentMethod, String deliveryMethod) {
        // The last two arguments are fixed at null and 0 for every call.
        apis().getShippingFeeWithoutOrderIDV3(language(), country(), token, productIds, countryId, paymentMethod, deliveryMethod, null, 0)
                .enqueue(new Reply(REQUEST_SHIPPING_FEE) {
                    @Override
                    void onOk(JsonObject body) {
                        // Gson turns a missing data member into a null ShippingFee.
                        mView.onGetShippingFeeSuccess(new Gson().fromJson(body.get("data"), ShippingFee.class));
                    }
                });
    }

    @Override
    public void getExpectedTime(String productIds, String countryId, String token) {
        apis().getExpectedTimeRangeV3(language(), country(), productIds, countryId, token, 1).enqueue(new Reply(REQUEST_EXPECTED_TIME) {
            @Override
            void onOk(JsonObject body) {
                // The whole body is parsed, because ExpectedTimeResponse reads its list from the
                // data member itself.
                mView.onGetExpectedTimeSuccess(new Gson().fromJson(body, ExpectedTimeResponse.class));
            }
        });
    }

    @Override
    public void validPaymentMethod(String token, String deliveryMethod, String productIds, String countryId, String shipToCountry, String orderId, int isInstallment) {
        // All properties are set before body.toString() is taken for Utils.authenticate, so the
        // string passed there covers every property of the body sent.
        JsonObject body = new JsonObject();
        body.addProperty("delivery_method", deliveryMethod);
        body.addProperty("product_ids", productIds);
        body.addProperty("country_id", countryId);
        body.addProperty("ship_to_country", shipToCountry);
        body.addProperty("order_id", orderId);
        // A null string argument is added as a JSON null, not left out.
        body.addProperty("is_installment", isInstallment);
        apis().validPaymentMethodV3(language(), country(), token, Utils.authenticate(body.toString(), token), body)
                .enqueue(new Reply(REQUEST_VALID_PAYMENT_METHOD) {
                    @Override
                    void onOk(JsonObject response) {
                        mView.onValidDeliveryMethodSuccess(new Gson().fromJson(response.get("data"), ValidDeliveryMethod.class));
                    }
                });
    }

    /** The cart as the session keeps it, with its countdown and extension count. */
    private static void saveCart(JsonObject body) {
        try {
            // An answer whose data is missing or not an object leaves the session as it was, yet
            // the caller still reports success.
            if (body.get("data") != null && body.get("data").isJsonObject()) {
                JSONObject data = new JSONObject(body.get("data").toString());
                MyApplication.getSessionManager().setMyCartData(data.toString());
                // A missing cartExtended stores 0.
                MyApplication.getSessionManager().setCartExtended(data.optInt("cartExtended", 0));
                // Only a positive cartExpiresIn restarts the countdown. With 900, the countdown is
                // set to 900 and the current time in milliseconds is stored beside it. With 0 or a
                // missing key, the previous countdown stays in place.
                if (data.optInt("cartExpiresIn", 0) > 0) {
                    MyApplication.getSessionManager().setTimeCountdownCart(data.getInt("cartExpiresIn"), DeliveryPresenter.class.getSimpleName());
                    MyApplication.getSessionManager().setLastItemAddedToCartTime(Calendar.getInstance().getTimeInMillis());
                }
            }
        } catch (Exception e) {
            // Any parsing or storage failure is only logged, so the view's success callback still
            // runs afterwards.
            e.printStackTrace();
        }
    }

    private static Apis apis() {
        // A service is created from RetrofitUtils.retrofitV3() for every request.
        return RetrofitUtils.retrofitV3().create(Apis.class);
    }

    private static String language() {
        // Layout direction 1 selects "ar"; any other value selects "en".
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    private static String country() {
        // Read on each request, so a change of shipping country applies to the next call.
        return MyApplication.getSessionManager().getSettingsShippingCountry();
    }

    /** An answer: OK with a body goes to onOk, anything else to the view's onFailure. */
    private abstract class Reply implements Callback<JsonObject> {
        /**
         * Carried into every onFailure this Reply reports.
         */
        private final int requestCode;

        Reply(int requestCode) {
            this.requestCode = requestCode;
        }

        /**
         * Called only for an OK code with a non-null body.
         */
        abstract void onOk(JsonObject body);

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            MessageError error = new MessageError();
            error.setMessage("");
            // An OK code with a null body is not a success: it falls through to RESULT_ERROR.
            if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                onOk(response.body());
                return;
            } else if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
                // A session expiry keeps the empty message.
                error.setCode(CommonError.SESSION_EXPIRED.getValue());
            } else {
                error.setCode(CommonError.RESULT_ERROR.getValue());
                // The message is taken from the error body's message member. An unreadable or
                // message-less body keeps the empty message, since the exception is only logged.
                try {
                    if (response.errorBody() != null) {
                        error.setMessage(new JSONObject(response.errorBody().string()).getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mView.onFailure(error, requestCode);
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            MessageError error = new MessageError();
            error.setMessage("");
            // An unresolvable host maps to NETWORK_ERROR; every other transport or conversion
            // failure maps to SERVER_ERROR.
            error.setCode(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR.getValue() : CommonError.SERVER_ERROR.getValue());
            mView.onFailure(error, requestCode);
        }
    }
}
