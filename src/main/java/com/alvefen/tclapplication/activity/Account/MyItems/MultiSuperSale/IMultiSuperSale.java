/*
 * Callbacks that MultiSuperSalePresenter gives its screen: the parsed super sale list, or a
 * MessageError when the request or the parsing fails.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.objects.SuperSaleListResponse;

/**
 * A screen that shows or picks among the running super sales.
 */
public interface IMultiSuperSale {
    void onSuccess(SuperSaleListResponse response);

    void onFailed(MessageError error);
}
