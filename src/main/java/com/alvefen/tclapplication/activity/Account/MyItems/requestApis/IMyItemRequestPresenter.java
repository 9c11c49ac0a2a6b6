/*
 * Declares the requests a screen can send about the seller's items. MyItemRequestPresenter
 * implements them, and no method returns a result: each outcome comes back later through
 * IMyItemRequestView, tagged with the request code of the action.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.requestApis;

import android.app.Activity;

/**
 * The seller's actions on their items: quotations, payouts, price reductions, returns, payment
 * requests, super sales and the manage-your-prices choice.
 */
public interface IMyItemRequestPresenter {
    void OptIn(Activity activity, String token, String userId);

    void OptOut(Activity activity, String token, String userId);

    /**
     * The action goes into the body as given. The implementation reports success with
     * PAYOUT_REDUCED whatever action is passed.
     */
    void reducePayout(String token, int userId, String proposalId, String action, String currency, double newPayout);

    /**
     * requestCode is chosen by the caller and handed back unchanged on success, so the caller can
     * tell apart the different actions it sends through this one method.
     */
    void changeRequestedPayoutStatus(String token, int userId, String proposalId, String action, int requestCode, String reason);

    void nextDelayPriceReduction(String token, int userId, String action, int delayOption, String proposalId);

    void returnItem(String token, String proposalId);

    void requestPayoutApproval(String token, int userId, String proposalId, String action, String currency, String charityPercent, double payout);

    /**
     * communicationId goes into the body only when it is not null. The seven-argument form passes
     * null.
     */
    void requestPayoutApproval(String token, int userId, String proposalId, String action, String currency, String charityPercent, double payout, String communicationId);

    void requestPayoutApprovalForCashBuyItem(String token, int userId, String proposalId, String currency, int quoteId, String status, String charityPercent, double payout);

    void requestPayment(String token, int userId, String proposalId, String paymentMethodId, String currency, String chequeDeliveryTime);

    /**
     * Success arrives through onCheckPersonalPaymentInfoSuccess, not onRequestMyItemSuccess.
     */
    void checkPersonalPaymentInfo(Activity activity, String token, int userId);

    void gotCommunicationLink(String token, String communicationId);

    void pendingActionApproval(String proposalId);

    void pendingActionApprovalAll(String productIds, String reduction);

    void pendingActionReject(String token, int userId, String proposalId);
}
