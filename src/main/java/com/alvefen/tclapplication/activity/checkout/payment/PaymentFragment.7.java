package com.alvefen.tclapplication.activity.checkout.payment;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.ProductCheckout;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomCreditCardForm;
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.customs.CustomPaymentFee;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.GatewayProperties;
import com.alvefen.tclapplication.object.checkout.TamaraProperty;
import com.alvefen.tclapplication.object.checkout.ValidDeliveryMethod;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PaymentFragment extends BaseCheckoutFragment implements
        IPaymentView, PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {

    @BindView(R.id.installmentPayment)
    CustomPaymentFee customInstallmentPaymentFee;
    @BindView(R.id.installmentPaymentMade)
    CustomPaymentFee installmentPaymentMade;
    @BindView(R.id.shippingFee)
    CustomPaymentFee customShippingFee;
    @BindView(R.id.creditCardForm)
    CustomCreditCardForm creditCardForm;
    @BindView(R.id.payPal)
    CustomPaymentCircleChecked paypal;
    @BindView(R.id.creditCard)
    CustomPaymentCircleChecked creditCard;
    @BindView(R.id.creditCardPaytabs)
    CustomPaymentCircleChecked creditCardPaytabs;
    @BindView(R.id.bankTransfer)
    CustomPaymentCircleChecked bankTransfer;
    @BindView(R.id.buyInInstallments)
    CustomPaymentCircleChecked buyInInstallments;
    @BindView(R.id.cashOnDelivery)
    CustomPaymentCircleChecked cashOnDelivery;
    @BindView(R.id.tamara)
    CustomPaymentCircleChecked tamara;
    @BindView(R.id.ll_tamara_without_fees)
    LinearLayout ll_tamara_without_fees;
    @BindView(R.id.clTamaraPayment)
    ConstraintLayout clTamaraPayment;
    @BindView(R.id.tv_tamara_secure_transaction)
    TextView tv_tamara_secure_transaction;
    @BindView(R.id.tv_tamara_pay_now_value)
    TextView tv_tamara_pay_now_value;
    @BindView(R.id.tv_tamara_one_month_value)
    TextView tv_tamara_one_month_value;
    @BindView(R.id.tv_tamara_two_month_value)
    TextView tv_tamara_two_month_value;

    @BindView(R.id.tamara_30_days)
    CustomPaymentCircleChecked tamara_30_days;
    @BindView(R.id.ll_tamara_without_fees_30_days)
    LinearLayout ll_tamara_without_fees_30_days;
    @BindView(R.id.tv_tamara_secure_transaction_30_days)
    TextView tv_tamara_secure_transaction_30_days;

    @BindView(R.id.tvBalanceRemainingFee)
    CustomPaymentFee tvBalanceRemainingFee;
    @BindView(R.id.cbBillingAddress)
    AppCompatCheckBox cbBillingAddress;

    private CheckoutAmount mCheckoutAmount;
    private DeliveryObject mDeliveryObject;
    private ValidDeliveryMethod validDeliveryMethod;
    private String availableGateway = "";
    private String paymentMethod = "credit_cart";
    private String voucherCode = "";
    private boolean isEnableToClickBuyNow = true;
    private boolean isCOLpayment = false;


    private void doBuyNow() {

        try {

            // A zero payable amount forces bank_transfer before the order is placed, so placeOrder
            // and the analytics calls below all see that method rather than the user's pick.
            if (mCheckoutAmount.getPayableAmount() == 0)
                paymentMethod = "bank_transfer";
            placeOrder();

            // Installment checkouts log payment info only for the first installment; later
            // installments send nothing to Firebase but still reach the GTM step.
            if (mDeliveryObject.isInstallmentCheckout()) {
                if (mDeliveryObject.getInstallmentCheckout().isFirstInstallment())
                    FirebaseAnalyticsUtils.checkoutAddPaymentInfo("USD",  "1",
                            mDeliveryObject.getInstallmentCheckout().getDisplayPrice(), paymentMethod, buyInInstallments.isChecked(), String.valueOf(mCheckoutAmount.getTlcCash() > 0 ? true : false), isVoucherCodeApplied());
            } else {
                // Adds up each product's display price parsed as a double, e.g. "120.5" and "79.5"
                // give 200.0. A price that won't parse throws, and the catch then skips both
                // analytics calls, though placeOrder has already run.
                double totalprice = 0;
                for (ProductCheckout product : mDeliveryObject.getNormalCheckout().getProductCheckouts())
                    totalprice += Double.parseDouble(product.getDisplayPrice());

                FirebaseAnalyticsUtils.checkoutAddPaymentInfo("USD", String.valueOf(mDeliveryObject.getNormalCheckout().getProductCheckouts().size()), totalprice, paymentMethod, buyInInstallments.isChecked(), String.valueOf(mCheckoutAmount.getTlcCash() > 0 ? true : false), isVoucherCodeApplied());
            }
            // The step label is built from paymentMethod, e.g. "Step 2 - paypal".
            GtmUtils.checkoutStep(getCheckoutActivity(), "Payment Method", paymentMethod, "Step 2 - " + paymentMethod, voucherCode, mDeliveryObject);

        } catch (Exception e) {
            // Any failure here is only printed. The order call above isn't rolled back.
            e.printStackTrace();
        }

    }


    private void resetButtonBuyNow() {
        try {
            // Re-enables the Buy Now flag 1000 ms later on the thread that calls this, which
            // limits repeated taps to about one per second.
            new Handler().postDelayed(() -> isEnableToClickBuyNow = true, 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.tvTermsAndConditions)
    public void showTermsAndConditions() {
        startActivity(new Intent(getCheckoutActivity(), TermAndConditionActivity.class));
    }

    /**
     * Returns true only when at least one product exists and none is a super-sale item. An empty
     * or null normal list, no checkout at all, or any exception gives false. A normal checkout
     * takes precedence, so the installment checkout is only looked at when the normal one is null.
     */
    private boolean if_it_supersale_item_hide_voucher_field() {
        try {
            if (mDeliveryObject.getNormalCheckout() != null) {
                List<ProductCheckout> names = mDeliveryObject.getNormalCheckout().getProductCheckouts();
                if (names != null && names.size() > 0) {
                    for (ProductCheckout product : names) {
                        if (product.isSuperSaleItem()) {
                            return false;
                        }
                    }
                    return true;
                }
            } else if (mDeliveryObject.getInstallmentCheckout() != null) {
                return !mDeliveryObject.getInstallmentCheckout().getProductCheckout().isSuperSaleItem();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }


    private void checkAndDisableView() {
        try {

            // Installments already made are shown only when the checkout didn't come from the
            // cart. Without an installment checkout the row stays visible with whatever value it
            // held before.
            if (!mDeliveryObject.isFromCart()) {
                installmentPaymentMade.setVisibility(View.VISIBLE);
                if (mDeliveryObject.getInstallmentCheckout() != null)
                    installmentPaymentMade.setFeeValue(AppSettings.currencyFormatExchangeRate(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getInstallmentMade(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
            } else {
                installmentPaymentMade.setVisibility(View.GONE);
            }

            if (mDeliveryObject.isInstallmentCheckout()) {
                customInstallmentPaymentFee.setVisibility(View.VISIBLE);
                tvBalanceRemainingFee.setVisibility(View.GONE);
                customInstallmentPaymentFee.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), mCheckoutAmount.getInstallment()));
                // Counts as multi-country for any cart installment checkout, or when the
                // installment checkout itself says so.
                boolean isMultiCountry = mDeliveryObject.isFromCart() && mDeliveryObject.isInstallmentCheckout()
                        || (mDeliveryObject.getInstallmentCheckout() != null && mDeliveryObject.getInstallmentCheckout().isMultiCountry());
                double balanceRemaining = mCheckoutAmount.getBalanceRemaining(MyApplication.getSessionManager().isAllowMultiCountry(), isMultiCountry);
                // The remaining balance row appears only when its USD formatting isn't exactly
                // "0". A negative balance is still written as 0.0 below.
                if (!AppSettings.currencyUsdFormat(balanceRemaining).equalsIgnoreCase("0"))
                    tvBalanceRemainingFee.setVisibility(View.VISIBLE);
                tvBalanceRemainingFee.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), balanceRemaining <= 0 ? 0.0 : balanceRemaining));
            } else {
                customInstallmentPaymentFee.setVisibility(View.GONE);
                tvBalanceRemainingFee.setVisibility(View.GONE);
            }


            // Every method the server lists is made visible here. Views for unlisted methods keep
            // their layout visibility.
            if (validDeliveryMethod != null) {
                List<String> paymentMethods = validDeliveryMethod.getMethods();
                if (paymentMethods != null && paymentMethods.size() > 0) {

                    //region check what payment method we have
                    for (String payment : paymentMethods) {
                        switch (payment) {
                            case "Paypal":
                                paypal.setVisibility(View.VISIBLE);
                                break;
                            case "Bank Transfer":
                                bankTransfer.setVisibility(View.VISIBLE);
                            break;
                            case "Credit Card":
                                // The paytabs gateway replaces both the built-in card form and the
                                // default card option with the Paytabs option.
                                if (availableGateway.equalsIgnoreCase("paytabs")){
                                    creditCardForm.setVisibility(View.GONE);
                                    creditCard.setVisibility(View.GONE);
                                    creditCardPaytabs.setVisibility(View.VISIBLE);
                                }else {
                                    creditCardForm.setVisibility(View.VISIBLE);
                                    creditCard.setVisibility(View.VISIBLE);
                                    creditCardPaytabs.setVisibility(View.GONE);
                                }

                                break;
                            case "Buy In Installments":
                                // This sets paymentMethod even when installments aren't first in
                                // the list. The default switch below only overrides it if the
                                // first entry is one of its cases.
                                paymentMethod = "buy_in_installments";
                                buyInInstallments.setVisibility(View.VISIBLE);
                                buyInInstallments.setRightTextForInstallmentPayfort(getString(R.string.hyperlink_learn_more));
                                break;
                            case "Cash On Delivery":
                                cashOnDelivery.setVisibility(View.VISIBLE);
                                // Cash On Delivery and Cash On Location share one view. Whichever
                                // appears later in the list sets its text and isCOLpayment.
                                checkDeliveryCountry(false);
                                isCOLpayment = false;
                                break;
                            case "Cash On Location":
                                cashOnDelivery.setVisibility(View.VISIBLE);
                                checkDeliveryCountry(true);
                                isCOLpayment = true;
                                break;
                            case "Tamara":
                                checkTamaraPaymentType();
                                break;
                        }
                    }
                    //endregion

                    String defaultPayment = paymentMethods.get(0);
                    switch (defaultPayment) {
                        case "Cash On Delivery":
                            paymentMethod = "cash_on_delivery";
                            cashOnDelivery.circleClick();
                            break;
                        case "Cash On Location":
                            paymentMethod = "cash_on_location";
                            cashOnDelivery.circleClick();
                            break;
                        case "Credit Card":
                            // "credit_cart" matches the field's initial value, so keep the
                            // spelling consistent with it.
                            paymentMethod = "credit_cart";
                            creditCard.circleClick();
                            break;
                        case "Paypal":
                            paymentMethod = "paypal";
                            paypal.circleClick();
                            break;
                        case "Buy In Installments":
                            paymentMethod = "buy_in_installments";
                            buyInInstallments.circleClick();
                            break;
                        case "Bank Transfer":
                            paymentMethod = "bank_transfer";
                            bankTransfer.circleClick();
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String tamaraPaymentType = "";

    /**
     * Tamara options aren't offered while cash on delivery is checked. In that case the views and
     * tamaraPaymentType keep their previous state.
     */
    private void checkTamaraPaymentType() {

        //region check if cod is checked
        if (cashOnDelivery.isChecked()) return;
        //endregion
        //region check tamara availability
        tamara.setVisibility(View.GONE);
        ll_tamara_without_fees.setVisibility(View.GONE);
        clTamaraPayment.setVisibility(View.GONE);
        tv_tamara_secure_transaction.setVisibility(View.GONE);
        tamara_30_days.setVisibility(View.GONE);
        tv_tamara_secure_transaction_30_days.setVisibility(View.GONE);
        ll_tamara_without_fees_30_days.setVisibility(View.GONE);
        tamaraPaymentType = "";
        //endregion
        GatewayProperties gateway_properties = validDeliveryMethod.getGateway_properties();
        ArrayList<TamaraProperty> listTamara;
        // A null or empty Tamara list ends the method with all Tamara views hidden.
        if (gateway_properties.getTamara() != null && !gateway_properties.getTamara().isEmpty()){
            listTamara = gateway_properties.getTamara();
        }else{
            listTamara = null;
        }

        if (listTamara == null) return;
        for (TamaraProperty property: listTamara) {
            if (property.getName().equalsIgnoreCase("PAY_BY_INSTALMENTS")){
                double amount = mCheckoutAmount.getPayableAmount();
                // Limits are inclusive at both ends, e.g. with min 100 and max 2000, a payable
                // amount of 100 or 2000 qualifies.
                if (amount >= property.getMin_limit().getAmount() && amount <= property.getMax_limit().getAmount()){
                    tamara.setVisibility(View.VISIBLE);
                    tamara.setPaymentName(getString(R.string.split_into_3_payments));
                    ll_tamara_without_fees.setVisibility(View.VISIBLE);
                    if (tamara.isChecked()){
                        tv_tamara_secure_transaction.setVisibility(View.VISIBLE);
                        clTamaraPayment.setVisibility(View.VISIBLE);
                        // Splits the payable amount into three equal parts shown for now and the
                        // next two months, e.g. 300 gives 100 each. The {x} placeholder in the
                        // string resource takes the formatted part.
                        double totalAmount = mCheckoutAmount.getPayableAmount() / 3;
                        String installmentValue = getString(R.string.tamara_split_amount).replace("{x}", AppSettings.getPriceDetailsFormat(totalAmount));
                        tv_tamara_pay_now_value.setText(installmentValue);
                        tv_tamara_one_month_value.setText(installmentValue);
                        tv_tamara_two_month_value.setText(installmentValue);
                        // tamaraPaymentType is set only when the option is both available and
                        // checked, so it stays empty if the user hasn't chosen Tamara.
                        tamaraPaymentType = "PAY_BY_INSTALMENTS";
                    }
                }
                // Each entry matches at most one name, so skipping the later check avoids a second
                // comparison.
                continue;
            }
            if (property.getName().equalsIgnoreCase("PAY_BY_LATER")){
                double amount = mCheckoutAmount.getPayableAmount();
                if (amount >= property.getMin_limit().getAmount() && amount <= property.getMax_limit().getAmount()){
                    tamara_30_days.setVisibility(View.VISIBLE);
                    ll_tamara_without_fees_30_days.setVisibility(View.VISIBLE);
                    tamara_30_days.setPaymentName(getString(R.string.buy_now_tamara));
                    if (tamara_30_days.isChecked()){
                        tv_tamara_secure_transaction_30_days.setVisibility(View.VISIBLE);
                        tamaraPaymentType = "PAY_BY_LATER";
                    }

                }
            }
        }
    }

    private void checkDeliveryCountry(boolean isLocationSpeaking) {

        try {

            if (isLocationSpeaking) {
                cashOnDelivery.setPaymentName(getString(R.string.label_cash_on_location));
                cashOnDelivery.setPaymentDescription(getString(R.string.description_cash_on_delivery));
            } else {
                cashOnDelivery.setPaymentName(getString(R.string.payment_cash_on_delivery));

                // A checked billing-address box means the shipping address's country decides the
                // COD text. Otherwise the billing address's country decides it. A null address
                // throws and is only printed, leaving the description unset.
                show_COD_text_based_on_country((cbBillingAddress.isChecked() ? MyApplication.getSessionManager().getShippingAddress() : MyApplication.getSessionManager().getBillingAddress()).getCountryCode(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void show_COD_text_based_on_country(String countryCode, String deliveryFees) {
        try {
            String description = "";
            // Countries not listed keep whatever description the view already had. OM and QT share
            // the Qatar text.
            switch (countryCode) {
                case "BH":
                    description = getString(R.string.description_bahrain);
                    cashOnDelivery.setPaymentDescription(description);
                    break;
                case "OM":
                case "QT":
                    description = getString(R.string.description_qatar);
                    cashOnDelivery.setPaymentDescription(description);
                    break;
                case "KW":
                    description = getString(R.string.description_kuwait);
                    cashOnDelivery.setPaymentDescription(description);
                    break;
                case "AE":
                    try {
                        description = getString(R.string.description_united_arab_emirates);
                        // In multi-country mode the %nb placeholder takes deliveryFees. Otherwise
                        // it takes the shipping fee shown on screen.
                        description = MyApplication.getSessionManager().isAllowMultiCountry() || (mDeliveryObject.getInstallmentCheckout() != null && mDeliveryObject.getInstallmentCheckout().isMultiCountry()) ?
                                description.replace("%nb", deliveryFees) : description.replace("%nb", customShippingFee.getValue());
                        cashOnDelivery.setPaymentDescription(description);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "SA":
                    description = getString(R.string.description_saudi_arabia);
                    cashOnDelivery.setPaymentDescription(description);
                    break;
            }

            // The extra-fee label applies only to cash on delivery, not cash on location.
            if (!isCOLpayment) {
                if (MyApplication.getSessionManager().isAllowMultiCountry() || (mDeliveryObject.getInstallmentCheckout() != null && mDeliveryObject.getInstallmentCheckout().isMultiCountry())) {
                    // No extra-fee label is added when the fee is empty or formats as zero. With
                    // the empty fee passed from checkDeliveryCountry, multi-country mode always
                    // returns here.
                    if (deliveryFees.isEmpty() || deliveryFees.equalsIgnoreCase(AppSettings.currencyFormat(getCheckoutActivity(), 0.0)))
                        return;
                    cashOnDelivery.setRightTextForCOD("(" + getString(R.string.cod_extra) + " " + deliveryFees + ")");
                } else {
                    // An "unknown" or zero shipping fee leaves the COD label without a surcharge.
                    if (customShippingFee.getValue().toLowerCase().equals("unknown")
                            || customShippingFee.getValue().toLowerCase().equals(AppSettings.currencyFormat(getCheckoutActivity(), 0.0)))
                        return;
                    cashOnDelivery.setRightTextForCOD("(+" + customShippingFee.getValue() + ")");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
