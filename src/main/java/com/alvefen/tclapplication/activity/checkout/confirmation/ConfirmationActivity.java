/*
 * Shows the order confirmation screen after checkout. onCreate reads the order id, profile name,
 * payment and delivery method, address and a serialized SummaryOrderConfirmationObject from the
 * launching Intent, then fills the "what next" block, the product list and the price breakdown.
 * updateUserCountry has to run before setupOrderSummaryPrice and showAllInclusiveInfo, because it
 * sets countryAllInclusive and selectedCountryCode, which both of them read. The activity is also
 * the IIqamaView: the Iqama form is submitted through IqamaPresenter, and on success the editable
 * form is replaced by a read-only details view. Back and continue shopping finish the cart,
 * purchases and product-detail activities held in static fields; track order finishes the first
 * two and reopens purchases.
 */
package com.alvefen.tclapplication.activity.checkout.confirmation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.cart.CartActivity;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.delivery.CheckoutOrderSummaryAdapter;
import com.alvefen.tclapplication.activity.checkout.iqama.IIqamaPresenter;
import com.alvefen.tclapplication.activity.checkout.iqama.IIqamaView;
import com.alvefen.tclapplication.activity.checkout.iqama.IqamaPresenter;
import com.alvefen.tclapplication.activity.my_purchase.NewPurchasesActivity;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomIqamaDetailsForm;
import com.alvefen.tclapplication.customs.CustomIqamaForm;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.IqamaSubmitReqVo;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ConfirmationActivity extends AppCompatActivity implements IIqamaView {
    @BindView(R.id.tvThankYouName)
    TextView tvThankYouName;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvStep1Bt)
    TextView tvStep1Bt;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAddressType)
    TextView tvAddressType;
    @BindView(R.id.tvAddressLine)
    TextView tvAddressLine;
    @BindView(R.id.layoutWhatNextBT)
    LinearLayout layoutWhatNextBT;
    @BindView(R.id.layoutWhatNextNormal)
    LinearLayout layoutWhatNextNormal;
    @BindView(R.id.layoutWhatNextCOL)
    LinearLayout layoutWhatNextCOL;
    @BindView(R.id.layoutUpdateIqamaDetails)
    CustomIqamaForm layoutUpdateIqamaDetails;
    @BindView(R.id.layoutIqamaDetails)
    CustomIqamaDetailsForm layoutIqamaDetails;
    /**
     * Tracks whether the product list is expanded. It starts false, which matches onCreate
     * collapsing the list and showing the plus icon at its end.
     */
    boolean isShowingOrderSummary = false;
    @BindView(R.id.lvOrderSummary)
    RecyclerView lvOrderSummary;
    @BindView(R.id.iconOrderSummary)
    ImageView iconOrderSummary;
    @BindView((R.id.ivPriceDetailExpandCollapse))
    ImageView ivPriceDetailExpandCollapse;
    @BindView(R.id.card_price_details)
    CardView card_price_details;

    @BindView(R.id.tvAllInclusive)
    TextView tvAllInclusive;
    /**
     * Price and order data passed in as a serializable extra. When it is null, onCreate returns
     * before filling the list and prices, firing the analytics events or collapsing the list.
     */
    private SummaryOrderConfirmationObject summary;
    /**
     * Set in setupOrderSummaryList and read only by the duties logic in setupOrderSummaryPrice, so
     * the list setup must run first.
     */
    private DeliveryObject mDeliveryObject;
    private String paymentMethod;
    private IIqamaPresenter iqamaPresenter;
    /**
     * Taken from the intent to decide whether the Iqama form is shown, and cleared once a submit
     * succeeds.
     */
    private boolean iqamaRequired;
    /**
     * Starts true because onCreate never collapses the price card, so the first tap on
     * priceCollapse collapses it.
     */
    boolean isShowingOrderPriceDetails = true;
    @BindView(R.id.tvSubTotal)
    TextView tvSubTotal;
    @BindView(R.id.tvSummaryTotal)
    TextView tvSummaryTotal;
    @BindView(R.id.tvShipping)
    TextView tvShipping;
    @BindView(R.id.tvDuties)
    TextView tvDuties;
    @BindView(R.id.tvExtensionFee)
    TextView tvExtensionFee;
    @BindView(R.id.tvReduction)
    TextView tvReduction;
    @BindView(R.id.tvVoucher)
    TextView tvVoucher;
    @BindView(R.id.tvTlcCash)
    TextView tvTlcCash;
    @BindView(R.id.tvCodFee)
    TextView tvCodFee;
    @BindView(R.id.tvVAT)
    TextView tvVAT;
    @BindView(R.id.tvPriceDiscount)
    TextView tvPriceDiscount;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvPaidAmount)
    TextView tvPaidAmount;
    @BindView(R.id.tvAmountToPaid)
    TextView tvAmountToPaid;
    @BindView(R.id.layoutShipping)
    RelativeLayout layoutShipping;
    @BindView(R.id.layoutDuties)
    RelativeLayout layoutDuties;
    @BindView(R.id.layoutCodFee)
    RelativeLayout layoutCodFee;
    @BindView(R.id.layoutExtensionFee)
    RelativeLayout layoutExtensionFee;
    @BindView(R.id.layoutReduction)
    RelativeLayout layoutReduction;
    @BindView(R.id.layoutVoucher)
    RelativeLayout layoutVoucher;
    @BindView(R.id.layoutTlcCash)
    RelativeLayout layoutTlcCash;
    @BindView(R.id.layoutVAT)
    RelativeLayout layoutVAT;
    @BindView(R.id.layoutPaidAmount)
    RelativeLayout layoutPaidAmount;
    @BindView(R.id.layoutBalance)
    RelativeLayout layoutBalance;
    @BindView(R.id.layoutAmountToPaid)
    RelativeLayout layoutAmountToPaid;
    @BindView(R.id.layoutAmountToBePaid)
    RelativeLayout layoutAmountToBePaid;
    @BindView(R.id.layoutUSTax)
    RelativeLayout layoutUSTax;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.tvAmountToBePaid)
    TextView tvAmountToBePaid;
    @BindView(R.id.discountLayout)
    RelativeLayout discountLayout;
    @BindView(R.id.labelTotal)
    TextView labelTotal;
    @BindView(R.id.tvUsSalesTitle)
    TextView tvUsSalesTitle;
    @BindView(R.id.tvSalesTax)
    TextView tvSalesTax;


    /**
     * All-inclusive flag of the user's selected country, copied by updateUserCountry. It stays 0
     * when no country matches or parsing fails.
     */
    private int countryAllInclusive;
    /**
     * Code of the matched country, passed to the all-inclusive details text. It stays null when no
     * country matches.
     */
    private String selectedCountryCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        // The presenter is created before any intent handling, so the submit button works even
        // when the intent is missing.
        iqamaPresenter = new IqamaPresenter(this);

        if (null != intent) {
            // Builds the greeting as the thank-you label, a space, the profile name from the
            // intent and "!".
            tvThankYouName.setText(getString(R.string.label_thankyou) + " " +
                    intent.getStringExtra("BUNDLE_THANK_YOU_PROFILE") + "!");
            tvOrderId.setText(getString(R.string.label_order_id) + " " + intent.getStringExtra("BUNDLE_ORDER_ID"));
            paymentMethod = intent.getStringExtra("BUNDLE_PAYMENT_METHOD");
            iqamaRequired = intent.getBooleanExtra("BUNDLE_IQAMA_REQUIRED", false);

            // The payment method selects exactly one of three "what next" blocks. Any value other
            // than bank_transfer or cash_on_location, null included, shows the normal block.
            if (null != paymentMethod && paymentMethod.equals("bank_transfer")) {
                layoutWhatNextBT.setVisibility(View.VISIBLE);
                // For bank transfer, the "{order_id}" placeholder in the step-one text is replaced
                // with the order id from the intent.
                tvStep1Bt.setText(getString(R.string.label_confirm_bt_content_1).
                        replace("{order_id}", intent.getStringExtra("BUNDLE_ORDER_ID")));
            } else if (null != paymentMethod && paymentMethod.equals("cash_on_location")) {
                layoutWhatNextCOL.setVisibility(View.VISIBLE);
            } else {
                layoutWhatNextNormal.setVisibility(View.VISIBLE);
            }

            tvUserName.setText(intent.getStringExtra("BUNDLE_THANK_YOU_PROFILE"));

            // The delivery method must be present in the intent, because equals is called on it
            // directly.
            String deliveryMethod = intent.getStringExtra("BUNDLE_DELIVERY_METHOD");

            // For pick_up the user name is hidden and the address is labelled as the pickup store;
            // every other method shows the name under a shipping-address label.
            tvUserName.setVisibility(deliveryMethod.equals("pick_up") ? View.GONE : View.VISIBLE);
            tvAddressType.setText(deliveryMethod.equals("pick_up") ?
                    getString(R.string.label_pickup_store) : getString(R.string.label_shipping_address));

            tvAddressLine.setText(intent.getStringExtra("BUNDLE_ADDRESS_LINE"));

            // The editable Iqama form appears only when required. The read-only details view
            // always starts hidden and is revealed by onIqamaSubmitSuccess.
            layoutUpdateIqamaDetails.setVisibility(iqamaRequired ? View.VISIBLE : View.GONE);

            layoutIqamaDetails.setVisibility(View.GONE);

            summary = (SummaryOrderConfirmationObject) getIntent().getSerializableExtra("BUNDLE_SUMMARY_ORDER_PRICE");
        }
        // Runs even without an intent, so the country fields are set before the price rows and the
        // info dialog read them.
        updateUserCountry();

        if (summary == null) return;
        // fill the order summary list and prices
        setupOrderSummaryList();
        setupOrderSummaryPrice();

        //fire an event
        GtmUtils.openScreenEvent(this, "Checkout - Thankyou");
        // Reports the checkout-success screen with the order id from the intent.
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.CHECKOUT_SUCCESS.toString(),
                intent.getStringExtra("BUNDLE_ORDER_ID"), null, null);

        // The list starts collapsed with a plus icon, consistent with isShowingOrderSummary being
        // false.
        iconOrderSummary.setImageResource(R.drawable.ic_plus);
        Utils.collapse(lvOrderSummary);
    }

    /**
     * Parses the country-code JSON stored in the session into CountryCode objects, then copies the
     * all-inclusive flag and code of the first entry whose code matches the user's selected
     * country, ignoring case. Any exception, such as malformed JSON, is printed and leaves both
     * fields at their defaults.
     */
    private void updateUserCountry() {
        try {
            String selectedCountry = AppSettings.getUserSelectedCountry();
            List<CountryCode> countryCodes = new ArrayList<>();
            String countryCode = MyApplication.getSessionManager().getCountryCode();
            // The anonymous TypeToken subclass keeps the generic type List<CountryCode>, which
            // Gson needs because generics are erased at runtime.
            Type listType = new TypeToken<List<CountryCode>>() {
            }.getType();
            countryCodes = Utils.getGsonManager().fromJson(countryCode, listType);

            // The break keeps the first match, so a duplicate country code later in the list is
            // ignored.
            for (CountryCode countries : countryCodes) {
                if (countries.getCountry_code().equalsIgnoreCase(selectedCountry)) {
                    countryAllInclusive = countries.getAll_inclusive();
                    selectedCountryCode = countries.getCountry_code();
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Finishes the cart and the old purchases screen, then opens a fresh purchases screen with the
     * MY_PURCHASE_TYPE from this screen's intent (default 0). Finishing the old instance first
     * means it is replaced rather than left beneath the new one. This screen finishes itself
     * either way.
     */
    @OnClick(R.id.tvTrackOrder)
    public void trackOrder() {
        if (CartActivity.cartActivity != null)
            CartActivity.cartActivity.finish();
        if (NewPurchasesActivity.newPurchaseActivity != null)
            NewPurchasesActivity.newPurchaseActivity.finish();

        Intent intent = getIntent();
        if (null != intent) {
            int type = intent.getIntExtra("MY_PURCHASE_TYPE", 0);
            startActivity(new Intent(this, NewPurchasesActivity.class)
                    .putExtra("MY_PURCHASE_TYPE", type));
        }

        finish();
    }

    /**
     * Shows a loading dialog and sends the local BROADCAST_HOME_PAGE broadcast to any in-process
     * receiver. It then finishes the cart, purchases and product-detail activities held in static
     * fields, and finally itself.
     */
    @OnClick(R.id.tvContinueShopping)
    public void continueShopping() {
        JsDialogLoading.show(this);
        Intent intent = new Intent("com.alvefen.BROADCAST_HOME_PAGE");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        if (CartActivity.cartActivity != null)
            CartActivity.cartActivity.finish();
        if (NewPurchasesActivity.newPurchaseActivity != null)
            NewPurchasesActivity.newPurchaseActivity.finish();
        if (NewSPPActivity.sppActivity != null)
            NewSPPActivity.sppActivity.finish();
        finish();
    }

    /**
     * Submits only when the form's own validation passes. It sends the form's details with request
     * code 101 and the session token; the outcome arrives in onIqamaSubmitSuccess or onApiFailure.
     */
    @OnClick(R.id.btnSubmitIqamaDetails)
    public void submitIqamaDetails() {
        if (layoutUpdateIqamaDetails.checkErrorEditText())
            iqamaPresenter.submitIqamaDetails(layoutUpdateIqamaDetails.getIqamaDetailInfo(),
                    101, MyApplication.getSessionManager().getToken());
    }

    /**
     * Lets the presenter reach this activity as its host.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onGetIqamaDetailsSuccess() {

    }

    /**
     * Back behaves exactly like continue shopping, so it also finishes the checkout-related
     * screens instead of returning into them.
     */
    @Override
    public void onBackPressed() {
        continueShopping();
    }

    /**
     * Toggles the product list: the flag flips, the icon switches between plus and minus, and the
     * list animates through Utils.collapse or Utils.expand.
     */
    @OnClick(R.id.orderSummaryLayout)
    public void viewOrderSummary() {
        if (isShowingOrderSummary) {
            iconOrderSummary.setImageResource(R.drawable.ic_plus);
            isShowingOrderSummary = false;
            Utils.collapse(lvOrderSummary);
        } else {
            iconOrderSummary.setImageResource(R.drawable.ic_minus);
            isShowingOrderSummary = true;
            Utils.expand(lvOrderSummary);
        }
    }

    /**
     * The same toggle for the price card. Because it starts expanded, the minus/plus state is the
     * reverse of the product list's at first.
     */
    @OnClick(R.id.priceCollapse)
    public void viewOrderPriceDetails() {
        if (isShowingOrderPriceDetails) {
            ivPriceDetailExpandCollapse.setImageResource(R.drawable.ic_plus);
            isShowingOrderPriceDetails = false;
            Utils.collapse(card_price_details);
        } else {
            ivPriceDetailExpandCollapse.setImageResource(R.drawable.ic_minus);
            isShowingOrderPriceDetails = true;
            Utils.expand(card_price_details);
        }
    }

    /**
     * Nested scrolling is turned off so the list does not scroll on its own inside the page. The
     * adapter receives the order's product list and the whole CompletedOrder. Any exception is
     * printed and leaves the list empty.
     */
    private void setupOrderSummaryList() {
        try {
            lvOrderSummary.setLayoutManager(new LinearLayoutManager(this));
            lvOrderSummary.setNestedScrollingEnabled(false);

            if (null != getIntent()) {
                // The delivery object is read here, not in onCreate, and later drives the duties
                // row.
                mDeliveryObject = (DeliveryObject) getIntent()
                        .getSerializableExtra("BUNDLE_DELIVERY_OBJECT");
                CompletedOrder completedOrder = summary.completedOrder;
                List<OrderProduct> orderProduct = completedOrder.getOrderProduct();
                CheckoutOrderSummaryAdapter adapter = new CheckoutOrderSummaryAdapter(
                        this, orderProduct, completedOrder);
                lvOrderSummary.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the price breakdown. Most optional rows follow one rule: a row is shown only when its
     * value is non-null, non-empty and not "unknown" in any letter case, and hidden otherwise. An
     * exception at any step is printed and leaves every row after it untouched.
     */
    private void setupOrderSummaryPrice() {
        try {
            if (null != getIntent()) {

                tvSubTotal.setText(summary.getSupperSalePrice());
                // The discount row is hidden first and reshown further down only when a super-sale
                // discount exists.
                discountLayout.setVisibility(View.GONE);
                // Installment order: a valid installment payment fills the amount-to-be-paid row.
                // The total turns grey, is labelled "total" and shows getTotalPandR, with optional
                // balance and paid-amount rows.
                if (summary.getInstallmentPayment() != null && !summary.getInstallmentPayment().isEmpty() &&
                        !summary.getInstallmentPayment().toLowerCase().equals("unknown")) {
                    // The amount-to-paid row gets the installment text but stays hidden; only
                    // layoutAmountToBePaid is shown.
                    layoutAmountToPaid.setVisibility(View.GONE);
                    tvAmountToPaid.setText(summary.getInstallmentPayment());

                    layoutAmountToBePaid.setVisibility(View.VISIBLE);
                    tvAmountToBePaid.setText(summary.getInstallmentPayment());
                    line.setVisibility(View.VISIBLE);
                    tvTotalAmount.setTextColor(getResources().getColor(R.color.grey_757474));
                    labelTotal.setTextColor(getResources().getColor(R.color.grey_757474));
                    labelTotal.setText(getString(R.string.label_total));

                    if (summary.getBalanceRemainingFee() != null && !summary.getBalanceRemainingFee().isEmpty() &&
                            !summary.getBalanceRemainingFee().toLowerCase().equals("unknown")) {
                        layoutBalance.setVisibility(View.VISIBLE);
                        tvBalance.setText(summary.getBalanceRemainingFee());
                    } else {
                        layoutBalance.setVisibility(View.GONE);
                    }

                    if (summary.getInstallmentPaymentMade() != null &&
                            !summary.getInstallmentPaymentMade().isEmpty() &&
                            !summary.getInstallmentPaymentMade().toLowerCase().equals("unknown")) {
                        layoutPaidAmount.setVisibility(View.VISIBLE);
                        tvPaidAmount.setText(summary.getInstallmentPaymentMade());
                    } else {
                        layoutPaidAmount.setVisibility(View.GONE);
                    }

                    tvTotalAmount.setText(summary.getTotalPandR());

                } else {
                    // Non-installment order: the total is black, shows getTotalFee and is labelled
                    // final price. Cash on delivery or on location, in any case, relabels it as
                    // total payable. All installment rows and the divider line are hidden.
                    tvTotalAmount.setTextColor(getResources().getColor(R.color.black));
                    tvTotalAmount.setText(summary.getTotalFee());
                    labelTotal.setTextColor(getResources().getColor(R.color.black));
                    labelTotal.setText(getString(R.string.label_final_price));

                    if (paymentMethod != null &&
                            (paymentMethod.equalsIgnoreCase("cash_on_delivery") ||
                                    paymentMethod.equalsIgnoreCase("cash_on_location"))) {
                        labelTotal.setText(getString(R.string.label_total_payable));

                    }

                    layoutAmountToBePaid.setVisibility(View.GONE);
                    layoutAmountToPaid.setVisibility(View.GONE);
                    layoutBalance.setVisibility(View.GONE);
                    layoutPaidAmount.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }

                if (!summary.getSuperSaleDiscount().isEmpty()) {
                    discountLayout.setVisibility(View.VISIBLE);
                    tvPriceDiscount.setText(summary.getSuperSaleDiscount());
                }
                // Shipping is shown for any non-empty fee; unlike COD, extension, reduction, VAT,
                // voucher and TLC cash, it does not filter "unknown".
                if (summary.getShippingFee() != null && !summary.getShippingFee().isEmpty()) {
                    layoutShipping.setVisibility(View.VISIBLE);
                    tvShipping.setText(summary.getShippingFee());
                } else {
                    layoutShipping.setVisibility(View.GONE);
                }

                if (summary.getCodFee() != null && !summary.getCodFee().isEmpty() &&
                        !summary.getCodFee().toLowerCase().equals("unknown")) {
                    layoutCodFee.setVisibility(View.VISIBLE);
                    tvCodFee.setText(summary.getCodFee());
                } else {
                    layoutCodFee.setVisibility(View.GONE);
                }

                // When the duties fee is null or empty, layoutDuties is never touched and keeps
                // its visibility from the layout.
                if (summary.getDutiesFee() != null && !summary.getDutiesFee().isEmpty()) {
                    // Not from cart and a multi-country installment checkout: the country code
                    // comes from the billing country id. SA, KW, BH and OM show the row with the
                    // summary duties fee, overwriting the inclusive label set just before it; any
                    // other code hides the row.
                    if (!mDeliveryObject.isFromCart()) {
                        if (mDeliveryObject.getInstallmentCheckout() != null &&// bnpl remove Duties from bnpl screen depends On country
                                mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {

                            tvDuties.setText(getString(R.string.label_inclusive));
                            String code = Helpers.getCountryCodeByCountryID(String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderBilling().getCountryId()));
                            switch (code) {
                                case "SA":
                                case "KW":
                                case "BH":
                                case "OM":
                                    layoutDuties.setVisibility(View.VISIBLE);
                                    tvDuties.setText(summary.getDutiesFee());
                                    break;
                                default:
                                    layoutDuties.setVisibility(View.GONE);
                                    break;

                            }
                        } else if (!summary.getDutiesFee().toLowerCase().equals(getString(R.string.label_inclusive))) {
                            layoutDuties.setVisibility(View.VISIBLE);
                            tvDuties.setText(summary.getDutiesFee());
                        } else {
                            layoutDuties.setVisibility(View.GONE);
                        }



                    } else {
                        // From cart in a multi-country session: the row reads the inclusive label
                        // and is visible only for the four listed country codes of the delivery
                        // object. Without multi-country, it shows the fee and is hidden when the
                        // lowercased fee equals the inclusive label.
                        if (MyApplication.getSessionManager().isAllowMultiCountry()) {
                            tvDuties.setText(getString(R.string.label_inclusive));
                            switch (mDeliveryObject.getCountryCode()) {
                                case "SA":
                                case "KW":
                                case "BH":
                                case "OM":
                                    layoutDuties.setVisibility(View.VISIBLE);

                                    break;
                                default:
                                    layoutDuties.setVisibility(View.GONE);
                                    break;

                            }
                        } else {
                            tvDuties.setText(summary.getDutiesFee());
                            if (!summary.getDutiesFee().toLowerCase().equals(getString(R.string.label_inclusive))) {
                                layoutDuties.setVisibility(View.VISIBLE);
                            } else {
                                layoutDuties.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                if (summary.getExtensionFee() != null && !summary.getExtensionFee().isEmpty() &&
                        !summary.getExtensionFee().toLowerCase().equals("unknown")) {
                    layoutExtensionFee.setVisibility(View.VISIBLE);
                    tvExtensionFee.setText(summary.getExtensionFee());
                } else {
                    layoutExtensionFee.setVisibility(View.GONE);
                }

                if (summary.getReduction() != null && !summary.getReduction().isEmpty() &&
                        !summary.getReduction().toLowerCase().equals("unknown")) {
                    layoutReduction.setVisibility(View.VISIBLE);
                    tvReduction.setText(summary.getReduction());
                } else {
                    layoutReduction.setVisibility(View.GONE);
                }

                if (summary.getVatFee() != null && !summary.getVatFee().isEmpty() &&
                        !summary.getVatFee().toLowerCase().equals("unknown")) {
                    layoutVAT.setVisibility(View.VISIBLE);
                    tvVAT.setText(summary.getVatFee());
                } else {
                    layoutVAT.setVisibility(View.GONE);
                }

                // Sales tax is parsed as a double and shown only when greater than zero, prefixed
                // with "$" and titled by getSalesTitle. For example, "12.5" becomes "$12.5" and
                // "0" hides the row. A non-numeric value throws, which skips the voucher, TLC
                // cash, summary total and all-inclusive text.
                if (summary.getTotal_sales_tax() != null && !summary.getTotal_sales_tax().isEmpty() &&
                        Double.parseDouble(summary.getTotal_sales_tax()) > 0) {
                    layoutUSTax.setVisibility(View.VISIBLE);
                    tvSalesTax.setText("$" + summary.getTotal_sales_tax());
                    tvUsSalesTitle.setText(summary.getSalesTitle());
                } else {
                    layoutUSTax.setVisibility(View.GONE);
                }


                if (summary.getVoucher() != null && !summary.getVoucher().isEmpty() &&
                        !summary.getVoucher().toLowerCase().equals("unknown")) {
                    layoutVoucher.setVisibility(View.VISIBLE);
                    tvVoucher.setText(summary.getVoucher());
                } else {
                    layoutVoucher.setVisibility(View.GONE);
                }

                if (summary.getTlcCashRedeem() != null && !summary.getTlcCashRedeem().isEmpty() &&
                        !summary.getTlcCashRedeem().toLowerCase().equals("unknown")) {
                    layoutTlcCash.setVisibility(View.VISIBLE);
                    tvTlcCash.setText(summary.getTlcCashRedeem());
                } else {
                    layoutTlcCash.setVisibility(View.GONE);
                }
                // The summary total shows the subtotal fee. The all-inclusive note uses the short
                // text (false) for countryAllInclusive, wrapped in parentheses.
                tvSummaryTotal.setText(summary.getSubtotalFee());
                tvAllInclusive.setText("(" + AppSettings.getAllInclusiveText(this, countryAllInclusive, false) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the required flag, hides the form and shows the read-only view, filled from the
     * form's current details rather than the returned request object. Any exception is printed,
     * and the views stay as far as they got.
     */
    @Override
    public void onIqamaSubmitSuccess(String message, IqamaSubmitReqVo iqamaSubmitReq) {
        try {
            iqamaRequired = false;
            layoutUpdateIqamaDetails.setVisibility(View.GONE);
            layoutIqamaDetails.setVisibility(View.VISIBLE);
            layoutIqamaDetails.updateIqamaDetails(layoutUpdateIqamaDetails.getIqamaDetailInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the error message as a short toast; the request code is not used, so every failed call
     * is handled the same way.
     */
    @Override
    public void onApiFailure(MessageError error, int requestCode) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a dialog with the long all-inclusive title (true) and the details text for the
     * selected country. The positive listener does nothing, so the dialog only informs.
     */
    @OnClick(R.id.allInclusiveDetails)
    public void showAllInclusiveInfo() {
        Utils.showConfirmDialog(this, AppSettings.getAllInclusiveText(this, countryAllInclusive, true),
                AppSettings.getAllInclusiveDetailsText(this, countryAllInclusive, selectedCountryCode),
                new JsAlertDialog.OnSetPositiveListener() {
                    @Override
                    public void setPositive() {
                    }
                });
    }
}
