package com.alvefen.tclapplication.activity.checkout.payment;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashPresenter;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.TlcCash.TlcCashPresenter;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.my_purchase.Response.Incomplete.ExchangeRate;
import com.alvefen.tclapplication.activity.voucher.AppliedVoucher;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.CustomCreditCardForm;
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.customs.CustomPaymentFee;
import com.alvefen.tclapplication.customs.CustomPaymentTlcCashCircleChecked;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.ValidDeliveryMethod;
import com.alvefen.tclapplication.utility.Utils;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment step of checkout: payment options, fees, vouchers and TLC Cash.
 */
public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView,
        PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {

    @BindView(R.id.card_price_details)
    CardView card_price_details;

    @BindView(R.id.ivPriceDetailExpandCollapse)
    ImageView ivPriceDetailExpandCollapse;

    @BindView(R.id.voucher)
    CustomPaymentFee voucher;
    @BindView(R.id.vatFee)
    CustomPaymentFee vatFee;
    @BindView(R.id.reduction)
    CustomPaymentFee reduction;
    @BindView(R.id.subtotalFee)
    CustomPaymentFee customSubtotalFee;

    @BindView(R.id.ivVoucherNext)
    ImageView ivVoucherNext;
    @BindView(R.id.ivApplyVoucherNext)
    ImageView ivApplyVoucherNext;

    @BindView(R.id.creditCard)
    CustomPaymentCircleChecked creditCard;

    @BindView(R.id.creditCardForm)
    CustomCreditCardForm creditCardForm;

    @BindView(R.id.buyInInstallments)
    CustomPaymentCircleChecked buyInInstallments;
    @BindView(R.id.iv_tamara_payment_logo_tamara)
    ImageView iv_tamara_payment_logo_tamara;
    @BindView(R.id.iv_tamara_payment_logo_30_days)
    ImageView iv_tamara_payment_logo_30_days;

    @BindView(R.id.checkoutBillingAddressForm)
    CustomBillingAddressForm checkoutBillingAddressForm;
    @BindView(R.id.cbBillingAddress)
    AppCompatCheckBox cbBillingAddress;

    private View view;
    private CheckoutAmount mCheckoutAmount;
    private AppliedVoucher mAppliedVoucher = null;
    private IPaymentPresenter mPaymentPresenter;
    private ITlcCashPresenter mTlcCashPresenter;
    private DeliveryObject mDeliveryObject;
    private String paymentMethod = "credit_cart";
    private String deliveryMethod = "delivery";
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    private LinearLayout layoutRoot;
    private boolean isCitiBankCheck = false;
    private boolean isVisibleKeyBoard = false;
    private boolean isCreditCardFormShowing = false;

    @BindView(R.id.cbTlcCash)
    AppCompatCheckBox cbTlcCash;

    @BindView(R.id.tlcCashLayout)
    RelativeLayout tlcCashLayout;

    @BindView(R.id.fullTlcCashLayout)
    ConstraintLayout fullTlcCashLayout;

    @BindView(R.id.tlcCashDetailLayout)
    ConstraintLayout tlcCashDetailLayout;

    @BindView(R.id.btnTlcCashCustomAmount)
    CustomPaymentTlcCashCircleChecked btnTlcCashCustomAmount;

    @BindView(R.id.tlcCashDivider)
    View tlcCashDivider;

    private ValidDeliveryMethod validDeliveryMethod;
    private int countryAllInclusive;
    private String ipAddress;
    private double vat;
    private double tlcCashSelectedAmount = 0.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The view is inflated and bound only once and then reused, so every later
            // onCreateView call returns the same view without running this setup again.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_payment, container, false);
                ButterKnife.bind(this, view);

                MyApplication.doProfileSignified();
                updateUserCountry();

                Utils.expand(card_price_details);
                ivPriceDetailExpandCollapse.setVisibility(View.VISIBLE);
                ivPriceDetailExpandCollapse.setImageResource(R.drawable.ic_minus);


                // The billing form starts hidden, which matches an initially checked same-address
                // box. The user's current country is filled in as the default.
                showCheckoutBillingAddressForm(false);
                checkoutBillingAddressForm.setSpinnerFocusListener(this);
                checkoutBillingAddressForm.setUserCurrentCountryData();

                mPaymentPresenter = new PaymentPresenter(this);
                mTlcCashPresenter = new TlcCashPresenter(this);

                Bundle data = getArguments();
                if (data != null) {
                    validDeliveryMethod = (ValidDeliveryMethod) data.getSerializable("VALID_DELIVERY_METHOD");
                    mDeliveryObject = (DeliveryObject) data.getSerializable("CHECKOUT_CONTENT");
                    mAppliedVoucher = mDeliveryObject.getAppliedVoucher();
                    if (mDeliveryObject != null) {
                        // The subtotal label follows the checkout source. For cart orders it
                        // depends on the multi-country setting. For other orders it uses the
                        // installment checkout price only when that checkout is multi-country.
                        if (mDeliveryObject.isFromCart()) {
                            if (MyApplication.getSessionManager().isAllowMultiCountry()) {
                                if (mDeliveryObject.getNormalCheckout() != null) {
                                    customSubtotalFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), mDeliveryObject.getNormalCheckout().getDisplayPrice()));
                                } else {
                                    customSubtotalFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getDisplayPrice()));
                                }
                            } else {
                                if (mDeliveryObject.getNormalCheckout() != null) {
                                    customSubtotalFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), mDeliveryObject.getDisplayPrice()));
                                } else {
                                    customSubtotalFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getDisplayPrice()));
                                }
                            }
                        } else {
                            if (mDeliveryObject.getInstallmentCheckout() != null && mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {
                                customSubtotalFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getDisplayPrice()));
                            } else {
                                customSubtotalFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), mDeliveryObject.getDisplayPrice()));
                            }
                        }

                        // The amount model is seeded from the delivery object's display price. The
                        // VAT subtotal and the multi-country subtotal both start from that same
                        // price.
                        mCheckoutAmount = new CheckoutAmount(getCheckoutActivity());
                        mCheckoutAmount.setDisplayPrice(mDeliveryObject.getDisplayPrice());
                        mCheckoutAmount.setSuperSalePrice(mDeliveryObject.getSuperSalePrice());
                        mCheckoutAmount.setSubtotalVAT(mDeliveryObject.getDisplayPrice());
                        mCheckoutAmount.setSubtotalMultiCountry(mDeliveryObject.getDisplayPrice());
                        mCheckoutAmount.setCountryDelivery(mDeliveryObject.getCountryCode());
                        mCheckoutAmount.setSuperSaleDiscount(mDeliveryObject.getSuperSaleDiscount());
                        if (mAppliedVoucher != null) {
                            mCheckoutAmount.setVoucher(Double.parseDouble(mAppliedVoucher.getValue()));
                        }

                        // For an installment checkout, the installment values replace the
                        // display-price values set above. Any setter placed before this block for
                        // superSaleDiscount, subtotalMultiCountry or voucher is overwritten here.
                        if (mDeliveryObject.isInstallmentCheckout()) {
                            mCheckoutAmount.setSuperSaleDiscount(mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount());
                            mCheckoutAmount.setSubtotalMultiCountry(mDeliveryObject.getInstallmentCheckout().getDisplayPrice());
                            mCheckoutAmount.setFirstCODCharge(mDeliveryObject.getInstallmentCheckout().isFirstCODCharged());
                            mCheckoutAmount.setCODPaymentMethod(mDeliveryObject.getInstallmentCheckout().isCODPaymentMethod());
                            // The COD fee is folded into the shipping fee, so the displayed
                            // shipping includes cash-on-delivery charges.
                            mCheckoutAmount.setShippingFee(mDeliveryObject.getInstallmentCheckout().getShippingFee() + mDeliveryObject.getInstallmentCheckout().getCodFee());
                            mCheckoutAmount.setDuties(mDeliveryObject.getInstallmentCheckout().getDutiesFee());
                            // This replaces the value parsed from mAppliedVoucher, so on
                            // installment checkouts the server's installment voucher amount is the
                            // one shown and totalled.
                            mCheckoutAmount.setVoucher(mDeliveryObject.getInstallmentCheckout().getVoucher());
                            mCheckoutAmount.setReduction(mDeliveryObject.getInstallmentCheckout().getReduction());
                            mCheckoutAmount.setTax(mDeliveryObject.getInstallmentCheckout().getTax());
                            mCheckoutAmount.setVat(mDeliveryObject.getInstallmentCheckout().getVat());
                            mCheckoutAmount.setInstallment(mDeliveryObject.getInstallmentTotalForPaymentFragment());
                            mCheckoutAmount.setInstallmentCheckout(mDeliveryObject.isInstallmentCheckout());
                            mCheckoutAmount.setInstallmentPaymentMade(mDeliveryObject.getInstallmentCheckout().getInstallmentMade());
                            mCheckoutAmount.setExtensionFee(mDeliveryObject.getInstallmentCheckout().getExtensionFee());
                            mCheckoutAmount.setVoucherApplyFromFirstPay(true);
                            mCheckoutAmount.setExchangeRateList(mDeliveryObject.getInstallmentCheckout().getExchangeRateList());
                            // A voucher of exactly 0 still shows the row when the installment
                            // checkout reports a voucher applied. Together with zero shipping,
                            // that case is shown as free shipping instead of an amount.
                            if (mCheckoutAmount.getVoucher() >= 0 && mDeliveryObject.getInstallmentCheckout().isVoucherApplied() && !mDeliveryObject.isFromCart()) {
                                voucher.setVisibility(View.VISIBLE);
                                if (mDeliveryObject.getInstallmentCheckout().getShippingFee() == 0 &&
                                        mDeliveryObject.getInstallmentCheckout().getVoucher() == 0) {
                                    voucher.setFeeValue(getResources().getString(R.string.text_free_shipping));
                                } else {
                                    if (mDeliveryObject.isFromCart()) {
                                        voucher.setFeeValue("(-) ".concat(AppSettings.currencyFormat(
                                                getCheckoutActivity(), mCheckoutAmount.getVoucher())));
                                    } else {
                                        // When the order is not from the cart, amounts are
                                        // converted with the installment checkout's own exchange
                                        // rates. Cart orders use the plain currency format.
                                        voucher.setFeeValue("(-) ".concat(AppSettings.currencyFormatExchangeRate(
                                                getCheckoutActivity(), mCheckoutAmount.getVoucher(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                                    }
                                }
                            } else {
                                voucher.setVisibility(View.GONE);
                            }

                            // Reduction and VAT rows appear only for positive amounts. The VAT
                            // value is kept in a field for later total updates.
                            if (mCheckoutAmount.getReduction() > 0) {
                                reduction.setVisibility(View.VISIBLE);
                                if (mDeliveryObject.isFromCart()) {
                                    reduction.setFeeValue("(-) ".concat(AppSettings.currencyFormat(
                                            getCheckoutActivity(), mCheckoutAmount.getReduction())));
                                } else {
                                    reduction.setFeeValue("(-) ".concat(AppSettings.currencyFormatExchangeRate(
                                            getCheckoutActivity(), mCheckoutAmount.getReduction(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                                }
                            } else {
                                reduction.setVisibility(View.GONE);
                            }

                            if (mCheckoutAmount.getVat() > 0) {
                                vat = mCheckoutAmount.getVat();
                                vatFee.setVisibility(View.VISIBLE);
                                if (mDeliveryObject.isFromCart()) {
                                    vatFee.setFeeValue(AppSettings.currencyFormat(
                                            getCheckoutActivity(), vat));
                                } else {
                                    vatFee.setFeeValue(AppSettings.currencyFormatExchangeRate(
                                            getCheckoutActivity(), vat, mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                                }
                            } else {
                                vatFee.setVisibility(View.GONE);
                            }
                            // This repeats the earlier assignment but only for a non-empty list,
                            // so an empty installment list is still replaced by the session
                            // currencies below.
                            if (mDeliveryObject.getInstallmentCheckout().getExchangeRateList() != null && mDeliveryObject.getInstallmentCheckout().getExchangeRateList().size() > 0) {
                                mCheckoutAmount.setExchangeRateList(mDeliveryObject.getInstallmentCheckout().getExchangeRateList());
                            }

                        }
                        // This runs only when no installment rate list was set, which covers every
                        // non-installment order. The rates are then read from the session's stored
                        // currency JSON under the CURRENCIES key. If that JSON fails to parse, the
                        // list stays null and the error is only printed.
                        if (mCheckoutAmount.getExchangeRateList() == null) {
                            JSONObject currencyListJSob = null;
                            try {
                                currencyListJSob = new JSONObject(MyApplication.getSessionManager().getCurrencyList());
                                List<ExchangeRate> currencyList = Utils.getGsonManager().fromJson(
                                        currencyListJSob.getJSONArray(Constants.Currency.CURRENCIES.toString()).toString(),
                                        new TypeToken<List<ExchangeRate>>() {
                                        }.getType());
                                mCheckoutAmount.setExchangeRateList(currencyList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Totals must be recomputed after the amounts and exchange rates are in
                        // place, because the voucher request below sends the USD total taken from
                        // mCheckoutAmount.
                        totalFeeChange();
                        double shoppingCartTotalCheckout;
                        // The cart total sent for relevant vouchers follows the same multi-country
                        // rule as the subtotal: it uses the multi-country subtotal when the
                        // session allows multiple countries, and the display price otherwise.
                        if (MyApplication.getSessionManager().isAllowMultiCountry()) {
                            shoppingCartTotalCheckout = mCheckoutAmount.getSubtotalMultiCountry();
                        } else {
                            shoppingCartTotalCheckout = mCheckoutAmount.getDisplayPrice();
                        }
                        // The USD total is formatted to two decimals with the default locale's
                        // format, so the decimal separator depends on the device locale.
                        mPaymentPresenter.getRelevantVoucher(mDeliveryObject.getCountryId(),
                                getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()),
                                String.valueOf(shoppingCartTotalCheckout),
                                String.format("%.2f", mCheckoutAmount.getTotalAmountNoRoundInUSD()));
                    }
                }

                // Without checkout content there is nothing to price. The view is returned with
                // only the binding and the price card set up, and no listeners or payment options
                // are attached.
                if (mDeliveryObject == null) {
                    return view;
                }
                // A delivery type of 0 means home delivery, and any other value means pickup. This
                // string is sent with voucher requests.
                if (mDeliveryObject.getDeliveryType() == 0) {
                    deliveryMethod = "delivery";
                } else {
                    deliveryMethod = "pick_up";
                }

                updateVoucherAppliedUI();
                updateListEnableDisbale();
                String allInclusiveText = AppSettings.getAllInclusiveText(getCheckoutActivity(), countryAllInclusive, false);
                setAllInculsiveText(allInclusiveText);
                layoutRoot = getCheckoutActivity().getLayoutRoot();

                // The listener fires on every layout pass, so the isVisibleKeyBoard flag makes
                // sure bottomLayout changes visibility only when the keyboard actually opens or
                // closes. Without the flag, each pass while the keyboard stays open would set GONE
                // again.
                layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    Rect r = new Rect();
                    layoutRoot.getWindowVisibleDisplayFrame(r);
                    int screenHeight = layoutRoot.getRootView().getHeight();

                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    int keypadHeight = screenHeight - r.bottom;

                    // The keyboard counts as open when the hidden strip below the visible frame is
                    // taller than 15% of the root height. For example, on a 2000 px root the strip
                    // must exceed 300 px, which a navigation bar alone stays under.
                    if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                        // keyboard is opened
                        if (!isVisibleKeyBoard) {
                            bottomLayout.setVisibility(View.GONE);
                            isVisibleKeyBoard = true;
                        }
                    } else {
                        // keyboard is closed
                        if (isVisibleKeyBoard) {
                            bottomLayout.setVisibility(View.VISIBLE);
                            isVisibleKeyBoard = false;
                        }
                    }
                });

                creditCardForm.setSpinnerFocusListener(new CustomCreditCardForm.OnSpinnerFocusListener() {

                    @Override
                    public void OnFinishField(boolean result) {
                    }

                    @Override
                    public void OnIcCardNumberClicked() {
                        Toast toast = Toast.makeText(getCheckoutActivity(), getCheckoutActivity().getString(R.string.msg_card_number), Toast.LENGTH_SHORT);
                        toast.show();
                    }

                    @Override
                    public void OnCardNumberCitiBankCheck(String cardNo) {

                        // The card number is re-sent with an empty voucher code only for cart
                        // orders where this check passes. The voucher type is reset to 0 first so
                        // that the response is read as a bank-card check. Clearing the card number
                        // does not reset isCitiBankCheck.
                        if (mDeliveryObject != null && (mDeliveryObject.isFromCart() && if_it_supersale_item_hide_voucher_field())) {
                            if (cardNo != null) {
                                isCitiBankCheck = true;
                                mCheckoutAmount.setVoucherType(0);
                                mPaymentPresenter.applyVoucherCode(String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                                        MyApplication.getSessionManager().getToken(), "",
                                        mDeliveryObject.getCountryId(),
                                        getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()),
                                        String.format("%.2f", mCheckoutAmount.getTotalAmountNoRoundInUSD()),
                                        String.format("%.2f", mCheckoutAmount.getTotalAmountNoRoundInUSD()),
                                        buyInInstallments.isChecked() ? "payfort_installments" : paymentMethod,
                                        deliveryMethod.equals("pickup") ? "pick up" : deliveryMethod,
                                        cardNo, (mDeliveryObject.isInstallmentCheckout() && mCheckoutAmount.getOrderDisplayPrice() > 0 ?
                                                String.valueOf(mCheckoutAmount.getOrderDisplayPrice()) : "0"),
                                        isCitiBankCheck);
                            }
                        } else {
                            isCitiBankCheck = false;
                        }
                    }

                    @Override
                    public void OnExpiryMMFocus() {
                        Utils.hideKeyBoard(getCheckoutActivity());
                    }

                    @Override
                    public void OnExpiryYYFocus() {
                        Utils.hideKeyBoard(getCheckoutActivity());
                    }

                    @Override
                    public void OnCvvHelpClicked() {
                        Toast toast = Toast.makeText(getCheckoutActivity(), getString(R.string.description_cvv), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                });

                // The card form starts collapsed. It is expanded when credit card or TLC Cash is
                // chosen.
                Utils.collapse(creditCardForm);
                setBuyInInstallmentsClick();
                setPaypalClick();
                setBankTransferClick();

                // The same localized logo is used for both Tamara options. The Arabic image is
                // chosen only when the session layout is RTL.
                int tamaraLogoID = R.drawable.tamarapaymentlogoen;
                if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    tamaraLogoID = R.drawable.tamarapaymentlogoar;
                }
                iv_tamara_payment_logo_tamara.setImageResource(tamaraLogoID);
                iv_tamara_payment_logo_30_days.setImageResource(tamaraLogoID);

                setTamaraClick();
                setTamara30DaysClick();
                setCashOnDelivery();
                setCreditCardClick();
                checkAndDisableView();
                getBillingProfile();
                setupOrderSummaryList();
                ipAddress = Utils.wifiIpAddress(getCheckoutActivity());

                // The TLC Cash section starts hidden. The cash presenter created above decides
                // later whether to show it.
                tlcCashLayout.setVisibility(View.GONE);
                // Checking TLC Cash selects the maximum amount and switches the method. Unchecking
                // clears the amount; the -1.0 passed to setTlcCash marks it as unused, and the
                // product list and totals are then refreshed.
                cbTlcCash.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        selectTlcCashMaximum();
                        paymentMethod = "TLC_Cash";
                        changePaymentMethod();
                    } else {
                        tlcCashSelectedAmount = 0.0;
                        mCheckoutAmount.setTlcCash(-1.0);
                        btnTlcCashCustomAmount.setVisibility(View.GONE);
                        fullTlcCashLayout.setVisibility(View.GONE);
                        tlcCashDivider.setVisibility(View.GONE);
                        updateProductBasedOnTlcCash();
                        totalFeeChange();
                    }
                    // In both cases the gateways are reset and the credit card form is left
                    // expanded. The credit card option is selected only when TLC Cash is
                    // unchecked, so clearing TLC Cash always falls back to card payment.
                    uncheckAllPaymentGateway();
                    if (isChecked) {
                        creditCard.unChecked();
                    } else {
                        creditCard.setChecked();
                    }
                    creditCardForm.setVisibility(View.VISIBLE);
                    creditCard.setVisibility(View.VISIBLE);
                    Utils.expand(creditCardForm);
                    isCreditCardFormShowing = true;
                });

                tlcCashDetailLayout.setVisibility(View.GONE);

                setTlcCashPaymentOptionClick();

                // A checked box means the billing address matches delivery, so the separate
                // billing form is shown only while it is unchecked.
                cbBillingAddress.setOnCheckedChangeListener((buttonView, isChecked) ->
                        showCheckoutBillingAddressForm(!isChecked));

                // The chevrons point one way in RTL and are turned 180 degrees in LTR.
                // ivApplyVoucherNext is rotated only in the RTL branch.
                if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    ivVoucherNext.setRotation(0);
                    ivApplyVoucherNext.setRotation(0);
                } else {
                    ivVoucherNext.setRotation(180);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }
}
