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
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.customs.CustomPaymentFee;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.Telephone;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.CheckoutObject;
import com.alvefen.tclapplication.object.checkout.Data;
import com.alvefen.tclapplication.object.checkout.OrderBilling;
import com.alvefen.tclapplication.object.checkout.OrderDelivery;
import com.alvefen.tclapplication.object.checkout.PayTabs;
import com.alvefen.tclapplication.object.checkout.Product;
import com.alvefen.tclapplication.object.checkout.TamaraCheckout;
import com.alvefen.tclapplication.object.checkout.Voucher;
import com.alvefen.tclapplication.utility.Utils;
import org.json.JSONObject;

public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView , PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {
    @BindView(R.id.voucher)
    CustomPaymentFee voucher;
    @BindView(R.id.buyInInstallments)
    CustomPaymentCircleChecked buyInInstallments;
    @BindView(R.id.cbBillingAddress)
    AppCompatCheckBox cbBillingAddress;
    private DeliveryObject mDeliveryObject;
    private CheckoutAmount mCheckoutAmount;
    private IPaymentPresenter mPaymentPresenter;
    private String paymentMethod = "credit_cart";
    private String deliveryMethod = "delivery";
    private UserTlcCash mTlcCashObj;
    private AppliedVoucher mAppliedVoucher = null;
    private String ipAddress;
    private String transaction_id;
    private String tmp_order_id;
    private String tamaraPaymentType = "";
    private Telephone mBillingTelephone;
    private String tlcCashSelectedType = "max";


    /**
     * Routes to the next step once the order is placed, based on the payment method string. A
     * method that matches no case does nothing, and so does a credit card response with no
     * "gateway" field. In both cases the loading dialog stays open.
     */
    private void process_checkout_after_call_api_place_order(String paymentMethod, String gatewayResponse, String response_temp_data) {
        try {
            switch (paymentMethod) {
                case "paypal":
                    // PayPal is skipped when the payable amount converts to exactly 0.0 USD. The
                    // order is then finalised directly through doCheckout without starting a
                    // payment.
                    if (AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getPayableAmount()) == 0.0) {
                        doCheckout(null, null, false);
                    } else {
                        startPaypalcheckoutProcess();
                    }
                    break;
                case "bank_transfer":
                case "cash_on_delivery":
                case "cash_on_location":
                    doCheckout(null, null, false);
                    break;
                case "tamara":
                    startTamaraCheckoutProcess();
                    break;
                // The key "credit_cart" is spelled this way here and in the paymentMethod default.
                // It has to match that spelling, or card payments fall through the switch.
                case "credit_cart":
                    try {
                        // When installments are chosen, the flow goes to Payfort without looking
                        // at the gateway reported by the server.
                        if (buyInInstallments.isChecked()) {
                            process_payfort_checkout_after_checking(gatewayResponse);
                        } else {
                            // Here the zero check is on the raw payable amount, not on the
                            // USD-converted value the PayPal branch uses.
                            if (mCheckoutAmount.getPayableAmount() == 0) {
                                doCheckout(null, null, false);
                            } else {
                                // An empty or missing gateway response is the only case on this
                                // path that shows an error and closes the loading dialog.
                                if (gatewayResponse != null && !gatewayResponse.isEmpty()) {
                                    JSONObject mResponse = new JSONObject(gatewayResponse);
                                    String gateway_type = "";
                                    if (mResponse.has("gateway")) {
                                        gateway_type = mResponse.getString("gateway");
                                    }
                                    if (!gateway_type.isEmpty()) {
                                        // "payfort" is matched case-sensitively, while "paytabs"
                                        // is matched ignoring case. Any other non-empty gateway
                                        // goes to Checkout.com.
                                        if (gateway_type.equals("payfort")) {
                                            process_payfort_checkout_after_checking(gatewayResponse);
                                        } else if (gateway_type.equalsIgnoreCase("paytabs")) {
                                            start_paytabs_checkout_process();
                                        } else {
                                            setupCheckoutCom();
                                        }
                                    }
                                } else {
                                    Utils.showToast(getCheckoutActivity(), getString(R.string.something_went_wrong));
                                    JsDialogLoading.cancel();
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void start_paytabs_checkout_process() {
        try {
            CheckoutObject paytabsObject = getPaytabsObject();
            // getPaytabsObject returns null when there is no billing address or when a voucher
            // value cannot be parsed. In that case no payment is started.
            if (paytabsObject != null) {
                // The request code 110 tells PayTabs results apart from the PayPal (210) and
                // Tamara (211) results that come back through the same presenter call.
                mPaymentPresenter.startPayment(paytabsObject, MyApplication.getSessionManager().getToken(), 110);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startPaypalcheckoutProcess() {
        try {
            CheckoutObject paypalObject = getPaypalObject();
            if (paypalObject != null) {
                mPaymentPresenter.startPayment(paypalObject, MyApplication.getSessionManager().getToken(), 210);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startTamaraCheckoutProcess() {
        try {
            // Unlike PayTabs and PayPal, the result is passed on without a null check. If the
            // voucher value fails to parse, startPayment receives null.
            CheckoutObject tamaraObject = getTamaraObject(null);
            mPaymentPresenter.startPayment(tamaraObject, MyApplication.getSessionManager().getToken(), 211);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the Tamara payment request. paymentId may be null, as it is when the checkout first
     * starts. The payment method is always sent as "credit_cart", not the selected paymentMethod,
     * and tax is always sent as "0".
     */
    private CheckoutObject getTamaraObject(String paymentId) {
        CheckoutObject checkoutObject = null;
        try {
            Product product = new Product();
            product.setId(mDeliveryObject.getProductIds());
            Data d = new Data();
            d.setProduct(product);
            d.setDutyAmount(String.valueOf(mCheckoutAmount.getDuties()));
            d.setVat(String.valueOf(mCheckoutAmount.getVat()));
            // An installment order with a positive display price sends that price as both the
            // total and the installment payment, converted to USD. Every other order sends the
            // full total, which is already in USD.
            if (mDeliveryObject.isInstallmentCheckout() && mCheckoutAmount.getOrderDisplayPrice() > 0) {
                d.setIs_last_installment(mCheckoutAmount.isPayFull());
                // For USD sessions the display price is already in USD, so it is formatted without
                // conversion.
                if (MyApplication.getSessionManager().getCurrencySettings().equals("USD")) {
                    d.setTotalAmount(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                    d.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                } else {
                    // Cart checkouts convert with the app-wide rate. A single installment order
                    // converts with the exchange-rate list stored on that order, so the amount
                    // follows the order's own rates.
                    if (mDeliveryObject.isFromCart()) {
                        d.setTotalAmount(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                        d.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                    } else {
                        d.setTotalAmount(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                        d.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                    }
                }
                // An order id of 0 means there is no existing order to attach to, so the field is
                // left unset.
                if (mDeliveryObject.getInstallmentCheckout().getOrderId() != 0) {
                    d.setOrderId(String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId()));
                }
            } else {
                d.setTotalAmount(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getTotalAmountNoRoundInUSD()));
            }

            d.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
            d.setDeliveryMethod(deliveryMethod);
            d.setPaymentMethod("credit_cart");
            d.setTax("0");
            d.setSuper_fast_delivery(mDeliveryObject.getProductIdsSuperFastDelivery());
            d.setAppVersion(Utils.getAppVersion(getCheckoutActivity()));
            // Multi-country sessions report the chosen shipping country. Otherwise the user's own
            // country code is sent.
            d.setCountryCode((MyApplication.getSessionManager().isAllowMultiCountry()) ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getCurrentUserCountryCode());
            d.setTransaction_id(transaction_id);
            d.setTmp_order_id(tmp_order_id);
            d.setCustomer_ip(ipAddress);
            checkoutObject = new CheckoutObject();
            // This object is used without a null check, unlike in getPaytabsObject. A missing
            // billing address throws a NullPointerException here, and it is not caught by the
            // NumberFormatException handler.
            OrderBilling orderBilling = getOrderBillingAddress();
            orderBilling.setDifferentDelivery("0");
            mBillingTelephone = new Telephone();
            mBillingTelephone.setPhone(orderBilling.getPhone());
            mBillingTelephone.setDialCode(orderBilling.getDialCode());
            // An unchecked box means billing differs from delivery. The flag becomes "1", the
            // delivery address is attached, and mBillingTelephone is replaced with the delivery
            // phone.
            if (!cbBillingAddress.isChecked()) {
                orderBilling.setDifferentDelivery("1");
                OrderDelivery orderDelivery = getOrderDeliveryAdrress();
                mBillingTelephone = new Telephone();
                mBillingTelephone.setPhone(orderDelivery.getPhone());
                mBillingTelephone.setDialCode(orderDelivery.getDialCode());
                checkoutObject.setOrderDelivery(orderDelivery);
            }
            checkoutObject.setOrderBilling(orderBilling);
            checkoutObject.setData(d);

            //Assign Parms for Tamara
            String success_url = "https://store.example/?success=true&checkoutTamara=true&type=" + tamaraPaymentType;
            String cancel_url = "https://store.example/?success=cancel&checkoutTamara=true&type=" + tamaraPaymentType;
            String failure_url = "https://store.example/?success=failure&checkoutTamara=true&type=" + tamaraPaymentType;


            Voucher voucherObj = new Voucher();
            // A voucher is attached only when its value parses to more than zero. A non-numeric
            // value throws NumberFormatException, which makes the method return the partly built
            // object.
            if (mAppliedVoucher != null && Double.parseDouble(mAppliedVoucher.getValue()) > 0) {
                voucherObj.setAmount(mAppliedVoucher.getValue());
                voucherObj.setCode(mAppliedVoucher.getCode());
                checkoutObject.setVoucher(voucherObj);
            }


            if (mTlcCashObj != null) {
                if (mTlcCashObj.getFutureCash() != null) {
                    // Future cash is sent whenever it is present, with no check on its amount.
                    checkoutObject.setFutureCash(new OrderFutureCash(mTlcCashObj.getFutureCash().getRuleId(), AppSettings.amountAccordingToServerFormat(mTlcCashObj.getFutureCash().getAmount())));
                }
            }

            // TLC cash is sent only when it is positive, tagged with the selected mode ("max" by
            // default).
            if (mCheckoutAmount.getTlcCash() > 0)
                checkoutObject.setTlcCash(new OrderTlcCash(tlcCashSelectedType, AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getTlcCash())));
            TamaraCheckout tamaraCheckout = new TamaraCheckout();
            tamaraCheckout.setType(tamaraPaymentType);
            tamaraCheckout.setSuccess_url(success_url);
            tamaraCheckout.setFailure_url(failure_url);
            tamaraCheckout.setCancel_url(cancel_url);
            tamaraCheckout.setPaymentId(paymentId);
            checkoutObject.setTamaraCheckout(tamaraCheckout);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return checkoutObject;
    }

    /**
     * Builds the PayTabs request. It returns null when there is no billing address. On a
     * NumberFormatException it returns the object built up to that point, so the voucher, future
     * cash and TLC cash may be missing.
     */
    public CheckoutObject getPaytabsObject() {
        CheckoutObject checkoutObject = null;
        try {
            Voucher voucherObj = new Voucher();
            Product product = new Product();
            product.setId(mDeliveryObject.getProductIds());
            Data d = new Data();
            d.setProduct(product);

            d.setDutyAmount(String.valueOf(mCheckoutAmount.getDuties()));
            // VAT is left out for multi-country checkouts. For a cart this is decided by the
            // session setting. For a single installment order it is decided by that order's own
            // flag, and a missing installment object counts as not multi-country.
            if (mDeliveryObject.isFromCart()) {
                if (!MyApplication.getSessionManager().isAllowMultiCountry())
                    d.setVat(String.valueOf(mCheckoutAmount.getVat()));
            } else {
                if (mDeliveryObject.getInstallmentCheckout() == null || mDeliveryObject.getInstallmentCheckout().isMultiCountry() == false) {
                    d.setVat(String.valueOf(mCheckoutAmount.getVat()));
                }
            }

            // The installment flag is sent only when the option is both shown and checked, so a
            // checked but hidden control is ignored.
            if (buyInInstallments.getVisibility() == View.VISIBLE && buyInInstallments.isChecked()) {
                d.setIs_payfort_installments("1");
            }
            // Same amount rules as the Tamara request: an installment order with a positive price
            // sends that price converted to USD, and any other order sends the full USD total.
            if (mDeliveryObject.isInstallmentCheckout() && mCheckoutAmount.getOrderDisplayPrice() > 0) {
                d.setIs_last_installment(mCheckoutAmount.isPayFull());
                if (MyApplication.getSessionManager().getCurrencySettings().equals("USD")) {
                    d.setTotalAmount(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                    d.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                } else {
                    if (mDeliveryObject.isFromCart()) {
                        d.setTotalAmount(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                        d.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                    } else {
                        d.setTotalAmount(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                        d.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                    }
                }
                // A zero order id means there is no existing order, so the field is left unset.
                if (mDeliveryObject.getInstallmentCheckout().getOrderId() != 0) {
                    d.setOrderId(String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId()));
                }

            } else {
                d.setTotalAmount(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getTotalAmountNoRoundInUSD()));
            }

            d.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
            d.setDeliveryMethod(deliveryMethod);
            // Unlike the Tamara request, this uses the selected payment method and the real tax,
            // and also sends the Avalara id.
            d.setPaymentMethod(paymentMethod);
            d.setTax(String.valueOf(mCheckoutAmount.getTax()));
            d.setAvalaraId(String.valueOf(mCheckoutAmount.getAvalaraId()));
            d.setSuper_fast_delivery(mDeliveryObject.getProductIdsSuperFastDelivery());
            d.setAppVersion(Utils.getAppVersion(getCheckoutActivity()));
            d.setCountryCode((MyApplication.getSessionManager().isAllowMultiCountry()) ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getCurrentUserCountryCode());
            d.setTransaction_id(transaction_id);
            d.setTmp_order_id(tmp_order_id);
            d.setCustomer_ip(ipAddress);
            checkoutObject = new CheckoutObject();
            OrderBilling orderBilling = getOrderBillingAddress();
            // This check has to come before the setters below, which would otherwise throw on a
            // null billing address.
            if (orderBilling == null) {
                return null;
            }
            orderBilling.setDifferentDelivery("0");
            mBillingTelephone = new Telephone();
            mBillingTelephone.setPhone(orderBilling.getPhone());
            mBillingTelephone.setDialCode(orderBilling.getDialCode());
            // An unchecked box means billing differs from delivery, so the delivery address and
            // its phone are sent instead.
            if (!cbBillingAddress.isChecked()) {
                orderBilling.setDifferentDelivery("1");
                OrderDelivery orderDelivery = getOrderDeliveryAdrress();
                mBillingTelephone = new Telephone();
                mBillingTelephone.setPhone(orderDelivery.getPhone());
                mBillingTelephone.setDialCode(orderDelivery.getDialCode());
                checkoutObject.setOrderDelivery(orderDelivery);
            }
            checkoutObject.setOrderBilling(orderBilling);
            checkoutObject.setData(d);

            PayTabs paytabsObj = new PayTabs();
            paytabsObj.setReturnUrl("https://store.example/checkout/confirm");
            checkoutObject.setPaytabs(paytabsObj);

            // A voucher value that cannot be parsed stops the build here. The object is returned
            // without the voucher, future cash or TLC cash.
            if (mAppliedVoucher != null && Double.parseDouble(mAppliedVoucher.getValue()) > 0) {
                voucherObj.setAmount(mAppliedVoucher.getValue());
                voucherObj.setCode(mAppliedVoucher.getCode());
                checkoutObject.setVoucher(voucherObj);
            }


            if (mTlcCashObj != null) {
                if (mTlcCashObj.getFutureCash() != null) {
                    checkoutObject.setFutureCash(new OrderFutureCash(mTlcCashObj.getFutureCash().getRuleId(), AppSettings.amountAccordingToServerFormat(mTlcCashObj.getFutureCash().getAmount())));
                }
            }

            // TLC cash is included only when it is positive, using the selected mode.
            if (mCheckoutAmount.getTlcCash() > 0)
                checkoutObject.setTlcCash(new OrderTlcCash(tlcCashSelectedType, AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getTlcCash())));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return checkoutObject;
    }

}
