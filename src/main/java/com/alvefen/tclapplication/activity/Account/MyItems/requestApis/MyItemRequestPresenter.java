/*
 * Turns each seller action into a Retrofit call on a fresh Apis proxy, with language() and
 * country() from GetMyItemPresenter in every request. Most actions build a JSON body and pass its
 * text with the token to Utils.authenticate. They then hand the Call to send, which enqueues it
 * and reports to mView with the action's request code. Payout actions share payout(), and single
 * super sale answers share pendingAction(). checkPersonalPaymentInfo and gotCommunicationLink
 * handle their own answers.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.requestApis;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileInformation;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter.country;
import static com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter.error;
import static com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter.language;

/**
 * Sends the seller's actions on their items. Payout changes go to my-accounts/{id}/payouts/{proposal}
 * with the action in the body ("approve_quoted", "approve_cashbuy", "reduce_payout",
 * "approve_requested_payout", "reject_requested_payout"); the other actions have their own
 * requests. Each success reaches the view with its request code.
 */
public class MyItemRequestPresenter implements IMyItemRequestPresenter {
    /**
     * Request codes handed back to the view on success, so one onRequestMyItemSuccess can tell the
     * actions apart. changeRequestedPayoutStatus takes its code from the caller instead.
     */
    public static final int SUPER_SALE_APPROVED = 16;
    public static final int SUPER_SALE_REJECTED = 17;
    public static final int ITEM_RETURNED = 18;
    public static final int PAYOUT_REDUCED = 21;
    public static final int QUOTATION_APPROVED = 23;
    public static final int PAYMENT_REQUESTED = 24;
    public static final int OPTED_IN = 29;
    public static final int OPTED_OUT = 30;
    public static final int PRICE_REDUCTION_DELAYED = 32;

    /**
     * The only receiver of results: every success and failure callback in this class goes here.
     */
    private final IMyItemRequestView mView;

    public MyItemRequestPresenter(IMyItemRequestView view) {
        mView = view;
    }

    /**
     * Builds a new Apis proxy from RetrofitUtils.retrofitV3 on every call; this presenter caches
     * nothing.
     */
    private static Apis apis() {
        return RetrofitUtils.retrofitV3().create(Apis.class);
    }

    @Override
    public void OptIn(Activity activity, String token, String userId) {
        // Passing the activity makes send show the loading dialog while the request runs. The
        // answer's data is reported with OPTED_IN.
        send(activity, apis().OptInV3(language(), country(), token), OPTED_IN, false);
    }

    @Override
    public void OptOut(Activity activity, String token, String userId) {
        send(activity, apis().OptOutV3(language(), country(), token), OPTED_OUT, false);
    }

    @Override
    public void reducePayout(String token, int userId, String proposalId, String action, String currency, double newPayout) {
        // The body must be complete before payout() passes its text to Utils.authenticate. A
        // property added afterwards would be sent but not included in that text.
        JsonObject body = new JsonObject();
        body.addProperty("action", action);
        body.addProperty("currency", currency);
        body.addProperty("new_payout", newPayout);
        payout(token, userId, proposalId, body, PAYOUT_REDUCED);
    }

    @Override
    public void changeRequestedPayoutStatus(String token, int userId, String proposalId, String action, int requestCode, String reason) {
        // The reason is added even when empty.
        JsonObject body = new JsonObject();
        body.addProperty("action", action);
        body.addProperty("reason", reason);
        payout(token, userId, proposalId, body, requestCode);
    }

    @Override
    public void nextDelayPriceReduction(String token, int userId, String action, int delayOption, String proposalId) {
        // All three values, including proposal_id, travel in the body rather than in the request
        // itself.
        JsonObject body = new JsonObject();
        body.addProperty("action", action);
        body.addProperty("delay_option", delayOption);
        body.addProperty("proposal_id", proposalId);
        // Sends with no dialog and with wholeAnswer true, so the view gets the full answer text
        // rather than just its data member.
        send(null, apis().updateProductNextPRStatus(language(), country(), Utils.authenticate(body.toString(), token), token, body),
                PRICE_REDUCTION_DELAYED, true);
    }

    @Override
    public void returnItem(String token, String proposalId) {
        JsonObject body = new JsonObject();
        // Only the proposal id goes in the body, and the body is complete before its text reaches
        // Utils.authenticate.
        body.addProperty("proposal_id", proposalId);
        send(null, apis().returnItemV3(language(), country(), token, Utils.authenticate(body.toString(), token), body),
                ITEM_RETURNED, false);
    }

    @Override
    public void requestPayoutApproval(String token, int userId, String proposalId, String action, String currency, String charityPercent, double payout) {
        // Delegates with a null communicationId, so the body carries no communication_id.
        requestPayoutApproval(token, userId, proposalId, action, currency, charityPercent, payout, null);
    }

    @Override
    public void requestPayoutApproval(String token, int userId, String proposalId, String action, String currency, String charityPercent, double payout, String communicationId) {
        JsonObject body = new JsonObject();
        body.addProperty("action", action);
        body.addProperty("currency", currency);
        body.addProperty("charity_percent", charityPercent);
        body.addProperty("payout", payout);
        // Added only when present; otherwise the body is the same as in the shorter overload.
        if (communicationId != null) {
            body.addProperty("communication_id", communicationId);
        }
        payout(token, userId, proposalId, body, QUOTATION_APPROVED);
    }

    @Override
    public void requestPayoutApprovalForCashBuyItem(String token, int userId, String proposalId, String currency, int quoteId, String status, String charityPercent, double payout) {
        JsonObject body = new JsonObject();
        // The action is fixed here, whereas requestPayoutApproval lets the caller choose it. Both
        // report QUOTATION_APPROVED, so the view cannot tell them apart by request code.
        body.addProperty("action", "approve_cashbuy");
        body.addProperty("currency", currency);
        body.addProperty("quote_id", quoteId);
        body.addProperty("status", status);
        body.addProperty("charity_percent", charityPercent);
        body.addProperty("payout", payout);
        payout(token, userId, proposalId, body, QUOTATION_APPROVED);
    }

    @Override
    public void requestPayment(String token, int userId, String proposalId, String paymentMethodId, String currency, String chequeDeliveryTime) {
        JsonObject body = new JsonObject();
        body.addProperty("proposal_id", proposalId);
        body.addProperty("payment_method_id", paymentMethodId);
        body.addProperty("currency", currency);
        // cheque_delivery_time is sent only when it is given.
        if (chequeDeliveryTime != null) {
            body.addProperty("cheque_delivery_time", chequeDeliveryTime);
        }
        // userId goes into the request itself, not the body. Success is reported with
        // PAYMENT_REQUESTED.
        send(null, apis().requestPaymentV3(language(), country(), userId, token, Utils.authenticate(body.toString(), token), body),
                PAYMENT_REQUESTED, false);
    }

    /**
     * Brings the stored profile (payment methods, addresses, phones) up to date before the caller
     * checks what a payout still needs.
     */
    @Override
    public void checkPersonalPaymentInfo(Activity activity, String token, int userId) {
        // Always shows the loading dialog for the activity passed in. Every path below cancels it.
        JsDialogLoading.show(activity);
        apis().getProfileV3(language(), country(), String.valueOf(userId), token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Cancelled first, so the dialog closes on every outcome, including the early
                // return below.
                JsDialogLoading.cancel();
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    // A missing data member (a null dereference), a data that is not an object (a
                    // cast failure) or information Gson cannot read (a syntax exception) all throw
                    // RuntimeExceptions, which are caught below.
                    try {
                        JsonObject data = response.body().getAsJsonObject("data");
                        ProfileInformation information = Utils.getGsonManager().fromJson(
                                data.get(Constants.User.INFORMATION.toString()), ProfileInformation.class);
                        // Both stores are updated before the view is told, so
                        // onCheckPersonalPaymentInfoSuccess can read the fresh profile.
                        MyApplication.getUserStorage().updateUserData(information);
                        Helpers.udpateSessionManagerData(information);
                    } catch (RuntimeException e) {
                        // The return keeps a failed parse from also reporting success.
                        mView.onRequestMyItemFailed(error(CommonError.DATA_ERROR, ""));
                        return;
                    }
                    // Kept outside the try, so an exception thrown by the view's own handler is
                    // not reported as DATA_ERROR.
                    mView.onCheckPersonalPaymentInfoSuccess();
                } else {
                    mView.onRequestMyItemFailed(MessageError.of(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                JsDialogLoading.cancel();
                mView.onRequestMyItemFailed(MessageError.of(t));
            }
        });
    }

    /** Tells the server the seller followed a quotation message's link; nothing is shown. */
    @Override
    public void gotCommunicationLink(String token, String communicationId) {
        // The call is enqueued, so this returns at once. Neither callback shows a dialog or
        // reaches mView.
        apis().gotCommunicationLinkV3(language(), country(), communicationId, token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    @Override
    public void pendingActionApproval(String proposalId) {
        // Single super sale answers share pendingAction and differ only in the action word and the
        // request code.
        pendingAction(proposalId, "approve", SUPER_SALE_APPROVED);
    }

    @Override
    public void pendingActionApprovalAll(String productIds, String reduction) {
        // The token is read from the session, not passed in.
        String token = MyApplication.getSessionManager().getToken();
        JsonObject body = new JsonObject();
        // Both values are sent as the given strings. One request covers every listed product and
        // reports SUPER_SALE_APPROVED, just like a single approval.
        body.addProperty("product_ids", productIds);
        body.addProperty("reduction", reduction);
        send(null, apis().pendingActionApproveV3(language(), country(), token, Utils.authenticate(body.toString(), token), body),
                SUPER_SALE_APPROVED, false);
    }

    @Override
    public void pendingActionReject(String token, int userId, String proposalId) {
        pendingAction(proposalId, "reject", SUPER_SALE_REJECTED);
    }

    private void pendingAction(String proposalId, String action, int requestCode) {
        // The session token is used both as the request's token and to authenticate the body.
        String token = MyApplication.getSessionManager().getToken();
        JsonObject body = new JsonObject();
        body.addProperty("action", action);
        send(null, apis().pendingActionV3(country(), language(), proposalId, token, Utils.authenticate(body.toString(), token), body),
                requestCode, false);
    }

    private void payout(String token, int userId, String proposalId, JsonObject body, int requestCode) {
        // Shared by every payout action. The action in the body tells them apart, and requestCode
        // is what the view receives on success.
        send(null, apis().requestPayoutV3(userId, proposalId, token, Utils.authenticate(body.toString(), token), language(), country(), body),
                requestCode, false);
    }

    /**
     * Sends the request and hands the view the answer's data (or the whole answer) with the
     * request code and the answer's message.
     */
    private void send(Activity activity, Call<JsonObject> call, int requestCode, boolean wholeAnswer) {
        // Only a non-null activity gets a loading dialog. cancel is still called on every answer,
        // whether or not a dialog was shown here.
        if (activity != null) {
            JsDialogLoading.show(activity);
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsDialogLoading.cancel();
                // Success needs the CommonError.OK code and a parsed body. Anything else goes to
                // onRequestMyItemFailed.
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    JsonElement data = response.body().get("data");
                    // For example, with wholeAnswer false, {"data":{"id":5},"message":"Done"}
                    // gives the text {"id":5}. With no data member, the whole body's text is sent
                    // instead, so the text is never null.
                    String text = wholeAnswer || data == null ? response.body().toString() : data.toString();
                    JsonElement message = response.body().get("message");
                    // An absent message member is passed to the view as null.
                    mView.onRequestMyItemSuccess(text, requestCode, message == null ? null : message.getAsString());
                } else {
                    mView.onRequestMyItemFailed(MessageError.of(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                JsDialogLoading.cancel();
                // Network and conversion failures reach the view through the Throwable form of
                // MessageError.of.
                mView.onRequestMyItemFailed(MessageError.of(t));
            }
        });
    }
}
