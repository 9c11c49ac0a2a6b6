/*
 * One request for a product's shipping and payment details, answered through IShippingPaymentView.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment;

import android.content.Context;

/**
 * Asks for a product's shipping and payment details (delivery and pickup times, shipping fee,
 * accepted payment methods) for a shipping country.
 */
public interface IShippingPaymentPresenter {

    /**
     * productId and countryId go into the request as given; language and settings country are read
     * by the implementation itself.
     */
    void getShippingPaymentDetail(Context context, String productId, String countryId);
}
