/*
 * Declares the payment step's server requests. Each method only starts its request and returns at
 * once. The outcome reaches the IPaymentView given to the implementation, either through the
 * matching success callback or through onApiFailure. Nothing is returned to the caller directly.
 */
package com.alvefen.tclapplication.activity.checkout.payment;

import android.content.Context;

import com.alvefen.tclapplication.object.checkout.CheckoutObject;
import com.alvefen.tclapplication.object.checkout.payfort.RequestPaymentAPI;
import com.alvefen.tclapplication.object.checkout.payfort.RequestSignature;

public interface IPaymentPresenter {
    void getRelevantVoucher(String countryId, String productIds, String subTotal, String totalAmount);

    /**
     * The answer arrives as onValidateVoucherSuccess, or as onApiFailure with the voucher key.
     */
    void applyVoucherCode(String userId, String token, String code, String countryId, String productIds, String subTotal,
                          String totalAmount, String paymentMethod, String deliveryMethod, String cardBin,
                          String installmentPayment, boolean isCardCheck);

    void getCountryUSStateList();

    void createAvalaraTransaction(CheckoutObject checkoutObject, String token);

    void getShippingFee(String token, String orderId, String productIds, String countryId, String paymentMethod,
                        String deliveryMethod, String voucherCode, double voucherAmount);

    void productsValidation(String productIds, String token);

    /**
     * The answer arrives as onCheckoutSuccess, or as onApiFailure with the checkout key.
     */
    void checkout(Context context, CheckoutObject checkoutObject, String token, boolean is3DSecureCheckout);

    /**
     * intervalSignature, isNeedConvertCurrency and newAmount are not sent to the server. They are
     * handed back through onGetSignatureSuccess, so the caller can tell which request the
     * signature answers.
     */
    void getSignature(String token, RequestSignature requestSignature, boolean intervalSignature, boolean isNeedConvertCurrency, double newAmount);

    void getPayFortInformation(String url, RequestPaymentAPI requestPaymentAPI);

    void startPayment(CheckoutObject checkoutObject, String token, int paymentType);
}
