/*
 * Callbacks from NypDialog to the screen that opened it.
 */
package com.alvefen.tclapplication.activity.product_detail.nyp;

/**
 * What the make-an-offer dialog hands back to its screen: the offer entered (in the shopper's
 * currency), a request for the guide, and a call to the number shown.
 */
public interface INypListener {

    void onSubmitBuyerOffer(String buyerOffer);

    /**
     * NypDialog always passes true.
     */
    void onMakeOfferKnowMore(boolean isFromModel);

    void onMakeOfferCallUs(String phoneNumber);
}
