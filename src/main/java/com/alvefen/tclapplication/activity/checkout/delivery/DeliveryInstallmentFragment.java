/*
 * Shows the summary of an existing order that is being paid in instalments, and lets the user
 * choose how much of the remaining balance to pay now before going on to payment-method selection.
 * onCreateView reads a DeliveryObject from the "CHECKOUT_CONTENT" argument, fills the product,
 * fee, address and payment-history views, and loads the order figures into a
 * DeliveryInstalmentCounting object, which works out the minimum instalment and the remaining
 * balance. A TextWatcher on the amount field checks each typed value and sets the shared
 * validEnterAmount flag together with the bottom button's enabled state. Pressing next saves the
 * billing and shipping addresses in the session and asks DeliveryPresenter for the valid payment
 * methods; the answer replaces this fragment with PaymentFragment or EmptyDeliverMethodFragment.
 * When multi-country is allowed, a local UPDATE_PRICE broadcast reloads the cart for another
 * country, rewrites the product price and checks the entered amount again.
 */
package com.alvefen.tclapplication.activity.checkout.delivery;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.CheckoutActivity;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryInstalmentCounting;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.ProductCheckout;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeResponse;
import com.alvefen.tclapplication.activity.checkout.payment.EmptyDeliverMethodFragment;
import com.alvefen.tclapplication.activity.checkout.payment.PaymentFragment;
import com.alvefen.tclapplication.activity.my_purchase.HelpSupportActivity;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderBilling;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderDelivery;
import com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetailItemAdapter;
import com.alvefen.tclapplication.activity.my_purchase.fragment.PaymentHistoryAdapter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.AutoFit.AutoFitBottomView;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomImageView;
import com.alvefen.tclapplication.customs.CustomTextView;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.checkout.ShippingFee;
import com.alvefen.tclapplication.object.checkout.ValidDeliveryMethod;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.alvefen.tclapplication.object.AppSettings.currencyCodeFormat;
import static com.alvefen.tclapplication.object.AppSettings.currencyConvertExchangeRate;
import static com.alvefen.tclapplication.object.AppSettings.currencyFormatExchangeRate;
import static com.alvefen.tclapplication.object.AppSettings.currencyFormatForLongString;
import static com.alvefen.tclapplication.object.AppSettings.currencyFormatForLongStringExchangeRate;

/**
 * Fragment that acts as the IDeliveryView for DeliveryPresenter, so the presenter's results come
 * back through the onXxxSuccess and onFailure callbacks below. It also serves as the click
 * listener for btnNext and, by forwarding, for the AutoFitBottomView button, so both buttons run
 * the same onClick.
 */
public class DeliveryInstallmentFragment extends BaseCheckoutFragment implements View.OnClickListener, IDeliveryView {
    /**
     * Action name of the local broadcast that registerUpdatePriceBroadCast listens for; the sender
     * puts the new country in the extras COUNTRY_ID, COUNTRY_CODE and COUNTRY_NAME.
     */
    public static final String UPDATE_PRICE = "UPDATE_PRICE";
    public static final String DELIVERY_METHOD = "delivery";
    public static final String PICK_UP_METHOD = "pick up";
    /**
     * Created anew in doneSetupDelivery and in the broadcast receiver each time a request is sent,
     * so it always refers to the presenter of the most recent request.
     */
    private IDeliveryPresenter iDeliveryPresenter;

    /**
     * View fields bound by ButterKnife in onCreateView; they can only be used after that bind call
     * and only on the cached view.
     */
    @BindView(R.id.textTotalInstallment)
    TextView textTotalInstallment;
    /**
     * Label showing the minimum instalment as "25% (amount) or more"; it is visible only when the
     * remaining balance is at least that minimum.
     */
    @BindView(R.id.tv25PercentOrMore)
    TextView tv25PercentOrMore;
    /**
     * Read-only display of the prefilled amount; tapping it (enterAmount) hides it and shows
     * edtInstallmentAmount in its place.
     */
    @BindView(R.id.tv_entered_amount)
    TextView tv_entered_amount;
    @BindView(R.id.btnNext)
    CustomButton btnNext;
    @BindView(R.id.layoutRoot)
    RelativeLayout layoutRoot;
    @BindView(R.id.bottomView)
    AutoFitBottomView autoFitBottomView;
    /**
     * Field where the user types the amount to pay now; its TextWatcher reacts only while it holds
     * focus.
     */
    @BindView(R.id.edtInstallmentAmount)
    EditText edtInstallmentAmount;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    //Delivery information
    @BindView(R.id.tvDeliveryMode)
    TextView tvDeliveryMode;
    //Product
    @BindView(R.id.tvBrandName)
    CustomTextView tvProductBrand;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvProductName)
    CustomTextView tvProductName;
    @BindView(R.id.imgProduct)
    CustomImageView imgProduct;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.containSize)
    LinearLayout containSize;
    @BindView(R.id.tvCondition)
    TextView tvCondition;
    @BindView(R.id.containCondition)
    LinearLayout containCondition;
    @BindView(R.id.tvItemStatus)
    TextView tvItemStatus;
    @BindView(R.id.tvOrderDate)
    TextView tvOrderDate;
    @BindView(R.id.tvProductPriceTcl)
    TextView tvProductPriceTcl;

    //Detail amount
    @BindView(R.id.tvSubTotal)
    TextView tvSubTotal;
    @BindView(R.id.layoutCodFee)
    RelativeLayout layoutCodFee;
    @BindView(R.id.tvCodFee)
    TextView tvCodFee;
    @BindView(R.id.layoutShipping)
    RelativeLayout layoutShipping;
    @BindView(R.id.tvShipping)
    TextView tvShipping;

    @BindView(R.id.layoutVAT)
    RelativeLayout layoutVAT;
    @BindView(R.id.tvVAT)
    TextView tvVAT;
    @BindView(R.id.tvDuties)
    TextView tvDuties;
    @BindView(R.id.layoutDuties)
    RelativeLayout layoutDuties;
    @BindView(R.id.tvExtensionFee)
    TextView tvExtensionFee;
    @BindView(R.id.layoutExtensionFee)
    RelativeLayout layoutExtensionFee;
    @BindView(R.id.tvVATInclusive)
    TextView tvVATInclusive;
    @BindView(R.id.tvVoucher)
    TextView tvVoucher;
    @BindView(R.id.layoutVoucher)
    RelativeLayout layoutVoucher;
    @BindView(R.id.tvReduction)
    TextView tvReduction;
    @BindView(R.id.layoutReduction)
    RelativeLayout layoutReduction;
    @BindView(R.id.tvPaidAmount)
    TextView tvPaidAmount;
    @BindView(R.id.layoutPaidAmount)
    RelativeLayout layoutPaidAmount;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvPaid)
    TextView tvTotalAmount;
    @BindView(R.id.tvPendingPayment)
    TextView tvPendingPayment;
    @BindView(R.id.layoutBalance)
    RelativeLayout layoutBalance;
    @BindView(R.id.rcItems)
    RecyclerView rcItems;

    @BindView(R.id.layoutPaymentHistory)
    LinearLayout layoutPaymentHistory;
    @BindView(R.id.lvPaymentHistory)
    RecyclerView lvPaymentHistory;
    @BindView(R.id.tvPaymentMethod)
    TextView tvPaymentMethod;
    @BindView(R.id.tvAddressType)
    TextView tvAddressType;
    @BindView(R.id.tvAddressLine)
    TextView tvAddressLine;
    @BindView(R.id.btnGetDirection)
    TextView btnGetDirection;
    @BindView(R.id.tvInstallmentDue)
    TextView tvInstallmentDue;
    /**
     * Shows the balance left after the chosen instalment, clamped at zero, refreshed by
     * onInstallmentChangedListenerExchangeRate.
     */
    @BindView(R.id.tvRemainingBalance)
    TextView tvRemainingBalance;


    /**
     * Root view kept across onCreateView calls, so binding and setup run only once per fragment
     * instance; onDestroy detaches it from its old parent.
     */
    private View view;

    /**
     * Holds the order figures (subtotal, fees, voucher, reduction, instalments already made,
     * entered total) and derives the minimum instalment, the remaining balance and validity from
     * them.
     */
    private DeliveryInstalmentCounting mDeliveryInstalmentCounting;
    /**
     * Checkout payload from the arguments; its installment checkout is read for prices and
     * addresses and written back in onClick and onResume before being passed on to
     * PaymentFragment.
     */
    private DeliveryObject mDeliveryObject;
    private CheckoutActivity activity;
    /**
     * Grand total computed during setup, later sent as the value of the shipping-info analytics
     * event in doneSetupDelivery.
     */
    private double totalAmount;
    private CompletedOrder completedOrder;
    /**
     * Remaining balance taken once during setup, before any amount is entered; it is the threshold
     * for the minimum-amount rule and is written back to the installment checkout in onResume.
     */
    private double orginalRemaining = 0;
    /**
     * all_inclusive value of the user's selected country, filled by updateUserCountry; it stays 0
     * when no country matches.
     */
    private int countryAllInclusive;
    private boolean needToCompareBillingCountry = false;
    /**
     * Starts true, so pressing next before any edit goes ahead with the prefilled amount; the
     * TextWatcher and checkEnterAmount change it after that.
     */
    private boolean validEnterAmount = true;
    private String selectedCountryCode;
    /**
     * @param inflater           The object that can be used to inflate any views in the fragment.
     * @param container          Current view being construct if any.
     * @param savedInstanceState State from config changes.
     * @return present view and show UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first call; later calls return the same cached view with its
        // state kept.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_delivery_installment, container, false);
            ButterKnife.bind(this, view);
            // Must be created before setupViewForInstallmentFromMyPurchase, which loads the order
            // figures into it.
            mDeliveryInstalmentCounting = new DeliveryInstalmentCounting(getCheckoutActivity());
            Bundle bundle = getArguments();
            activity = getCheckoutActivity();
            // Hides the step title in the toolbar, because this screen is not one of the numbered
            // checkout steps.
            activity.toolbar_title_step.setVisibility(View.GONE);

            // Without arguments, only the scroll and bottom-button wiring run and no order data is
            // shown.
            if (bundle != null) {
                mDeliveryObject = (DeliveryObject) getArguments().getSerializable("CHECKOUT_CONTENT");
                completedOrder = mDeliveryObject.getCompletedOrder();
                setupViewForInstallmentFromMyPurchase();
                // The watcher is attached after setup has prefilled the field, and it also ignores
                // changes while the field lacks focus, so the prefilled value is not checked at
                // this point.
                enterInstallmentAmountExchangeRateListener();
            }
            // Scrolls to the bottom so the amount field and the next button are in view when the
            // screen opens.
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            autoFitBottomView.setOnBottomButtonClickListener(new AutoFitBottomView.OnBottomButtonClickListener() {
                @Override
                public void onBottomButtonClicked(View bottomButton) {
                    // Sends bottom-button taps through the same validation and submit path as
                    // btnNext.
                    DeliveryInstallmentFragment.this.onClick(bottomButton);
                }
                @Override
                public void onHideKeyboard(boolean isShowKeyboard){
                }
            });
        }
        return view;
    }

    /**
     * Fills every summary view from mDeliveryObject and completedOrder, loads the counting object
     * and prefills the instalment amount. Several rows are written more than once; the later
     * writes in this method (subtotal from sub, VAT and voucher from the installment checkout) are
     * the values that stay on screen.
     */
    private void setupViewForInstallmentFromMyPurchase() {
        ProductCheckout productCheckout = mDeliveryObject.getInstallmentCheckout().getProductCheckout();
        // The image loads only when a product exists and its image URL is not empty.
        if (productCheckout != null && !productCheckout.getpImageUrl().equals("")) {
            Helpers.setImageWithGlide(getCheckoutActivity(), productCheckout.getpImageUrl(), imgProduct, R.drawable.button_white_has_stroke, true);
        }
        tvPendingPayment.setVisibility(View.VISIBLE);
        if (productCheckout != null) {
            tvProductName.setText(productCheckout.getpName());
            tvProductBrand.setText(productCheckout.getpBrandName());
            // The create date is in seconds and is multiplied by 1000 to get milliseconds; for
            // example 1000 s becomes 1,000,000 ms. The formatted date replaces the {x} placeholder
            // in the string resource.
            tvOrderDate.setText(getString(R.string.order_placed_on).replace("{x}", Helpers.convertMillisecondToDate(mDeliveryObject.getInstallmentCheckout().getCreateDate() * 1000L)));
            tvOrderId.setText(getString(R.string.order_id).replace("{x}", "" + mDeliveryObject.getInstallmentCheckout().getOrderId()));
            // Size is hidden when it is null, blank or the literal text "null".
            if (productCheckout.getSize() != null && !productCheckout.getSize().trim().isEmpty() && !productCheckout.getSize().trim().equals("null")) {
                containSize.setVisibility(View.VISIBLE);
                tvSize.setText(productCheckout.getSize());
            } else {
                containSize.setVisibility(View.GONE);
            }
            if (productCheckout.getpConditionId() != null && !productCheckout.getpConditionId().trim().isEmpty()) {
                containCondition.setVisibility(View.VISIBLE);
                // The condition id is parsed as an integer, so it must hold a whole number such as
                // "3" to be shown.
                tvCondition.setText(Helpers.getConditionById(Integer.parseInt(productCheckout.getpConditionId())));
            } else {
                containCondition.setVisibility(View.GONE);
            }
        }
        double basePrice = 0;
        // Multi-country installment orders take the price stored on the installment checkout;
        // other orders parse the product's display price string.
        if (mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {
            basePrice = mDeliveryObject.getInstallmentCheckout().getDisplayPrice();
        } else {
            basePrice = Double.parseDouble(mDeliveryObject.getInstallmentCheckout().getProductCheckout().getDisplayPrice());
        }
        tvProductPriceTcl.setText(currencyFormatExchangeRate(getCheckoutActivity(), basePrice, mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
        tvSubTotal.setText(currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getSubtotalMultiCountry()), false, completedOrder.getExchangeRates()));
        tvItemStatus.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(productCheckout.getpItemStatus())) {
            tvItemStatus.setVisibility(View.VISIBLE);
            tvItemStatus.setText(productCheckout.getpItemStatus());
        }
        // A delivery method equal to "Delivery", ignoring case, gets the standard-delivery label;
        // any other value gets the pickup label.
        tvDeliveryMode.setText(getString(R.string.delivery_mode).replace("{x}",
                getString(mDeliveryObject.getInstallmentCheckout().getDeliveryMethod().equalsIgnoreCase("Delivery") ? R.string.label_standard_delivery : R.string.label_pickup_store)));

        // These setters load the counting object; every balance, minimum and validity value read
        // later is derived from them, so they must run before any of those getters.
        mDeliveryInstalmentCounting.setFirstCODCharge(mDeliveryObject.getInstallmentCheckout().isFirstCODCharged());
        mDeliveryInstalmentCounting.setCODPaymentMethod(mDeliveryObject.getInstallmentCheckout().isCODPaymentMethod());
        mDeliveryInstalmentCounting.setVoucher(mDeliveryObject.getInstallmentCheckout().getVoucher());
        mDeliveryInstalmentCounting.setReduction(mDeliveryObject.getInstallmentCheckout().getReduction());
        // The subtotal follows the same multi-country choice as basePrice above, while
        // setSubtotalWithoutVAT always uses the delivery object's display price.
        if (mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {
            mDeliveryInstalmentCounting.setSubtotal(mDeliveryObject.getInstallmentCheckout().getDisplayPrice());
        } else {
            mDeliveryInstalmentCounting.setSubtotal(mDeliveryObject.getDisplayPrice());
        }
        mDeliveryInstalmentCounting.setShippingFee(mDeliveryObject.getInstallmentCheckout().getShippingFee());
        mDeliveryInstalmentCounting.setCodFee(mDeliveryObject.getInstallmentCheckout().getCodFee());
        mDeliveryInstalmentCounting.setDutiesFee(mDeliveryObject.getInstallmentCheckout().getDutiesFee());
        mDeliveryInstalmentCounting.setExtensionFee(mDeliveryObject.getInstallmentCheckout().getExtensionFee());
        mDeliveryInstalmentCounting.setSubtotalWithoutVAT(mDeliveryObject.getDisplayPrice());
        mDeliveryInstalmentCounting.setInstallmentMade(mDeliveryObject.getInstallmentCheckout().getInstallmentMade());

        // The multi-country layout is used only when the session allows multi-country and the
        // order itself is multi-country; shipping is then shown as included and the VAT row is
        // hidden.
        if (MyApplication.getSessionManager().isAllowMultiCountry() && completedOrder.isMultiCountry()) {
            if (completedOrder.getCodFee() > 0) {
                layoutCodFee.setVisibility(View.VISIBLE);
                tvCodFee.setText(currencyFormatForLongString(activity, completedOrder.getCodFee(), false));
            } else {
                layoutCodFee.setVisibility(View.GONE);
            }
            layoutShipping.setVisibility(View.VISIBLE);
            tvShipping.setText(activity.getString(R.string.text_included));
            //Update subtotal has already inluded exchange rates
            tvSubTotal.setText(currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getSubtotalMultiCountry()), false, completedOrder.getExchangeRates()));
            layoutVAT.setVisibility(View.GONE);

            // update duties according country code
            String duties = Helpers.getCountryCodeByCountryID(completedOrder.getCountryId());
            // For the four listed country codes duties are shown as inclusive text whatever the
            // amount; for other countries the row appears only when the duties value is non-zero.
            switch (duties) {
                case "BH":
                case "KW":
                case "OM":
                case "SA":
                    layoutDuties.setVisibility(View.VISIBLE);
                    tvDuties.setText(activity.getString(R.string.label_inclusive));
                    break;
                default:
                    if (completedOrder.getDuties() != 0) {
                        layoutDuties.setVisibility(View.VISIBLE);
                        tvDuties.setText(currencyFormatForLongString(activity, completedOrder.getDuties(), false));
                    } else {
                        layoutDuties.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            layoutCodFee.setVisibility(View.GONE);
            // Shipping and subtotal come as strings and are parsed here; a zero shipping fee hides
            // the row.
            if (Double.parseDouble(completedOrder.getShippingFee()) != 0) {
                layoutShipping.setVisibility(View.VISIBLE);
                tvShipping.setText(currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getShippingFee()), false, completedOrder.getExchangeRates()));
            } else {
                layoutShipping.setVisibility(View.GONE);
            }
            tvSubTotal.setText(currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getSubTotal()), false, completedOrder.getExchangeRates()));
            layoutVAT.setVisibility(View.VISIBLE);
            tvVAT.setText(currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getVat()), false, completedOrder.getExchangeRates()));
            if (completedOrder.getDuties() != 0) {
                layoutDuties.setVisibility(View.VISIBLE);
                tvDuties.setText(currencyFormatForLongString(activity, completedOrder.getDuties(), false));
            } else {
                layoutDuties.setVisibility(View.GONE);
            }
        }

        // The raw string is compared, so only null or the exact text "0" hides the extension-fee
        // row.
        if (completedOrder.getExtensionFees() != null && !completedOrder.getExtensionFees().equals("0")) {
            layoutExtensionFee.setVisibility(View.VISIBLE);
            tvExtensionFee.setText(currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getExtensionFees()), false, completedOrder.getExchangeRates()));
        } else {
            layoutExtensionFee.setVisibility(View.GONE);
        }
        // Voucher and redemptions are shown as deductions with a "(-)" prefix and hidden when
        // their parsed value is zero.
        if (Double.parseDouble(completedOrder.getVoucherAmount()) != 0) {
            layoutVoucher.setVisibility(View.VISIBLE);
            tvVoucher.setText("(-)" + currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getVoucherAmount()), false, completedOrder.getExchangeRates()));
        } else {
            layoutVoucher.setVisibility(View.GONE);
        }
        if (Double.parseDouble(completedOrder.getRedemptions()) != 0) {
            layoutReduction.setVisibility(View.VISIBLE);
            tvReduction.setText("(-)" + currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getRedemptions()), false, completedOrder.getExchangeRates()));
        } else {
            layoutReduction.setVisibility(View.GONE);
        }

        layoutPaidAmount.setVisibility(View.VISIBLE);
        layoutBalance.setVisibility(View.VISIBLE);
        rcItems.setVisibility(View.GONE);
        tvSubTotal.setText(currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getSubtotalMultiCountry()), false, completedOrder.getExchangeRates()));
        // Balance and installment due both show the remaining balance worked out from the counting
        // object with the order's exchange rates.
        tvBalance.setText(currencyCodeFormat(getCheckoutActivity(), mDeliveryInstalmentCounting.getBalanceRemainingExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
        tvInstallmentDue.setText(currencyCodeFormat(getCheckoutActivity(), mDeliveryInstalmentCounting.getBalanceRemainingExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));

        double sub, subtotal;
        // Picks the subtotal for the total: multi-country orders use the product's display price
        // when it is present, otherwise the order's multi-country subtotal; other orders use the
        // order subtotal. sub is the converted display value and subtotal is the unconverted base.
        if (MyApplication.getSessionManager().isAllowMultiCountry() && completedOrder.isMultiCountry()) {
            if (productCheckout.getDisplayPrice() != null && !productCheckout.getDisplayPrice().isEmpty()) {
                sub = currencyConvertExchangeRate(Double.parseDouble(productCheckout.getDisplayPrice()), completedOrder.getExchangeRates());
                subtotal = Double.parseDouble(productCheckout.getDisplayPrice());
            } else {
                sub = currencyConvertExchangeRate(Double.parseDouble(completedOrder.getSubtotalMultiCountry()), completedOrder.getExchangeRates());
                subtotal = Double.parseDouble(completedOrder.getSubtotalMultiCountry());
            }
        } else {
            sub = currencyConvertExchangeRate(Double.parseDouble(completedOrder.getSubTotal()), completedOrder.getExchangeRates());
            subtotal = Double.parseDouble(completedOrder.getSubTotal());
        }
        tvSubTotal.setText(currencyCodeFormat(activity, sub));
        // Total = subtotal + COD + duties + shipping + VAT + tax + extension fees − (voucher +
        // redemptions). For example 1000 + 0 + 20 + 30 + 50 + 0 + 0 − (100 + 0) = 1000. The same
        // value is kept in totalAmount for analytics.
        double vat = totalAmount = subtotal +
                completedOrder.getCodFee() +
                completedOrder.getDuties() +
                Double.parseDouble(completedOrder.getShippingFee()) +
                Double.parseDouble(completedOrder.getVat())
                + Double.parseDouble(completedOrder.getTax())
                + Double.parseDouble(completedOrder.getExtensionFees()) -
                (Double.parseDouble(completedOrder.getVoucherAmount()) +
                        Double.parseDouble(completedOrder.getRedemptions()));
        // The total and the paid amount are both formatted with the order's exchange rates.
        tvTotalAmount.setText(currencyFormatExchangeRate(activity, vat, completedOrder.getExchangeRates()));
        tvPaidAmount.setText(currencyFormatExchangeRate(activity, Double.parseDouble(completedOrder.getPaidAmount()), completedOrder.getExchangeRates()));
        try {
            if (mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {
                if (mDeliveryObject.getInstallmentCheckout().getOrderBilling() != null) {
                    mDeliveryObject.getInstallmentCheckout().getOrderBilling().getCountryId();
                } else {
                    if (mDeliveryObject.getInstallmentCheckout().getOrderDelivery() != null) {
                        mDeliveryObject.getInstallmentCheckout().getOrderDelivery().getCountryId();
                    }
                }
            }
            // Reads the selected country's all-inclusive setting, which picks the VAT-inclusive
            // text; any failure in this block is printed and the text is left as it was.
            updateUserCountry();
            tvVATInclusive.setText(AppSettings.getAllInclusiveText(getCheckoutActivity(), countryAllInclusive, false));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sets the VAT visibility again from the installment checkout: multi-country always hides
        // it, otherwise it shows only for a positive VAT.
        if (mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {
            layoutVAT.setVisibility(View.GONE);
        } else {
            if (mDeliveryObject.getInstallmentCheckout().getVat() > 0) {
                layoutVAT.setVisibility(View.VISIBLE);
            } else {
                layoutVAT.setVisibility(View.GONE);
            }
        }
        // Rewrites the voucher row from the installment checkout's voucher with the installment
        // exchange-rate list, replacing the order-based value set earlier.
        if (mDeliveryObject.getInstallmentCheckout().getVoucher() > 0) {
            layoutVoucher.setVisibility(View.VISIBLE);
            tvVoucher.setText("(-) " + currencyFormatExchangeRate(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getVoucher(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
        } else {
            layoutVoucher.setVisibility(View.GONE);
        }
        // Snapshot of the remaining balance before the user edits anything; onResume and the
        // validation rules depend on this first value.
        orginalRemaining = mDeliveryInstalmentCounting.getBalanceRemainingExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList());
        // When the converted remaining balance is at least the converted minimum instalment, the
        // field is prefilled with the minimum and can be edited; otherwise the whole remaining
        // balance, clamped to 0, is prefilled and the display cannot be tapped. For example a
        // balance of 400 with a minimum of 100 prefills 100, while a balance of 80 prefills 80.
        if (currencyConvertExchangeRate(mDeliveryInstalmentCounting.getBalanceRemainingExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList()), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()) >=
                currencyConvertExchangeRate(mDeliveryInstalmentCounting.getMinInstallmentPercentExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList()), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())
        ) {
            tv_entered_amount.setClickable(true);
            tv25PercentOrMore.setVisibility(View.VISIBLE);
            tv25PercentOrMore.setText(Utils.format("25% ({0}) " + getString(R.string.text_or_more), currencyCodeFormat(getCheckoutActivity(), mDeliveryInstalmentCounting.getMinInstallmentPercentExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList()))));
            try {
                tv_entered_amount.setText(currencyCodeFormat(getCheckoutActivity(), mDeliveryInstalmentCounting.getMinInstallmentPercentExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                // The field holds a plain two-decimal number, such as 100.00, which the watcher
                // later parses back.
                edtInstallmentAmount.setText(String.format("%.2f", mDeliveryInstalmentCounting.getMinInstallmentPercentExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                // The prefilled amount is also stored as the entered total, so the
                // remaining-balance label and onClick use it even if the user never types.
                mDeliveryInstalmentCounting.setInstallmentTotal(mDeliveryInstalmentCounting.getMinInstallmentPercentExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
            } catch (Exception ex) {
                // If prefilling fails, the read-only display is hidden and the editable field is
                // shown instead.
                tv_entered_amount.setVisibility(View.GONE);
                edtInstallmentAmount.setVisibility(View.VISIBLE);
            }
        } else {
            tv_entered_amount.setClickable(false);
            // Removing the listener keeps the non-editable display from switching to the editor in
            // the case where the whole balance must be paid.
            tv_entered_amount.setOnClickListener(null);
            tv25PercentOrMore.setVisibility(View.GONE);
            try {
                double defaultValue = mDeliveryInstalmentCounting.getBalanceRemainingExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList());
                tv_entered_amount.setText(currencyCodeFormat(getCheckoutActivity(), defaultValue > 0 ? defaultValue : 0));
                edtInstallmentAmount.setText(String.format("%.2f", defaultValue > 0 ? defaultValue : 0));
                mDeliveryInstalmentCounting.setInstallmentTotal(defaultValue > 0 ? defaultValue : 0);
            } catch (Exception ex) {
                tv_entered_amount.setVisibility(View.GONE);
                edtInstallmentAmount.setVisibility(View.VISIBLE);
            }
        }
        // Shows the remaining balance after the prefilled instalment.
        onInstallmentChangedListenerExchangeRate(false);
        try {
            // The item list appears only for orders with more than one product; a missing product
            // list throws and is caught, leaving the list as it was.
            if (completedOrder.getOrderProduct().size() > 1) {
                rcItems.setVisibility(View.VISIBLE);
                rcItems.setLayoutManager(new LinearLayoutManager(activity));
                OrderDetailItemAdapter orderDetailItemAdapter = new OrderDetailItemAdapter(activity, completedOrder.getOrderProduct(),
                        completedOrder);
                rcItems.setNestedScrollingEnabled(false);
                rcItems.setAdapter(orderDetailItemAdapter);
            } else {
                rcItems.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Payment history shows only when the order carries a history list.
        if (completedOrder.getPayment_history() == null) {
            layoutPaymentHistory.setVisibility(View.GONE);
        } else {
            layoutPaymentHistory.setVisibility(View.VISIBLE);
            lvPaymentHistory.setLayoutManager(new LinearLayoutManager(activity));
            PaymentHistoryAdapter paymentHistoryAdapter = new PaymentHistoryAdapter(activity, completedOrder.getPayment_history(), null, completedOrder);
            lvPaymentHistory.setAdapter(paymentHistoryAdapter);
        }
        String paymentMethod;
        // Installment orders always show the buy-in-installment label; other orders show their
        // payment method, or "N/A" when it is null or empty.
        if (completedOrder.isInstallments()) {
            paymentMethod = activity.getString(R.string.label_buy_in_installment);
        } else {
            if (completedOrder.getPaymentMethod() != null && !completedOrder.getPaymentMethod().isEmpty()) {
                paymentMethod = completedOrder.getPaymentMethod();
            } else {
                paymentMethod = "N/A";
            }
        }
        tvPaymentMethod.setText(paymentMethod);
        tvAddressType.setText(getString(completedOrder.getDeliveryMethod().equalsIgnoreCase("Delivery") ? R.string.delivery_address : R.string.pick_up_address));


        // For delivery, the address line is built from the billing record, or from the delivery
        // record when there is no billing, as "first last, address, city, state, country -
        // postcode", with a phone line when a phone exists. The directions button is made
        // invisible but keeps its space; pickup shows a fixed address string and the directions
        // button.
        if (completedOrder.getDeliveryMethod().equalsIgnoreCase("Delivery")) {
            btnGetDirection.setVisibility(View.INVISIBLE);
            try {
                String billingAddress = "";
                if (completedOrder.getOrderBilling() != null) {
                    billingAddress = completedOrder.getOrderBilling().getFirstName() + " " +
                            completedOrder.getOrderBilling().getLastName() + ", " +
                            completedOrder.getOrderBilling().getAddress() + ", " +
                            completedOrder.getOrderBilling().getCity() + ", " +
                            completedOrder.getOrderBilling().getStateProvince() + ", " +
                            Utils.getCountryById(String.valueOf(completedOrder.getOrderBilling().getCountryId())).getName() + " - " +
                            completedOrder.getOrderBilling().getPostcode() + "\n" +
                            (completedOrder.getOrderBilling().getPhone() != null && !completedOrder.getOrderBilling().getPhone().isEmpty() ? "Phone: " + completedOrder.getOrderBilling().getDialCode() + completedOrder.getOrderBilling().getPhone() : "");
                } else if (completedOrder.getOrderDelivery() != null) {
                    billingAddress = completedOrder.getOrderDelivery().getFirstName() + " " +
                            completedOrder.getOrderDelivery().getLastName() + ", " +
                            completedOrder.getOrderDelivery().getAddress() + ", " +
                            completedOrder.getOrderDelivery().getCity() + ", " +
                            completedOrder.getOrderDelivery().getStateProvince() + ", " +
                            Utils.getCountryById(String.valueOf(completedOrder.getOrderDelivery().getCountryId())).getName() + " - " +
                            completedOrder.getOrderDelivery().getPostcode() + "\n" +
                            (completedOrder.getOrderDelivery().getPhone() != null && !completedOrder.getOrderDelivery().getPhone().isEmpty() ? "Phone: " + completedOrder.getOrderDelivery().getDialCode() + completedOrder.getOrderDelivery().getPhone() : "");
                }
                tvAddressLine.setText(billingAddress.trim());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            btnGetDirection.setVisibility(View.VISIBLE);
            tvAddressLine.setText(getString(R.string.pick_up_address_dubai));
        }

        // The next button starts enabled while the bottom button starts disabled; the watcher
        // turns the bottom button on once a typed amount passes validation.
        btnNext.setOnClickListener(this);
        btnNext.setEnable(true);
        autoFitBottomView.setEnableButton(false);
    }

    /**
     * Parses the country list stored in the session as JSON and takes the first entry whose code
     * matches the user's selected country, ignoring case. When nothing matches,
     * countryAllInclusive and the selectedCountryCode field keep their earlier values; a parse
     * failure is printed and ignored.
     */
    private void updateUserCountry() {
        try {
            // This local variable shadows the field of the same name; the field is assigned
            // through this below.
            String selectedCountryCode = AppSettings.getUserSelectedCountry();
            List<CountryCode> countryCodeList = new ArrayList<>();
            Type type = new TypeToken<List<CountryCode>>() {
            }.getType();
            countryCodeList = Utils.getGsonManager().fromJson(MyApplication.getSessionManager().getCountryCode(), type);
            for (CountryCode model : countryCodeList) {
                if (model.getCountry_code().equalsIgnoreCase(selectedCountryCode)) {
                    countryAllInclusive = model.getAll_inclusive();
                    this.selectedCountryCode = model.getCountry_code();
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens a fixed map location with ACTION_VIEW; if no app can handle it, the exception is
     * printed and nothing else happens.
     */
    @OnClick(R.id.btnGetDirection)
    public void getDirectionClick() {
        try {
            Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/place/The+Luxury+Closet/@25.112351,55.1866313,17z/data=!3m1!4b1!4m5!3m4!1s0x0:0xfa0080932b3dd3e5!8m2!3d25.112351!4d55.18882");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Opens the help and support screen.
     */
    @OnClick(R.id.help)
    public void helpSupport() {
        activity.startActivity(new Intent(activity, HelpSupportActivity.class));
    }

    /**
     * Shows the counting object's remaining balance with exchange rates, shown as 0 when it would
     * be negative.
     */
    private void onInstallmentChangedListenerExchangeRate(boolean isEnter) {
        tvRemainingBalance.setText(currencyCodeFormat(getCheckoutActivity(), mDeliveryInstalmentCounting.getBalanceRemainingExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList()) > 0 ? mDeliveryInstalmentCounting.getBalanceRemainingExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList()) : 0));
    }

    /**
     * Get value of edittext entered by user
     */
    private void enterInstallmentAmountExchangeRateListener() {
        // Checks the typed amount on every change and keeps validEnterAmount and the bottom button
        // in step with it.
        edtInstallmentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts only while the field has focus, so changes made by code while it is
                // unfocused, such as the prefill or clearFocus in onResume, are not checked.
                if (getCheckoutActivity().getCurrentFocus() == edtInstallmentAmount) {
                    String enterAmountStr = s.toString().trim();
                    // Non-empty input is parsed as the new entered total before the three cases
                    // below are tested.
                    if (!enterAmountStr.equals("") && enterAmountStr.length() > 0) {
                        // show Balance remaining
                        mDeliveryInstalmentCounting.setInstallmentTotal(Double.parseDouble(enterAmountStr));
                        onInstallmentChangedListenerExchangeRate(false);
                        // When the converted entered total equals the converted amount already
                        // made, the field is cleared; the setText call runs this watcher again
                        // with empty text, which sets the total to 0 and disables the button.
                        if ((mDeliveryInstalmentCounting.getInstallmentTotalExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList()) - mDeliveryInstalmentCounting.getInstallmentMadeExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList())) == 0) {
                            edtInstallmentAmount.setText("");
                        } else if (mDeliveryInstalmentCounting.getBalanceRemainingExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList()) < 0) {
                            if (enterAmountStr.length() > 1) {
                                edtInstallmentAmount.setText(enterAmountStr.substring(0, enterAmountStr.length() - 1));
                                edtInstallmentAmount.setSelection(edtInstallmentAmount.getText().length());
                            } else {
                                edtInstallmentAmount.setText("");
                            }
                        } else {
                            // The entry is converted to USD with the installment exchange rates
                            // for the minimum-amount check.
                            double amountUSDEnter = AppSettings.currencyConvertToUSDExchangeRate(Double.parseDouble(enterAmountStr), mDeliveryObject.getInstallmentCheckout().getExchangeRateList());
                            // If the original balance was already below the minimum instalment,
                            // any amount above 1 USD is accepted; otherwise the counting object's
                            // own installment-amount rule decides.
                            if (orginalRemaining < mDeliveryInstalmentCounting.getMinInstallmentPercentExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList())) {
                                if (amountUSDEnter > 1) {
                                    validEnterAmount = true;
                                    autoFitBottomView.setEnableButton(true);
                                } else {
                                    validEnterAmount = false;
                                    autoFitBottomView.setEnableButton(false);
                                }
                            } else {
                                if (mDeliveryInstalmentCounting.isValidInstallmentAmountExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList())) {
                                    validEnterAmount = true;
                                    autoFitBottomView.setEnableButton(true);
                                } else {
                                    validEnterAmount = false;
                                    autoFitBottomView.setEnableButton(false);
                                }
                            }
                        }
                    } else {
                        // An empty field sets the total to 0, refreshes the remaining balance and
                        // disables the button.
                        mDeliveryInstalmentCounting.setInstallmentTotal(0);
                        onInstallmentChangedListenerExchangeRate(false);
                        validEnterAmount = false;
                        autoFitBottomView.setEnableButton(false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (validEnterAmount) {
            Utils.hideKeyBoard(getCheckoutActivity());
            // The installment flag set here is read in doneSetupDelivery, where it makes the
            // request send 1.
            mDeliveryObject.setIsInstallmentCheckout(true);

            mDeliveryObject.getInstallmentCheckout().setBalanceRemaining(mDeliveryInstalmentCounting.getBalanceRemainingExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));

            mDeliveryObject.getInstallmentCheckout().setInstallmentTotal(mDeliveryInstalmentCounting.getInstallmentTotalExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList()) - mDeliveryInstalmentCounting.getInstallmentMadeExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
            OrderBilling orderBilling = mDeliveryObject.getInstallmentCheckout().getOrderBilling();
            // Both addresses use the logged-in user's email and look up the country code from the
            // country id; the address arguments passed as empty strings are left blank.
            BillingAddress billingAddress = new BillingAddress(orderBilling.getFirstName(), orderBilling.getLastName(), orderBilling.getDialCode(),
                    String.valueOf(orderBilling.getCountryId()), orderBilling.getPhone(),
                    MyApplication.getUserStorage().getLoggedUser().getEmail(), orderBilling.getAddress(),
                    "", String.valueOf(orderBilling.getCountryId()),
                    Utils.getCountryById(String.valueOf(orderBilling.getCountryId())).getCountry_code(),
                    orderBilling.getStateProvince(), orderBilling.getCity(), orderBilling.getPostcode());
            MyApplication.getSessionManager().setBillingAddress(billingAddress);
            OrderDelivery orderDelivery = mDeliveryObject.getInstallmentCheckout().getOrderDelivery();
            BillingAddress shippingAddress = new BillingAddress(orderDelivery.getFirstName(), orderDelivery.getLastName(),
                    orderDelivery.getDialCode(), String.valueOf(orderDelivery.getCountryId()),
                    orderDelivery.getPhone(), MyApplication.getUserStorage().getLoggedUser().getEmail(),
                    orderDelivery.getAddress(), "", String.valueOf(orderDelivery.getCountryId()),
                    Utils.getCountryById(String.valueOf(orderDelivery.getCountryId())).getCountry_code(),
                    orderDelivery.getStateProvince(), orderDelivery.getCity(), orderDelivery.getPostcode());
            // The delivery object takes its country from the shipping address, so later screens
            // use the delivery country.
            mDeliveryObject.setCountryId(shippingAddress.getCountryId());
            mDeliveryObject.setCountryCode(shippingAddress.getCountryCode());
            MyApplication.getSessionManager().setShippingAddress(shippingAddress);

            doneSetupDelivery();

            // Clearing focus after submitting stops later programmatic changes to the field from
            // going through the watcher.
            edtInstallmentAmount.clearFocus();
        } else {
            Toast.makeText(getCheckoutActivity(), "Amount must be " + currencyCodeFormat(getCheckoutActivity(), mDeliveryInstalmentCounting.getMinInstallmentPercentExchangeRate(mDeliveryObject.getInstallmentCheckout().getExchangeRateList())) + " or more.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the valid-payment-method request. The country is the delivery record's, falling back
     * to billing; the shipping country is the settings value when multi-country is allowed,
     * otherwise the detected one. Success arrives in onValidDeliveryMethodSuccess and failure in
     * onFailure, whose network retry calls this method again.
     */
    public void doneSetupDelivery() {
        String deliveryMethod = mDeliveryObject.getInstallmentCheckout().getDeliveryMethod();
        String countryId;
        if (mDeliveryObject.getInstallmentCheckout().getOrderDelivery() != null) {
            countryId = String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderDelivery().getCountryId());
        } else {
            countryId = String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderBilling().getCountryId());
        }

        String orderId = String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId());
        // The shipping-info analytics event fires only for the first instalment, using the grand
        // total computed during setup.
        if (mDeliveryObject.getInstallmentCheckout().isFirstInstallment()) {
            FirebaseAnalyticsUtils.checkoutAddShippingInfo("USD", "1", totalAmount, deliveryMethod);
        }
        iDeliveryPresenter = new DeliveryPresenter(this);
        iDeliveryPresenter.validPaymentMethod(MyApplication.getSessionManager().getToken(), deliveryMethod, getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()), countryId, MyApplication.getSessionManager().isAllowMultiCountry() ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getDetectedCountry(), orderId, mDeliveryObject.isInstallmentCheckout() ? 1 : 0);
    }

    @Override
    public void onFailure(MessageError messageError, int actionType) {
        CommonError anError = CommonError.fromInt(messageError.getCode());
        if (isAdded()) {
            switch (anError) {
                case NETWORK_ERROR:
                    Utils.showRetryDialog(getCheckoutActivity(), getCheckoutActivity().getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Retrying after a network error repeats the payment-method request
                            // (a failed repricing for another country is not repeated).
                            if (actionType == DeliveryPresenter.REQUEST_VALID_PAYMENT_METHOD) {
                                doneSetupDelivery();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {/* Do Nothing */}
                    });
                    break;
                case INTERNAL_SERVER_ERROR:
                case SERVER_ERROR:
                    // Both server error types share one generic message, while RESULT_ERROR shows
                    // the server's own message for longer.
                    Toast.makeText(getCheckoutActivity(), getCheckoutActivity().getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case RESULT_ERROR:
                    Toast.makeText(getCheckoutActivity(), messageError.getMessage(), Toast.LENGTH_LONG).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(getCheckoutActivity(), getCheckoutActivity().getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Item has been removed successfully
     */
    @Override
    public void onRemoveNormalItemSuccess() {
        // Reports success to the caller of the checkout activity and then leaves through the
        // normal back navigation.
        getCheckoutActivity().setResult(Activity.RESULT_OK);
        getCheckoutActivity().onBackPressed();
    }

    /**
     * These IDeliveryView callbacks have no effect on this screen.
     */
    @Override
    public void onGetMyAddressSuccess(List<MyAddressItemVo> myAddressItemVoList) {
    }

    @Override
    public void onGetShippingFeeSuccess(ShippingFee shippingFee) {

    }

    @Override
    public void onMyCartSuccess() {

    }

    @Override
    public void onGetExpectedTimeSuccess(ExpectedTimeResponse expectedTimeResponse) {
    }

    @Override
    public void onValidDeliveryMethodSuccess(ValidDeliveryMethod validDeliveryMethod) {
        if (validDeliveryMethod.getMethods().size() > 0) {
            Bundle bundle = new Bundle();
            mDeliveryObject.setDeliveryType(mDeliveryObject.getDeliveryType());
            bundle.putSerializable("CHECKOUT_CONTENT", mDeliveryObject);
            bundle.putSerializable("VALID_DELIVERY_METHOD", validDeliveryMethod);
            Fragment fragment = new PaymentFragment();
            fragment.setArguments(bundle);
            getCheckoutActivity().replaceFragment(fragment, false);
        } else {
            EmptyDeliverMethodFragment emptyDeliverMethodFragment = new EmptyDeliverMethodFragment();
            getCheckoutActivity().replaceFragment(emptyDeliverMethodFragment, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the activity's focus marker and clears the field's focus, so the watcher ignores
        // text changes until the user taps into the field again.
        getCheckoutActivity().currentFocus = 0;
        edtInstallmentAmount.clearFocus();
        // Puts back the balance captured during setup, replacing the value onClick wrote before
        // navigating away.
        mDeliveryObject.getInstallmentCheckout().setBalanceRemaining(orginalRemaining);
        // The price-update receiver is needed only when multi-country is allowed.
        if (MyApplication.getSessionManager().isAllowMultiCountry()) {
            registerUpdatePriceBroadCast();
        }
    }

    /**
     * Update price when user change address has different country with default address
     */
    private BroadcastReceiver receiver;

    /**
     * Registers a local receiver for UPDATE_PRICE, first unregistering any earlier one, because
     * onResume runs this on every resume and two receivers would each start a cart reload.
     */
    private void registerUpdatePriceBroadCast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(UPDATE_PRICE);
            if (receiver != null) {
                try {
                    LocalBroadcastManager.getInstance(getCheckoutActivity()).unregisterReceiver(receiver);
                    receiver = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Reads the new country from the extras and asks a new presenter to reload the
                    // cart for it; the result comes back in onGetCartByChangingSuccess. Missing
                    // extras throw NullPointerException, which is printed and ignored.
                    if (intent != null) {
                        try {
                            needToCompareBillingCountry = true;
                            String countryId = intent.getExtras().getString("COUNTRY_ID");
                            String countryCode = intent.getExtras().getString("COUNTRY_CODE");
                            final String countryName = intent.getExtras().getString("COUNTRY_NAME");

                            iDeliveryPresenter = new DeliveryPresenter(DeliveryInstallmentFragment.this);
                            iDeliveryPresenter.getCartByChanging("", countryId, countryCode, countryName, MyApplication.getSessionManager().getToken());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            LocalBroadcastManager.getInstance(getCheckoutActivity()).registerReceiver(receiver, intentFilter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onGetCartByChangingSuccess(String deliveryType, String countryID, String countryShortName) {
        try {
            //update product 's price
            updateProductPriceWithMultiCountryForInstallOrder();
            //update subtotal + balance
            checkEnterAmount(edtInstallmentAmount.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks an amount after a country change using the non-exchange-rate getters. Beyond the
     * watcher's rules, the amount must be at most orginalRemaining − 1: with an original balance
     * of 500, 499 can pass but 499.5 fails. Unlike the watcher, it does not refresh the
     * remaining-balance label.
     */
    private void checkEnterAmount(String enterAmountStr) {
        if (!enterAmountStr.equals("") && enterAmountStr.length() > 0) {
            // show Balance remaining
            mDeliveryInstalmentCounting.setInstallmentTotal(Double.parseDouble(enterAmountStr));
            // Clearing or trimming the field here goes through the watcher only if the field has
            // focus at that moment.
            if ((mDeliveryInstalmentCounting.getInstallmentTotal() - mDeliveryInstalmentCounting.getInstallmentMade()) == 0) {
                edtInstallmentAmount.setText("");
            } else if (mDeliveryInstalmentCounting.getBalanceRemaining() < 0) {
                if (enterAmountStr.length() > 1) {
                    edtInstallmentAmount.setText(enterAmountStr.substring(0, enterAmountStr.length() - 1));
                    edtInstallmentAmount.setSelection(edtInstallmentAmount.getText().length());
                } else {
                    edtInstallmentAmount.setText("");
                }
            } else {
                // The entry is converted to USD without the installment exchange-rate list, and
                // the minimum is converted the same way before being compared with
                // orginalRemaining.
                double amountUSDEnter = AppSettings.currencyConvertToUSD(Double.parseDouble(enterAmountStr));
                if (orginalRemaining < AppSettings.currencyConvert(mDeliveryInstalmentCounting.getMinInstallmentPercent())) {
                    if (amountUSDEnter > 1 && Double.parseDouble(enterAmountStr) <= (orginalRemaining - 1)) {
                        validEnterAmount = true;
                        autoFitBottomView.setEnableButton(true);
                    } else {
                        validEnterAmount = false;
                        autoFitBottomView.setEnableButton(false);
                    }
                } else {
                    if (mDeliveryInstalmentCounting.isValidInstallmentAmount() && Double.parseDouble(enterAmountStr) <= (orginalRemaining - 1)) {
                        validEnterAmount = true;
                        autoFitBottomView.setEnableButton(true);
                    } else {
                        validEnterAmount = false;
                        autoFitBottomView.setEnableButton(false);
                    }
                }
            }
        } else {
            mDeliveryInstalmentCounting.setInstallmentTotal(0);
            validEnterAmount = false;
            autoFitBottomView.setEnableButton(false);
        }
    }

    /**
     * Finds this order's product in the cart JSON stored in the session, matching the product id,
     * and sets its display price from the multi-country price, or from "price_tlc_super_sale" for
     * super-sale items. Empty cart data changes nothing; a missing "items" array or price key
     * throws JSONException to the caller.
     */
    private void updateProductPriceWithMultiCountryForInstallOrder() throws JSONException {
        String myCartData = MyApplication.getSessionManager().getMyCartData();
        if (!myCartData.isEmpty()) {
            JSONObject jsonObjectCartData = new JSONObject(myCartData.trim());
            JSONArray jsonArray = jsonObjectCartData.getJSONArray("items");
            ProductCheckout productCheckout = mDeliveryObject.getInstallmentCheckout().getProductCheckout();
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (object.getJSONObject(Constants.Cart.PRODUCT.toString()).getString(Constants.WishList.ID.toString()).equals(productCheckout.getpId())) {
                        if (!productCheckout.isSuperSaleItem()) {
                            productCheckout.setDisplayPrice(jsonArray.getJSONObject(i).getJSONObject(Constants.Cart.PRODUCT.toString()).getDouble(Constants.Cart.PRICE_TLC_MULTI_COUNTRY.toString()));
                        } else {
                            productCheckout.setDisplayPrice(jsonArray.getJSONObject(i).getJSONObject(Constants.Cart.PRODUCT.toString()).getDouble("price_tlc_super_sale"));
                        }
                    }
                }
            }
            // The product is written back to the installment checkout, so later reads of its
            // display price see the new country's price.
            mDeliveryObject.getInstallmentCheckout().setProductCheckout(productCheckout);
        }
    }

    /**
     * Handle destroy fragment
     */
    @Override
    public void onDestroy() {
        try {
            // Removes the cached view from its parent, so a later onCreateView can attach the same
            // view again without a parent conflict.
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(view);
            }
            // Unregisters the price-update receiver, so a broadcast after destruction does not
            // reach this fragment.
            if (receiver != null) {
                try {
                    LocalBroadcastManager.getInstance(getCheckoutActivity()).unregisterReceiver(receiver);
                    receiver = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_entered_amount)
    public void enterAmount() {
        if (tv_entered_amount.getVisibility() == View.VISIBLE) {
            tv_entered_amount.setVisibility(View.GONE);
            edtInstallmentAmount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the activity title to the order label each time the fragment starts.
        getCheckoutActivity().setTitle(activity.getString(R.string.order));
    }

}
