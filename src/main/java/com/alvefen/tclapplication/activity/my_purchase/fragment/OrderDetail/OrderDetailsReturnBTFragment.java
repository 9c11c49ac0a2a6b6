/*
 * Shows one item of a completed order with its refund breakdown, and lets the buyer pick a
 * verified bank-transfer account before submitting a return or a cancellation for that item.
 * onCreateView reads the order, item, refund amounts, type, reason and feedback from the fragment
 * arguments and fills the views once, while setupReturnAction prepares an empty account list. Each
 * onResume reloads the profile from the server, stores it locally and then has
 * checkCurrentPaymentInfo rebuild that list from the stored payment details, so accounts added or
 * edited in RequestPaymentMethodActivity appear on return. The proceed button sends a signed
 * request whose payment_id is the first selected account, and the activity finishes with RESULT_OK
 * once the server answers CREATED.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyProfile.Payment.RequestPaymentMethodActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileInformation;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileResponse;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.Product;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomMyItemNotification;
import com.alvefen.tclapplication.customs.CustomTextView;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsReturnBTFragment extends OrderDetailsBaseFragment {
    @BindView(R.id.imgProduct)
    ImageView imgProduct;
    @BindView(R.id.tvProductName)
    CustomTextView tvProductName;
    @BindView(R.id.tvProductPriceTcl)
    TextView tvProductPriceTcl;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvCondition)
    TextView tvCondition;
    @BindView(R.id.tvItemStatus)
    TextView tvItemStatus;
    @BindView(R.id.tvOrderDate)
    TextView tvOrderDate;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvLateFee)
    TextView tvLateFee;
    @BindView(R.id.tvVoucher)
    TextView tvVoucher;
    @BindView(R.id.tvShipping)
    TextView tvShipping;
    @BindView(R.id.tvVAT)
    TextView tvVAT;
    @BindView(R.id.tvRedemption)
    TextView tvRedemption;
    @BindView(R.id.tvRefundableAmount)
    TextView tvRefundableAmount;
    @BindView(R.id.refundView)
    LinearLayout refundView;
    @BindView(R.id.tvDeliveryMode)
    TextView tvDeliveryMode;
    @BindView(R.id.tvPleaseNote)
    TextView tvPleaseNote;
    @BindView(R.id.layoutPleaseNote)
    LinearLayout layoutPleaseNote;
    @BindView(R.id.layoutRedemption)
    RelativeLayout layoutRedemption;
    @BindView(R.id.layoutVAT)
    RelativeLayout layoutVAT;
    @BindView(R.id.layoutShipping)
    RelativeLayout layoutShipping;
    @BindView(R.id.layoutVoucher)
    RelativeLayout layoutVoucher;
    @BindView(R.id.layoutLateFee)
    RelativeLayout layoutLateFee;
    @BindView(R.id.layoutDeliveryMode)
    LinearLayout layoutDeliveryMode;

    @BindView(R.id.layoutStoreCredit)
    RelativeLayout layoutStoreCredit;
    @BindView(R.id.tvStoreCredit)
    TextView tvStoreCredit;
    @BindView(R.id.layoutCancellation)
    RelativeLayout layoutCancellation;
    @BindView(R.id.tvCancellationFee)
    TextView tvCancellationFee;
    @BindView(R.id.layoutRestock)
    RelativeLayout layoutRestock;
    @BindView(R.id.tvRestockFee)
    TextView tvRestockFee;
    @BindView(R.id.iconOrderSummary)
    ImageView iconOrderSummary;
    @BindView(R.id.layoutPaidAmount)
    RelativeLayout layoutPaidAmount;

    @BindView(R.id.tvPaidAmount)
    TextView tvPaidAmount;

    /**
     * Inflated once and kept across view recreation; onCreateView returns this same view again
     * instead of inflating a new layout.
     */
    View view;
    private CompletedOrder completedOrder;
    private OrderProduct selectedOrderProduct;
    /**
     * 1 makes the proceed button submit a return and 0 a cancellation; any other value makes the
     * button do nothing.
     */
    private int type;
    /**
     * Taken from the arguments and sent unchanged as the reason and feedback properties of the
     * return or cancel request.
     */
    private String reason, feedback;
    private String paymentID;
    /**
     * Null hides the whole refund section; otherwise its amounts decide which breakdown rows
     * appear.
     */
    private RefundableObject refundableObject;
    @BindView(R.id.otherAmount)
    LinearLayout otherAmount;

    @BindView(R.id.optionBankTranfer)
    CustomMyItemNotification optionBankTranfer;
    @BindView(R.id.rcBankTransfer)
    RecyclerView recyclerViewBankTransfer;

    /**
     * Starts empty in setupReturnAction and is refilled by checkCurrentPaymentInfo after each
     * successful profile load; getPaymentID reads the selection from it.
     */
    private ReturnPaymentMethodAdapter mBankTransferMethodAdapter;
    @BindView(R.id.containCondition)
    LinearLayout containCondition;
    @BindView(R.id.containSize)
    LinearLayout containSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and fills the rows; later calls after onDestroyView
        // reuse the same view, so the arguments are read only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_details_return_bt, container, false);
            ButterKnife.bind(this, view);
            // All six values come from the caller's bundle, so these keys must match the ones the
            // caller used.
            if (getArguments() != null) {
                completedOrder = (CompletedOrder) getArguments().getSerializable("COMPLETED_ORDER");
                selectedOrderProduct = (OrderProduct) getArguments().getSerializable("SELECTED_ORDER_PRODUCT");
                refundableObject = (RefundableObject) getArguments().getSerializable("REFUNDABLE_OBJECT");
                type = getArguments().getInt("TYPE");
                reason = getArguments().getString("REASON");
                feedback = getArguments().getString("FEEDBACK");
            }
            setupSelectedItem(completedOrder, selectedOrderProduct, refundableObject);
        }
        return view;
    }

    @OnClick(R.id.tvProductName)
    public void itemClick() {
        // The product id is read inside the try, so a missing item or product only logs the
        // exception and no product screen opens.
        try {
            activity.startActivity(new Intent(activity, NewSPPActivity.class)
                    .putExtra("product_id", selectedOrderProduct.getProduct().getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header, then the item card, then the return and refund sections; the order date
     * and id are written before the null check on the item, so they show even when the item is
     * missing.
     */
    private void setupSelectedItem(CompletedOrder completedOrder, OrderProduct selectedOrderProduct, RefundableObject refundableObject) {
        // getCreated holds seconds, so it is multiplied by 1000 before conversion, e.g. "1000"
        // becomes 1000000 milliseconds; the result replaces the {x} placeholder in the string
        // resource.
        tvOrderDate.setText(activity.getString(R.string.order_placed_on).replace("{x}",
                Helpers.convertMillisecondToDate(Long.parseLong(completedOrder.getCreated()) * 1000)));
        tvOrderId.setText(activity.getString(R.string.order_id).replace("{x}",
                completedOrder.getId()));

        // A missing item only shows a toast; the return options and the refund breakdown below are
        // still set up.
        if (this.selectedOrderProduct == null) {
            Toast.makeText(activity, "Sorry, something went wrong, please reload the page!", Toast.LENGTH_SHORT).show();
        } else {
            Product product = this.selectedOrderProduct.getProduct();
            if (product != null) {
                // One try covers image, name, price, size and condition, so an empty images list
                // throws at get(0) and leaves all of these unset.
                try {
                    String url = product.getImages().get(0).getUrl();
                    if (!url.isEmpty()) {
                        Helpers.setImageWithGlide(activity, url, imgProduct, R.drawable.button_white_has_stroke, false);
                    }

                    tvProductName.setText(product.getName());
                    try {
                        // Uses the price without VAT unless it is null, empty or exactly "0"; e.g.
                        // "0" with a pricing of "120" shows 120 in the current currency format. A
                        // value that does not parse is caught and leaves the price text unchanged.
                        String price = (this.selectedOrderProduct.getPricingWithoutVAT() != null
                                && !this.selectedOrderProduct.getPricingWithoutVAT().isEmpty() &&
                                !this.selectedOrderProduct.getPricingWithoutVAT().equals("0"))
                                ? AppSettings.currencyFormat(activity, Double.parseDouble(this.selectedOrderProduct.getPricingWithoutVAT()))
                                : AppSettings.currencyFormat(activity, Double.parseDouble(this.selectedOrderProduct.getPricing()));

                        tvProductPriceTcl.setText(price);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The size row is hidden when the id is missing, blank or the literal text
                    // "null".
                    if (product.getProductSizeId() == null
                            || product.getProductSizeId().trim().isEmpty()
                            || product.getProductSizeId().trim().equals("null")) {
                        containSize.setVisibility(View.GONE);
                    } else {
                        containSize.setVisibility(View.VISIBLE);
                        tvSize.setText(product.getProductSizeId());
                    }
                    if (product.getConditionId() == null || product.getConditionId().trim().isEmpty()) {
                        containCondition.setVisibility(View.GONE);
                    } else {
                        containCondition.setVisibility(View.VISIBLE);
                        // The condition id must be an integer string; a non-numeric value throws
                        // and is caught by the outer try.
                        tvCondition.setText(Helpers.getConditionById(Integer.parseInt(product.getConditionId())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        setupReturnAction(completedOrder, this.selectedOrderProduct);
        setupRefundableDetail(completedOrder, refundableObject);
    }

    /**
     * Expands or collapses the breakdown under the refundable total and swaps the plus and minus
     * icon to match; setupRefundableDetail starts it collapsed.
     */
    @OnClick(R.id.refundView)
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
     * Every amount is converted with the order's exchange rates; each optional row is made visible
     * here only when its amount is above zero, so a zero or negative amount leaves that row as the
     * layout defines it.
     */
    private void setupRefundableDetail(CompletedOrder completedOrder, RefundableObject refundableObject) {
        if (refundableObject != null) {
            refundView.setVisibility(View.VISIBLE);
            // The breakdown starts collapsed until refundLayoutClick opens it.
            otherAmount.setVisibility(View.GONE);

            tvRefundableAmount.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity
                    , refundableObject.getRefundableAmount(), false, completedOrder.getExchangeRates()));
            // The item amount has no visibility toggle of its own, so only its text is set, and
            // only when it is positive.
            if (refundableObject.getItemAmount() > 0)
                tvAmount.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity
                        , refundableObject.getItemAmount(), false, completedOrder.getExchangeRates()));

            if (refundableObject.getTotalInstallmentPaid() > 0){
                layoutPaidAmount.setVisibility(View.VISIBLE);
                tvPaidAmount.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity
                        , refundableObject.getTotalInstallmentPaid(), false, completedOrder.getExchangeRates()));
            }

            if (refundableObject.getRefundVat() > 0) {
                layoutVAT.setVisibility(View.VISIBLE);
                tvVAT.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity
                        , refundableObject.getRefundVat(), false, completedOrder.getExchangeRates()));
            }

            if (refundableObject.getRefundRedemptionAmount() > 0) {
                layoutRedemption.setVisibility(View.VISIBLE);
                // Redemption, voucher, late, cancellation, store-credit and restocking amounts are
                // deductions and get a "(-) " prefix, while VAT, paid installments and shipping do
                // not; e.g. a late fee of 5 shows the late-fee row with "(-) " before the
                // formatted 5.
                tvRedemption.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity
                        , refundableObject.getRefundRedemptionAmount(), false, completedOrder.getExchangeRates()));
            }

            if (refundableObject.getRefundShippingFee() > 0) {
                layoutShipping.setVisibility(View.VISIBLE);
                tvShipping.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity
                        , refundableObject.getRefundShippingFee(), false, completedOrder.getExchangeRates()));
            }

            if (refundableObject.getRefundVoucherAmount() > 0) {
                layoutVoucher.setVisibility(View.VISIBLE);
                tvVoucher.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity
                        , refundableObject.getRefundVoucherAmount(), false, completedOrder.getExchangeRates()));
            }

            if (refundableObject.getLateFee() > 0) {
                layoutLateFee.setVisibility(View.VISIBLE);
                tvLateFee.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity
                        , refundableObject.getLateFee(), false, completedOrder.getExchangeRates()));
            }

            if (refundableObject.getCancellationFee() > 0) {
                layoutCancellation.setVisibility(View.VISIBLE);
                tvCancellationFee.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity
                        , refundableObject.getCancellationFee(), false, completedOrder.getExchangeRates()));
            }

            if (refundableObject.getRefundStoreCredit() > 0) {
                layoutStoreCredit.setVisibility(View.VISIBLE);
                tvStoreCredit.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity
                        , refundableObject.getRefundStoreCredit(), false, completedOrder.getExchangeRates()));
            }

            if (refundableObject.getRestockFee() > 0) {
                layoutRestock.setVisibility(View.VISIBLE);
                tvRestockFee.setText("(-) " + AppSettings.currencyFormatForLongStringExchangeRate(activity
                        , refundableObject.getRestockFee(), false, completedOrder.getExchangeRates()));
            }
        } else {
            refundView.setVisibility(View.GONE);
        }
    }

    /**
     * The delivery mode text is filled, but its row and the note row are hidden on this screen.
     */
    private void setupReturnAction(CompletedOrder completedOrder, OrderProduct selectedOrderProduct) {
        tvDeliveryMode.setText(activity.getString(R.string.delivery_mode)
                .replace("{x}", completedOrder.getDeliveryMethod().trim()));
        layoutDeliveryMode.setVisibility(View.GONE);
        layoutPleaseNote.setVisibility(View.GONE);

        optionBankTranfer.setCounterVisibility(false);
        // A grid with a span of 1 lays the accounts out as a single-column list.
        recyclerViewBankTransfer.setLayoutManager(new GridLayoutManager(activity, 1));
        // The adapter begins with an empty list; editing an account reopens the payment screen
        // with that account.
        mBankTransferMethodAdapter = new ReturnPaymentMethodAdapter(activity, new ArrayList<>()
                , false, new ReturnPaymentMethodAdapter.OnPaymentMethodClickListener() {
            @Override
            public void onEditPaymentInfo(PaymentInfo paymentInfo) {
                requestPayment(paymentInfo);
            }

            @Override
            public void onDefaultChangeBoxClicked(PaymentInfo paymentInfo) {

            }
        });
        recyclerViewBankTransfer.setAdapter(mBankTransferMethodAdapter);
    }

    /**
     * Opens the payment-method screen for bank transfer with the fixed request code 102; a null
     * info passes no existing account, as when the empty-state option is tapped. No result is read
     * here, because onResume reloads the profile when this fragment comes back.
     */
    private void requestPayment(PaymentInfo info){
        Intent intent = new Intent(activity, RequestPaymentMethodActivity.class);
        intent.putExtra("PAYMENT_INFO_OBJECT", info);
        intent.putExtra("REQUEST_PAYMENT_METHOD_TYPE", 102);
        intent.putExtra("UPDATE_PAYMENT_TYPE", "Bank Transfer");
        intent.putExtra("IS_FROM_REQUEST_PAYMENT", true);
        startActivity(intent);
    }

    /**
     * Rebuilds the account list from the locally stored profile; it runs only after getProfile has
     * saved a fresh copy.
     */
    private void checkCurrentPaymentInfo() {
        mBankTransferMethodAdapter.clear();
        List<PaymentInfo> paymentInfos = getPaymentInfo();
        if (paymentInfos != null && paymentInfos.size() > 0) {
            for (PaymentInfo paymentInfo : paymentInfos) {
                if (paymentInfo.getPaymentMethod() != null) {
                    // An account starts selected only when its verified flag is exactly "1", so
                    // unverified accounts are not picked up by getPaymentID unless the adapter
                    // changes the selection.
                    paymentInfo.setSelected(paymentInfo.getVerified() != null && paymentInfo.getVerified().equals("1"));
                    paymentInfo.setMethod(paymentInfo.getPaymentMethod());
                    mBankTransferMethodAdapter.setPaymentInfo(paymentInfo);
                }
            }

            // With at least one bank-transfer account the list is shown and the add option hidden;
            // with none, the list is hidden and the add option shown.
            recyclerViewBankTransfer.setVisibility(View.VISIBLE);
            optionBankTranfer.setVisibility(View.GONE);
        } else {
            recyclerViewBankTransfer.setVisibility(View.GONE);
            optionBankTranfer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the stored payment-details JSON and keeps only buyer entries whose method is exactly
     * "Bank Transfer"; an empty stored string or an empty parse result gives an empty list.
     */
    private List<PaymentInfo> getPaymentInfo() {
        String userPayments = MyApplication.getUserStorage().getLoggedUser().getPaymentDetails();
        if (!userPayments.equals("")) {
            List<PaymentInfo> paymentDetailsListsd = (List<PaymentInfo>) Utils.getGsonManager()
                    .fromJson(userPayments, new TypeToken<List<PaymentInfo>>() {
                    }.getType());

            List<PaymentInfo> paymentInfoList = new ArrayList<>();
            if (paymentDetailsListsd != null && paymentDetailsListsd.size() > 0) {
                for (int i = 0; i < paymentDetailsListsd.size(); i++) {
                    if (paymentDetailsListsd.get(i).getPaymentMethod() != null
                            && paymentDetailsListsd.get(i).getPaymentMethod().equals("Bank Transfer")
                            && paymentDetailsListsd.get(i).isBuyer()) {
                        paymentInfoList.add(paymentDetailsListsd.get(i));
                    }
                }
            }
            return paymentInfoList;
        }
        return new ArrayList<>();
    }

    /**
     * Returns the id of the first selected account in adapter order, or an empty string when none
     * is selected or reading the adapter throws.
     */
    private String getPaymentID() {
        String id = "";
        try {
            List<PaymentInfo> paymentDetailsLists = mBankTransferMethodAdapter.getPaymentInfos();
            for (PaymentInfo info : paymentDetailsLists) {
                if (info.isSelected()) {
                    id = info.getId();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    @OnClick(R.id.btnProceedCancelOrReturn)
    public void proceedReturnOrCancel() {
        if (type == 1)
            doReturn();
        else if (type == 0)
            doCancel();
    }

    @Override
    public void onDestroyView() {
        try {
            // Detaches the cached view from its old container, because a view that still has a
            // parent cannot be added to a new one when onCreateView returns it again.
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the return flow renames the toolbar; the cancellation flow keeps the existing
        // title.
        if (type == 1) {
            activity.toolbar.setTitle(activity.getString(R.string.return_reason));
        }
        // Reloading on every resume picks up accounts added or edited in the payment screen.
        getProfile();
    }

    /**
     * Shows the loading dialog and requests the profile in the current language ("ar" when the
     * layout direction is 1, otherwise "en"); on an OK response it stores the profile in user
     * storage, the session manager and the local database before rebuilding the account list.
     */
    private void getProfile() {
        JsDialogLoading.show(activity);
        Apis api = RetrofitUtils.retrofitV3().create(Apis.class);
        Call<JsonObject> call = api.getProfileV3(
                MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en",
                MyApplication.getSessionManager().getCurrentUserCountryCode(),
                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                MyApplication.getSessionManager().getToken());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == CommonError.OK.getValue()) {
                        // Only the data object is parsed; it passes through org.json as a string
                        // before Gson maps it to ProfileResponse.
                        JsonObject jRoot = response.body().getAsJsonObject("data");
                        JSONObject jsonObject = new JSONObject(jRoot.toString());

                        ProfileResponse profileResponse = (ProfileResponse) Utils.getGsonManager()
                                .fromJson(jsonObject.toString(), new TypeToken<ProfileResponse>() {
                                }.getType());

                        ProfileInformation userProfile = profileResponse.getInformation();
                        MyApplication.getUserStorage().updateUserData(userProfile);
                        Helpers.udpateSessionManagerData(userProfile);

                        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(activity);
                        databaseHelper.saveUserAddresses(userProfile.getAddress());
                        // Runs after the stored user is updated, since the account list is read
                        // back from that storage.
                        checkCurrentPaymentInfo();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Placed after the try, so the dialog closes even when the status is not OK or
                // parsing throws.
                JsDialogLoading.cancel();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                JsDialogLoading.cancel();
            }
        });
    }

    private String getReason() {
        return reason;
    }

    private String getFeedBack() {
        return feedback;
    }

    @OnClick(R.id.optionBankTranfer)
    public void openBankTransfer(){
        requestPayment(null);
    }

    /**
     * Requires a selected account; without one it only shows the select-bank-details message and
     * sends nothing.
     */
    public void doReturn() {
        if (getPaymentID() != null && !getPaymentID().isEmpty()) {
            JsDialogLoading.show(activity);
            Apis api = RetrofitUtils.retrofitV3().create(Apis.class);
            JsonObject object = new JsonObject();
            // The order product id must parse as an integer, because the server receives it as a
            // number.
            object.addProperty("id", Integer.parseInt(selectedOrderProduct.getProduct().getOrderProductId()));
            object.addProperty("reason", getReason());
            object.addProperty("feedback", getFeedBack());
            object.addProperty("payment_id", getPaymentID());

            // The signature is computed over the exact serialized body together with the session
            // token, so the body must not change after this line or the two will no longer match.
            String signature = Utils.authenticate(object.toString(), MyApplication.getSessionManager().getToken());
            Call<JsonObject> call = api.doReturnItemV3(
                    MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en",
                    MyApplication.getSessionManager().getSettingsShippingCountry(),
                    MyApplication.getSessionManager().getToken(),
                    signature, object);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        int status = response.code();
                        JsDialogLoading.cancel();
                        // Only a CREATED status closes the screen with RESULT_OK; any other status
                        // just dismisses the loader without a message.
                        if (status == CommonError.CREATED.getValue()) {
                            Toast.makeText(activity, "Return Successful Initiated!", Toast.LENGTH_SHORT).show();
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    // A network failure only dismisses the loader; the user stays on the screen
                    // and can press proceed again.
                    JsDialogLoading.cancel();
                }
            });
        } else {
            Toast.makeText(activity, getString(R.string.select_bank_details), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same flow as doReturn with the same signed body, but posts to the cancel-item
     * endpoint and shows a cancellation message on success.
     */
    public void doCancel() {
        if (getPaymentID() != null && !getPaymentID().isEmpty()) {
            JsDialogLoading.show(activity);
            Apis api = RetrofitUtils.retrofitV3().create(Apis.class);
            JsonObject object = new JsonObject();
            object.addProperty("id", Integer.parseInt(selectedOrderProduct.getProduct().getOrderProductId()));
            object.addProperty("reason", getReason());
            object.addProperty("feedback", getFeedBack());
            object.addProperty("payment_id", getPaymentID());
            String signature = Utils.authenticate(object.toString(), MyApplication.getSessionManager().getToken());
            Call<JsonObject> call = api.doCancelItemV3(
                    MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en",
                    MyApplication.getSessionManager().getSettingsShippingCountry(),
                    MyApplication.getSessionManager().getToken(),
                    signature, object);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        int status = response.code();
                        JsDialogLoading.cancel();
                        if (status == CommonError.CREATED.getValue()) {
                            Toast.makeText(activity, "Cancel Successful Initiated!", Toast.LENGTH_SHORT).show();
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    JsDialogLoading.cancel();
                }
            });
        } else {
            Toast.makeText(activity, getString(R.string.select_bank_details), Toast.LENGTH_SHORT).show();
        }
    }
}
