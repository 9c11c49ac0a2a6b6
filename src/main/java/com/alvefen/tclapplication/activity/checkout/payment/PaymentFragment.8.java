package com.alvefen.tclapplication.activity.checkout.payment;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.TlcCash.UserTlcCash;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.delivery.OrderFutureCash;
import com.alvefen.tclapplication.activity.checkout.delivery.OrderTlcCash;
import com.alvefen.tclapplication.activity.voucher.AppliedVoucher;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.CustomCreditCardForm;
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.Telephone;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.CheckoutObject;
import com.alvefen.tclapplication.object.checkout.Data;
import com.alvefen.tclapplication.object.checkout.OrderBilling;
import com.alvefen.tclapplication.object.checkout.OrderDelivery;
import com.alvefen.tclapplication.object.checkout.PaymentConfigCC;
import com.alvefen.tclapplication.object.checkout.Paypal;
import com.alvefen.tclapplication.object.checkout.Product;
import com.alvefen.tclapplication.object.checkout.Voucher;
import com.alvefen.tclapplication.object.checkout.payfort.Payfort;
import com.alvefen.tclapplication.object.checkout.payfort.RequestSignature;
import com.alvefen.tclapplication.utility.Utils;

import static com.alvefen.tclapplication.object.AppSettings.amountAccordingToServerFormat;
import static com.alvefen.tclapplication.object.AppSettings.currencyConvertToUSD;
import static com.alvefen.tclapplication.object.AppSettings.currencyConvertToUSDNoRounded;
import static com.alvefen.tclapplication.object.AppSettings.currencyConvertToUSDNoRoundedExchangeRate;

public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView, PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {

    private AppliedVoucher mAppliedVoucher = null;
    private String paymentMethod = "credit_cart";
    private String deliveryMethod = "delivery";
    private String tmp_order_id;
    private String ipAddress;
    private String transaction_id;
    private UserTlcCash mTlcCashObj;
    private String tlcCashSelectedType = "max";
    private DeliveryObject mDeliveryObject;
    private CheckoutAmount mCheckoutAmount;
    @BindView(R.id.creditCardForm)
    CustomCreditCardForm creditCardForm;

    @BindView(R.id.cbBillingAddress)
    AppCompatCheckBox cbBillingAddress;

    @BindView(R.id.buyInInstallments)
    CustomPaymentCircleChecked buyInInstallments;

    @BindView(R.id.checkoutBillingAddressForm)
    CustomBillingAddressForm checkoutBillingAddressForm;

    private MyAddressItemVo userBillingAddress;
    private IPaymentPresenter mPaymentPresenter;
    private String captchaToken = "";
    private String merchantReference;
    private Telephone mBillingTelephone;

    /**
     * Each branch updates userBillingAddress before building the object. The invalid-form branch
     * sends nothing, as does a null object. Exceptions are logged, not rethrown.
     */
    private void doCheckout(Paypal paypal, Payfort payfort, boolean is3DSecureCheckout) {
        try {
            if (cbBillingAddress.isChecked()) {
                userBillingAddress = getCheckoutActivity().selectedAddress;
                CheckoutObject object = getCheckoutObject();
                if (object == null) {
                    return;
                }
                // PayPal and Payfort are attached only when given, so either can be null.
                if (paypal != null) {
                    object.setPaypal(paypal);
                }
                if (payfort != null) {
                    object.setPayfort(payfort);
                }
                mPaymentPresenter.checkout(getCheckoutActivity(), object, MyApplication.getSessionManager().getToken(), is3DSecureCheckout);

            } else {
                if (checkoutBillingAddressForm.checkErrorEditText()) {
                    userBillingAddress = checkoutBillingAddressForm.getBillingAddress();
                    CheckoutObject object = getCheckoutObject();
                    if (object == null) {
                        return;
                    }
                    if (paypal != null) {
                        object.setPaypal(paypal);
                    }
                    if (payfort != null) {
                        object.setPayfort(payfort);
                    }
                    mPaymentPresenter.checkout(getCheckoutActivity(), object, MyApplication.getSessionManager().getToken(), is3DSecureCheckout);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This builds the request for a normal checkout. It returns null when billing validation
     * fails, and any exception other than NumberFormatException propagates to the caller.
     */
    public CheckoutObject getCheckoutObject() {


        CheckoutObject object = null;
        try {
            Product product = new Product();
            product.setId(mDeliveryObject.getProductIds());

            Data data = new Data();
            data.setProduct(product);
            data.setDutyAmount(String.valueOf(mCheckoutAmount.getDuties()));


            boolean spotOrder = mDeliveryObject.isFromCart();


            // Cart orders send VAT only when multi-country is off. Other orders send VAT unless
            // their installment checkout is multi-country.
            if (spotOrder) {
                if (!MyApplication.getSessionManager().isAllowMultiCountry()) {
                    data.setVat(String.valueOf(mCheckoutAmount.getVat()));
                }
            } else {
                if (mDeliveryObject.getInstallmentCheckout() == null || !mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {
                    data.setVat(String.valueOf(mCheckoutAmount.getVat()));
                }

            }


            if (buyInInstallments.getVisibility() == View.VISIBLE && buyInInstallments.isChecked()) {
                data.setIs_payfort_installments("1");
            }

            // Installment fields are set only when something is payable. A zero or negative
            // payable amount falls through to the plain USD total below.
            if (mDeliveryObject.isInstallmentCheckout() && mCheckoutAmount.getPayableAmount() > 0) {
                data.setIs_last_installment(mCheckoutAmount.isPayFull());

                if (MyApplication.getSessionManager().getCurrencySettings().equals("USD")) {
                    data.setTotalAmount(amountAccordingToServerFormat(mCheckoutAmount.getPayableAmount()));
                    // In USD the installment payment is the raw String.valueOf of the amount, not
                    // the server-formatted string used for the total.
                    data.setInstallmentPayment(String.valueOf(mCheckoutAmount.getPayableAmount()));
                } else {

                    if (mDeliveryObject.isFromCart()) {
                        data.setTotalAmount(amountAccordingToServerFormat(currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                        data.setInstallmentPayment(amountAccordingToServerFormat(currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                    } else {
                        // Orders not from the cart convert using the exchange rates stored on the
                        // installment checkout, not the session rates. This dereferences
                        // getInstallmentCheckout(), so it must be non-null when
                        // isInstallmentCheckout() is true.
                        data.setTotalAmount(amountAccordingToServerFormat(currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                        data.setInstallmentPayment(amountAccordingToServerFormat(currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                    }
                }

                if (mDeliveryObject.getInstallmentCheckout().getOrderId() != 0) {
                    data.setOrderId(String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId()));
                }
            } else {
                data.setTotalAmount(amountAccordingToServerFormat(mCheckoutAmount.getTotalAmountNoRoundInUSD()));
            }

            data.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
            data.setDeliveryMethod(deliveryMethod);
            data.setPaymentMethod(paymentMethod);


            data.setTax(String.valueOf(mCheckoutAmount.getTax()));
            data.setAvalaraId(String.valueOf(mCheckoutAmount.getAvalaraId()));
            data.setSuper_fast_delivery(mDeliveryObject.getProductIdsSuperFastDelivery());
            data.setAppVersion(Utils.getAppVersion(getCheckoutActivity()));

            data.setCountryCode(MyApplication.getSessionManager().isAllowMultiCountry() ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getCurrentUserCountryCode());
            data.setTransaction_id(transaction_id);
            data.setTmp_order_id(tmp_order_id);
            data.setCustomer_ip(ipAddress);
            data.setCaptcha_token(captchaToken);
            object = new CheckoutObject();
            OrderBilling billing = getOrderBillingAddress();
            // A null billing means the billing form failed validation. The whole checkout object
            // is dropped so nothing partial is sent.
            if (billing == null) {
                return null;
            }
            // "0" means billing equals delivery. When the checkbox is cleared, this is switched to
            // "1" below and a separate delivery block is attached.
            billing.setDifferentDelivery("0");
            mBillingTelephone = new Telephone();
            mBillingTelephone.setPhone(billing.getPhone());
            mBillingTelephone.setDialCode(billing.getDialCode());
            if (!cbBillingAddress.isChecked()) {
                billing.setDifferentDelivery("1");
                OrderDelivery delivery = getOrderDeliveryAdrress();

                // When billing differs from delivery, the telephone kept in mBillingTelephone is
                // replaced with the delivery phone. Whichever phone was written last is the one
                // left in the field.
                mBillingTelephone = new Telephone();
                mBillingTelephone.setPhone(delivery.getPhone());
                mBillingTelephone.setDialCode(delivery.getDialCode());

                object.setOrderDelivery(delivery);
            }


            object.setOrderBilling(billing);
            object.setData(data);

            // parseDouble throws NumberFormatException on a non-numeric voucher value. The catch
            // then returns the object as built so far, with billing and data set but no voucher,
            // future cash or TLC cash.
            if (mAppliedVoucher != null && Double.parseDouble(mAppliedVoucher.getValue()) > 0) {
                object.setVoucher(getVoucherObject());
            }

            if (mTlcCashObj != null && mTlcCashObj.getFutureCash() != null) {
                object.setFutureCash(new OrderFutureCash(mTlcCashObj.getFutureCash().getRuleId(), amountAccordingToServerFormat(mTlcCashObj.getFutureCash().getAmount())));
            }

            // TLC cash is attached only when a positive amount is used. It carries the selected
            // type, "max" by default.
            if (mCheckoutAmount.getTlcCash() > 0) {
                object.setTlcCash(new OrderTlcCash(tlcCashSelectedType, amountAccordingToServerFormat(mCheckoutAmount.getTlcCash())));
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * This returns null when the separate billing form fails validation. With the checkbox ticked,
     * the address selected in the checkout activity is used instead. Any exception is swallowed
     * and also yields null.
     */
    private OrderBilling getOrderBillingAddress() {
        OrderBilling billing = null;
        try {
            if (cbBillingAddress.isChecked()) {
                userBillingAddress = getCheckoutActivity().selectedAddress;
            } else {
                if (checkoutBillingAddressForm.checkErrorEditText()) {
                    userBillingAddress = checkoutBillingAddressForm.getBillingAddress();
                } else {
                    return null;
                }
            }

            billing = new OrderBilling();
            billing.setFirstname(userBillingAddress.getFirstName());
            billing.setLastname(userBillingAddress.getLastName());
            billing.setCountryId(userBillingAddress.getCountryId());
            billing.setAddress(userBillingAddress.getStreet());
            billing.setStateProvince(userBillingAddress.getState());
            billing.setCity(userBillingAddress.getCity());
            billing.setPostcode(userBillingAddress.getZip());
            // The email always comes from the logged-in user, never from the address.
            billing.setEmail(MyApplication.getUserStorage().getLoggedUser().getEmail());
            billing.setDialCode(userBillingAddress.getDialCode());
            billing.setPhone(userBillingAddress.getPhone());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return billing;
    }

    /**
     * This mirrors getCheckoutObject but adds the card BIN and the return and cancel URLs for the
     * 3-D Secure redirect. It omits the captcha token. Changes to shared fields must be made in
     * both methods.
     */
    public CheckoutObject get3dSecureCheckoutObject() {
        CheckoutObject object = null;
        try {
            Product product = new Product();
            product.setId(mDeliveryObject.getProductIds());

            Data data = new Data();
            data.setProduct(product);
            data.setDutyAmount(String.valueOf(mCheckoutAmount.getDuties()));


            boolean spotOrder = mDeliveryObject.isFromCart();


            if (spotOrder) {
                if (!MyApplication.getSessionManager().isAllowMultiCountry()) {
                    data.setVat(String.valueOf(mCheckoutAmount.getVat()));
                }
            } else {
                if (mDeliveryObject.getInstallmentCheckout() == null || !mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {
                    data.setVat(String.valueOf(mCheckoutAmount.getVat()));
                }

            }

            if (buyInInstallments.getVisibility() == View.VISIBLE && buyInInstallments.isChecked()) {
                data.setIs_payfort_installments("1");
            }

            // The 3-D Secure path gates on getOrderDisplayPrice(), whereas getCheckoutObject gates
            // on getPayableAmount(). In the USD case this path also sends the display price,
            // formatted by amountAccordingToServerFormat.
            if (mDeliveryObject.isInstallmentCheckout() && mCheckoutAmount.getOrderDisplayPrice() > 0) {
                data.setIs_last_installment(mCheckoutAmount.isPayFull());

                if (MyApplication.getSessionManager().getCurrencySettings().equals("USD")) {
                    data.setTotalAmount(amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                    data.setInstallmentPayment(amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                } else {

                    if (mDeliveryObject.isFromCart()) {
                        data.setTotalAmount(amountAccordingToServerFormat(currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                        data.setInstallmentPayment(amountAccordingToServerFormat(currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                    } else {
                        data.setTotalAmount(amountAccordingToServerFormat(currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                        data.setInstallmentPayment(amountAccordingToServerFormat(currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                    }


                }

                if (mDeliveryObject.getInstallmentCheckout().getOrderId() != 0) {
                    data.setOrderId(String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId()));
                }
            } else {
                data.setTotalAmount(amountAccordingToServerFormat(mCheckoutAmount.getTotalAmountNoRoundInUSD()));
            }
            data.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
            data.setDeliveryMethod(deliveryMethod);
            data.setPaymentMethod(paymentMethod);


            data.setTax(String.valueOf(mCheckoutAmount.getTax()));
            data.setAvalaraId(String.valueOf(mCheckoutAmount.getAvalaraId()));
            // Only the first six digits of the card number are sent. This throws
            // StringIndexOutOfBoundsException when fewer than six digits are entered, and the
            // NumberFormatException catch below does not handle it.
            data.setCc_key(creditCardForm.getCardNumber().substring(0, 6));
            data.setTransaction_id(transaction_id);
            data.setTmp_order_id(tmp_order_id);
            data.setCustomer_ip(ipAddress);
            data.setSuper_fast_delivery(mDeliveryObject.getProductIdsSuperFastDelivery());
            data.setAppVersion(Utils.getAppVersion(getCheckoutActivity()));
            data.setCountryCode(MyApplication.getSessionManager().isAllowMultiCountry() ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getCurrentUserCountryCode());
            data.setReturn_url("http://www.shop.example/checkout/confirm?success=true&checkoutPG=true");
            data.setCancel_url("http://www.shop.example/checkout/confirm?success=false&checkoutPG=true");

            object = new CheckoutObject();

            OrderBilling billing = getOrderBillingAddress();
            if (billing == null) {
                return null;
            }
            billing.setDifferentDelivery("0");
            mBillingTelephone = new Telephone();
            mBillingTelephone.setPhone(billing.getPhone());
            mBillingTelephone.setDialCode(billing.getDialCode());
            if (!cbBillingAddress.isChecked()) {
                billing.setDifferentDelivery("1");
                OrderDelivery delivery = getOrderDeliveryAdrress();

                mBillingTelephone = new Telephone();
                mBillingTelephone.setPhone(delivery.getPhone());
                mBillingTelephone.setDialCode(delivery.getDialCode());

                object.setOrderDelivery(delivery);
            }


            object.setOrderBilling(billing);
            object.setData(data);

            if (mAppliedVoucher != null && Double.parseDouble(mAppliedVoucher.getValue()) > 0) {

                object.setVoucher(getVoucherObject());
            }

            if (mTlcCashObj != null && mTlcCashObj.getFutureCash() != null) {
                object.setFutureCash(new OrderFutureCash(mTlcCashObj.getFutureCash().getRuleId(), amountAccordingToServerFormat(mTlcCashObj.getFutureCash().getAmount())));
            }
            if (mCheckoutAmount.getTlcCash() > 0) {
                object.setTlcCash(new OrderTlcCash(tlcCashSelectedType, amountAccordingToServerFormat(mCheckoutAmount.getTlcCash())));
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return object;
    }

    private Voucher getVoucherObject() {
        Voucher voucher = null;

        try {
            voucher = new Voucher();
            voucher.setAmount(mAppliedVoucher.getValue());
            voucher.setCode(mAppliedVoucher.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return voucher;
    }


    /**
     * This shows the loading dialog before the request. The dialog is left open if an exception
     * occurs before getSignature is called.
     */
    private void getFirstSignature(boolean isSessionCurrency, double total) {
        try {
            JsDialogLoading.show(getCheckoutActivity());
            RequestSignature body = new RequestSignature();
            PaymentConfigCC configurationCC = get_payment_configuration_CC_from_session_manager();

            body.setLanguage(getLanguage());
            // A fresh merchant reference is made on each signature request and kept in the field,
            // so later steps use the reference that was signed.
            merchantReference = Utils.randomString(19);
            body.setMerchantReference(merchantReference);

            body.setReturnUrl(Constants.getReturnURL());
            body.setAccessCode(configurationCC.getPayfortAccessCode());
            body.setMerchantIdentifier(configurationCC.getPayfortMerchantIdentifier());

            // An installment purchase signs the full purchase request, with currency, amount and
            // email. Otherwise only a tokenization request is signed.
            if (buyInInstallments.isChecked()) {
                if (isSessionCurrency) {
                    body.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
                    // The amount is sent in minor units, truncated toward zero. For example,
                    // 12.345 becomes 1234, and 0.29 * 100 evaluates just under 29, so it becomes
                    // 28 rather than 29.
                    body.setAmount(String.valueOf((int) (total * 100)));
                } else {
                    body.setCurrency("USD");
                    // The USD path rounds instead of truncating. For example, 12.345 USD becomes
                    // Math.round(1234.5), which is 1235.
                    body.setAmount(String.valueOf(Math.round(currencyConvertToUSD(total) * 100)));
                }

                body.setInstallment("STANDALONE");
                body.setCommand("PURCHASE");

                // The email here is taken from the session's billing address, not from the
                // logged-in user as in getOrderBillingAddress.
                body.setCustomerEmail(MyApplication.getSessionManager().getBillingAddress().getEmail());
                body.setOrderDescription("Order for luxury assets by installments");
            } else {
                body.setServiceCommand("TOKENIZATION");
            }

            mPaymentPresenter.getSignature(MyApplication.getSessionManager().getToken(), body, true, isSessionCurrency, total);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
