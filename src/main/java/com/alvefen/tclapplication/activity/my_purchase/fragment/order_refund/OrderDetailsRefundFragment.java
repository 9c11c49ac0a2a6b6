/*
 * Shows one order line that the user is cancelling or returning, with its refund breakdown and a
 * list of places the refund can go, and submits the request. onCreateView reads the arguments and
 * fills the product and amount views through setupSelectedItem. It then builds refundMethodVoList
 * in getValidPaymentMethods and binds it to the adapter. Each onResume reloads the profile, and
 * onProfileSuccess rebuilds the list while keeping the current choice. The button label set by
 * updateButtonStatus decides whether a click submits or opens bank detail entry. An unverified
 * bank transfer first goes through a code, a PaymentVerificationDialog and a profile reload; the
 * doRefundProcess flag then retries the submission.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.HomeAccountModel;
import com.alvefen.tclapplication.activity.Account.HomeAccountPresenter;
import com.alvefen.tclapplication.activity.Account.IHomeAccountPresenter;
import com.alvefen.tclapplication.activity.Account.IHomeAccountView;
import com.alvefen.tclapplication.activity.Account.MyProfile.Payment.RequestPaymentMethodActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.Product;
import com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail.OrderDetailsBaseFragment;
import com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail.RefundableObject;
import com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.know_more.KnowMoreDialog;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomTextView;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.my_account.PaymentVerificationDialog;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.IPaymentInfoPresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.IPaymentInfoView;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.PaymentInfoPresenter;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsRefundFragment extends OrderDetailsBaseFragment implements OrderRefundItemViewModel.OnPaymentOptionClickListener, IHomeAccountView, IPaymentInfoView, PaymentVerificationDialog.OnPaymentMethodVerificationListener {

    /**
     * Request codes passed to resendCodePaymentMethod and handed back as the type in
     * onChangePaymentSuccess. SEND_VERIFICATION_CODE comes from a row's verify click and
     * VERIFY_AND_PROCCED from doReturn or doCancel. Both open the verification dialog. The two
     * GET_PROFILE constants are values for GET_PROFILE_TYPE.
     */
    public static final int SEND_VERIFICATION_CODE = 104;
    public static final int GET_PROFILE_VERFICATION = 105;
    public static final int GET_PROFILE_PROCEED = 106;
    public static final int VERIFY_AND_PROCCED = 107;


    /**
     * Chooses the branch onProfileSuccess takes. It starts at 0, which matches neither branch, so
     * a profile result that arrives before onResume changes nothing. onResume and the verification
     * callbacks set GET_PROFILE_VERFICATION, and the payment-added broadcast sets
     * GET_PROFILE_PROCEED.
     */
    public int GET_PROFILE_TYPE=0;
    @BindView(R.id.btnProcessReturn)
    AppCompatButton btnProcessReturn;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvOrderDate)
    TextView tvOrderDate;
    @BindView(R.id.itemTotalLayout)
    RelativeLayout itemTotalLayout;
    @BindView(R.id.layoutPaidAmount)
    RelativeLayout layoutPaidAmount;
    @BindView(R.id.layoutVoucher)
    RelativeLayout layoutVoucher;
    @BindView(R.id.layoutVAT)
    RelativeLayout layoutVAT;
    @BindView(R.id.layoutShipping)
    RelativeLayout layoutShipping;
    @BindView(R.id.tvVAT)
    TextView tvVAT;
    @BindView(R.id.tvRefundableAmount)
    TextView tvRefundableAmount;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.layoutLateFee)
    RelativeLayout layoutLateFee;
    @BindView(R.id.tvLateFee)
    TextView tvLateFee;

    @BindView(R.id.layoutCancellation)
    RelativeLayout layoutCancellation;
    @BindView(R.id.tvCancellationFee)
    TextView tvCancellationFee;

    @BindView(R.id.tvRefundDetails)
    TextView tvRefundDetails;


    @BindView(R.id.layoutDeliveryMode)
    LinearLayout layoutDeliveryMode;
    @BindView(R.id.tvDeliveryMode)
    TextView tvDeliveryMode;
    @BindView(R.id.layoutPleaseNote)
    LinearLayout layoutPleaseNote;
    @BindView(R.id.tvPleaseNote)
    TextView tvPleaseNote;
    @BindView(R.id.imgProduct)
    ImageView imgProduct;
    @BindView(R.id.tvProductName)
    CustomTextView tvProductName;
    @BindView(R.id.tvProductPriceTcl)
    TextView tvProductPriceTcl;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.containSize)
    LinearLayout containSize;
    @BindView(R.id.tvCondition)
    TextView tvCondition;
    @BindView(R.id.containCondition)
    LinearLayout containCondition;
    @BindView(R.id.rvRefundOptions)
    RecyclerView rvRefundOptions;
    @BindView(R.id.tvAmountLable)
    TextView tvAmountLable;
    @BindView(R.id.tvItemTotalAmount)
    TextView tvItemTotalAmount;
    @BindView(R.id.tvPaidAmount)
    TextView tvPaidAmount;
    @BindView(R.id.tvVoucher)
    TextView tvVoucher;
    @BindView(R.id.tvShipping)
    TextView tvShipping;
    /**
     * Holds the whole refund breakdown. setupRefundableDetail hides it when no RefundableObject
     * was passed in.
     */
    @BindView(R.id.refundView)
    LinearLayout refundView;
    @BindView(R.id.icInfoSelling)
    ImageView icInfoSelling;
    @BindView(R.id.tvItemPriceSellingDetail)
    TextView tvItemPriceSellingDetail;
    @BindView(R.id.ic_arrow_down_selling)
    ImageView ic_arrow_down_selling;


    @BindView(R.id.mainScrollView)
    NestedScrollView mainScrollView;

    @BindView(R.id.tvDutyFee)
    TextView tvDutyFee;
    @BindView(R.id.layoutDutyFee)
    RelativeLayout layoutDutyFee;

    /**
     * The breakdown rows under the refund header, shown and hidden by refundLayoutClick.
     */
    @BindView(R.id.otherAmount)
    LinearLayout otherAmount;
    @BindView(R.id.iconOrderSummary)
    ImageView iconOrderSummary;

    //--tlc cash-----
    @BindView(R.id.tvTlcCash)
    TextView tvTlcCash;
    @BindView(R.id.layoutTlcCash)
    RelativeLayout layoutTlcCash;
    //-------
    //--store credit-----
    @BindView(R.id.tvStoreCredit)
    TextView tvStoreCredit;
    @BindView(R.id.layoutStoreCredit)
    RelativeLayout layoutStoreCredit;
    //-------
    //--restock fee-----
    @BindView(R.id.tvRestockFee)
    TextView tvRestockFee;
    @BindView(R.id.layoutRestock)
    RelativeLayout layoutRestock;
    //-------
    //--Redemption -----
    @BindView(R.id.tvRedemption)
    TextView tvRedemption;
    @BindView(R.id.layoutRedemption)
    RelativeLayout layoutRedemption;
    //-------


    private CompletedOrder completedOrder;
    /**
     * Read from the "SELECTED_ORDER_PRODUCT" argument. Its product gives the image, name, price
     * and the id sent in the return or cancel body.
     */
    private OrderProduct selectedOrderProduct;
    /**
     * Read from the "REFUNDABLE_OBJECT" argument. It supplies every amount shown and the
     * conditions for which refund options getValidPaymentMethods offers.
     */
    private RefundableObject refundableObject;
    private IHomeAccountPresenter mPresenter;
    private IPaymentInfoPresenter mPaymentInfoPresenter;
    /**
     * A single local receiver for the payment-added action. registerPaymentAddBroadcastReceiver
     * replaces it on each resume, and it unregisters itself after its first broadcast.
     */
    BroadcastReceiver mPaymentMethodAddedBroadcastReceiver;
    /**
     * The user's external payment method whose id is "tlc_cash", or null. It is recomputed by
     * getTlcCashPaymentMethod on every list build.
     */
    ExternalPaymentMethodVo tlcCashPayment = null;

    /**
     * From the "TYPE" argument: 0 takes the cancel path and 1 the return path in
     * setupSelectedItem, proceedReturn, onStart and onProfileSuccess. Any other value skips all of
     * them.
     */
    private int type;


    String selectedReason;
    String selectedFeedback;

    private OrderRefundMethodAdapter adapter;
    /**
     * The same list instance is handed to the adapter. Rebuilds therefore clear it and refill it
     * in place, then call notifyDataSetChanged, and never assign a new list.
     */
    List<OrderRefundMethodVo> refundMethodVoList = null;
    /**
     * Index in refundMethodVoList of the row to mark selected on the next build. getSelectItemPos
     * sets it before a rebuild.
     */
    private int selectedPaymentMethodPos = 0;

    /**
     * Kept across view recreation so onCreateView inflates and binds only once.
     */
    View view;
    private KnowMoreDialog knowMoreDialog;
    /**
     * The refund option currently chosen. doReturn and doCancel read its payment id and method,
     * and updateButtonStatus reads it to pick the label.
     */
    private OrderRefundMethodVo orderRefundMethodVo;

    public OrderDetailsRefundFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only a JsonSyntaxException is caught. It can come from parsing the stored external
        // payment methods. Setup stops at the failing call, but the view inflated so far is still
        // returned.
        try {
            // When the fragment comes back from the back stack, the cached view is returned as is.
            // onDestroyView detached it from its old parent so it can be added again.
            if (view == null) {
                // Inflate the layout for this fragment
                view = inflater.inflate(R.layout.fragment_order_details_refund, container, false);
                ButterKnife.bind(this, view);
                mPresenter = new HomeAccountPresenter(this, new HomeAccountModel());
                mPaymentInfoPresenter = new PaymentInfoPresenter(this);
                // type, reason and feedback are read before setupSelectedItem because that method
                // branches on type. The reason and feedback are only used later in the request
                // body.
                if (getArguments() != null) {
                    completedOrder = (CompletedOrder) getArguments().getSerializable("COMPLETED_ORDER");
                    selectedOrderProduct = (OrderProduct) getArguments().getSerializable("SELECTED_ORDER_PRODUCT");
                    refundableObject = (RefundableObject) getArguments().getSerializable("REFUNDABLE_OBJECT");
                    type = getArguments().getInt("TYPE");
                    selectedReason = getArguments().getString("REASON");
                    selectedFeedback = getArguments().getString("FEEDBACK");
                    setupSelectedItem(completedOrder, selectedOrderProduct, refundableObject);
                }

                // The list is created before getValidPaymentMethods appends to it. The adapter
                // built just below wraps this exact instance.
                refundMethodVoList = new ArrayList<>();
                getValidPaymentMethods();
                // Sets the label for whatever row getValidPaymentMethods just selected.
                // proceedReturn depends on this label before any profile reload.
                updateButtonStatus();
                adapter = new OrderRefundMethodAdapter(activity, refundMethodVoList, this);
                rvRefundOptions.setLayoutManager(new LinearLayoutManager(activity));
                rvRefundOptions.setAdapter(adapter);
                // On API 28 and lower the list gets a minimum height of 248 dp in pixels. At a
                // density of 2.0 that is 496 px.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    float dp_248 = 248 * getResources().getDisplayMetrics().density;
                    rvRefundOptions.setMinimumHeight((int) dp_248);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Parses the logged user's external payment methods JSON and keeps the first entry whose id
     * equals "tlc_cash", ignoring case. The field stays null when the JSON is null or empty or has
     * no such entry.
     */
    private void getTlcCashPaymentMethod() {
        tlcCashPayment = null;
        User user = MyApplication.getUserStorage().getLoggedUser();
        List<ExternalPaymentMethodVo> listExternalPaymentMethod = null;
        if (user.getExternalPaymentMethods() != null && !user.getExternalPaymentMethods().isEmpty()) {
            listExternalPaymentMethod = TlcGson.gson().fromJson(user.getExternalPaymentMethods(), new TypeToken<List<ExternalPaymentMethodVo>>() {
            }.getType());
        }
        if (listExternalPaymentMethod != null) {
            for (ExternalPaymentMethodVo item : listExternalPaymentMethod) {
                if (item.getId().equalsIgnoreCase("tlc_cash")) {
                    tlcCashPayment = item;
                    break;
                }
            }
        }
    }

    /**
     * Appends the refund options to refundMethodVoList; a caller rebuilding must clear the list
     * first, as onProfileSuccess does. It then marks one row selected, stores it in
     * orderRefundMethodVo and refreshes the button label. Every row's detail text comes from
     * Helpers.getPaymentRefundModeDetails, using the item status and an amount formatted with the
     * order's exchange rates.
     */
    private void getValidPaymentMethods() {
        OrderRefundMethodVo orderRefundMethodVo;

        // Stays empty. It is the note given to the original-method rows when no tlc cash is being
        // refunded.
        String tlcCashPaymentName = "";
        getTlcCashPaymentMethod();


        //tlc cash option, also offered when the restock fee uses up the paid amount
        if (tlcCashPayment != null && tlcCashPayment.getStatus() == 1) {
            // Added when the stored tlc cash method has status 1. The row shows the full
            // refundable amount and a non-refundable note when refundTlcCash is positive. Its
            // know-more flag is true only when refundKnowMore is non-null. The dialog built here
            // is the one onKnowMoreClick shows.
            refundMethodVoList.add(orderRefundMethodVo = new OrderRefundMethodVo(tlcCashPayment.getId(), getString(R.string.tlc_cash_title), getString(R.string.tlc_cash_title), "", Helpers.getPaymentRefundModeDetails(activity, tlcCashPayment.getId(), selectedOrderProduct.getStatus(), AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundableAmount(), false, completedOrder.getExchangeRates()), ""), refundableObject.getRefundTlcCash() > 0 ? getString(R.string.msg_tlc_cash_non_refundable) : "", tlcCashPayment.getRefundKnowMore() != null, false, false, null, false));
            knowMoreDialog = new KnowMoreDialog(activity, tlcCashPayment.getRefundKnowMore());
        } else if (tlcCashPayment != null && refundableObject.getRestockFee() > 0 && (refundableObject.getAmountPaid() - refundableObject.getRestockFee()) <= 0) {
            refundMethodVoList.add(orderRefundMethodVo = new OrderRefundMethodVo(tlcCashPayment.getId(), getString(R.string.tlc_cash_title), getString(R.string.tlc_cash_title), "", Helpers.getPaymentRefundModeDetails(activity, tlcCashPayment.getId(), selectedOrderProduct.getStatus(), AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundableAmount(), false, completedOrder.getExchangeRates()), ""), refundableObject.getRefundTlcCash() > 0 ? getString(R.string.msg_tlc_cash_non_refundable) : "", tlcCashPayment.getRefundKnowMore() != null, false, false, null, false));
            knowMoreDialog = new KnowMoreDialog(activity, tlcCashPayment.getRefundKnowMore());
        }

        //original payment method, or the saved bank accounts for bank transfer and cash orders
        String refundMyCashAmount = "";
        // Formatted only when positive; otherwise an empty string goes into each original-method
        // row's details.
        if (refundableObject.getRefundMyCash() > 0) {
            refundMyCashAmount = AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundMyCash(), false, completedOrder.getExchangeRates());
        }

        // Original-method rows are offered only when neither refundTlcCash nor refundMyCash alone
        // covers the refundable amount. Example: refundable 100, tlc cash 30 and my cash 0 pass
        // both tests. With my cash 100 the second test fails and no original-method row is added.
        if (refundableObject.getRefundTlcCash() < refundableObject.getRefundableAmount() && refundableObject.getRefundMyCash() < refundableObject.getRefundableAmount()) {
            if (refundableObject.getAmountPaid() > 0) {
                // The three names are matched ignoring case. The shared CompletedOrder is then
                // rewritten to "Bank Transfer", so later builds and getPaymentName see that value.
                // The saved payment details are filtered by that exact string.
                if (completedOrder.getPaymentMethod().equalsIgnoreCase("Bank Transfer") || completedOrder.getPaymentMethod().equalsIgnoreCase("Cash On Delivery") || completedOrder.getPaymentMethod().equalsIgnoreCase("Cash On Location")) {
                    completedOrder.setPaymentMethod("Bank Transfer");
                    List<PaymentInfo> listPaymentInfo = getPaymentInfo(completedOrder.getPaymentMethod());
                    if (!listPaymentInfo.isEmpty()) {
                        for (PaymentInfo paymentInfo : listPaymentInfo) {
                            // One row per saved bank account. Its payment id is the saved record's
                            // id, its verified flag comes from the record, and the record is
                            // attached so doReturn and doCancel can start verification. The amount
                            // is getRefundableAmountValue, not the full refundable amount.
                            refundMethodVoList.add(new OrderRefundMethodVo(paymentInfo.getId(), getPaymentName(paymentInfo.getPaymentMethod()), paymentInfo.getPaymentMethod(), paymentInfo.getBankName(), Helpers.getPaymentRefundModeDetails(activity, paymentInfo.getPaymentMethod(), selectedOrderProduct.getStatus(), AppSettings.currencyFormatForLongStringExchangeRate(activity, getRefundableAmountValue(refundableObject), false, completedOrder.getExchangeRates()), refundMyCashAmount), refundableObject.getRefundTlcCash() > 0 ? getString(R.string.msg_tlc_cash_non_refundable) : "", false, paymentInfo.isVerified(), !paymentInfo.getPaymentMethod().equalsIgnoreCase("TLC Credits"), paymentInfo, false));
                        }
                    } else {
                        // With no saved bank account, a single row is added whose payment id is
                        // the method name itself, with no PaymentInfo and marked unverified.
                        // Because its id is literally "Bank Transfer", updateButtonStatus gives it
                        // the add-bank-details label.
                        refundMethodVoList.add(new OrderRefundMethodVo(completedOrder.getPaymentMethod(), getPaymentName(completedOrder.getPaymentMethod()), completedOrder.getPaymentMethod(), "", Helpers.getPaymentRefundModeDetails(activity, completedOrder.getPaymentMethod(), selectedOrderProduct.getStatus(), AppSettings.currencyFormatForLongStringExchangeRate(activity, getRefundableAmountValue(refundableObject), false, completedOrder.getExchangeRates()), refundMyCashAmount), refundableObject.getRefundTlcCash() > 0 ? getString(R.string.msg_tlc_cash_non_refundable) : tlcCashPaymentName, false, false, false, null, false));
                    }
                } else {
                    // Any other method gives one row keyed by the order's method name. Example:
                    // refundable 100 and my cash 20 show 80 in its details.
                    refundMethodVoList.add(new OrderRefundMethodVo(completedOrder.getPaymentMethod(), getPaymentName(completedOrder.getPaymentMethod()), completedOrder.getPaymentMethod(), "", Helpers.getPaymentRefundModeDetails(activity, completedOrder.getPaymentMethod(), selectedOrderProduct.getStatus(), AppSettings.currencyFormatForLongStringExchangeRate(activity, getRefundableAmountValue(refundableObject), false, completedOrder.getExchangeRates()), refundMyCashAmount), refundableObject.getRefundTlcCash() > 0 ? getString(R.string.msg_tlc_cash_non_refundable) : tlcCashPaymentName, false, false, false, null, false));
                }
            }
        }
        // The row at selectedPaymentMethodPos is marked selected and kept as the current choice.
        // On first load the position is 0. After a profile reload it is the row with the previous
        // choice's payment id, else what getSelectItemPos found if still in range, else 0.
        if (!refundMethodVoList.isEmpty()) {
            if (this.orderRefundMethodVo != null) {
                for (int i = 0; i < refundMethodVoList.size(); i++) {
                    if (refundMethodVoList.get(i).getPaymentId().equalsIgnoreCase(this.orderRefundMethodVo.getPaymentId())) {
                        selectedPaymentMethodPos = i;
                        break;
                    }
                }
            }
            if (selectedPaymentMethodPos >= refundMethodVoList.size()) {
                selectedPaymentMethodPos = 0;
            }
            refundMethodVoList.get(selectedPaymentMethodPos).setSelected(true);
            this.orderRefundMethodVo = refundMethodVoList.get(selectedPaymentMethodPos);
        }

        // Runs after selection so the label matches the new choice. If the list came out empty,
        // orderRefundMethodVo keeps its earlier value and the label follows that.
        updateButtonStatus();

    }

    /**
     * The part of the refund not paid back as my cash. Example: 100 - 20 = 80. The tlc cash row
     * shows the full amount instead.
     */
    private double getRefundableAmountValue(RefundableObject refundableObject) {
        return refundableObject.getRefundableAmount() - refundableObject.getRefundMyCash();
    }

    /**
     * Maps three method names, ignoring case, to localized labels. Any other name, or a call while
     * the fragment has no activity, returns the input unchanged.
     */
    private String getPaymentName(String paymentMethod) {
        Context activity = getActivity();
        if (activity == null) {
            return paymentMethod;
        }
        if (paymentMethod.equalsIgnoreCase("Bank Transfer")) {
            return activity.getString(R.string.return_method_bank_transfer);
        }
        if (paymentMethod.equalsIgnoreCase("Credit Card")) {
            return activity.getString(R.string.return_method_credit_card);
        }
        if (paymentMethod.equalsIgnoreCase("Paypal")) {
            return activity.getString(R.string.return_method_paypal);
        }
        return paymentMethod;


    }

    /**
     * Opens the product page for the ordered product. An exception, for example from a missing
     * product, is printed and the click does nothing.
     */
    @OnClick(R.id.itemClick)
    public void itemClick() {
        try {
            activity.startActivity(new Intent(activity, NewSPPActivity.class).putExtra("product_id", selectedOrderProduct.getProduct().getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupSelectedItem(CompletedOrder orderObj, OrderProduct orderProduct, RefundableObject refundableObject) {

        // The created field holds seconds as a string, so it is multiplied by 1000 to get
        // milliseconds. Example: "100" becomes 100000 ms before date formatting.
        tvOrderDate.setText(activity.getString(R.string.order_placed_on).replace("{x}", Helpers.convertMillisecondToDate(Long.parseLong(orderObj.getCreated()) * 1000)));
        tvOrderId.setText(activity.getString(R.string.order_id).replace("{x}", orderObj.getId()));

        // With no order product a toast is shown and the product views stay empty. The
        // type-specific setup below still runs.
        if (selectedOrderProduct == null) {
            Toast.makeText(activity, "Sorry, something went wrong, please reload the page!", Toast.LENGTH_SHORT).show();
        } else {
            Product mProduct = selectedOrderProduct.getProduct();
            if (mProduct != null) {
                try {
                    if (mProduct.getImages().size() > 0) {
                        String mImgUrl = mProduct.getImages().get(0).getUrl();
                        if (!mImgUrl.isEmpty()) {
                            Helpers.setImageWithGlide(activity, mImgUrl, imgProduct, R.drawable.button_white_has_stroke, false);
                        }
                    }
                    tvProductName.setText(mProduct.getName());
                    try {
                        // Price choice: the multi-country price when it is non-zero, else the
                        // order's multi-country subtotal. Otherwise pricing is used when the order
                        // VAT parses above 0, and pricingWithoutVAT when present. A parse failure
                        // leaves the price text unset.
                        String subtotal = AppSettings.currencyFormat(activity, Double.parseDouble(selectedOrderProduct.getPricing()));
                if (orderObj.isMultiCountry()) {
                    if (selectedOrderProduct.getMulti_country_price() != 0) {
                        subtotal = AppSettings.currencyFormat(activity, selectedOrderProduct.getMulti_country_price());
                    } else
                        subtotal = AppSettings.currencyFormat(activity, Double.parseDouble(orderObj.getSubtotalMultiCountry()));
                } else {
                        if (selectedOrderProduct.getPricing() != null && !selectedOrderProduct.getPricing().isEmpty() && orderObj.getVat() != null && !orderObj.getVat().isEmpty() && Double.parseDouble(orderObj.getVat()) > 0) {
                        subtotal = AppSettings.currencyFormat(activity, Double.parseDouble(selectedOrderProduct.getPricing()));
                    } else
                            if (selectedOrderProduct.getPricingWithoutVAT() != null && !selectedOrderProduct.getPricingWithoutVAT().isEmpty()) {
                            subtotal = AppSettings.currencyFormat(activity, Double.parseDouble(selectedOrderProduct.getPricingWithoutVAT()));
                    }
                }
                    tvProductPriceTcl.setText(subtotal);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The size row is hidden for null, blank or the literal text "null".
                    if (mProduct.getProductSizeId() == null || mProduct.getProductSizeId().trim().isEmpty() || mProduct.getProductSizeId().trim().equals("null")) {
                        containSize.setVisibility(View.GONE);
                    } else {
                        containSize.setVisibility(View.VISIBLE);
                        tvSize.setText(mProduct.getProductSizeId());
                    }
                    if (mProduct.getConditionId() == null || mProduct.getConditionId().trim().isEmpty()) {
                        containCondition.setVisibility(View.GONE);
                    } else {
                        containCondition.setVisibility(View.VISIBLE);
                        // The condition id must parse as an int. A non-numeric value throws into
                        // the outer catch, and the condition text stays unset.
                        int condition = Integer.parseInt(mProduct.getConditionId());
                        tvCondition.setText(Helpers.getConditionById(condition));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Cancel and return both run the same two setup steps; only the action helper differs by
        // name.
        switch (type) {
            case 0://Cancel
                setupCancelAction(orderObj, selectedOrderProduct);
                setupRefundableDetail(orderObj, refundableObject);
                break;
            case 1://Return
                setupReturnAction(orderObj, selectedOrderProduct);
                setupRefundableDetail(orderObj, refundableObject);
                break;
        }

    }

    /**
     * Flips the breakdown's visibility and swaps the icon to plus when hidden and minus when
     * shown.
     */
    @OnClick(R.id.refundLayout)
    public void refundLayoutClick() {
        if (otherAmount.getVisibility() == View.VISIBLE) {
            otherAmount.setVisibility(View.GONE);
            iconOrderSummary.setImageResource(R.drawable.ic_plus);
        } else {
            otherAmount.setVisibility(View.VISIBLE);
            iconOrderSummary.setImageResource(R.drawable.ic_minus);
        }
    }

    /**
     * Fills the refund breakdown. Each optional row is made visible only when its amount is above
     * 0. Deductions get a "(-) " prefix, and all amounts use the order's exchange rates. Any
     * exception is printed, and rows after the failing one are left as they are.
     */
    private void setupRefundableDetail(CompletedOrder orderObj, RefundableObject refundableObject) {
        try {
            btnProcessReturn.setVisibility(View.VISIBLE);
            tvRefundDetails.setText(Helpers.getPaymentRefundModeDetails(activity, selectedOrderProduct.getStatus()));

            if (refundableObject != null) {
                refundView.setVisibility(View.VISIBLE);
                tvRefundableAmount.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundableAmount(), false, orderObj.getExchangeRates()));
                tvAmount.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getAmountPaid(), false, orderObj.getExchangeRates()));

                if (refundableObject.getItemAmount() > 0) {
                    itemTotalLayout.setVisibility(View.VISIBLE);
                    tvItemTotalAmount.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getItemAmount(), false, orderObj.getExchangeRates()));
                }
                if (refundableObject.getTotalInstallmentPaid() > 0) {
                    layoutPaidAmount.setVisibility(View.VISIBLE);
                    tvPaidAmount.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getTotalInstallmentPaid(), false, orderObj.getExchangeRates()));
                }

                if (refundableObject.getRefundVat() > 0) {
                    layoutVAT.setVisibility(View.VISIBLE);
                    tvVAT.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundVat(), false, orderObj.getExchangeRates()));
                }

                if (refundableObject.getRefundRedemptionAmount() > 0) {
                    layoutRedemption.setVisibility(View.VISIBLE);
                    tvRedemption.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundRedemptionAmount(), false, orderObj.getExchangeRates()));
                }

                if (refundableObject.getRefundShippingFee() > 0) {
                    layoutShipping.setVisibility(View.VISIBLE);
                    tvShipping.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundShippingFee(), false, orderObj.getExchangeRates()));
                }
                if (refundableObject.getLateFee() > 0) {
                    layoutLateFee.setVisibility(View.VISIBLE);
                    tvLateFee.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getLateFee(), false, orderObj.getExchangeRates()));
                }
                if (refundableObject.getCancellationFee() > 0) {
                    layoutCancellation.setVisibility(View.VISIBLE);
                    tvCancellationFee.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getCancellationFee(), false, orderObj.getExchangeRates()));
                }

                if (refundableObject.getRefundStoreCredit() > 0) {
                    layoutStoreCredit.setVisibility(View.VISIBLE);
                    tvStoreCredit.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundStoreCredit(), false, orderObj.getExchangeRates()));
                }
                if (refundableObject.getRefundMyCash() > 0) {
                    layoutTlcCash.setVisibility(View.VISIBLE);
                    tvTlcCash.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRefundMyCash(), false, orderObj.getExchangeRates()));
                }
                if (refundableObject.getRestockFee() > 0) {
                    layoutRestock.setVisibility(View.VISIBLE);
                    tvRestockFee.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getRestockFee(), false, orderObj.getExchangeRates()));

                    // The restock info toggle is wired only when a restock fee exists. It shows or
                    // hides the explanation text and its arrow together.
                    icInfoSelling.setOnClickListener(v->{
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
                    tvDutyFee.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity, refundableObject.getDuty(), false, orderObj.getExchangeRates()));
                }


                // Tracking has its own try so a failure there is only printed.
                try {
                    GtmUtils.trackingRefund(activity,orderObj,refundableObject);
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                refundView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the delivery mode text but leaves that layout and the note hidden. setupCancelAction
     * does the same.
     */
    private void setupReturnAction(CompletedOrder orderObj, OrderProduct selectedOrderProduct) {
        tvDeliveryMode.setText(activity.getString(R.string.delivery_mode).replace("{x}", orderObj.getDeliveryMethod().trim()));
        layoutDeliveryMode.setVisibility(View.GONE);
        layoutPleaseNote.setVisibility(View.GONE);
    }

    private void setupCancelAction(CompletedOrder orderObj, OrderProduct selectedOrderProduct) {
        tvDeliveryMode.setText(activity.getString(R.string.delivery_mode).replace("{x}", orderObj.getDeliveryMethod().trim()));
        layoutDeliveryMode.setVisibility(View.GONE);
        layoutPleaseNote.setVisibility(View.GONE);
    }


    /**
     * For a return, the label decides the action: "proceed" submits through doReturn, and any
     * other label opens bank detail entry for the selected payment id. A cancel always goes to
     * doCancel, which handles bank details itself.
     */
    @OnClick(R.id.btnProcessReturn)
    public void proceedReturn() {
        switch (type) {
            case 1://Return
                if (btnProcessReturn.getText().toString().trim().equalsIgnoreCase(activity.getString(R.string.proceed))) {
                    doReturn();
                } else {
                    requestPayment(null, orderRefundMethodVo.getPaymentId());
                }
                break;
            case 0://Cancel
                doCancel();
                break;
        }
    }

    /**
     * Opens the payment method screen with the given record and payment id. 102 is passed through
     * unchanged. It is started without a result; new details reach this screen through the
     * broadcast receiver and the profile reload in onResume.
     */
    private void requestPayment(PaymentInfo object, String paymentId) {
        Intent intent = new Intent(activity, RequestPaymentMethodActivity.class);
        intent.putExtra("PAYMENT_INFO_OBJECT", object);
        intent.putExtra("REQUEST_PAYMENT_METHOD_TYPE", 102);
        intent.putExtra("UPDATE_PAYMENT_TYPE", paymentId);
        intent.putExtra("IS_FROM_REQUEST_PAYMENT", true);
        startActivity(intent);

    }

    @Override
    public void onDestroyView() {
        try {
            // The cached view must leave its parent before it can be returned into a new
            // container. Android rejects adding a view that already has a parent.
            ViewGroup parent = (ViewGroup) (view.getParent());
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
        // Every resume reloads the profile in verification mode, so onProfileSuccess rebuilds the
        // options from fresh payment details. This covers a return from the payment method screen.
        activity.toolbar.setTitle(activity.getString(R.string.order));
        GET_PROFILE_TYPE=GET_PROFILE_VERFICATION;
        mPresenter.getProfile(MyApplication.getSessionManager().getToken(), 0, MyApplication.getUserStorage().getLoggedUser().getId());
        registerPaymentAddBroadcastReceiver();
    }


    /**
     * Any earlier receiver is unregistered first so only one is ever registered. The new receiver
     * reacts once: it sets GET_PROFILE_PROCEED and unregisters itself. That value matters only if
     * onProfileSuccess reads it before onResume or a verification callback sets
     * GET_PROFILE_VERFICATION again.
     */
    private void registerPaymentAddBroadcastReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.alvefen.BROADCAST_ADD_PAYMENT_METHOD");
            if (mPaymentMethodAddedBroadcastReceiver != null) {
                try {
                    LocalBroadcastManager.getInstance(activity).unregisterReceiver(mPaymentMethodAddedBroadcastReceiver);
                    mPaymentMethodAddedBroadcastReceiver = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mPaymentMethodAddedBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    GET_PROFILE_TYPE = GET_PROFILE_PROCEED;
                    if (mPaymentMethodAddedBroadcastReceiver != null) {
                        try {
                            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mPaymentMethodAddedBroadcastReceiver);
                            mPaymentMethodAddedBroadcastReceiver = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };

            LocalBroadcastManager.getInstance(activity).registerReceiver(mPaymentMethodAddedBroadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //API call for Return Item
    public void doReturn() {
        // With no refund option chosen, the call returns without feedback.
        if(orderRefundMethodVo==null)
            return;
        // An unverified bank transfer is not submitted yet. doRefundProcess makes the profile
        // reload after verification retry it, and mPaymentInfo is kept for the dialog opened in
        // onChangePaymentSuccess. The code request uses VERIFY_AND_PROCCED.
        if ("Bank Transfer".equalsIgnoreCase(orderRefundMethodVo.getActualPaymentMethod()) && !orderRefundMethodVo.isVerified()) {
            doRefundProcess = true;
            mPaymentInfo = orderRefundMethodVo.getMPaymentInfo();
            mPaymentInfoPresenter.resendCodePaymentMethod(activity, VERIFY_AND_PROCCED, MyApplication.getSessionManager().getToken(), orderRefundMethodVo.getPaymentId());
        } else {
            JsDialogLoading.show(activity);
            Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
            JsonObject jsonObject = new JsonObject();
            // The order product id arrives as a string and is sent as an integer. A non-numeric
            // value throws NumberFormatException here, after the loading dialog is already shown.
            jsonObject.addProperty("id", Integer.parseInt(selectedOrderProduct.getProduct().getOrderProductId()));
            jsonObject.addProperty("reason", selectedReason);
            jsonObject.addProperty("feedback", selectedFeedback);
            jsonObject.addProperty("payment_id", orderRefundMethodVo.getPaymentId());
            jsonObject.addProperty("payment_method", orderRefundMethodVo.getActualPaymentMethod());
            // Utils.authenticate runs over the body's JSON text with the session token, after
            // every property has been added. The language header is "ar" when the layout direction
            // is 1 and "en" otherwise.
            String mHmacValue = Utils.authenticate(jsonObject.toString(), MyApplication.getSessionManager().getToken());
            String languageCode = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
            String shippingCode = MyApplication.getSessionManager().getSettingsShippingCountry();
            String authToken = MyApplication.getSessionManager().getToken();
            apis.doReturnItemV3(languageCode, shippingCode, authToken, mHmacValue, jsonObject).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                    int responseCode = response.code();
                    JsDialogLoading.cancel();
                    // Only a CREATED status counts as success: it finishes the activity with
                    // RESULT_OK. Any other status just closes the loading dialog with no message,
                    // and onFailure does the same.
                    if (responseCode == CommonError.CREATED.getValue()) {
                            Toast.makeText(activity, "Return Successful Initiated!", Toast.LENGTH_SHORT).show();
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    } catch (Exception e) {
                        Log.e("STORE APP", e.toString());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    JsDialogLoading.cancel();
                }
            });
        }
    }

    //API call for Cancel Item
    public void doCancel() {
        if (orderRefundMethodVo==null)
            return;
        // Same verification gate as doReturn: an unverified bank transfer first asks for bank
        // details or a verification code and retries the cancel after the profile reload.
        if ("Bank Transfer".equalsIgnoreCase(orderRefundMethodVo.getActualPaymentMethod()) && !orderRefundMethodVo.isVerified()) {
            // The placeholder bank row has no saved record, so there is nothing to verify. Bank
            // detail entry opens instead.
            if (orderRefundMethodVo.getMPaymentInfo() == null) {
                requestPayment(null, orderRefundMethodVo.getPaymentId());
                return;
            }
            doRefundProcess = true;
            mPaymentInfo = orderRefundMethodVo.getMPaymentInfo();
            mPaymentInfoPresenter.resendCodePaymentMethod(activity, VERIFY_AND_PROCCED, MyApplication.getSessionManager().getToken(), orderRefundMethodVo.getPaymentId());
        } else {

            JsDialogLoading.show(activity);
            Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
            JsonObject jsonObject = new JsonObject();
            // The same body as doReturn, including the integer id parse and the signature over the
            // final JSON text. It is sent to the cancel endpoint.
            jsonObject.addProperty("id", Integer.parseInt(selectedOrderProduct.getProduct().getOrderProductId()));
            jsonObject.addProperty("reason", selectedReason);
            jsonObject.addProperty("feedback", selectedFeedback);
            jsonObject.addProperty("payment_id", orderRefundMethodVo.getPaymentId());
            jsonObject.addProperty("payment_method", orderRefundMethodVo.getActualPaymentMethod());
            String mHmacValue = Utils.authenticate(jsonObject.toString(), MyApplication.getSessionManager().getToken());
            String languageCode = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
            String shippingCode = MyApplication.getSessionManager().getSettingsShippingCountry();
            String authToken = MyApplication.getSessionManager().getToken();
            apis.doCancelItemV3(languageCode, shippingCode, authToken, mHmacValue, jsonObject).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {

                        int responseCode = response.code();
                        JsDialogLoading.cancel();
                        // As in doReturn, only CREATED finishes the activity with RESULT_OK. Other
                        // statuses and network failures only close the loading dialog.
                        if (responseCode == CommonError.CREATED.getValue()) {
                            Toast.makeText(activity, "Cancel Successful Initiated!", Toast.LENGTH_SHORT).show();
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    } catch (Exception e) {
                        Log.e("STORE APP", e.toString());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    JsDialogLoading.cancel();
                }
            });

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a screen view keyed by the order id, using the return or cancel parameter that
        // matches type. completedOrder must already be set from the arguments.
        switch (type) {
            case 1://Return
                FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.RETURN_ORDER.toString(), completedOrder.getId(), null, null);
                break;
            case 0://Cancel
                FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.CANCEL_ORDER.toString(), completedOrder.getId(), null, null);
                break;
        }
    }

    //--Payment method selected
    @Override
    public void onSelectPaymentOptionClick(OrderRefundMethodVo object, int position) {
        // Rows are matched by payment id ignoring case, so every row sharing the chosen id is
        // marked selected. The whole list is redrawn and the label is updated.
        this.orderRefundMethodVo = object;
        for (OrderRefundMethodVo item : adapter.getDataList()) {
            item.setSelected(false);
            if (item.getPaymentId().equalsIgnoreCase(this.orderRefundMethodVo.getPaymentId())) {
                item.setSelected(true);
            }
        }
        adapter.notifyDataSetChanged();
        updateButtonStatus();
    }

    /**
     * The label is add-bank-details only when the selected payment id is literally "Bank Transfer"
     * and no saved bank account is verified. In every other case it becomes "proceed", set only
     * when the text differs. proceedReturn and onProfileSuccess branch on this label.
     */
    private void updateButtonStatus() {

        if (orderRefundMethodVo != null) {
            if (this.orderRefundMethodVo.getPaymentId().equalsIgnoreCase("Bank Transfer")) {
                if (!isPaymentMethodAvilableAndVerified(this.orderRefundMethodVo.getPaymentId())) {
                    this.btnProcessReturn.setText(activity.getString(R.string.button_add_bank_details));
                } else if (!btnProcessReturn.getText().toString().equalsIgnoreCase(activity.getString(R.string.proceed))) {
                    btnProcessReturn.setText(activity.getString(R.string.proceed));
                }
            }
            else if (!btnProcessReturn.getText().toString().equalsIgnoreCase(activity.getString(R.string.proceed))) {
                btnProcessReturn.setText(activity.getString(R.string.proceed));
            }
        } else if (!btnProcessReturn.getText().toString().equalsIgnoreCase(activity.getString(R.string.proceed))) {
            btnProcessReturn.setText(activity.getString(R.string.proceed));
        }
    }

    /**
     * True when any saved record whose method equals paymentId has verified equal to "1". For
     * "Bank Transfer" this means at least one verified bank account.
     */
    private boolean isPaymentMethodAvilableAndVerified(String paymentId) {
        List<PaymentInfo> listPaymentInfo = getPaymentInfo(paymentId);
        if (!listPaymentInfo.isEmpty()) {
            for (PaymentInfo paymentInfo : listPaymentInfo) {
                if (paymentInfo.getPaymentMethod() != null){
                    if (paymentInfo.getVerified() != null && paymentInfo.getVerified().equals("1")) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * Parses the logged user's payment details JSON on each call and keeps the records whose
     * method equals paymentId exactly, case-sensitively. An empty JSON string gives an empty list.
     */
    private List<PaymentInfo> getPaymentInfo(String paymentId) {
        String json = MyApplication.getUserStorage().getLoggedUser().getPaymentDetails();
        if (!json.equals("")) {
            List<PaymentInfo> listItems = Utils.getGsonManager().fromJson(json, new TypeToken<List<PaymentInfo>>(){}.getType());
            List<PaymentInfo> list = new ArrayList<>();
            if (listItems != null && !listItems.isEmpty()) {
                for (int i = 0; i < listItems.size(); i++) {
                    if (listItems.get(i).getPaymentMethod() != null && listItems.get(i).getPaymentMethod().equals(paymentId)) {
                        list.add(listItems.get(i));
                    }
                }
            }
            return list;
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * The record being verified. It is set just before a code is requested and read by
     * onChangePaymentSuccess to build the dialog.
     */
    private PaymentInfo mPaymentInfo;
    /**
     * Set by doReturn or doCancel before verification. onProfileSuccess clears it and runs the
     * submission once.
     */
    private boolean doRefundProcess = false;

    @Override
    public void onPaymentVerifyClick(OrderRefundMethodVo object) {
        // Verification started from a row does not set doRefundProcess, so no submission follows
        // the profile reload.
        mPaymentInfo = object.getMPaymentInfo();
        mPaymentInfoPresenter.resendCodePaymentMethod(activity, SEND_VERIFICATION_CODE, MyApplication.getSessionManager().getToken(), object.getPaymentId());
    }

    @Override
    public void onKnowMoreClick(OrderRefundMethodVo object) {
        // Does nothing when no tlc cash row was built, because the dialog is null in that case.
        if (knowMoreDialog != null) {
            knowMoreDialog.show();
        }
    }

    @Override
    public void onFailure(MessageError error) {
    }

    @Override
    public void onProfileSuccess() {
        // The proceed branch refreshes the label, then either submits through doReturn or opens
        // bank detail entry. The verification branch remembers the selected index, rebuilds the
        // list in place and redraws it. If a submission is pending it retries once through the
        // path for the current type.
        if(GET_PROFILE_TYPE==GET_PROFILE_PROCEED){
            updateButtonStatus();
            if (btnProcessReturn.getText().toString().trim().equalsIgnoreCase(activity.getString(R.string.proceed))) {
                doReturn();
            } else {
                requestPayment(null, "Bank Transfer");
            }
        }else if(GET_PROFILE_TYPE==GET_PROFILE_VERFICATION) {
            // Must run before the list is cleared, because it reads the selected flags of the rows
            // about to be dropped.
            getSelectItemPos();
            refundMethodVoList.clear();
            getValidPaymentMethods();
            adapter.notifyDataSetChanged();

            if (doRefundProcess) {
                doRefundProcess = false;
                switch (type) {
                    case 1://Return
                        if (btnProcessReturn.getText().toString().trim().equalsIgnoreCase(activity.getString(R.string.proceed))) {
                            doReturn();
                        } else {
                            requestPayment(null, orderRefundMethodVo.getPaymentId());
                        }
                        break;
                    case 0://Cancel
                        doCancel();
                        break;
                }
            }
        }


    }

    /**
     * Index of the first row flagged selected, or 0 when none is. getValidPaymentMethods resets it
     * to 0 if the rebuilt list is shorter.
     */
    private void getSelectItemPos() {
        selectedPaymentMethodPos = 0;
        for (int i = 0; i < refundMethodVoList.size(); i++) {
            if (refundMethodVoList.get(i).isSelected()) {
                selectedPaymentMethodPos = i;
                break;
            }
        }
    }

    @Override
    public void onProfileFailure(MessageError error) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onChangePaymentSuccess(String result, int type) {
        // A code was sent, so the verification dialog opens for the stored record with the same
        // request code. Other result types are ignored.
        if (type == SEND_VERIFICATION_CODE || type == VERIFY_AND_PROCCED) {
            new PaymentVerificationDialog(activity, type, mPaymentInfo.getId(), mPaymentInfo, false, this).show();
        }
    }

    @Override
    public void onChangePaymentInfoFailed(MessageError error, int type) {
        // Maps the error code to a toast, or opens login on SESSION_EXPIRED. Codes not listed show
        // nothing.
        CommonError commonError = CommonError.fromInt(error.getCode());
        switch (commonError) {
            case NETWORK_ERROR:
                Toast.makeText(activity, getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                break;
            case DATA_ERROR:
                Toast.makeText(activity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;
            case SERVER_ERROR:
                Toast.makeText(activity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                startActivity(new Intent(activity, LoginRegisterActivity.class));
                break;
            case RESULT_ERROR:
                Toast.makeText(activity, getString(R.string.msg_accounting_processing), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onPaymentMethodVerificationFailed() {

    }

    @Override
    public void onAddNonVerifyPaymentSuccess(int type) {

    }

    @Override
    public void onPaymentMethodVerificationSuccess(int type) {
        // A successful verification reloads the profile in verification mode. If doRefundProcess
        // is set, onProfileSuccess then retries the pending return or cancel with the now verified
        // account.
        GET_PROFILE_TYPE=GET_PROFILE_VERFICATION;
        mPresenter.getProfile(MyApplication.getSessionManager().getToken(),GET_PROFILE_VERFICATION , MyApplication.getUserStorage().getLoggedUser().getId());
    }

    @Override
    public void onPaymentMethodAddedSuccess() {
        // A newly added payment method triggers the same reload, so its row and the button label
        // reflect it.
        GET_PROFILE_TYPE=GET_PROFILE_VERFICATION;
        mPresenter.getProfile(MyApplication.getSessionManager().getToken(),GET_PROFILE_VERFICATION , MyApplication.getUserStorage().getLoggedUser().getId());
    }
}
