package com.alvefen.tclapplication.activity.checkout.payment;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import co.aldarix.sdk.TamaraPayment;

import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.TlcCash.UserTlcCash;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.Checkout3dSecureActivity;
import com.alvefen.tclapplication.activity.checkout.PayTabsActivity;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.delivery.BillingAddress;
import com.alvefen.tclapplication.activity.checkout.delivery.OrderFutureCash;
import com.alvefen.tclapplication.activity.checkout.delivery.OrderTlcCash;
import com.alvefen.tclapplication.activity.voucher.AppliedVoucher;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomCreditCardForm;
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.customs.CustomPaymentFee;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.Telephone;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.CheckoutObject;
import com.alvefen.tclapplication.object.checkout.CheckoutResp;
import com.alvefen.tclapplication.object.checkout.CreditCard;
import com.alvefen.tclapplication.object.checkout.Data;
import com.alvefen.tclapplication.object.checkout.OrderBilling;
import com.alvefen.tclapplication.object.checkout.OrderDelivery;
import com.alvefen.tclapplication.object.checkout.Product;
import com.alvefen.tclapplication.object.checkout.Voucher;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.tlc_checkout.CheckoutAPIClient;
import com.alvefen.tclapplication.tlc_checkout.Models.BillingModel;
import com.alvefen.tclapplication.tlc_checkout.Models.PhoneModel;
import com.alvefen.tclapplication.tlc_checkout.Request.CardTokenisationRequest;
import com.alvefen.tclapplication.tlc_checkout.Response.CardTokenisationFail;
import com.alvefen.tclapplication.tlc_checkout.Response.CardTokenisationResponse;
import com.alvefen.tclapplication.tlc_checkout.Utils.Environment;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;
import java.util.Calendar;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView, PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {

    private IPaymentPresenter mPaymentPresenter;

    @BindView(R.id.creditCardForm)
    CustomCreditCardForm creditCardForm;

    @BindView(R.id.checkoutBillingAddressForm)
    CustomBillingAddressForm checkoutBillingAddressForm;

    @BindView(R.id.cbBillingAddress)
    AppCompatCheckBox cbBillingAddress;

    @BindView(R.id.buyInInstallments)
    CustomPaymentCircleChecked buyInInstallments;

    @BindView(R.id.tamara)
    CustomPaymentCircleChecked tamara;

    @BindView(R.id.voucher)
    CustomPaymentFee voucher;

    private MyAddressItemVo userBillingAddress;

    CardTokenisationResponse mTokenResponse;

    private CheckoutAmount mCheckoutAmount;

    private DeliveryObject mDeliveryObject;

    private String paymentMethod = "credit_cart";

    private String deliveryMethod = "delivery";

    private Telephone mBillingTelephone;

    private UserTlcCash mTlcCashObj;

    private AppliedVoucher mAppliedVoucher = null;

    private String transaction_id;

    private String tmp_order_id;

    private String ipAddress;

    private String tlcCashSelectedType = "max";

    private String checkoutUrl = "";

    public CheckoutObject getPaypalObject() {
        CheckoutObject mCheckoutObject = null;
        try {
            Voucher mVoucher = new Voucher();
            Product mProduct = new Product();
            mProduct.setId(mDeliveryObject.getProductIds());

            Data mData = new Data();
            mData.setProduct(mProduct);
            mData.setDutyAmount(String.valueOf(mCheckoutAmount.getDuties()));

            // VAT is left out of the request for multi-country sessions (cart) or multi-country
            // installment orders. Otherwise it is always sent.
            if (mDeliveryObject.isFromCart()) {
                if (!MyApplication.getSessionManager().isAllowMultiCountry())
                    mData.setVat(String.valueOf(mCheckoutAmount.getVat()));
            } else {
                if (mDeliveryObject.getInstallmentCheckout() == null || !mDeliveryObject.getInstallmentCheckout().isMultiCountry())
                    mData.setVat(String.valueOf(mCheckoutAmount.getVat()));
            }

            // The installment flag is sent only when the option is both shown and checked. A
            // checked but hidden control does not count.
            if (buyInInstallments.getVisibility() == View.VISIBLE && buyInInstallments.isChecked()) {
                mData.setIs_payfort_installments("1");
            }

            // The installment amount is used only for installment checkout with a display price
            // above zero. Otherwise the full total is sent, already converted to USD.
            if (mDeliveryObject.isInstallmentCheckout() && mCheckoutAmount.getOrderDisplayPrice() > 0) {
                mData.setIs_last_installment(mCheckoutAmount.isPayFull());
                // For a USD session the display price is sent unconverted. Other currencies are
                // converted: cart checkouts use the default rate, and single-order installments
                // use that order's own exchange rate list.
                if (MyApplication.getSessionManager().getCurrencySettings().equals("USD")) {
                    mData.setTotalAmount(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                    mData.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                } else {
                    if (mDeliveryObject.isFromCart()) {
                        mData.setTotalAmount(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                        mData.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                    } else {
                        mData.setTotalAmount(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                        mData.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                    }
                }

                // An order id of 0 means there is no existing order, so no id is sent.
                if (mDeliveryObject.getInstallmentCheckout().getOrderId() != 0)
                    mData.setOrderId(String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId()));
            } else {
                mData.setTotalAmount(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getTotalAmountNoRoundInUSD()));
            }
            mData.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
            mData.setDeliveryMethod(deliveryMethod);
            mData.setPaymentMethod(paymentMethod);
            mData.setTax(String.valueOf(mCheckoutAmount.getTax()));
            mData.setAvalaraId(String.valueOf(mCheckoutAmount.getAvalaraId()));
            mData.setSuper_fast_delivery(mDeliveryObject.getProductIdsSuperFastDelivery());
            mData.setAppVersion(Utils.getAppVersion(getCheckoutActivity()));
            // The country is the chosen shipping country in multi-country mode, and the user's own
            // country code otherwise. The cart reload below uses the same rule.
            mData.setCountryCode(MyApplication.getSessionManager().isAllowMultiCountry() ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getCurrentUserCountryCode());
            mData.setTransaction_id(transaction_id);
            mData.setTmp_order_id(tmp_order_id);
            mData.setCustomer_ip(ipAddress);

            String baseLink = "http://www.shop.example/";

            mData.setReturn_url(baseLink + "paypal/confirm?success=true");
            mData.setCancel_url(baseLink + "paypal/confirm?success=false");

            mCheckoutObject = new CheckoutObject();

            OrderBilling mBillingAddress = getOrderBillingAddress();
            // Without a billing address no checkout object is built and the caller gets null.
            if (mBillingAddress == null) return null;

            // "0" means billing and delivery are the same address. When the box is unchecked this
            // becomes "1", and the delivery address and its phone replace the billing phone.
            mBillingAddress.setDifferentDelivery("0");
            mBillingTelephone = new Telephone();
            mBillingTelephone.setPhone(mBillingAddress.getPhone());
            mBillingTelephone.setDialCode(mBillingAddress.getDialCode());

            if (!cbBillingAddress.isChecked()) {

                mBillingAddress.setDifferentDelivery("1");

                OrderDelivery mDeliveryAddress = getOrderDeliveryAdrress();

                mBillingTelephone = new Telephone();
                mBillingTelephone.setPhone(mDeliveryAddress.getPhone());
                mBillingTelephone.setDialCode(mDeliveryAddress.getDialCode());

                mCheckoutObject.setOrderDelivery(mDeliveryAddress);
            }
            mCheckoutObject.setOrderBilling(mBillingAddress);
            mCheckoutObject.setData(mData);

            // A voucher is attached only when its value parses to more than zero. A non-numeric
            // value throws NumberFormatException, and the catch then returns the partly filled
            // object.
            if (mAppliedVoucher != null && Double.parseDouble(mAppliedVoucher.getValue()) > 0) {
                mVoucher.setAmount(mAppliedVoucher.getValue());
                mVoucher.setCode(mAppliedVoucher.getCode());
                mCheckoutObject.setVoucher(mVoucher);
            }

            // Future cash is attached only when the cash object and its future-cash part both
            // exist. Amounts are converted to the server number format.
            if (mTlcCashObj != null && mTlcCashObj.getFutureCash() != null) {
                mCheckoutObject.setFutureCash(new OrderFutureCash(mTlcCashObj.getFutureCash().getRuleId(), AppSettings.amountAccordingToServerFormat(mTlcCashObj.getFutureCash().getAmount())));
            }

            // TLC cash is sent with the selected type ("max" by default) and only when the amount
            // is above zero.
            if (mCheckoutAmount.getTlcCash() > 0) {
                mCheckoutObject.setTlcCash(new OrderTlcCash(tlcCashSelectedType, AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getTlcCash())));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return mCheckoutObject;
    }

    /**
     * Builds the delivery part of the order from the stored shipping address. If reading it
     * throws, null is returned.
     */
    private OrderDelivery getOrderDeliveryAdrress() {
        OrderDelivery mDeliveryAddress = null;
        try {
            BillingAddress mBillingAddress = MyApplication.getSessionManager().getShippingAddress();

            mDeliveryAddress = new OrderDelivery();
            mDeliveryAddress.setFirstname(mBillingAddress.getFirstName());
            mDeliveryAddress.setLastname(mBillingAddress.getLastName());
            mDeliveryAddress.setCountryId(mBillingAddress.getCountryId());
            mDeliveryAddress.setAddress(mBillingAddress.getAddress());
            mDeliveryAddress.setStateProvince(mBillingAddress.getState());
            mDeliveryAddress.setCity(mBillingAddress.getCity());
            mDeliveryAddress.setPostcode(mBillingAddress.getPostcode());
            mDeliveryAddress.setEmail(mBillingAddress.getEmail());
            mDeliveryAddress.setDialCode(mBillingAddress.getDialCode());
            mDeliveryAddress.setPhone(mBillingAddress.getPhoneNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDeliveryAddress;
    }

    /**
     * Tokenises the card with the card form and stored billing address. Payment starts only from
     * the token callback, and failures close the loader and record the transaction as failed.
     */
    private void setupCheckoutCom() {
        try {
            CheckoutAPIClient.OnTokenGenerated listener = new CheckoutAPIClient.OnTokenGenerated() {
                @Override
                public void onTokenGenerated(CardTokenisationResponse response) {
                    mTokenResponse = response;
                    CreditCard mCreditCard = new CreditCard();
                    mCreditCard.setCardName(response.getName());
                    mCreditCard.setToken(response.getToken());

                    // If the checkout object cannot be built, nothing is sent and the loader stays
                    // open.
                    CheckoutObject mCheckoutObject = get3dSecureCheckoutObject();
                    if (mCheckoutObject == null) return;

                    mCheckoutObject.setCheckout(mCreditCard);

                    // Payment type 100 is sent for a tokenised card.
                    mPaymentPresenter.startPayment(mCheckoutObject, MyApplication.getSessionManager().getToken(), 100);
                }

                @Override
                public void onError(CardTokenisationFail fail) {
                    creditCardForm.setErrorMessage(getString(R.string.msg_checkout_fail));
                    update_transaction("failed", fail.getErrorType());

                    JsDialogLoading.cancel();
                }

                @Override
                public void onNetworkError(VolleyError error) {
                    creditCardForm.setErrorMessage(getString(R.string.cannot_reach_server));
                    update_transaction("failed", error.getMessage());

                    JsDialogLoading.cancel();
                }
            };

            String mKey = MyApplication.getSessionManager().getCheckoutV2PublicKey();
            // An empty stored public key is replaced by the fixed value below so that the client
            // always gets a non-empty key.
            if (mKey.isEmpty())
                mKey = "YOUR_CHECKOUT_PUBLIC_KEY";

            CheckoutAPIClient checkoutAPIClient = new CheckoutAPIClient(getCheckoutActivity(), mKey, Environment.LIVE);

            checkoutAPIClient.setTokenListener(listener);

            BillingAddress mBillingAddress = MyApplication.getSessionManager().getBillingAddress();

            // The same address string fills both address lines of the billing model.
            BillingModel billingModel = new BillingModel(mBillingAddress.getAddress(), mBillingAddress.getAddress(),
                    mBillingAddress.getPostcode(), mBillingAddress.getCountryCode(), mBillingAddress.getCity(), mBillingAddress.getState());
            PhoneModel phoneModel = new PhoneModel(mBillingAddress.getPhoneNumber());

            String cardNumber = creditCardForm.getCardNumber();
            String name = creditCardForm.getCardName();
            String expMonth = creditCardForm.getMonth();
            String expYear = creditCardForm.getYear();
            String Cvv = creditCardForm.getCVV();

            CardTokenisationRequest cardTokenisationRequest =
                    new CardTokenisationRequest(cardNumber, name, expMonth, expYear, Cvv, billingModel, phoneModel);

            checkoutAPIClient.generateToken(cardTokenisationRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartPaymentSuccess(CheckoutResp response, CheckoutObject mCheckoutObject, int paymentType) {
        // A successful payment start first reloads the cart from the server; the redirect or next
        // step happens inside that callback, not here.
        getAllMyCartV3(response, mCheckoutObject, paymentType);
    }

    private void getAllMyCartV3(CheckoutResp response, CheckoutObject mCheckoutObject, int paymentType) {
        JsDialogLoading.show(getCheckoutActivity());
        // The language is "ar" when layout direction is 1 and "en" otherwise.
        Call<JsonObject> objectCall = RetrofitUtils.retrofitV3().create(Apis.class).getAllItemInCartV3(MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en", MyApplication.getSessionManager().isAllowMultiCountry() ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getCurrentUserCountryCode(), MyApplication.getSessionManager().getToken(), "delivery");

        objectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> objectResponse) {

                try {
                    int status = objectResponse.code();
                    if (status == CommonError.OK.getValue()) {
                        JsonObject responseJsonObject = objectResponse.body();
                        try {
                            // The cart is stored as raw JSON text in the session and then read
                            // back from there, so the fields below come from the stored copy.
                            if (responseJsonObject.getAsJsonObject("data") != null) {
                                MyApplication.getSessionManager().setMyCartData(responseJsonObject.getAsJsonObject("data").toString());

                                JSONObject cartData = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());

                                // A missing "cartExtended" key resets the flag to 0 rather than
                                // keeping the previous value.
                                if (cartData.has("cartExtended")) {
                                    MyApplication.getSessionManager().setCartExtended(cartData.getInt("cartExtended"));
                                } else
                                    MyApplication.getSessionManager().setCartExtended(0);

                                // A cart countdown starts only when "cartExpiresIn" is present and
                                // above zero. The time it was set is stored alongside it so the
                                // remaining time can be worked out later. A zero or missing value
                                // leaves the previous countdown untouched.
                                if (cartData.has("cartExpiresIn") && cartData.getInt("cartExpiresIn") > 0) {
                                    MyApplication.getSessionManager().setTimeCountdownCart(cartData.getInt("cartExpiresIn"), getClass().getSimpleName());
                                    MyApplication.getSessionManager().setLastItemAddedToCartTime(Calendar.getInstance().getTimeInMillis());

                                }
                            }
                            getCheckoutActivity().startCartTimer();
                            JsDialogLoading.cancel();
                            // The payment result is handled only after the cart has been refreshed
                            // and the cart timer restarted, so the next screen sees current cart
                            // data. If parsing the cart throws, the loader closes and the payment
                            // result is never acted on.
                            onStartPaymentSuccessMethod(response, mCheckoutObject, paymentType);
                        } catch (Exception e) {
                            e.printStackTrace();

                            JsDialogLoading.cancel();
                        }
                    } else if (status == CommonError.SESSION_EXPIRED.getValue()) {
                        MessageError error = new MessageError();
                        error.setCode(CommonError.SESSION_EXPIRED.getValue());
                        JsDialogLoading.cancel();
                    } else {
                        MessageError error = new MessageError();
                        error.setCode(CommonError.RESULT_ERROR.getValue());
                        JsDialogLoading.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JsDialogLoading.cancel();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure closes the loader and stops; the payment result is not acted
                // on.
                JsDialogLoading.cancel();
                try {

                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onStartPaymentSuccessMethod(CheckoutResp response, CheckoutObject mCheckoutObject, int paymentType) {
        try {

            // With the box checked, the address already selected in the checkout activity is
            // reused. Otherwise the form must pass its own validation first, or the method returns
            // with no redirect and no message.
            if (cbBillingAddress.isChecked())
                userBillingAddress = getCheckoutActivity().selectedAddress;
            else {
                if (checkoutBillingAddressForm.checkErrorEditText())
                    userBillingAddress = checkoutBillingAddressForm.getBillingAddress();
                else return;
            }

            if (userBillingAddress == null) return;

            String redirectUrl = response.getRedirectUrl();
            String message = "";
            // A null or empty server message becomes an empty string, so the toast below may show
            // no text.
            if (response.getMessage() != null && !response.getMessage().isEmpty()) message = response.getMessage();
            // 110 opens PayTabs, 211 starts Tamara, any other type opens the 3-D Secure page
            switch (paymentType) {
                case 110:
                    if (!redirectUrl.isEmpty()) {
                        Intent intent = new Intent(getCheckoutActivity(), PayTabsActivity.class);
                        intent.putExtra("RedirectUrl", redirectUrl);
                        // A PayTabs start needs the return URL from the checkout object's PayTabs
                        // section. If that section is absent, this throws and the catch below
                        // swallows it.
                        intent.putExtra("ReturnUrl", mCheckoutObject.getPaytabs().getReturnUrl());
                        startActivityForResult(intent, 110);
                    } else
                        Utils.showToast(getCheckoutActivity(), message);
                    break;
                case 211: {
                    FirebaseAnalyticsUtils.makeAnOffer((tamara.isChecked() ? FirebaseConstants.Event.TAMARA_PAY_LATER : FirebaseConstants.Event.TAMARA_PAY_INSTALLMENT).toString());
                    // The redirect URL is kept in a field so the Tamara flow can refer to it after
                    // control returns to this fragment.
                    checkoutUrl = redirectUrl;
                    // The success, failure and cancel URLs all come from the Tamara section of the
                    // checkout object, which must be filled before payment type 211 is started.
                    TamaraPayment.Companion.startPayment(this, redirectUrl, mCheckoutObject.getTamaraCheckout().getSuccess_url(), mCheckoutObject.getTamaraCheckout().getFailure_url(), mCheckoutObject.getTamaraCheckout().getCancel_url());
                    break;
                }
                default:
                    if (!redirectUrl.isEmpty()) {
                        Intent intent = new Intent(getCheckoutActivity(), Checkout3dSecureActivity.class);
                        intent.putExtra("RedirectUrl", redirectUrl);
                        intent.putExtra("ReturnUrl", mCheckoutObject.getData().getReturn_url());
                        intent.putExtra("CancelUrl", mCheckoutObject.getData().getCancel_url());
                        // Type 210 makes the 3-D Secure page read the result from the "token"
                        // parameter; every other type reads it from "cko-payment-token".
                        intent.putExtra("Success_KEY", paymentType == 210 ? "token" : "cko-payment-token");
                        // The payment type doubles as the request code, so the result can be
                        // matched back to the flow that started it.
                        startActivityForResult(intent, paymentType);
                    } else
                        Utils.showToast(getCheckoutActivity(), message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
