/*
 * Each request builds a fresh Retrofit service and adds the session's language, shipping country
 * and, where needed, token. The call gets an anonymous NypCallback whose onData parses the
 * answer's "data" element. NypCallback holds the shared flow: it shows the view's loading dialog
 * when created, closes it on any outcome, and turns every failure into a MessageError. That error
 * goes to onMakeOfferApiFailure with the request's operationTag, while success goes to the one
 * view method that matches the request.
 */
package com.alvefen.tclapplication.activity.product_detail.nyp;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONObject;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Make-an-offer requests: products/nyp-range/{id}, buyer-offer-guide and make-an-offer (signed
 * with the token). Failures carry the server's message, or a generic one when it sent none.
 */
public class NypPresenter implements INypPresenter {
    /**
     * Used only for error-message strings.
     */
    private final Context mContext;
    private final INypView mView;

    public NypPresenter(Context context, INypView view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void getNypRange(String productId, final int operationTag, final boolean isShowDialog) {
        // language() is passed in two argument positions of Apis.getNypRange.
        api().getNypRange(productId, language(), country(), MyApplication.getSessionManager().getToken(), language())
                .enqueue(new NypCallback(operationTag, isShowDialog) {
                    @Override
                    void onData(JsonElement data) {
                        // The data element is mapped straight onto NypRangeResponseVo with the
                        // app's TlcGson instance.
                        mView.onNypRangeSuccess(TlcGson.gson().fromJson(data, NypRangeResponseVo.class), operationTag);
                    }
                });
    }

    @Override
    public void getNypGuide(final int operationTag, final boolean isShowDialog) {
        // Sends no token. The fixed "1" and the repeated language and country are passed in the
        // positions Apis.getNypGuide takes.
        api().getNypGuide(language(), country(), "1", language(), country())
                .enqueue(new NypCallback(operationTag, isShowDialog) {
                    @Override
                    void onData(JsonElement data) {
                        mView.onNypGuideSuccess(TlcGson.gson().fromJson(data, NypGuideVo.class), operationTag);
                    }
                });
    }

    @Override
    public void postMakeAnOffer(String productId, final String buyerOffer, String currency, String deliveryMethod, String paymentMethod,
                                String country, int addressId, int cardId, final int operationTag) {
        // Built as a JsonObject. Its JSON text goes, with the token, to Utils.authenticate, and
        // that result is sent along with the body itself.
        JsonObject body = new JsonObject();
        body.addProperty("product_id", productId);
        body.addProperty("buyer_offer", buyerOffer);
        body.addProperty("currency", currency);
        body.addProperty("delivery_method", deliveryMethod);
        body.addProperty("payment_method", paymentMethod);
        body.addProperty("country", country);
        // The two ids go in as numbers; the other fields go in as strings.
        body.addProperty("address_id", addressId);
        body.addProperty("card_id", cardId);
        String token = MyApplication.getSessionManager().getToken();
        api().postMakeAnOffer(language(), country(), token, Utils.authenticate(body.toString(), token), body)
                .enqueue(new NypCallback(operationTag, true) {
                    @Override
                    void onData(JsonElement data) {
                        List<String> messages = new ArrayList<>();
                        // The data must be a JSON array of strings, so ["Offer received","We will
                        // reply soon"] gives a two-message list. Any other shape throws, and the
                        // failure is reported as a data error.
                        for (JsonElement message : data.getAsJsonArray()) {
                            messages.add(message.getAsString());
                        }
                        mView.onMakeAnOfferSuccess(messages, buyerOffer);
                    }
                });
    }

    /** Closes the loading dialog, then hands on the answer's "data" or the failure. */
    private abstract class NypCallback implements Callback<JsonObject> {
        private final int operationTag;
        private final boolean isShowDialog;

        NypCallback(int operationTag, boolean isShowDialog) {
            this.operationTag = operationTag;
            this.isShowDialog = isShowDialog;
            // Shown at construction, which happens before enqueue runs.
            if (isShowDialog) {
                mView.showProgress();
            }
        }

        abstract void onData(JsonElement data);

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // Closed first, so the view's success or failure handler runs with the dialog already
            // gone.
            if (isShowDialog) {
                mView.dismissProgress();
            }
            MessageError error = new MessageError();
            // The generic message is the default, kept unless the server's error body supplies
            // one.
            error.setMessage(mContext.getString(R.string.msg_unexpected_error));
            // Only a status equal to CommonError.OK with a body counts as success; anything else
            // takes the error branch.
            if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                try {
                    // return skips the failure report. An exception from parsing, or from the
                    // view's own success handler, lands in the catch and is reported as
                    // DATA_ERROR.
                    onData(response.body().get("data"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    error.setCode(CommonError.DATA_ERROR.getValue());
                }
            } else {
                // Only the session-expired status keeps its own code; every other status becomes
                // RESULT_ERROR.
                error.setCode(response.code() == CommonError.SESSION_EXPIRED.getValue()
                        ? CommonError.SESSION_EXPIRED.getValue() : CommonError.RESULT_ERROR.getValue());
                try {
                    if (response.errorBody() != null) {
                        // The error body's "message" field replaces the generic text. If the body
                        // is missing, or is not JSON with that key, the generic text stays.
                        error.setMessage(new JSONObject(response.errorBody().string()).getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mView.onMakeOfferApiFailure(error, operationTag);
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            if (isShowDialog) {
                mView.dismissProgress();
            }
            MessageError error = new MessageError();
            // An unknown host is taken as no connection. Any other failure, timeouts included,
            // counts as a server error.
            error.setCode(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR.getValue() : CommonError.SERVER_ERROR.getValue());
            error.setMessage(mContext.getString(t instanceof UnknownHostException ? R.string.msg_no_internet_connection : R.string.msg_unexpected_sending_request));
            mView.onMakeOfferApiFailure(error, operationTag);
        }
    }

    private static Apis api() {
        // A new service is created for every request.
        return RetrofitUtils.retrofitV3().create(Apis.class);
    }

    private static String language() {
        // A stored layout direction of 1 sends "ar"; any other value sends "en".
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    private static String country() {
        // The settings shipping country is sent as stored.
        return MyApplication.getSessionManager().getSettingsShippingCountry();
    }
}
