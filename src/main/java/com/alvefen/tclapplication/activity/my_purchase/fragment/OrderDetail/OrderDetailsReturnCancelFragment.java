/*
 * Shows one item from a completed order so the user can return or cancel it, then either sends the
 * request directly or hands off to a refund screen. onCreateView reads the order, the chosen
 * product, a refund breakdown and a type flag from the arguments. It then fills the product card
 * and refund rows and fetches the list of reasons in the background. The reason picker and the
 * submit button work from that list and the chosen reason text, and doCancelOrReturn decides
 * between opening OrderDetailsRefundFragment and posting through doReturn or doCancel. The type
 * flag set at creation drives the endpoint, the texts shown and the analytics event, and a
 * successful post closes the host activity with RESULT_OK.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.checkout.payment.TermAndConditionActivity;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.Product;
import com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.OrderDetailsRefundFragment;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomTextView;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.CountryDialog;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsReturnCancelFragment extends OrderDetailsBaseFragment {
    /**
     * The inflated root is kept across view recreation: onCreateView inflates, binds and loads
     * data only while this is still null. onDestroyView detaches it from its old parent so the
     * same view can be returned again.
     */
    View view;
    @BindView(R.id.tvOrderDate)
    TextView tvOrderDate;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvItemStatus)
    TextView tvItemStatus;
    @BindView(R.id.refundView)
    LinearLayout refundView;
    @BindView(R.id.tvRefundableAmount)
    TextView tvRefundableAmount;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvAmountLable)
    TextView tvAmountLable;
    @BindView(R.id.tvPaidAmount)
    TextView tvPaidAmount;
    @BindView(R.id.tvVAT)
    TextView tvVAT;
    @BindView(R.id.tvShipping)
    TextView tvShipping;
    @BindView(R.id.tvLateFee)
    TextView tvLateFee;
    @BindView(R.id.tvCancellationFee)
    TextView tvCancellationFee;
    @BindView(R.id.tvRestockFee)
    TextView tvRestockFee;
    @BindView(R.id.tvDutyFee)
    TextView tvDutyFee;
    @BindView(R.id.tvStoreCredit)
    TextView tvStoreCredit;
    @BindView(R.id.tvTlcCash)
    TextView tvTlcCash;
    @BindView(R.id.itemTotalLayout)
    RelativeLayout itemTotalLayout;
    @BindView(R.id.tvItemTotalAmount)
    TextView tvItemTotalAmount;
    @BindView(R.id.layoutTlcCash)
    RelativeLayout layoutTlcCash;
    @BindView(R.id.layoutStoreCredit)
    RelativeLayout layoutStoreCredit;
    @BindView(R.id.layoutShipping)
    RelativeLayout layoutShipping;
    @BindView(R.id.layoutVAT)
    RelativeLayout layoutVAT;
    @BindView(R.id.layoutPaidAmount)
    RelativeLayout layoutPaidAmount;
    @BindView(R.id.layoutDutyFee)
    RelativeLayout layoutDutyFee;
    @BindView(R.id.layoutRestock)
    RelativeLayout layoutRestock;
    @BindView(R.id.layoutCancellation)
    RelativeLayout layoutCancellation;
    @BindView(R.id.layoutLateFee)
    RelativeLayout layoutLateFee;
    @BindView(R.id.layoutVoucher)
    RelativeLayout layoutVoucher;
    @BindView(R.id.tvVoucher)
    TextView tvVoucher;
    @BindView(R.id.layoutRedemption)
    RelativeLayout layoutRedemption;
    @BindView(R.id.tvRedemption)
    TextView tvRedemption;
    @BindView(R.id.iconOrderSummary)
    ImageView iconOrderSummary;
    @BindView(R.id.ic_arrow_down_selling)
    ImageView ic_arrow_down_selling;
    /**
     * Collapsible block holding the refund breakdown rows; setupRefundableDetail starts it
     * collapsed and refundLayoutClick toggles it together with the plus/minus icon in
     * iconOrderSummary.
     */
    @BindView(R.id.otherAmount)
    LinearLayout otherAmount;

    @BindView(R.id.tvItemPriceSellingDetail)
    TextView tvItemPriceSellingDetail;
    @BindView(R.id.icInfoSelling)
    ImageView icInfoSelling;

    @BindView(R.id.returnReasonLayout)
    LinearLayout returnReasonLayout;
    @BindView(R.id.tvWhy)
    TextView tvWhy;
    @BindView(R.id.btnProcessReturn)
    Button btnProcessReturn;

    @BindView(R.id.imgProduct)
    ImageView imgProduct;
    @BindView(R.id.tvProductName)
    CustomTextView tvProductName;
    @BindView(R.id.tvProductPriceTcl)
    TextView tvProductPriceTcl;
    @BindView(R.id.containSize)
    LinearLayout containSize;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.containCondition)
    LinearLayout containCondition;
    @BindView(R.id.tvCondition)
    TextView tvCondition;

    /**
     * Its text switches between the return and cancel wording in setupReturnAction and
     * setupCancelAction.
     */
    @BindView(R.id.tvWhyMsg)
    TextView tvWhyMsg;
    @BindView(R.id.edtFeedback)
    EditText edtFeedback;
    @BindView(R.id.tvCheckoutPolicyInReturnReason)
    TextView tvCheckoutPolicyInReturnReason;
    @BindView(R.id.tvDeliveryMode)
    TextView tvDeliveryMode;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.layoutDeliveryMode)
    LinearLayout layoutDeliveryMode;
    @BindView(R.id.layoutPleaseNote)
    LinearLayout layoutPleaseNote;
    @BindView(R.id.tvPleaseNote)
    TextView tvPleaseNote;


    /**
     * These four are read once from the arguments in onCreateView and then shared by the setup,
     * submit and analytics methods below. They are not read again when the cached view is reused.
     */
    private CompletedOrder completedOrder;
    private OrderProduct selectedOrderProduct;
    private int type;
    private RefundableObject refundableObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view skips binding and every data load, so the screen keeps whatever state it
        // had before.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_details_return, container, false);
            ButterKnife.bind(this, view);
            // Without arguments nothing is filled or fetched and reasonList stays null.
            if (getArguments() != null) {
                completedOrder = (CompletedOrder) getArguments().getSerializable("COMPLETED_ORDER");
                selectedOrderProduct = (OrderProduct) getArguments().getSerializable("SELECTED_ORDER_PRODUCT");
                refundableObject = (RefundableObject) getArguments().getSerializable("REFUNDABLE_OBJECT");
                type = getArguments().getInt("TYPE");
                // The product card and refund rows are filled before the reasons request is sent,
                // so they do not wait on the network.
                setupSelectedItem(completedOrder, selectedOrderProduct, refundableObject);
                getReasonFromServer(type);
                // The list is created right after the request is queued. Retrofit's enqueue
                // returns at once and delivers its callback later, so the list exists by the time
                // entries are added.
                reasonList = new ArrayList<>();
            }
        }
        return view;
    }

    /**
     * Filled by the getReasonFromServer callback and handed to the picker in setupResonList. It
     * stays empty if the request fails or returns a non-OK code.
     */
    List<String> reasonList;

    /**
     * Shows the loading dialog, asks the server for return or cancel reasons in the app's language
     * and shipping country, and appends each one to reasonList. Every outcome closes the dialog.
     */
    private void getReasonFromServer(int type) {
        JsDialogLoading.show(activity);
        Apis service = RetrofitUtils.retrofitV3().create(Apis.class);
        String method = "return_order";
        // Any type other than 1 asks for cancel reasons: 1 gives return_order, while 0 or any
        // other value gives cancel_order.
        if (type != 1)
            method = "cancel_order";

        String lang;
        // Layout direction 1 selects Arabic texts; every other value falls back to English. The
        // same rule repeats in doReturn and doCancel.
        if (MyApplication.getSessionManager().getLayoutDirection() == 1)
            lang = "ar";
        else
            lang = "en";
        Call<JsonObject> call = service.getReturnCancelReasons(lang, MyApplication.getSessionManager().getSettingsShippingCountry(), method, MyApplication.getSessionManager().getToken() );
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    // Only the OK code adds reasons; any other code just closes the dialog and
                    // leaves the list as it was.
                    if (response.code() == CommonError.OK.getValue()) {
                        JsonObject result = response.body();
                        JsonArray data = result.getAsJsonArray("data");
                        for (int i = 0; i < data.size(); i++) {
                            // toString on a JSON string element keeps its quotes, so they are
                            // stripped: the element "Wrong size" becomes Wrong size. Any double
                            // quote inside a reason is removed as well.
                            reasonList.add(data.get(i).toString().replace("\"", ""));
                        }
                        JsDialogLoading.cancel();
                    } else {
                        JsDialogLoading.cancel();
                    }
                } catch (Exception ex) {
                    JsDialogLoading.cancel();
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                JsDialogLoading.cancel();
            }
        });
    }

    /**
     * Reuses the country picker as a generic single-choice list over reasonList, titled with the
     * select_a_issue text. The chosen string replaces tvReason's text, which getReason and
     * proceedReturn read later.
     */
    private void setupResonList() {
        CountryDialog.show(activity, getString(R.string.select_a_issue), getString(R.string.select_a_issue), reasonList, new CountryDialog.OnSelectCityListener() {
            @Override
            public void onSelectedCity(String city) {
                tvReason.setText(city);
            }

            // Closing the picker without a choice keeps the current reason text unchanged.
            @Override
            public void onDismissed() {
            }
        });
    }

    @OnClick(R.id.tvProductName)
    public void itemClick() {
        try {
            // The product id comes from the selected item; a null product inside the try only
            // prints the stack trace and opens nothing.
            activity.startActivity(new Intent(activity, NewSPPActivity.class).putExtra("product_id", selectedOrderProduct.getProduct().getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both the arrow icon and the reason text open the same picker.
     */
    @OnClick({R.id.ic_arrow_down, R.id.tvReason})
    public void onReasonClick() {
        try {
            setupResonList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the order header and product card and then, for types 0 and 1, the reason form and
     * refund rows. The product card reads the field rather than the parameter; both hold the same
     * object when called from onCreateView.
     */
    private void setupSelectedItem(CompletedOrder completedOrder, OrderProduct selectedOrderProduct, RefundableObject refundableObject) {
        // created holds seconds as a whole-number string and is scaled to milliseconds, so 60
        // becomes 60000. A non-numeric value makes parseLong throw here, outside any try.
        tvOrderDate.setText(activity.getString(R.string.order_placed_on).replace("{x}", Helpers.convertMillisecondToDate(Long.parseLong(completedOrder.getCreated()) * 1000)));
        tvOrderId.setText(activity.getString(R.string.order_id).replace("{x}", completedOrder.getId()));

        // A missing item still leaves the header and the type-specific sections to be set up
        // below; only the product card is skipped.
        if (this.selectedOrderProduct == null) {
            Toast.makeText(activity, "Sorry, something went wrong, please reload the page!", Toast.LENGTH_SHORT).show();
        } else {
            Product product = this.selectedOrderProduct.getProduct();
            if (product != null) {
                // Any exception in this block skips every later step inside it, for example a null
                // image list leaves the name, size and condition unset.
                try {
                    if (product.getImages().size() > 0) {
                        String url = product.getImages().get(0).getUrl();
                        // Only the first image is loaded, and only when its URL is non-empty.
                        if (!url.isEmpty()) {
                            Helpers.setImageWithGlide(activity, url, imgProduct, R.drawable.button_white_has_stroke, false);
                        }
                    }
                    tvProductName.setText(product.getName());


                    try {
                        // The item's pricing is parsed first as the default, so a null or
                        // non-numeric pricing throws and leaves the price view unset even when a
                        // branch below would have used another value.
                        String price = AppSettings.currencyFormat(activity, Double.parseDouble(this.selectedOrderProduct.getPricing()));
                        // Multi-country orders show the item's own multi-country price, falling
                        // back to the order's multi-country subtotal when that price is 0.
                        if (completedOrder.isMultiCountry()) {
                            if (this.selectedOrderProduct.getMulti_country_price() != 0) {
                                price = AppSettings.currencyFormat(activity, this.selectedOrderProduct.getMulti_country_price());
                            } else {
                                price = AppSettings.currencyFormat(activity, Double.parseDouble(completedOrder.getSubtotalMultiCountry()));
                            }
                        } else if (this.selectedOrderProduct.getPricing() != null && !this.selectedOrderProduct.getPricing().isEmpty() && completedOrder.getVat() != null && !completedOrder.getVat().isEmpty() && Double.parseDouble(completedOrder.getVat()) > 0) {
                            price = AppSettings.currencyFormat(activity, Double.parseDouble(this.selectedOrderProduct.getPricing()));
                        } else if (this.selectedOrderProduct.getPricingWithoutVAT() != null && !this.selectedOrderProduct.getPricingWithoutVAT().isEmpty()) {
                            price = AppSettings.currencyFormat(activity, Double.parseDouble(this.selectedOrderProduct.getPricingWithoutVAT()));
                        }
                        tvProductPriceTcl.setText(price);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // A size id that is null, blank or the literal text "null" hides the size row.
                    if (product.getProductSizeId() == null || product.getProductSizeId().trim().isEmpty() || product.getProductSizeId().trim().equals("null")) {
                        containSize.setVisibility(View.GONE);
                    } else {
                        containSize.setVisibility(View.VISIBLE);
                        tvSize.setText(product.getProductSizeId());
                    }
                    if (product.getConditionId() == null || product.getConditionId().trim().isEmpty()) {
                        containCondition.setVisibility(View.GONE);
                    } else {
                        containCondition.setVisibility(View.VISIBLE);
                        // The condition id must parse as an int; a non-numeric id throws and is
                        // caught by the outer catch, leaving the condition row visible but its
                        // text unset.
                        tvCondition.setText(Helpers.getConditionById(Integer.parseInt(product.getConditionId())));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
        // Only types 0 (a cancellation) and 1 (a return) get the reason form and the refund
        // breakdown. For any other type both stay in their layout defaults.
        if (type == 0 || type == 1) {
            if (type == 1) {
                setupReturnAction(completedOrder, this.selectedOrderProduct);
            } else {
                setupCancelAction(completedOrder, this.selectedOrderProduct);
            }
            setupRefundableDetail(completedOrder, refundableObject);
        }
    }

    @OnClick(R.id.refundLayout)
    public void refundLayoutClick() {
        // Toggles the refund breakdown open and closed; the icon shows plus while collapsed and
        // minus while expanded.
        if (otherAmount.getVisibility() == View.VISIBLE) {
            otherAmount.setVisibility(View.GONE);
            iconOrderSummary.setImageResource(R.drawable.ic_plus);
        } else {
            otherAmount.setVisibility(View.VISIBLE);
            iconOrderSummary.setImageResource(R.drawable.ic_minus);
        }
    }

    /**
     * Makes the submit button visible, then shows the refund summary and each non-zero breakdown
     * row converted with the order's exchange rates.
     */
    private void setupRefundableDetail(CompletedOrder completedOrder, RefundableObject refundableObject) {
        // The button is shown for both types before checking for refund data, so submitting is
        // possible even when the refund summary is hidden.
        btnProcessReturn.setVisibility(View.VISIBLE);


        // Cancellations need a positive refundable amount, while returns also accept zero. With an
        // amount of 0 the summary is shown for type 1 and hidden for type 0; a null object always
        // hides it.
        if (refundableObject != null && (refundableObject.getRefundableAmount() > 0 || (type == 1 && refundableObject.getRefundableAmount() >= 0))) {
            refundView.setVisibility(View.VISIBLE);
            // The breakdown starts collapsed; refundLayoutClick expands it.
            otherAmount.setVisibility(View.GONE);

            tvRefundableAmount.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundableAmount(), false, completedOrder.getExchangeRates()));
            tvAmount.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getAmountPaid(), false, completedOrder.getExchangeRates()));
            // Each row below is only made visible when its amount is above zero; nothing here
            // hides a row again, so rows not reached keep their layout state.
            if (refundableObject.getItemAmount() > 0) {
                itemTotalLayout.setVisibility(View.VISIBLE);
                tvItemTotalAmount.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getItemAmount(), false, completedOrder.getExchangeRates()));
            }
            if (refundableObject.getTotalInstallmentPaid() > 0) {
                layoutPaidAmount.setVisibility(View.VISIBLE);
                tvPaidAmount.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getTotalInstallmentPaid(), false, completedOrder.getExchangeRates()));
            }

            if (refundableObject.getRefundVat() > 0) {
                layoutVAT.setVisibility(View.VISIBLE);
                tvVAT.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundVat(), false, completedOrder.getExchangeRates()));
            }
            if (refundableObject.getRefundRedemptionAmount() > 0) {
                layoutRedemption.setVisibility(View.VISIBLE);
                // Amounts taken off the refund are prefixed with "(-) ", here and for the late,
                // cancellation, restock and duty fees.
                tvRedemption.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundRedemptionAmount(), false, completedOrder.getExchangeRates()));
            }
            if (refundableObject.getRefundShippingFee() > 0) {
                layoutShipping.setVisibility(View.VISIBLE);
                tvShipping.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundShippingFee(), false, completedOrder.getExchangeRates()));
            }

            if (refundableObject.getLateFee() > 0) {
                layoutLateFee.setVisibility(View.VISIBLE);
                tvLateFee.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getLateFee(), false, completedOrder.getExchangeRates()));
            }

            if (refundableObject.getCancellationFee() > 0) {
                layoutCancellation.setVisibility(View.VISIBLE);
                tvCancellationFee.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getCancellationFee(), false, completedOrder.getExchangeRates()));
            }

            if (refundableObject.getRefundStoreCredit() > 0) {
                layoutStoreCredit.setVisibility(View.VISIBLE);
                tvStoreCredit.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundStoreCredit(), false, completedOrder.getExchangeRates()));
            }
            if (refundableObject.getRefundMyCash() > 0) {
                layoutTlcCash.setVisibility(View.VISIBLE);
                tvTlcCash.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundMyCash(), false, completedOrder.getExchangeRates()));

            }

            if (refundableObject.getRestockFee() > 0) {
                layoutRestock.setVisibility(View.VISIBLE);
                tvRestockFee.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRestockFee(), false, completedOrder.getExchangeRates()));

                // The info toggle is wired only when a restock fee is shown. It flips the selling
                // detail text and its arrow together, so both are always visible or hidden as a
                // pair.
                icInfoSelling.setOnClickListener(view -> {
                    if (tvItemPriceSellingDetail.getVisibility() == View.VISIBLE) {
                        tvItemPriceSellingDetail.setVisibility(View.GONE);
                        ic_arrow_down_selling.setVisibility(View.GONE);
                    } else {
                        tvItemPriceSellingDetail.setVisibility(View.VISIBLE);
                        ic_arrow_down_selling.setVisibility(View.VISIBLE);
                    }
                });
            }

            if (refundableObject.getDuty() > 0) {
                layoutDutyFee.setVisibility(View.VISIBLE);
                tvDutyFee.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getDuty(), false, completedOrder.getExchangeRates()));
            }

            // Refund tracking runs after the rows are filled, and its failures are only printed so
            // they cannot affect the screen.
            try {
                GtmUtils.trackingRefund(activity, completedOrder, refundableObject);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            refundView.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the reason form with return wording and the return policy link. The delivery mode text
     * is set but its row is hidden.
     */
    private void setupReturnAction(CompletedOrder completedOrder, OrderProduct selectedOrderProduct) {
        returnReasonLayout.setVisibility(View.VISIBLE);
        tvDeliveryMode.setText(activity.getString(R.string.delivery_mode).replace("{x}", completedOrder.getDeliveryMethod().trim()));
        layoutDeliveryMode.setVisibility(View.GONE);
        layoutPleaseNote.setVisibility(View.GONE);
        tvCheckoutPolicyInReturnReason.setText(activity.getString(R.string.return_policy));
        tvWhy.setText(activity.getString(R.string.why_return));
        tvWhyMsg.setText(activity.getString(R.string.help_with_reason));
    }

    /**
     * Same layout steps as setupReturnAction with cancellation wording. getDeliveryMethod must not
     * be null here, since trim runs outside any try.
     */
    private void setupCancelAction(CompletedOrder completedOrder, OrderProduct selectedOrderProduct) {
        returnReasonLayout.setVisibility(View.VISIBLE);
        tvDeliveryMode.setText(activity.getString(R.string.delivery_mode).replace("{x}", completedOrder.getDeliveryMethod().trim()));
        layoutDeliveryMode.setVisibility(View.GONE);
        layoutPleaseNote.setVisibility(View.GONE);
        tvCheckoutPolicyInReturnReason.setText(activity.getString(R.string.cancellation_policy));
        tvWhy.setText(activity.getString(R.string.why_cancel));
        tvWhyMsg.setText(activity.getString(R.string.help_with_reason_cancel));
    }

    @OnClick(R.id.btnProcessReturn)
    public void proceedReturn() {
        // A reason equal to the select_a_issue text, trimmed and ignoring case, counts as no
        // choice. The user gets a toast instead of a request.
        if (tvReason.getText().toString().trim().equalsIgnoreCase(getString(R.string.select_a_issue))) {
            Toast.makeText(activity, getString(R.string.select_a_issue).trim(), Toast.LENGTH_SHORT).show();
        } else {
            // Other type values do nothing even after a reason is chosen.
            if (type == 1 || type == 0) {
                doCancelOrReturn();
            }
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Detaches the cached view from its old container so onCreateView can return it into a
            // new one; a null view throws here and is only printed.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the toolbar title each time the fragment comes to the front.
        activity.toolbar.setTitle(activity.getString(R.string.order));
    }

    private String getReason(){
        // Returns the trimmed reason text, or an empty string if reading the view throws.
        // doReturn, doCancel and the refund hand-off all send this value.
        try {
            return tvReason.getText().toString().trim();
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Posts a return for the selected item with the chosen reason and feedback, signed with the
     * session token. The host activity closes only on a CREATED response.
     */
    public void doReturn() {
        JsDialogLoading.show(activity);
        Apis service = RetrofitUtils.retrofitV3().create(Apis.class);
        JsonObject jsonObject = new JsonObject();
        // The order-product id is sent as an int, so it must be a numeric string or parseInt
        // throws before any request is made.
        jsonObject.addProperty("id", Integer.parseInt(selectedOrderProduct.getProduct().getOrderProductId()));
        jsonObject.addProperty("reason", getReason());
        jsonObject.addProperty("feedback", edtFeedback.getText().toString().trim());
        // No payment details are sent on this direct path; doCancelOrReturn takes it only when no
        // refund hand-off is needed.
        jsonObject.addProperty("payment_id", "");
        jsonObject.addProperty("payment_method", "");
        // The auth value is computed over the body's serialized text, so it is taken after every
        // property has been added.
        String authen = Utils.authenticate(jsonObject.toString(), MyApplication.getSessionManager().getToken());

        String lang;
        if (MyApplication.getSessionManager().getLayoutDirection() == 1)
            lang = "ar";
        else
            lang = "en";
        Call<JsonObject> call = service.doReturnItemV3(lang, MyApplication.getSessionManager().getSettingsShippingCountry(), MyApplication.getSessionManager().getToken(),authen, jsonObject );
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    int code = response.code();
                    JsDialogLoading.cancel();
                    // Only CREATED counts as success; any other code just closes the dialog with
                    // no message and leaves the screen open.
                    if (code == CommonError.CREATED.getValue()) {
                        Toast.makeText(activity, "Return Successful Initiated!", Toast.LENGTH_SHORT).show();
                        // RESULT_OK tells the calling screen that the order changed before this
                        // activity finishes.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                JsDialogLoading.cancel();
            }
        });
    }

    public void doCancelOrReturn() {
        // Without refund data this does nothing, so submitting has no effect.
        if (refundableObject != null) {
            // The refund screen is used when money is due and either something was paid or the
            // refund goes to cash credit. A refundable 50 with 0 paid and 50 in cash credit opens
            // the refund screen, while a refundable amount of 0 posts directly.
            if(refundableObject.getRefundableAmount() > 0 && (refundableObject.getAmountPaid()>0 ||
                    (refundableObject.getAmountPaid()==0 && refundableObject.getRefundMyCash() > 0))){
                Bundle bundle = new Bundle();
                bundle.putSerializable("COMPLETED_ORDER", completedOrder);
                bundle.putSerializable("SELECTED_ORDER_PRODUCT", selectedOrderProduct);
                bundle.putSerializable("REFUNDABLE_OBJECT", refundableObject);
                // The same keys onCreateView reads are passed on, plus the chosen reason and
                // feedback, so the refund screen can send the request itself. type is boxed to an
                // Integer for putSerializable.
                bundle.putSerializable("TYPE", type);
                bundle.putString("REASON", getReason());
                bundle.putString("FEEDBACK", edtFeedback.getText().toString().trim());
                Fragment fragment = new OrderDetailsRefundFragment();
                fragment.setArguments(bundle);
                // The refund fragment replaces this one in the same activity.
                activity.replaceFragment(fragment, false);
            }else{
                // With no refund step, type 1 posts a return and type 0 a cancellation; other
                // values do nothing.
                if (type == 1) {
                    doReturn();
                } else if (type == 0) {
                    doCancel();
                }
            }
        }
    }

    /**
     * Posts a cancellation for the selected item; the body, signing and success handling match
     * doReturn, and only the endpoint and toast differ.
     */
    private void doCancel() {
        JsDialogLoading.show(activity);
        Apis service = RetrofitUtils.retrofitV3().create(Apis.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", Integer.parseInt(selectedOrderProduct.getProduct().getOrderProductId()));
        jsonObject.addProperty("reason", getReason());
        jsonObject.addProperty("feedback", edtFeedback.getText().toString().trim());
        jsonObject.addProperty("payment_id", "");
        jsonObject.addProperty("payment_method", "");
        String authen = Utils.authenticate(jsonObject.toString(), MyApplication.getSessionManager().getToken());

        String lang;
        if (MyApplication.getSessionManager().getLayoutDirection() == 1)
            lang = "ar";
        else
            lang = "en";
        Call<JsonObject> call = service.doCancelItemV3(lang, MyApplication.getSessionManager().getSettingsShippingCountry(), MyApplication.getSessionManager().getToken(), authen, jsonObject );
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    int code = response.code();
                    JsDialogLoading.cancel();
                    // CREATED is the only success code; the activity then returns RESULT_OK and
                    // finishes.
                    if (code == CommonError.CREATED.getValue()) {
                        Toast.makeText(activity, "Cancel Successful Initiated!", Toast.LENGTH_SHORT).show();
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                JsDialogLoading.cancel();
            }
        });
    }

    @OnClick(R.id.tvCheckoutPolicyInReturnReason)
    public void openPolicy(){
        // The same policy screen opens whether the link reads as the return or the cancellation
        // policy.
        activity.startActivity(new Intent(activity, TermAndConditionActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a screen view tagged with the order id for type 1 or 0 only. completedOrder must be
        // set from the arguments by then, otherwise getId throws.
        if (type == 1) {
            FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.RETURN_ORDER.toString(), completedOrder.getId(), null, null);
        } else if (type == 0) {
            FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.CANCEL_ORDER.toString(), completedOrder.getId(), null, null);
        }
    }
}
