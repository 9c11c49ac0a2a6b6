/*
 * Sends every payment-step request through Retrofit and routes each answer to the IPaymentView.
 * Most requests share DataCallback. It checks the HTTP code, unwraps the body's data field and
 * hands it to the request's own onData, which builds the view's success call. It also maps any
 * failure to a MessageError sent to onApiFailure with the request's key. createAvalaraTransaction
 * and getPayFortInformation read the whole body, so they have their own callbacks with the same
 * error mapping. Requests that carry an order or a signature request are signed with
 * Utils.authenticate over their JSON and the token. No request or proxy is kept between calls.
 */
package com.alvefen.tclapplication.activity.checkout.payment;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.address.StateData;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.checkout.CheckoutObject;
import com.alvefen.tclapplication.object.checkout.CheckoutResp;
import com.alvefen.tclapplication.object.checkout.CreateAvalaraTransactionResponse;
import com.alvefen.tclapplication.object.checkout.RelevantVoucherObj;
import com.alvefen.tclapplication.object.checkout.ShippingFee;
import com.alvefen.tclapplication.object.checkout.payfort.RequestPaymentAPI;
import com.alvefen.tclapplication.object.checkout.payfort.RequestSignature;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The payment step's requests: vouchers, the shipping fee, the US states of the billing form, the
 * US sales tax, the products' availability, the PayFort signatures and payment, the start of a
 * gateway payment and the checkout that turns the order into a purchase.
 */
public class PaymentPresenter implements IPaymentPresenter {

    /**
     * These keys are passed to onApiFailure so the view knows which request failed, and must keep
     * the values IPaymentView documents.
     */
    static final int KEY_OTHER = 0;
    static final int KEY_VOUCHER = 1;
    static final int KEY_SHIPPING_FEE = 2;
    static final int KEY_CHECKOUT = 3;
    static final int KEY_SIGNATURE = 4;

    /**
     * Every callback goes here. No request is ever cancelled, so one still in flight reports to
     * this view whenever it ends.
     */
    private final IPaymentView mView;

    public PaymentPresenter(IPaymentView view) {
        this.mView = view;
    }

    private static Apis apis() {
        // Builds an Apis proxy from RetrofitUtils.retrofitV3() on every call; none is kept in a
        // field.
        return RetrofitUtils.retrofitV3().create(Apis.class);
    }

    private static String language() {
        // Layout direction 1, right-to-left in Android's View constants, selects Arabic. Any other
        // value selects English.
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    private static String country() {
        // With multiple countries allowed, requests carry the shipping country chosen in the
        // settings; otherwise they carry the user's own country code.
        return MyApplication.getSessionManager().isAllowMultiCountry()
                ? MyApplication.getSessionManager().getSettingsShippingCountry()
                : MyApplication.getSessionManager().getCurrentUserCountryCode();
    }

    @Override
    public void getRelevantVoucher(String countryId, String productIds, String subTotal, String totalAmount) {
        apis().relevantVoucher(language(), country(), MyApplication.getSessionManager().getToken(), countryId,
                productIds, subTotal, totalAmount).enqueue(new DataCallback(KEY_OTHER) {
            @Override
            void onData(JsonElement data) {
                mView.onRelevantVoucherSuccess(new RelevantVoucherObj());
            }
        });
    }

    @Override
    public void applyVoucherCode(String userId, String token, String code, String countryId, String productIds, String subTotal,
                                 String totalAmount, String paymentMethod, String deliveryMethod, String cardBin,
                                 String installmentPayment, boolean isCardCheck) {
        apis().validateVoucherCodeV3(language(), country(), userId, token, code, countryId, productIds, subTotal, totalAmount,
                paymentMethod, deliveryMethod, cardBin, installmentPayment).enqueue(new DataCallback(KEY_VOUCHER) {
            @Override
            void onData(JsonElement data) {
                // The server answers the discount as an amount (type 0).
                JsonObject voucher = data.getAsJsonObject();
                // Throws if value or code is missing. DataCallback catches that and reports a data
                // error under the voucher key.
                mView.onValidateVoucherSuccess(0, voucher.get("value").getAsDouble(), voucher.get("code").getAsString());
            }
        });
    }

    @Override
    public void getCountryUSStateList() {
        apis().getCountryWithStateV3(language()).enqueue(new DataCallback(KEY_OTHER) {
            @Override
            void onData(JsonElement data) {
                List<StateData> states = new ArrayList<>();
                // data must be an array of countries; anything else throws, and DataCallback turns
                // it into a data error.
                for (JsonElement element : data.getAsJsonArray()) {
                    JsonObject country = element.getAsJsonObject();
                    if (country.has("country_code") && "US".equalsIgnoreCase(country.get("country_code").getAsString())
                            && country.has("states")) {
                        // If more than one entry has the US code, the last one's states win. With
                        // none, the view gets an empty list.
                        states = TlcGson.gson().fromJson(country.getAsJsonArray("states"), new TypeToken<List<StateData>>() {
                        }.getType());
                    }
                }
                mView.onCountryUSStateListSuccess(states);
            }
        });
    }

    @Override
    public void createAvalaraTransaction(CheckoutObject checkoutObject, String token) {
        // The authorization value is computed from TlcGson's JSON of the body together with the
        // token, the same way as in checkout, getSignature and startPayment.
        String authorization = Utils.authenticate(TlcGson.gson().toJson(checkoutObject), token);
        apis().createAvalaraTransaction(MyApplication.getSessionManager().getSettingsShippingCountry(), language(),
                checkoutObject, authorization, token).enqueue(new Callback<CreateAvalaraTransactionResponse>() {
            @Override
            public void onResponse(Call<CreateAvalaraTransactionResponse> call, Response<CreateAvalaraTransactionResponse> response) {
                // The whole body is the answer here rather than a data field, so DataCallback is
                // not used. Refusals and failures get the same mapping under the other key.
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    mView.onCreateAvalaraTransactionSuccess(response.body());
                } else {
                    mView.onApiFailure(errorOf(response), KEY_OTHER);
                }
            }

            @Override
            public void onFailure(Call<CreateAvalaraTransactionResponse> call, Throwable t) {
                mView.onApiFailure(failureOf(t), KEY_OTHER);
            }
        });
    }

    @Override
    public void getShippingFee(String token, String orderId, String productIds, String countryId, String paymentMethod,
                               String deliveryMethod, String voucherCode, double voucherAmount) {
        // A null or empty order id selects the endpoint without an order id; otherwise the id is
        // sent.
        Call<JsonObject> call = orderId == null || orderId.isEmpty()
                ? apis().getShippingFeeWithoutOrderIDV3(language(), country(), token, productIds, countryId, paymentMethod,
                deliveryMethod, voucherCode, voucherAmount)
                : apis().getShippingFeeV3(language(), country(), token, orderId, productIds, countryId, paymentMethod,
                deliveryMethod, voucherCode, voucherAmount);
        call.enqueue(new DataCallback(KEY_SHIPPING_FEE) {
            @Override
            void onData(JsonElement data) {
                // A data field that does not fit ShippingFee throws while parsing. DataCallback
                // reports that as a data error under the shipping-fee key.
                mView.onGetShippingFeeSuccess(TlcGson.gson().fromJson(data, ShippingFee.class));
            }
        });
    }

    /** Sold products are answered in "sold_product_ids"; an empty list means all are available. */
    @Override
    public void productsValidation(String productIds, String token) {
        apis().productsValidationV3(language(), country(), token, productIds).enqueue(new DataCallback(KEY_OTHER) {
            @Override
            void onData(JsonElement data) {
                // A missing field gives null and counts as nothing sold. A field that is not an
                // array makes the cast throw, which ends as a data error.
                JsonArray sold = data.getAsJsonObject().getAsJsonArray("sold_product_ids");
                if (sold == null || sold.size() == 0) {
                    mView.onProductsAvailable();
                } else {
                    mView.onProductsHasSold();
                }
            }
        });
    }

    /**
     * Turns the order into a purchase (checkouts/create), signed with the token. A 3-D Secure
     * payment was already authorised by the gateway, so its checkout carries no new payment.
     */
    @Override
    public void checkout(Context context, CheckoutObject checkoutObject, String token, boolean is3DSecureCheckout) {
        String authorization = Utils.authenticate(TlcGson.gson().toJson(checkoutObject), token);
        // The country here comes from Utils.getUserCountry(context), not from the session helper
        // the other requests use.
        apis().doCheckoutV3(Utils.getUserCountry(context), language(), checkoutObject, authorization, token)
                .enqueue(new DataCallback(KEY_CHECKOUT) {
                    @Override
                    void onData(JsonElement data) {
                        JsonObject result = data.getAsJsonObject();
                        // order stays null when the answer has no order field, and the
                        // signup-discount flag is false when absent.
                        CompletedOrder order = result.has("order")
                                ? TlcGson.gson().fromJson(result.get("order"), CompletedOrder.class) : null;
                        mView.onCheckoutSuccess(text(result, "thank_you_message"), text(result, "order_number"),
                                text(result, "order_id"),
                                result.has("is_qualified_for_signup_discount") && result.get("is_qualified_for_signup_discount").getAsBoolean(),
                                order);
                    }
                });
    }

    /**
     * Asks the server to sign a PayFort request. The token name, plan code and issue code of the
     * request come back with the signature, for the request that uses it.
     */
    @Override
    public void getSignature(String token, RequestSignature requestSignature, boolean intervalSignature,
                             boolean isNeedConvertCurrency, double newAmount) {
        String authorization = Utils.authenticate(TlcGson.gson().toJson(requestSignature), token);
        // The request is turned into a JSON tree before sending, so the token name, plan code and
        // issue code handed back are the ones sent, not read from the answer.
        JsonObject signed = TlcGson.gson().toJsonTree(requestSignature).getAsJsonObject();
        apis().getSignatureV3(language(), country(), requestSignature, authorization, token)
                .enqueue(new DataCallback(KEY_SIGNATURE) {
                    @Override
                    void onData(JsonElement data) {
                        // Only signature is read from the answer. An absent field gives an empty
                        // string rather than a failure.
                        mView.onGetSignatureSuccess(text(data.getAsJsonObject(), "signature"), text(signed, "tokenName"),
                                text(signed, "plan_code"), text(signed, "issue_code"), intervalSignature,
                                isNeedConvertCurrency, newAmount);
                    }
                });
    }

    /**
     * Sends the signed payment request to PayFort's payment API (the configured address; one
     * given as a path is on the API server) and hands its answer over as JSON text.
     */
    @Override
    public void getPayFortInformation(String url, RequestPaymentAPI requestPaymentAPI) {
        // An address starting with a slash has the session's server address put in front of it.
        if (url.startsWith("/")) {
            url = MyApplication.getSessionManager().getBaseUrlServer() + url;
        }
        // A new Retrofit instance is built because the address changes per call. Retrofit rejects
        // a base URL that does not end in a slash, so one is appended. It uses a plain Gson
        // converter, not TlcGson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(Apis.class).getPayFortInformation(language(), country(), requestPaymentAPI)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            // The view gets the body written back out as JSON text, not parsed
                            // fields.
                            mView.onGetPayFortSuccess(response.body().toString());
                        } else {
                            // Refusals and failures of this request are reported under the
                            // checkout key, like checkout and startPayment.
                            mView.onApiFailure(errorOf(response), KEY_CHECKOUT);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mView.onApiFailure(failureOf(t), KEY_CHECKOUT);
                    }
                });
    }

    /**
     * Starts a gateway payment (card token, PayTabs, PayPal or Tamara); the answer carries the
     * page the user completes the payment on.
     */
    @Override
    public void startPayment(CheckoutObject checkoutObject, String token, int paymentType) {
        String authorization = Utils.authenticate(TlcGson.gson().toJson(checkoutObject), token);
        apis().startPayment(MyApplication.getSessionManager().getSettingsShippingCountry(), language(), checkoutObject,
                authorization, token).enqueue(new DataCallback(KEY_CHECKOUT) {
            @Override
            void onData(JsonElement data) {
                // The parsed answer is passed together with the checkoutObject and paymentType
                // this request was started with.
                mView.onStartPaymentSuccess(TlcGson.gson().fromJson(data, CheckoutResp.class), checkoutObject, paymentType);
            }
        });
    }

    private static String text(JsonObject object, String field) {
        // Gives an empty string for a missing or JSON-null field. A field that is an object makes
        // getAsString throw, which DataCallback turns into a data error.
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    /** Hands the response's "data" on, or the failure with the request's key. */
    private abstract class DataCallback implements Callback<JsonObject> {
        /**
         * Identifies which request this callback serves and goes into every onApiFailure it sends.
         */
        private final int key;

        DataCallback(int key) {
            this.key = key;
        }

        abstract void onData(JsonElement data);

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // Only the code CommonError.OK counts as success; any other code, or an empty body, is
            // a refusal.
            if (response.code() != CommonError.OK.getValue() || response.body() == null) {
                mView.onApiFailure(errorOf(response), key);
                return;
            }
            try {
                // A body without data passes null to onData. Most onData bodies then throw on null
                // and end as a data error.
                onData(response.body().get("data"));
            } catch (RuntimeException e) {
                mView.onApiFailure(error(CommonError.DATA_ERROR, ""), key);
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            mView.onApiFailure(failureOf(t), key);
        }
    }

    /** A 401 is an expired session; any other refusal carries the server's "message". */
    private static MessageError errorOf(Response<?> response) {
        // A session expiry is reported without the server's message.
        if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
            return error(CommonError.SESSION_EXPIRED, "");
        }
        String message = "";
        try {
            if (response.errorBody() != null) {
                // The error body is read once as JSON and only its message field is used. A body
                // that is not JSON is logged and leaves the message empty.
                message = new JSONObject(response.errorBody().string()).optString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every other non-OK code becomes RESULT_ERROR with that message, which may be empty.
        return error(CommonError.RESULT_ERROR, message);
    }

    private static MessageError failureOf(Throwable t) {
        // Only an unknown host counts as a network error. Timeouts, refused connections and
        // unreadable bodies all become SERVER_ERROR.
        return error(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR, "");
    }

    private static MessageError error(CommonError code, String message) {
        MessageError messageError = new MessageError();
        // The code stored is the CommonError's value, the same kind of number the response codes
        // are compared against above.
        messageError.setCode(code.getValue());
        messageError.setMessage(message);
        return messageError;
    }
}
