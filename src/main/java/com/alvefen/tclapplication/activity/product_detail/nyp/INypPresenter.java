/*
 * Implemented by NypPresenter, which answers through INypView.
 */
package com.alvefen.tclapplication.activity.product_detail.nyp;

/**
 * Make-an-offer requests: the product's allowed offer range, the guide, and posting an offer.
 */
public interface INypPresenter {

    /**
     * operationTag comes back with the answer or failure, and isShowDialog decides whether the
     * view's loading dialog is shown.
     */
    void getNypRange(String productId, int operationTag, boolean isShowDialog);

    void getNypGuide(int operationTag, boolean isShowDialog);

    void postMakeAnOffer(String productId, String buyerOffer, String currency, String deliveryMethod, String paymentMethod,
                         String country, int addressId, int cardId, int operationTag);
}
