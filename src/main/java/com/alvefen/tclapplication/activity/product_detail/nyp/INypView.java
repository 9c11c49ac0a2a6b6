/*
 * Answered by NypPresenter. Every failure, whatever the request, comes through
 * onMakeOfferApiFailure.
 */
package com.alvefen.tclapplication.activity.product_detail.nyp;

import com.alvefen.tclapplication.HandleError.MessageError;

import java.util.List;

/**
 * A screen that makes offers (name your price): the allowed offer range, the guide, the answer
 * to a submitted offer, failures with the caller's tag, and the loading dialog.
 */
public interface INypView {

    void onNypRangeSuccess(NypRangeResponseVo nypRangeResponseVo, int OPERATION_TAG);

    void onNypGuideSuccess(NypGuideVo nypGuideVo, int OPERATION_TAG);

    /**
     * buyerOffer is the offer string as it was posted, handed back with the server's messages.
     */
    void onMakeAnOfferSuccess(List<String> apiData, String buyerOffer);

    /**
     * OPERATION_TAG is the tag the failed request was started with.
     */
    void onMakeOfferApiFailure(MessageError messageError, int OPERATION_TAG);

    void showProgress();

    void dismissProgress();
}
