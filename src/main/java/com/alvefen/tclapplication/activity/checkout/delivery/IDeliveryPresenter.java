/*
 * Lists the requests the delivery step can start. DeliveryPresenter answers each on IDeliveryView,
 * with a success method or with onFailure carrying that request's code.
 */
package com.alvefen.tclapplication.activity.checkout.delivery;

public interface IDeliveryPresenter {
    void getAllMyCartV3(String token, String deliveryMethod);

    void getCartByChanging(String deliveryType, String countryId, String countryCode, String countryName, String token);

    void removeNormalItem(String productId, String token);

    void getShippingFee(String token, String productIds, String countryId, String paymentMethod, String deliveryMethod);

    void getExpectedTime(String productIds, String countryId, String token);

    void validPaymentMethod(String token, String deliveryMethod, String productIds, String countryId, String shipToCountry, String orderId, int isInstallment);
}
