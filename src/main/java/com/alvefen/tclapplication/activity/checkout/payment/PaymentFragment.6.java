package com.alvefen.tclapplication.activity.checkout.payment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomCreditCardForm;
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.customs.CustomPaymentFee;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.ShippingFee;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

/**
 * Checkout payment step. It lets the user pick a payment method, shows shipping, COD, duties and
 * VAT rows, and either places the order or validates cart products first.
 */
public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView, PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {

    @BindView(R.id.tvPriceNormalShipping)
    TextView tvPriceNormalShipping;

    @BindView(R.id.tvPriceInstallmentShipping)
    TextView tvPriceInstallmentShipping;

    @BindView(R.id.creditCardForm)
    CustomCreditCardForm creditCardForm;

    @BindView(R.id.creditCard)
    CustomPaymentCircleChecked creditCard;

    @BindView(R.id.creditCardPaytabs)
    CustomPaymentCircleChecked creditCardPaytabs;


    @BindView(R.id.checkoutBillingAddressForm)
    CustomBillingAddressForm checkoutBillingAddressForm;

    @BindView(R.id.cbBillingAddress)
    AppCompatCheckBox cbBillingAddress;

    @BindView(R.id.payPal)
    CustomPaymentCircleChecked paypal;

    @BindView(R.id.bankTransfer)
    CustomPaymentCircleChecked bankTransfer;

    @BindView(R.id.buyInInstallments)
    CustomPaymentCircleChecked buyInInstallments;

    @BindView(R.id.cashOnDelivery)
    CustomPaymentCircleChecked cashOnDelivery;

    @BindView(R.id.tamara)
    CustomPaymentCircleChecked tamara;

    @BindView(R.id.tamara_30_days)
    CustomPaymentCircleChecked tamara_30_days;


    @BindView(R.id.shippingFee)
    CustomPaymentFee customShippingFee;

    @BindView(R.id.codFee)
    CustomPaymentFee customCodFee;


    @BindView(R.id.dutiesFee)
    CustomPaymentFee customDutiesFee;


    /**
     * This string is the payment method focused on first. It is compared against values such as
     * "cash_on_delivery" and "paypal", and is passed to the checkout amount.
     */
    private String paymentMethod  = "credit_cart";

    private boolean isEnableToClickBuyNow = true;
    private IPaymentPresenter mPaymentPresenter;
    private CheckoutAmount mCheckoutAmount;
    private DeliveryObject mDeliveryObject;

    /**
     * When true, a shipping-fee response also rechecks the delivery country.
     */
    private boolean isCOLpayment = false ;

    @Override
    public void onGetShippingFeeSuccess(ShippingFee fee) {


        try {

            // The COD fee is reset to zero first, so a fee left over from an earlier payment
            // method never lingers. It is added back further down only when cash on delivery is
            // the focused method. Installment checkouts keep their COD fee on the installment
            // object, and cart checkouts keep it on the checkout amount.
            if(mDeliveryObject.getInstallmentCheckout() != null)
                mDeliveryObject.getInstallmentCheckout().setCodFee(0.0);
            else
                mCheckoutAmount.setCodFee(0.0);

            mCheckoutAmount.setFirstCODCharge(fee.getFirstCodCharged());
            mCheckoutAmount.setPaymentMethodFocusing(paymentMethod);

            if (mDeliveryObject.isFromCart()) {
                // The VAT-inclusive subtotal is rebuilt from the display price on each call, only
                // for cart checkouts. Calling this twice does not add VAT twice.
                mCheckoutAmount.setSubtotalVAT(mCheckoutAmount.getDisplayPrice() + fee.getVat());
            }


            // The fee is cast to int before the test, so any shipping fee below one whole unit
            // (for example 0.75) takes the free-shipping branch, and the paid branch below is
            // never reached for it.
            if ((int) fee.getShippingFee() == 0) {

                if (mDeliveryObject != null) {

                    if(!mDeliveryObject.isFromCart()) {

                        if (mDeliveryObject.getInstallmentCheckout().isVoucherApplied() && mDeliveryObject.getInstallmentCheckout().getVoucher() == 0) {

                            if (mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {

                                if (fee.getCodFee() != 0 && paymentMethod.equals("cash_on_delivery")) {

                                    customCodFee.setVisibility(View.VISIBLE);

                                    customCodFee.setFeeValue(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), fee.getCodFee(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                                } else {
                                    customCodFee.setVisibility(View.GONE);
                                }


                                customShippingFee.setFeeValue(getCheckoutActivity().getString(R.string.text_included));
                                tvPriceNormalShipping.setText(getCheckoutActivity().getString(R.string.text_included));
                                tvPriceInstallmentShipping.setText(getCheckoutActivity().getString(R.string.text_included));

                            } else {

                                customCodFee.setVisibility(View.GONE);
                                customShippingFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), 0.0));
                                tvPriceNormalShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), 0.0));
                                tvPriceInstallmentShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), 0.0));

                            }


                        }

                        else if (mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {

                            if (fee.getCodFee() != 0 && paymentMethod.equals("cash_on_delivery")) {

                                customCodFee.setVisibility(View.VISIBLE);

                                customCodFee.setFeeValue(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), fee.getCodFee(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));

                                customCodFee.visibleBottomLine(true);

                            } else {
                                customCodFee.setVisibility(View.GONE);

                            }



                            customShippingFee.setFeeValue(getCheckoutActivity().getString(R.string.text_included));
                            tvPriceNormalShipping.setText(getCheckoutActivity().getString(R.string.text_included));
                            tvPriceInstallmentShipping.setText(getCheckoutActivity().getString(R.string.text_included));

                        } else {

                            customCodFee.setVisibility(View.GONE);

                            // A delivery type of 0 shows shipping as "included". Any other type
                            // shows a formatted zero amount.
                            if (mDeliveryObject.getDeliveryType() == 0) {

                                customShippingFee.setFeeValue(getCheckoutActivity().getString(R.string.text_included));
                                tvPriceNormalShipping.setText(getCheckoutActivity().getString(R.string.text_included));
                                tvPriceInstallmentShipping.setText(getCheckoutActivity().getString(R.string.text_included));
                            } else {
                                customShippingFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), 0.0));
                                tvPriceNormalShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), 0.0));
                                tvPriceInstallmentShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), 0.0));
                            }

                        }
                    }
                    else {
                        customShippingFee.setFeeValue(getCheckoutActivity().getString(R.string.text_included));
                        tvPriceNormalShipping.setText(getCheckoutActivity().getString(R.string.text_included));
                        tvPriceInstallmentShipping.setText(getCheckoutActivity().getString(R.string.text_included));


                        if (fee.getCodFee() != 0 && paymentMethod.equals("cash_on_delivery")) {
                            customCodFee.setVisibility(View.VISIBLE);
                            customCodFee.setFeeValue(AppSettings.currencyFormatNoRound(getCheckoutActivity(), fee.getCodFee()));
                        }
                        else {
                            customCodFee.setVisibility(View.GONE);

                        }
                    }
                } else {
                    customShippingFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), 0.0));
                    tvPriceNormalShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), 0.0));
                    tvPriceInstallmentShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), 0.0));
                }
            } else {


                if (mDeliveryObject.isFromCart()) {
                    customShippingFee.setFeeValue(AppSettings.currencyFormatNoRound(getCheckoutActivity(), fee.getShippingFee()));
                    tvPriceNormalShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), fee.getShippingFee()));
                    tvPriceInstallmentShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), fee.getShippingFee()));

                } else {
                    // Installment checkouts format the fee through their own exchange-rate list.
                    // Cart checkouts use the plain currency format.
                    customShippingFee.setFeeValue(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), fee.getShippingFee(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                    tvPriceNormalShipping.setText(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), fee.getShippingFee(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                    tvPriceInstallmentShipping.setText(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), fee.getShippingFee(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                }
            }

            if (mDeliveryObject != null) {

                if (mDeliveryObject.isInstallmentCheckout()) {

                    mCheckoutAmount.setInstallment(mDeliveryObject.getInstallmentTotalForPaymentFragment());
                    customShippingFee.visibleBottomLine(true);
                }

                // For a multi-country installment checkout paying cash on delivery, the COD fee
                // goes on the installment object. Otherwise a positive COD fee with cash on
                // delivery goes on the checkout amount. In every other case only the shipping fee
                // is written, so a cart COD order does not update the stored shipping fee here.
                if (mDeliveryObject.getInstallmentCheckout() != null && mDeliveryObject.getInstallmentCheckout().isMultiCountry() && paymentMethod.equals("cash_on_delivery"))
                    mDeliveryObject.getInstallmentCheckout().setCodFee(fee.getCodFee());

                else {
                    if (fee.getCodFee() > 0 && paymentMethod.equals("cash_on_delivery")) {
                        mCheckoutAmount.setCodFee(fee.getCodFee());

                    } else {
                        mCheckoutAmount.setShippingFee(fee.getShippingFee());
                    }
                }

                mCheckoutAmount.setDuties(fee.getDuties());

                if (mDeliveryObject != null && mDeliveryObject.isFromCart()) {
                    mCheckoutAmount.setVat(fee.getVat());

                    setVAT(fee.getVat());
                }

                if (!mDeliveryObject.isFromCart()) {
                    if (mDeliveryObject.getInstallmentCheckout() != null && mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {

                        String country_id = "";

                        if (mDeliveryObject.getInstallmentCheckout().getOrderDelivery() != null)
                            country_id = String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderDelivery().getCountryId());
                        else if (mDeliveryObject.getInstallmentCheckout().getOrderBilling() != null)
                            country_id = String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderBilling().getCountryId());

                        String countryCode = Helpers.getCountryCodeByCountryID(country_id);

                        // For these four delivery countries the duties row is shown as "inclusive"
                        // rather than as an amount. Every other country hides the row and its
                        // bottom line.
                        switch (countryCode) {
                            case "SA":
                            case "KW":
                            case "BH":
                            case "OM":


                                customDutiesFee.setVisibility(View.VISIBLE);
                                customShippingFee.visibleBottomLine(true);
                                customDutiesFee.visibleBottomLine(mDeliveryObject.isInstallmentCheckout());
                                break;

                            default:
                                customDutiesFee.visibleBottomLine(false);
                                customDutiesFee.setVisibility(View.GONE);

                        }

                        customDutiesFee.setFeeValue(getCheckoutActivity().getString(R.string.label_inclusive));


                    } else {

                        // Outside multi-country installment checkouts, the duties row appears only
                        // for a positive duty. Its amount is taken from the checkout amount, which
                        // was set from the fee just above.
                        if (fee.getDuties() > 0) {
                            customDutiesFee.setVisibility(View.VISIBLE);
                            customShippingFee.visibleBottomLine(true);
                            customDutiesFee.visibleBottomLine(mDeliveryObject.isInstallmentCheckout());
                        } else {
                            customDutiesFee.setVisibility(View.GONE);
                            customShippingFee.visibleBottomLine(mDeliveryObject.isInstallmentCheckout());

                        }

                        customDutiesFee.setFeeValue(AppSettings.currencyFormatNoRound(getCheckoutActivity(), mCheckoutAmount.getDuties()));
                    }
                } else {
                    customDutiesFee.setFeeValue(getCheckoutActivity().getString(R.string.label_inclusive));

                    switch (mDeliveryObject.getCountryCode()){
                        case "SA":
                        case "KW":
                        case "BH":
                        case "OM":

                            customDutiesFee.setVisibility(View.VISIBLE);
                            customShippingFee.visibleBottomLine(true);

                            customDutiesFee.visibleBottomLine(mDeliveryObject.isInstallmentCheckout());
                            break;

                        default:
                            customDutiesFee.setVisibility(View.GONE);
                    }

                }
            }



            // Cash on delivery with a real fee adds a COD row under the shipping row, so both rows
            // need separator lines.
            if(fee.getCodFee() > 0 && paymentMethod.equals("cash_on_delivery")){
                customShippingFee.visibleBottomLine(true);
                customCodFee.visibleBottomLine(true);
            }

            // This inner try makes sure a failure while choosing the COD text, for example a
            // missing saved address, does not skip the total recalculation that follows.
            try {

                // A checked billing box means billing matches shipping, so the country comes from
                // the shipping address. Otherwise it comes from the separate billing address.
                show_COD_text_based_on_country((cbBillingAddress.isChecked()? MyApplication.getSessionManager().getShippingAddress() : MyApplication.getSessionManager().getBillingAddress()).getCountryCode() , AppSettings.currencyFormatNoRound(getCheckoutActivity() , fee.getCodFee()));

                boolean isCOL = isCOLpayment;

                // The delivery country is checked again only when the COL payment flag is on.
                if(isCOL)
                    checkDeliveryCountry(isCOL);


            }catch (Exception e){
                e.printStackTrace();
            }


            // This runs last, after every fee and VAT value has been stored on the checkout
            // amount, so the displayed total reflects this response.
            totalFeeChange();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.buyNow)
    public void buyNow() {
        proceedToBuy();
    }



    /**
     * Validates the form and dispatches the purchase for the checked payment method. Cart orders
     * go through product validation first. Installment orders, the installments option, and a
     * payable amount of zero or less call doBuyNow directly.
     */
    private void proceedToBuy() {
        try {
            Utils.hideKeyBoard(getCheckoutActivity());

            // The separate billing form is validated only when the "same as shipping" box is
            // unchecked.
            if (cbBillingAddress.isChecked() || (!cbBillingAddress.isChecked() && checkoutBillingAddressForm.checkErrorEditText())) {

                // The flag is cleared before any work to ignore repeated taps while a request is
                // being dispatched. It is restored below once the branch has run, and also in the
                // catch block.
                if (isEnableToClickBuyNow) {
                    isEnableToClickBuyNow= false;

                    // Nothing is left to pay, for example when credit or a voucher covers the
                    // whole amount, so no payment method is required.
                    if (mCheckoutAmount.getPayableAmount() <= 0) {
                        doBuyNow();
                    }

                    else if (buyInInstallments.isChecked() || creditCard.isChecked() || creditCardPaytabs.isChecked() || paypal.isChecked()
                            || bankTransfer.isChecked() || cashOnDelivery.isChecked() || tamara.isChecked() || tamara_30_days.isChecked()) {

                        if (creditCardPaytabs.isChecked()) {

                            if (!mDeliveryObject.isFromCart()) {
                                doBuyNow();

                            } else {
                                mPaymentPresenter.productsValidation(getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()), MyApplication.getSessionManager().getToken());
                            }
                        } else if (creditCard.isChecked()) {

                            // First every card field must be filled, then each field must pass its
                            // own check. An incomplete form shows a single required-fields
                            // message.
                            if (creditCardForm.checkFinishField()) {
                                if (creditCardForm.checkErrorEditText()) {

                                    if (!mDeliveryObject.isFromCart()) {
                                        doBuyNow();

                                    } else {

                                        mPaymentPresenter.productsValidation(getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()), MyApplication.getSessionManager().getToken());
                                    }
                                }
                            } else {
                                creditCardForm.setErrorMessage(getCheckoutActivity().getString(R.string.msg_pls_complete_required_fields));
                            }
                        } else if (buyInInstallments.isChecked()) {
                            doBuyNow();
                        } else if (tamara.isChecked() || tamara_30_days.isChecked()) {
                            if (!mDeliveryObject.isFromCart()) {
                                doBuyNow();

                            } else {
                                mPaymentPresenter.productsValidation(getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()), MyApplication.getSessionManager().getToken());
                            }
                        } else if (paymentMethod.equals("paypal")&& !MyApplication.getSessionManager().getCurrencySettings().equals("USD")) {

                            // The user confirms the USD amount before continuing. A converted
                            // price of 99.5 shows as "$99.50", or as "99.50$" in right-to-left
                            // layouts.
                            double price = AppSettings.currencyConvertToUSDExchangeRate(mCheckoutAmount.getPayableAmount(), mCheckoutAmount.getExchangeRateList());
                            String message = getString(R.string.msg_checkout_currency_message) + " $" + String.format("%.2f", price);
                            // Right-to-left layouts put the dollar sign after the amount
                            if (MyApplication.getSessionManager().getLayoutDirection() == 1)
                                message = getString(R.string.msg_checkout_currency_message) + " " + String.format("%.2f", price) + "$";

                            // The first listener continues the purchase. The second closes the
                            // dialog and reports the transaction as cancelled.
                            Utils.showDialog(getCheckoutActivity(), message, (dialog, which) -> {
                                if (!mDeliveryObject.isFromCart()) {
                                    doBuyNow();

                                } else {
                                    mPaymentPresenter.productsValidation(getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()), MyApplication.getSessionManager().getToken());
                                }
                            }, (dialog, which) -> {
                                dialog.cancel();
                                update_transaction("cancelled", "");
                            });

                        } else {
                            if (!mDeliveryObject.isFromCart()) {
                                doBuyNow();

                            } else {
                                mPaymentPresenter.productsValidation(getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()), MyApplication.getSessionManager().getToken());
                            }
                        }
                    } else {
                        // Reached only when the amount is positive and no payment option is
                        // checked.
                        Toast.makeText(getCheckoutActivity(), getCheckoutActivity().getString(R.string.msg_select_payment_method), Toast.LENGTH_SHORT).show();

                    }
                resetButtonBuyNow();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
           resetButtonBuyNow();
        }

    }



}
