/*
 * DeliveryPresenter calls onFailure for every failed request, with one of its REQUEST_ constants.
 * The other methods fire only after an OK answer, with its body already parsed or stored.
 */
package com.alvefen.tclapplication.activity.checkout.delivery;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeResponse;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.object.checkout.ShippingFee;
import com.alvefen.tclapplication.object.checkout.ValidDeliveryMethod;

import java.util.List;

/**
 * A delivery step of checkout as its presenter sees it: the cart reloaded (for a delivery method
 * or another country), an item removed, fees, delivery times, the payment methods the order may
 * use, the user's addresses, or the failure of the request made with requestCode.
 */
public interface IDeliveryView {
    /**
     * messageError carries a CommonError code and the server's message, or an empty string when
     * there is none.
     */
    void onFailure(MessageError messageError, int requestCode);

    void onRemoveNormalItemSuccess();

    void onGetMyAddressSuccess(List<MyAddressItemVo> myAddressItemVos);

    void onGetShippingFeeSuccess(ShippingFee shippingFee);

    void onMyCartSuccess();

    void onGetExpectedTimeSuccess(ExpectedTimeResponse expectedTimeResponse);

    void onValidDeliveryMethodSuccess(ValidDeliveryMethod validDeliveryMethod);

    /**
     * Receives the values given to getCartByChanging, called once the repriced cart is in the
     * session.
     */
    void onGetCartByChangingSuccess(String countryId, String countryCode, String deliveryType);
}
