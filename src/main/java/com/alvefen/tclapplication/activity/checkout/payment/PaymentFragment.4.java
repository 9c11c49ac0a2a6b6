package com.alvefen.tclapplication.activity.checkout.payment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomCreditCardForm;
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.customs.CustomPaymentFee;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.CreateAvalaraTransactionData;
import com.alvefen.tclapplication.object.checkout.CreateAvalaraTransactionResponse;
import com.alvefen.tclapplication.utility.Utils;

/**
 * Checkout step that shows the order price breakdown and the payment-method choices. It keeps
 * paymentMethod, tamaraPaymentType and voucherCode in step with whichever method circle is
 * checked.
 */
public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView,
        PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView,
        CustomBillingAddressForm.OnSpinnerFocusListener {
    @BindView(R.id.totalPandR)
    CustomPaymentFee totalPandR;
    @BindView(R.id.extensionFee)
    CustomPaymentFee extensionFee;
    @BindView(R.id.creditCardForm)
    CustomCreditCardForm creditCardForm;
    @BindView(R.id.priceSalesTaxLayout)
    LinearLayout priceSalesTaxLayout;

    private IPaymentPresenter mPaymentPresenter;
    private DeliveryObject mDeliveryObject;
    private CheckoutAmount mCheckoutAmount;

    private int countryAllInclusive;
    private String selectedCountryCode;

    @BindView(R.id.button_buyNow)
    Button btnBuyNow;

    @BindView(R.id.totalFee)
    TextView tvTotalFee;
    @BindView(R.id.tvAllInclusive)
    TextView tvAllInclusive;
    @BindView(R.id.ic_info)
    ImageView ic_info;
    @BindView(R.id.installmentItemPriceDetail)
    LinearLayout installmentItemPriceDetail;
    @BindView(R.id.normalItemPriceDetail)
    LinearLayout normalItemPriceDetail;
    @BindView(R.id.tlcCashDiscount)
    CustomPaymentFee tlcCashDiscount;
    @BindView(R.id.payPal)
    CustomPaymentCircleChecked paypal;
    @BindView(R.id.buyInInstallments)
    CustomPaymentCircleChecked buyInInstallments;
    @BindView(R.id.tamara)
    CustomPaymentCircleChecked tamara;
    @BindView(R.id.tamara_30_days)
    CustomPaymentCircleChecked tamara_30_days;
    @BindView(R.id.bankTransfer)
    CustomPaymentCircleChecked bankTransfer;



    @BindView(R.id.dutiesFee)
    CustomPaymentFee customDutiesFee;
    @BindView(R.id.installmentPayment)
    CustomPaymentFee customInstallmentPaymentFee;
    @BindView(R.id.totalLine)
    View totalLine;
    @BindView(R.id.tvBalanceRemainingFee)
    CustomPaymentFee tvBalanceRemainingFee;

    @BindView(R.id.tvPriceInstallmentUSSalesTax)
    TextView tvPriceInstallmentUSSalesTax;
    @BindView(R.id.tvPriceInstallmentAmountToPay)
    TextView tvPriceInstallmentAmountToPay;
    @BindView(R.id.tvPriceInstallmentUSSalesTaxTitle)
    TextView tvPriceInstallmentUSSalesTaxTitle;

    @BindView(R.id.tvPriceDetailNormalTotalPayable)
    TextView tvPriceDetailNormalTotalPayable;
    @BindView(R.id.tvPriceUSSalesTax)
    TextView tvPriceUSSalesTax;
    @BindView(R.id.tvUsSalesTitle)
    TextView tvUsSalesTitle;


    @BindView(R.id.tvTotalLabel)
    TextView tvTotalLabel;

    /**
     * Default method until another circle is picked. The same "credit_cart" value is also set by
     * the installments option, so both send the same method string.
     */
    private String paymentMethod = "credit_cart";

    private String voucherCode = "";
    private boolean isCreditCardFormShowing = false;
    /**
     * Only meaningful while paymentMethod is "tamara". It is set to "PAY_BY_INSTALMENTS" or
     * "PAY_BY_LATER" by the two Tamara circles and is not cleared when another method is chosen.
     */
    private String tamaraPaymentType = "";
    /**
     * Rebuilds every price label from mDeliveryObject and mCheckoutAmount. Both must be set first.
     * Any exception, including a null selectedCountryCode, is swallowed here, which leaves the
     * labels partly updated and skips the Avalara call.
     */
    private void totalFeeChange() {
        try {
            if (mDeliveryObject.isInstallmentCheckout()) {
                tvTotalLabel.setText(getString(R.string.amount_to_be_paid));
                tvAllInclusive.setVisibility(View.GONE);
                ic_info.setVisibility(View.GONE);
                normalItemPriceDetail.setVisibility(View.GONE);
                installmentItemPriceDetail.setVisibility(View.VISIBLE);
            } else {
                tvTotalLabel.setText(getString(R.string.label_final_price));
                tvAllInclusive.setVisibility(View.VISIBLE);
                ic_info.setVisibility(View.VISIBLE);
                normalItemPriceDetail.setVisibility(View.VISIBLE);
                installmentItemPriceDetail.setVisibility(View.GONE);
            }
            // The text is wrapped in parentheses here, so the source string is expected to come
            // without them.
            tvAllInclusive.setText("(" + AppSettings.getAllInclusiveText(getCheckoutActivity(), countryAllInclusive, false) + ")");
            tvTotalFee.setText(AppSettings.currencyCodeFormat(getCheckoutActivity(), mCheckoutAmount.getOrderDisplayPrice()));
            // This is the default button label. The installment branch below overwrites it, so
            // this value stands only for normal checkout.
            btnBuyNow.setText(getString(R.string.pay) + " " + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mCheckoutAmount.getPayableAmount()));
            tlcCashDiscount.setVisibility(View.GONE);
            // The discount row is hidden first and shown only for a positive balance, so a zero or
            // negative TLC cash leaves no stale "(-)" row from an earlier call.
            if (mCheckoutAmount.getTlcCash() > 0) {

                tlcCashDiscount.setVisibility(View.VISIBLE);
                tlcCashDiscount.setFeeValue(mCheckoutAmount.getTlcCash() > 0 ? "(-) " + AppSettings.currencyFormatNoRound(getCheckoutActivity(), mCheckoutAmount.getTlcCash()) : "");
            }
            if (mDeliveryObject.isInstallmentCheckout()) {
                if (mDeliveryObject.getInstallmentCheckout().getExtensionFee() > 0) {
                    extensionFee.setVisibility(View.VISIBLE);
                    // From the cart, the fee is already in display currency. Otherwise it is
                    // converted through the installment's own exchange-rate list.
                    if(mDeliveryObject.isFromCart()){
                        extensionFee.setFeeValue(AppSettings.currencyFormatNoRound(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getExtensionFee()));
                    }else{
                        extensionFee.setFeeValue(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getExtensionFee(),mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                    }
                } else {
                    extensionFee.setVisibility(View.GONE);
                }
                totalLine.setVisibility(View.VISIBLE);
                totalPandR.setVisibility(View.VISIBLE);
                tvBalanceRemainingFee.setVisibility(View.GONE);

                // From the cart, a part payment is always assumed (payFull false). Otherwise
                // payFull depends on whether any balance is left after this installment.
                if (mDeliveryObject.isFromCart()) {
                    mCheckoutAmount.setPayFull(false);

                    tvTotalFee.setText(AppSettings.currencyCodeFormat(getCheckoutActivity(), mCheckoutAmount.getOrderDisplayPrice()));
                    customInstallmentPaymentFee.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), mCheckoutAmount.getInstallment()));

                    totalPandR.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), mCheckoutAmount.getTotalForPAndROrder()));
                    double balanceRemaining = mCheckoutAmount.getBalanceRemaining(MyApplication.getSessionManager().isAllowMultiCountry(),true);
                    // The row is shown only when the balance, formatted as USD, is not exactly
                    // "0". A tiny remainder that rounds to zero stays hidden, although its value
                    // is still set below.
                    if (!AppSettings.currencyUsdFormat(balanceRemaining).equalsIgnoreCase("0"))
                        tvBalanceRemainingFee.setVisibility(View.VISIBLE);
                    tvBalanceRemainingFee.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), balanceRemaining));
                    btnBuyNow.setText(getString(R.string.pay) + " " + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mCheckoutAmount.getPayableAmount()));

                } else {
                    tvTotalFee.setText(AppSettings.currencyCodeFormat(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getInstallmentTotal()));
                    customInstallmentPaymentFee.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getInstallmentTotal()));
                    totalPandR.setFeeValue(AppSettings.currencyFormatExchangeRate(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getTotalForPAndROrder(),mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                    double balanceRemaining = mDeliveryObject.getInstallmentCheckout().getBalanceRemaining();
                    // A zero or negative remaining balance counts as paying in full. The label
                    // below clamps it to 0, so a negative value is never shown.
                    mCheckoutAmount.setPayFull(balanceRemaining <= 0 ? true : false);
                    if (!AppSettings.currencyUsdFormat(balanceRemaining).equalsIgnoreCase("0"))
                        tvBalanceRemainingFee.setVisibility(View.VISIBLE);
                    tvBalanceRemainingFee.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), balanceRemaining <= 0 ? 0 : balanceRemaining));
                    // Outside the cart, the button shows the installment total rather than
                    // getPayableAmount().
                    btnBuyNow.setText(getString(R.string.pay) + " " + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(),mDeliveryObject.getInstallmentCheckout().getInstallmentTotal())) ;
                }

                updateInstallmentPriceDetailsLayout();
            } else {
                totalLine.setVisibility(View.GONE);
                totalPandR.setVisibility(View.GONE);
                updateNormalPriceDetailsLayout();

            }
            // The duties row is filled only when multi-country is off. With multi-country on, it
            // keeps whatever value it had before.
            if (!MyApplication.getSessionManager().isAllowMultiCountry()) {
                if(!mDeliveryObject.isFromCart() && mDeliveryObject.isInstallmentCheckout()){
                    customDutiesFee.setFeeValue(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), mCheckoutAmount.getDuties(),mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                }else{
                    customDutiesFee.setFeeValue(AppSettings.currencyFormatNoRound(getCheckoutActivity(), mCheckoutAmount.getDuties()));
                }
            }

            checkTamaraPaymentType();


            // US sales tax is requested only for delivery type 0 to a US address. Every other case
            // keeps whatever tax is already on mCheckoutAmount.
            if(selectedCountryCode.equalsIgnoreCase("US") && mDeliveryObject.getDeliveryType() == 0){
                createAvalaraTransactionAPI();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tax and Avalara id are cleared before the request, so a failed or pending call never
     * leaves an earlier country's tax in the payable amount.
     */
    private void createAvalaraTransactionAPI(){
        mCheckoutAmount.setTax(0.0);
        mCheckoutAmount.setAvalaraId(0);
        mPaymentPresenter.createAvalaraTransaction(getCheckoutObject(),MyApplication.getSessionManager().getToken());
    }

    /**
     * Any response whose message is not "success", or whose data is missing, writes tax 0 and id
     * 0. The layout then hides the sales-tax row.
     */
    @Override
    public void onCreateAvalaraTransactionSuccess(CreateAvalaraTransactionResponse createAvalaraTransactionResponse) {
        double salesTax = 0;
        int avalaraId = 0;
        if(createAvalaraTransactionResponse.getMessage().equalsIgnoreCase("success")){
            CreateAvalaraTransactionData data = createAvalaraTransactionResponse.getData();
            if(data != null){
                salesTax = data.getSalesTax();
                avalaraId = data.getId();
                String msg = "";
                // Direction 0 picks the default message and any other value picks the Arabic one.
                if(MyApplication.getSessionManager().getLayoutDirection() == 0){
                    msg = data.getMessage();
                }else{
                    msg = data.getMessageAr();
                }

                if (mDeliveryObject.isInstallmentCheckout()) {
                    tvPriceInstallmentUSSalesTaxTitle.setText(msg);
                }else{
                    tvUsSalesTitle.setText(msg);
                }
            }
        }
        // The tax has to be stored before updateUSSalesTaxLayout, because that method reads
        // getPayableAmount(), which may include it.
        mCheckoutAmount.setTax(salesTax);
        mCheckoutAmount.setAvalaraId(avalaraId);
        updateUSSalesTaxLayout(salesTax);
    }

    private void updateUSSalesTaxLayout(Double salesTax){
        // The tax row shows only for a positive tax. Its labels are still written when the tax is
        // zero.
        priceSalesTaxLayout.setVisibility(salesTax > 0 ?View.VISIBLE:View.GONE );
        String strSalesTax =  AppSettings.currencyFormatNoRound(getCheckoutActivity(),salesTax);
        String payableAmount = AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(),mCheckoutAmount.getPayableAmount());
        String pay = getCheckoutActivity().getString(R.string.pay) + " " + payableAmount;
        btnBuyNow.setText(pay);
        if (mDeliveryObject.isInstallmentCheckout()) {

            tvPriceInstallmentUSSalesTax.setText(strSalesTax);
            // From the cart, the amount comes from the delivery-level total and the button keeps
            // getPayableAmount(). Otherwise the installment total replaces the button label set
            // above.
            if (mDeliveryObject.isFromCart()) {
                double installmentTotal = mDeliveryObject.getInstallmentTotalForDeliveryFragment();
                tvPriceInstallmentAmountToPay.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), installmentTotal));
            } else {
                double installmentTotal = mDeliveryObject.getInstallmentCheckout().getInstallmentTotal();
                tvPriceInstallmentAmountToPay.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), installmentTotal));
                String installmentPayableAmount = getCheckoutActivity().getString(R.string.pay) + " " + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), installmentTotal);
               btnBuyNow.setText(installmentPayableAmount) ;
            }

        } else {
            tvPriceUSSalesTax.setText(strSalesTax);
            tvPriceDetailNormalTotalPayable.setText(payableAmount);
        }
        updatePaymentMethodVisiblity();
    }

    /**
     * Each method listener follows the same order: enable Buy Now, clear every circle, check its
     * own circle, collapse the card form if open, set the method, then call changePaymentMethod so
     * totals use the new method.
     */
    private void setPaypalClick() {
        try {
            paypal.setOnCircleClickListener(
                    new CustomPaymentCircleChecked.OnCircleClickListener() {
                        @Override
                        public void onClick(boolean checked) {
                            super.onClick(checked);
                            if (checked) {
                                btnBuyNow.setEnabled(true);
                                uncheckAllPaymentGateway();
                                paypal.setChecked();
                                // The flag is reset together with the collapse, so the next card
                                // selection knows it must expand the form again.
                                if (isCreditCardFormShowing) {
                                    Utils.collapse(creditCardForm);
                                    isCreditCardFormShowing = false;
                                }
                                paymentMethod = "paypal";
                                // The "CITIBANK" voucher is sent back to voucher change whenever a
                                // non-card method is picked. The Tamara options skip this check.
                                if (voucherCode.equals("CITIBANK")) {
                                    onChangeVoucherClick();
                                }
                                changePaymentMethod();
                            } else {
                                // Unchecking a circle only clears focus. paymentMethod keeps its
                                // last value.
                                unFocusAll();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setBuyInInstallmentsClick() {
        try {
            buyInInstallments.setOnCircleClickListener(
                    new CustomPaymentCircleChecked.OnCircleClickListener() {
                        @Override
                        public void onClick(boolean checked) {
                            super.onClick(checked);
                            if (checked) {
                                btnBuyNow.setEnabled(true);
                                uncheckAllPaymentGateway();
                                buyInInstallments.setChecked();
                                if (isCreditCardFormShowing) {
                                    Utils.collapse(creditCardForm);
                                    isCreditCardFormShowing = false;
                                }
                                // Installments share the card method string. The plan is told
                                // apart elsewhere, not by paymentMethod.
                                paymentMethod = "credit_cart";
                                if (voucherCode.equals("CITIBANK")) {
                                    onChangeVoucherClick();
                                }
                                changePaymentMethod();
                            } else {
                                unFocusAll();
                            }

                        }

                        @Override
                        public void onLearnMoreClicked() {
                            super.onLearnMoreClicked();
                            try {
                                // Opens the plan info page in an external viewer. The catch covers
                                // devices with no app that can handle the link.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/site/payfort-installment-plan"));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setBankTransferClick() {
        try {
            bankTransfer.setOnCircleClickListener(
                    new CustomPaymentCircleChecked.OnCircleClickListener() {
                        @Override
                        public void onClick(boolean checked) {
                            super.onClick(checked);
                            if (checked) {
                                btnBuyNow.setEnabled(true);
                                uncheckAllPaymentGateway();
                                bankTransfer.setChecked();
                                if (isCreditCardFormShowing) {
                                    Utils.collapse(creditCardForm);
                                    isCreditCardFormShowing = false;
                                }
                                paymentMethod = "bank_transfer";
                                if (voucherCode.equals("CITIBANK")) {
                                    onChangeVoucherClick();
                                }
                                changePaymentMethod();
                            } else {
                                unFocusAll();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setTamaraClick() {
        try {
            tamara.setOnCircleClickListener(
                    new CustomPaymentCircleChecked.OnCircleClickListener() {
                        @Override
                        public void onClick(boolean checked) {
                            super.onClick(checked);
                            if (checked) {
                                btnBuyNow.setEnabled(true);
                                uncheckAllPaymentGateway();
                                if (isCreditCardFormShowing) {
                                    Utils.collapse(creditCardForm);
                                    isCreditCardFormShowing = false;
                                }
                                // The Tamara circles are checked after the card form collapses,
                                // unlike the others. The cheque note and description are cleared
                                // each time.
                                tamara.setChecked();
                                tamara.showHideChequeMsg(View.GONE);
                                tamara.setPaymentDescription("");
                                // Sets the Tamara sub-type. It must be set before
                                // changePaymentMethod so recalculation sees the right plan.
                                tamaraPaymentType = "PAY_BY_INSTALMENTS";
                                paymentMethod = "tamara";
                                changePaymentMethod();
                                FirebaseAnalyticsUtils.makeAnOffer(FirebaseConstants.Event.TAMARA_SELECTED_INSTALLMENT.toString());
                            } else {
                                unFocusAll();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void setTamara30DaysClick() {
        try {
            tamara_30_days.setOnCircleClickListener(
                    new CustomPaymentCircleChecked.OnCircleClickListener() {
                        @Override
                        public void onClick(boolean checked) {
                            super.onClick(checked);
                            if (checked) {
                                btnBuyNow.setEnabled(true);
                                uncheckAllPaymentGateway();
                                if (isCreditCardFormShowing) {
                                    Utils.collapse(creditCardForm);
                                    isCreditCardFormShowing = false;
                                }
                                tamara_30_days.setChecked();
                                tamara_30_days.showHideChequeMsg(View.GONE);
                                tamara_30_days.setPaymentDescription("");
                                // This is the pay-later variant, sharing paymentMethod "tamara"
                                // with the instalment option. Only tamaraPaymentType tells them
                                // apart.
                                tamaraPaymentType = "PAY_BY_LATER";
                                paymentMethod = "tamara";
                                changePaymentMethod();
                                FirebaseAnalyticsUtils.makeAnOffer(FirebaseConstants.Event.TAMARA_SELECTED_LATER.toString());
                            } else {
                                unFocusAll();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
