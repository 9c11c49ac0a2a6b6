/*
 * Receives the outcome of an IShippingPaymentPresenter request: one success or one failure per
 * call.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.Object.ShippingPayment;

/**
 * A screen that shows a product's shipping and payment details for the shipping country.
 */
public interface IShippingPaymentView {

    /**
     * Gets the object parsed from the response's "data" member.
     */
    void onGetShippingPaymentDetailSuccess(ShippingPayment shippingPayment);

    /**
     * msgError carries a CommonError code and a message that is empty, never null, when the server
     * gave none.
     */
    void onFailed(MessageError msgError);
}
