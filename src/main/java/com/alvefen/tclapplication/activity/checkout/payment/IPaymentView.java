/*
 * Receives the outcome of each IPaymentPresenter request on the screen's side. For every request
 * the presenter calls either the matching success method or onApiFailure. Success methods receive
 * values already parsed from the answer's data, with missing text fields turned into empty
 * strings.
 */
package com.alvefen.tclapplication.activity.checkout.payment;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.address.StateData;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.object.checkout.CheckoutObject;
import com.alvefen.tclapplication.object.checkout.CheckoutResp;
import com.alvefen.tclapplication.object.checkout.CreateAvalaraTransactionResponse;
import com.alvefen.tclapplication.object.checkout.RelevantVoucherObj;
import com.alvefen.tclapplication.object.checkout.ShippingFee;

import java.util.List;

/**
 * Answers to the payment step's requests. onApiFailure's key names the request that failed:
 * 1 the voucher check, 2 the shipping fee, 3 the checkout, 4 a PayFort signature, 0 any other.
 */
public interface IPaymentView {
    void onCreateAvalaraTransactionSuccess(CreateAvalaraTransactionResponse createAvalaraTransactionResponse);

    void onGetShippingFeeSuccess(ShippingFee fee);

    /**
     * PaymentPresenter only ever passes type 0. voucherNumber is read from the answer's value
     * field and voucherCode from its code field.
     */
    void onValidateVoucherSuccess(int type, double voucherNumber, String voucherCode);

    void onCountryUSStateListSuccess(List<StateData> stateList);

    void onGetPayFortSuccess(String payfort);

    void onProductsAvailable();

    void onProductsHasSold();

    /**
     * The strings are empty, never null, when the server leaves a field out. completedOrder is
     * null when the answer has no order field.
     */
    void onCheckoutSuccess(String thankYouMessage, String orderNumber, String orderId, boolean isQualifiedForSignUpDiscount, CompletedOrder completedOrder);

    /**
     * first, second and third are the signed request's tokenName, plan_code and issue_code, each
     * empty when absent. The last three arguments are the ones getSignature was called with.
     */
    void onGetSignatureSuccess(String jsonString, String first, String second, String third, boolean intervalSignature, boolean isNeedConvertCurrency, double newAmount);

    void on_check_payfort_order_success(String response);

    /**
     * The error's code is a CommonError value. Its message is the server's message, or empty.
     */
    void onApiFailure(MessageError error, int key);

    /**
     * mCheckoutObject and paymentType are the ones given to startPayment, handed back unchanged.
     */
    void onStartPaymentSuccess(CheckoutResp response, CheckoutObject mCheckoutObject, int paymentType);

    void onRelevantVoucherSuccess(RelevantVoucherObj result);
}
