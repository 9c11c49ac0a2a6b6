/*
 * Receives the results of one item-list request: one page of items, or an error.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis;

import android.app.Activity;

import com.alvefen.tclapplication.HandleError.MessageError;

/**
 * A screen listing the seller's items. onSuccess gets the page's items as JSON text, the total
 * number of items in the list, and the numbers of promo and cash buy quotations among them.
 */
public interface IGetMyItemView {
    void onSuccess(String data, int countItem, int promoQuoteCount, int cashBuyCount);

    void onFailed(MessageError error);

    /**
     * The activity on which the loading dialog is shown.
     */
    Activity getActivity();
}
