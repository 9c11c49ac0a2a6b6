/*
 * Receives the outcome of list and wishlist requests, and shows or hides the progress indicator.
 */
package com.alvefen.tclapplication.activity.MultipleProduct;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProductResponse;

/**
 * A screen that lists products and adds them to or removes them from the wishlist.
 */
public interface IMultipleProductView {
    void onFailure(MessageError messageError);

    /**
     * After a wishlist change this is called with a null response, and the flag then means added
     * (true) or removed (false).
     */
    void onSuccess(MultipleProductResponse multipleProductResponse, boolean isRefresh);

    void showProgress();

    void dismissProgress();
}
