/*
 * Shows one product line of an order and what the user can do with it, filling every section from
 * the serialized order, the chosen product and an integer type read from the fragment arguments.
 * setupSelectedItem drives the screen: it builds the status line, product card, tracking list,
 * action buttons, address and payment breakdown, and it runs again whenever another product of the
 * same order is tapped. Cancel and return need a refundable amount from a Retrofit call, which is
 * cached in refundableObject and then handed with the order and product to
 * OrderDetailsReturnCancelFragment. Make-payment turns the order into an installment checkout for
 * CheckoutActivity. Shipment tracking taps go through the presenter, whose callbacks build the
 * tracking dialog, and a local broadcast receiver registered on each resume clears the order's
 * iqma-required flag.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.DeliveryTrackingResponse;
import com.alvefen.tclapplication.DeliveryTrackingStatusVo;
import com.alvefen.tclapplication.DeliveryTrackingVo;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.checkout.CheckoutActivity;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.InstallmentCheckout;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.ProductCheckout;
import com.alvefen.tclapplication.activity.checkout.payment.TermAndConditionActivity;
import com.alvefen.tclapplication.activity.my_purchase.HelpSupportActivity;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.Product;
import com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetailItemAdapter;
import com.alvefen.tclapplication.activity.my_purchase.fragment.PaymentHistoryAdapter;
import com.alvefen.tclapplication.activity.my_purchase.fragment.TrackReturn.TrackReturnActivity;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomMyItemNotification;
import com.alvefen.tclapplication.customs.CustomTextView;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.customs.ShipmentTrackingDialog;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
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

public class OrderDetailsFragment extends OrderDetailsBaseFragment implements IOrderDetailsView, IShipmentTrackClickListener {
    @BindView(R.id.layoutBalance)
    RelativeLayout layoutBalance;
    @BindView(R.id.layoutPaidAmount)
    RelativeLayout layoutPaidAmount;
    /**
     * Bound to the tvPaid view but holds the order total written in setupPaymentDetail, while
     * tvPaidAmount holds the amount already paid on installment orders.
     */
    @BindView(R.id.tvPaid)
    TextView tvTotalAmount;
    @BindView(R.id.tvPaidAmount)
    TextView tvPaidAmount;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvOrderDate)
    TextView tvOrderDate;
    @BindView(R.id.tvPaymentMethod)
    TextView tvPaymentMethod;
    @BindView(R.id.tvBrandName)
    TextView tvBrandName;
    @BindView(R.id.tvProductName)
    CustomTextView tvProductName;
    @BindView(R.id.tvItemStatus)
    TextView tvItemStatus;
    @BindView(R.id.btnGetDirection)
    TextView btnGetDirection;

    @BindView(R.id.buttonMakePayment)
    CustomMyItemNotification buttonMakePayment;
    @BindView(R.id.buttonHelpSupport)
    CustomMyItemNotification buttonHelpSupport;

    /**
     * Status text built by setupSelectedItem, reset to empty on each call and reused by
     * makePayment as the item status of the product sent to checkout.
     */
    String itemStatus = "";
    @BindView(R.id.rcItems)
    RecyclerView rcItems;
    @BindView(R.id.rcOtherItems)
    RecyclerView rcOtherItems;
    @BindView(R.id.rcTracking)
    RecyclerView rcTracking;
    @BindView(R.id.buttonReturn)
    CustomMyItemNotification buttonReturn;
    @BindView(R.id.buttonCancel)
    CustomMyItemNotification buttonCancel;
    @BindView(R.id.trackDetailDivider)
    View trackDetailDivider;

    @BindView(R.id.layoutPleaseNote)
    LinearLayout layoutPleaseNote;
    @BindView(R.id.imgProduct)
    ImageView imgProduct;
    @BindView(R.id.layoutTlcCash)
    RelativeLayout layoutTlcCash;
    @BindView(R.id.layoutDuties)
    RelativeLayout layoutDuties;
    @BindView(R.id.tvDuties)
    TextView tvDuties;
    @BindView(R.id.tvTlcCash)
    TextView tvTlcCash;
    @BindView(R.id.buttonSubmitTrackId)
    CustomMyItemNotification buttonSubmitTrackId;
    @BindView(R.id.layoutVoucher)
    RelativeLayout layoutVoucher;
    @BindView(R.id.tvVoucher)
    TextView tvVoucher;
    @BindView(R.id.layoutCodFee)
    RelativeLayout layoutCodFee;
    @BindView(R.id.tvCodFee)
    TextView tvCodFee;
    @BindView(R.id.layoutShipping)
    RelativeLayout layoutShipping;
    @BindView(R.id.tvShipping)
    TextView tvShipping;
    @BindView(R.id.layoutReduction)
    RelativeLayout layoutReduction;
    @BindView(R.id.tvReduction)
    TextView tvReduction;
    @BindView(R.id.tvSubTotal)
    TextView tvSubTotal;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvProductPriceTcl)
    TextView tvProductPriceTcl;
    @BindView(R.id.tvAddressType)
    TextView tvAddressType;
    @BindView(R.id.tvAddressLine)
    TextView tvAddressLine;
    @BindView(R.id.tvPendingPayment)
    TextView tvPendingPayment;
    @BindView(R.id.tvPleaseNote)
    TextView tvPleaseNote;
    @BindView(R.id.layoutVAT)
    RelativeLayout layoutVAT;
    @BindView(R.id.tvVAT)
    TextView tvVAT;
    @BindView(R.id.tvCheckoutPolicy)
    TextView tvCheckoutPolicy;
    @BindView(R.id.layoutExtensionFee)
    RelativeLayout layoutExtensionFee;
    @BindView(R.id.tvExtensionFee)
    TextView tvExtensionFee;

    @BindView(R.id.lvPaymentHistory)
    RecyclerView lvPaymentHistory;
    @BindView(R.id.layoutPaymentHistory)
    LinearLayout layoutPaymentHistory;
    @BindView(R.id.mainScrollView)
    NestedScrollView mainScrollView;
    @BindView(R.id.layoutOtherProduct)
    LinearLayout layoutOtherProduct;

    /**
     * Null whenever no receiver is registered; registerIqamaBroadcastReceiver replaces it on every
     * resume, and it is cleared after its first broadcast or in onDestroy.
     */
    private BroadcastReceiver mIqamaUpdateBroadcastReceiver = null;

    /**
     * Kept across onDestroyView so a re-created fragment view returns the same inflated hierarchy
     * with its bound widgets and current selection.
     */
    View view;
    /**
     * Read once from the arguments; the payment, address and action sections all read from this
     * same object.
     */
    private CompletedOrder completedOrder;
    /**
     * Starts as the product passed in the arguments and is replaced when the user taps a row in
     * the other-products list.
     */
    private OrderProduct selectedOrderProduct;
    /**
     * Cached refundable amount for the currently selected product; null means cancel and return
     * must fetch it first.
     */
    private RefundableObject refundableObject;
    /**
     * Screen mode from the arguments: 0 drives expected delivery and cancel or payment, 1
     * delivered or collected and return, 2 refund status only, 3 refund status and submit tracking
     * id.
     */
    private int type;

    private IOrderDetailPresenter presenter;

    /**
     * One label per tracking step; its length sets how many steps onGetTrackingDetailsSuccess
     * builds.
     */
    String[] trackingStatusArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            // All setup runs only when no view exists yet, so coming back to this fragment reuses
            // the bound views and keeps the product the user last selected.
            view = inflater.inflate(R.layout.fragment_order_details, container, false);
            ButterKnife.bind(this, view);
            buttonHelpSupport.setCounterVisibility(false);

            // Same keys as the bundles this class builds for OrderDetailsReturnCancelFragment;
            // Bundle.getInt returns 0 when TYPE is absent, which selects mode 0.
            if (getArguments() != null) {
                completedOrder = (CompletedOrder) getArguments().getSerializable("COMPLETED_ORDER");
                selectedOrderProduct = (OrderProduct) getArguments().getSerializable("SELECTED_ORDER_PRODUCT");
                type = getArguments().getInt("TYPE");
            }

            // type must already be read here because setupSelectedItem switches on it; the status
            // labels are needed only later, when tracking details arrive.
            setupSelectedItem(completedOrder, selectedOrderProduct);
            trackingStatusArray = getResources().getStringArray(R.array.tracking_status);

            //Init Presenter
            presenter = new OrderDetailPresenter(this);
        }
        return view;
    }

    @OnClick(R.id.rlProductItem)
    public void itemClick() {
        try {
            // Opens the product page for the selected product's id; any failure, such as a missing
            // product, is caught and the tap does nothing.
            activity.startActivity(new Intent(activity, NewSPPActivity.class).putExtra("product_id", selectedOrderProduct.getProduct().getId()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.btnGetDirection)
    public void getDirectionClick() {
        try {
            // A fixed maps place link opened through ACTION_VIEW by whatever app handles it; the
            // button is visible only for pickup orders.
            String geoUri = "https://www.google.com/maps/place/Example+Store/@0.0,0.0,17z";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets and refills every section for the given product, so it can be called again for
     * another product of the same order without leftovers. Order of steps: status line, product
     * card, tracking and action buttons by type, payment label, address, payment breakdown, then
     * the other-products list.
     */
    private void setupSelectedItem(CompletedOrder completedOrder, OrderProduct selectedItem) {
        // created holds epoch seconds as a string; multiplying by 1000L gives milliseconds, for
        // example "1000" becomes 1,000,000 ms, and the formatted date replaces {x} in the resource
        // text.
        tvOrderDate.setText(activity.getString(R.string.order_placed_on).replace("{x}", Helpers
                .convertMillisecondToDate(Long.parseLong(completedOrder.getCreated()) * 1000L)));
        tvOrderId.setText(activity.getString(R.string.order_id).replace("{x}", completedOrder.getId()));


        // Hidden and cleared first because a previous product's status would otherwise remain when
        // the type case sets nothing.
        tvItemStatus.setVisibility(View.GONE);
        itemStatus = "";
        switch (type) {
            case 0:
                tvItemStatus.setVisibility(View.VISIBLE);
                // Anything other than "Delivery", in any letter case, is treated as pickup
                // throughout this class.
                boolean delivery = completedOrder.getDeliveryMethod().equalsIgnoreCase("Delivery");
                // A flag value of 1 shows the earliest expected time and any other value the
                // latest; for example a delivery with flag 0 shows expectedArrivalTo.
                boolean superFast = selectedItem.getOrderTracking().getIs_super_fast_delivery() == 1;
                itemStatus = getString(R.string.delivery_by);
                if (delivery) {
                    itemStatus += " " + (superFast ? Helpers.convertMillisecondToDate(Long.parseLong(selectedItem.getOrderTracking().getExpectedArrivalFrom()) * 1000L) :
                            Helpers.convertMillisecondToDate(Long.parseLong(selectedItem.getOrderTracking().getExpectedArrivalTo()) * 1000L));
                } else {
                    itemStatus += " " + (superFast ? Helpers.convertMillisecondToDate(Long.parseLong(selectedItem.getOrderTracking().getExpectedPickupFrom()) * 1000L) :
                            Helpers.convertMillisecondToDate(Long.parseLong(selectedItem.getOrderTracking().getExpectedPickupTo()) * 1000L));
                }
                break;
            case 1:
                tvItemStatus.setVisibility(View.VISIBLE);
                // Delivery time is preferred over pickup time; with neither set the line stays
                // hidden and itemStatus remains empty.
                if (selectedItem.getOrderTracking().getDeliveredAt() != null && !selectedItem.getOrderTracking().getDeliveredAt().isEmpty()) {
                    itemStatus = activity.getString(R.string.delivery_on) + ": " + (Helpers.convertMillisecondToDate(Long.parseLong(selectedItem.getOrderTracking().getDeliveredAt()) * 1000L));
                } else if (selectedItem.getOrderTracking().getPickedUpAt() != null && !selectedItem.getOrderTracking().getPickedUpAt().isEmpty()) {
                    itemStatus = activity.getString(R.string.collected_on) + ": " + (Helpers.convertMillisecondToDate(Long.parseLong(selectedItem.getOrderTracking().getPickedUpAt()) * 1000L));
                }else {
                    tvItemStatus.setVisibility(View.GONE);
                }
                break;
            case 2:
                tvItemStatus.setVisibility(View.GONE);
                // Any refund status other than "Refunded" (case-insensitive) is shown as
                // initiated; a null status keeps the line hidden.
                if (selectedItem.getOrderTracking().getItem_refund_status() != null) {
                    tvItemStatus.setVisibility(View.VISIBLE);
                    if (selectedItem.getOrderTracking().getItem_refund_status().equalsIgnoreCase("Refunded"))
                        itemStatus = activity.getString(R.string.refund_complete);
                    else
                        itemStatus = activity.getString(R.string.refund_initialed);
                }
                break;
            case 3:
                // Same mapping as mode 2 written the other way round: visible first, then hidden
                // again when there is no refund status.
                tvItemStatus.setVisibility(View.VISIBLE);
                if (selectedItem.getOrderTracking().getItem_refund_status() != null) {
                    if (!selectedItem.getOrderTracking().getItem_refund_status().equalsIgnoreCase("Refunded"))
                        itemStatus = activity.getString(R.string.refund_initialed);
                    else
                        itemStatus = activity.getString(R.string.refund_complete);
                } else {
                    tvItemStatus.setVisibility(View.GONE);
                }
                break;
        }

        // Guarantees visibility whenever text exists; in mode 0 text always exists because it
        // starts with the delivery_by prefix.
        if (!TextUtils.isEmpty(itemStatus)) {
            tvItemStatus.setVisibility(View.VISIBLE);
            tvItemStatus.setText(itemStatus);
        }

        //checking if all data are available
        if (selectedItem == null) {
            Toast.makeText(activity, "Sorry, something went wrong, please reload the page!", Toast.LENGTH_SHORT).show();
        } else {
            Product product = selectedItem.getProduct();
            if (product != null) {
                try {
                    String url;
                    // Only the first image is loaded and an empty URL is skipped; a failure here
                    // is caught so name, brand and price are still filled.
                    if (product.getImages().size() > 0) {
                        url = product.getImages().get(0).getUrl();
                        if (!url.isEmpty()) {
                            Helpers.setImageWithGlide(activity, url, imgProduct, R.drawable.button_white_has_stroke, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    tvProductName.setText(product.getName());
                    tvBrandName.setText(product.getBrandName());

                    double productPrice;
                    try {
                        // A positive multi-country price wins over the pricing string, e.g. price
                        // 0 with pricing "250.00" shows 250.0; a parse failure leaves the price
                        // text unchanged.
                        if (selectedItem.getMulti_country_price() > 0) {
                            productPrice = selectedItem.getMulti_country_price();
                        } else {
                            productPrice = Double.parseDouble(selectedItem.getPricing());
                        }
                        String price = AppSettings.currencyFormat(activity, productPrice);
                        tvProductPriceTcl.setText(price);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The four action buttons never show a counter; only their visibility differs by mode.
        buttonReturn.setCounterVisibility(false);
        buttonCancel.setCounterVisibility(false);
        buttonMakePayment.setCounterVisibility(false);
        buttonSubmitTrackId.setCounterVisibility(false);

        // In mode 0 tracking is shown unless the order is an unfinished installment plan, in which
        // case the make-payment button is offered instead by the next call.
        switch (type) {
            case 0:
                trackingItem(!completedOrder.isInstallments() || completedOrder.isCompletedInstallment(), selectedItem, 0);
                setupCancelOrMakePaymentAction(completedOrder, selectedItem);
                break;
            case 1:
                trackingItem(true, selectedItem, 1);
                setupReturnAction(completedOrder, selectedItem);
                break;
            case 3:
                trackingItem(true, selectedItem, 3);
                layoutPleaseNote.setVisibility(View.GONE);
                setupSubmitTrackIdAction(completedOrder, selectedItem);
                break;
            case 2:
                trackingItem(true, selectedItem, 2);
                layoutPleaseNote.setVisibility(View.GONE);
                break;
        }

        // Installment orders always show the installment label; otherwise a null or empty method
        // falls back to "N/A".
        String payment = "N/A";
        if (completedOrder.isInstallments()) {
            payment = activity.getString(R.string.label_buy_in_installment);
        } else if (completedOrder.getPaymentMethod() != null && !completedOrder.getPaymentMethod().isEmpty()) {
            payment = completedOrder.getPaymentMethod();
        }
        tvPaymentMethod.setText(payment);

        tvAddressType.setText(getString(completedOrder.getDeliveryMethod().equalsIgnoreCase("Delivery") ? R.string.delivery_address : R.string.pick_up_address));

        if (completedOrder.getDeliveryMethod().equalsIgnoreCase("Delivery")) {
            btnGetDirection.setVisibility(View.INVISIBLE);
            String address = "";
            try {

                // Billing details are preferred over delivery details when both exist; the country
                // name comes from a lookup by id, and the phone line is appended only when a phone
                // is set.
                if (completedOrder.getOrderBilling() != null) {
                    address += completedOrder.getOrderBilling().getFirstName() + " "
                            + completedOrder.getOrderBilling().getLastName() + ", "
                            + completedOrder.getOrderBilling().getAddress() + ", "
                            + completedOrder.getOrderBilling().getCity() + ", "
                            + completedOrder.getOrderBilling().getStateProvince() + ", "
                            + Utils.getCountryById(String.valueOf(completedOrder.getOrderBilling().getCountryId())).getName() + " - "
                            + completedOrder.getOrderBilling().getPostcode() + "\n";
                    if (completedOrder.getOrderBilling().getPhone() != null && !completedOrder.getOrderBilling().getPhone().isEmpty()) {
                        address += "Phone: " + completedOrder.getOrderBilling().getDialCode() + completedOrder.getOrderBilling().getPhone();
                    }

                } else {
                    if (completedOrder.getOrderDelivery() != null) {
                        address += completedOrder.getOrderDelivery().getFirstName() + " "
                                + completedOrder.getOrderDelivery().getLastName() + ", "
                                + completedOrder.getOrderDelivery().getAddress() + ", "
                                + completedOrder.getOrderDelivery().getCity() + ", "
                                + completedOrder.getOrderDelivery().getStateProvince() + ", "
                                + Utils.getCountryById(String.valueOf(completedOrder.getOrderDelivery().getCountryId())).getName() + " - "
                                + completedOrder.getOrderDelivery().getPostcode() + "\n";
                        if (completedOrder.getOrderDelivery().getPhone() != null && !completedOrder.getOrderDelivery().getPhone().isEmpty()) {
                            address += "Phone: " + completedOrder.getOrderDelivery().getDialCode() + completedOrder.getOrderDelivery().getPhone();
                        }
                    }
                }

                // trim drops the trailing newline left when no phone line was added; any exception
                // in building the text leaves the previous address shown.
                tvAddressLine.setText(address.trim());

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            btnGetDirection.setVisibility(View.VISIBLE);
            // Pickup orders show a fixed address from resources together with the directions
            // button.
            tvAddressLine.setText(getString(R.string.pick_up_address_dubai));
        }

        setupPaymentDetail(completedOrder, selectedItem);
        // Listed only when the order has more than one product; tapping a row switches the
        // selection, drops the cached refundable amount, which was fetched for the previous
        // product's order-product id, and rebuilds the whole screen.
        if (completedOrder.getOrderProduct() != null && completedOrder.getOrderProduct().size() > 1) {
            layoutOtherProduct.setVisibility(View.VISIBLE);
            OtherOrderProductAdapter otherOrderProductAdapter = new OtherOrderProductAdapter(activity, getOtherOrderProduct(), completedOrder, new OtherOrderProductAdapter.OnOrderItemClickListener() {
                @Override
                public void OnOrderItemClick(OrderProduct orderProduct) {
                    selectedOrderProduct = orderProduct;
                    refundableObject = null;
                    // Passes the field rather than the parameter so the rebuild always uses the
                    // order read from the arguments.
                    setupSelectedItem(OrderDetailsFragment.this.completedOrder, selectedOrderProduct);
                }

            });
            rcOtherItems.setLayoutManager(new LinearLayoutManager(activity));
            rcOtherItems.setNestedScrollingEnabled(false);
            rcOtherItems.setFocusable(false);
            rcOtherItems.setAdapter(otherOrderProductAdapter);
        } else {
            layoutOtherProduct.setVisibility(View.GONE);
        }

    }

    /**
     * Mode picks which status list the order tracking builds; mode 3 and any unknown mode use the
     * GCC or regular return list depending on the product's is_gcc flag.
     */
    private void trackingItem(boolean visible, OrderProduct selectedItem, int type) {
        if (!visible) {
            rcTracking.setVisibility(View.GONE);
            trackDetailDivider.setVisibility(View.GONE);
        } else {
            rcTracking.setVisibility(View.VISIBLE);
            trackDetailDivider.setVisibility(View.VISIBLE);
            // A grid with span 1 lays the steps out as a single column.
            rcTracking.setLayoutManager(new GridLayoutManager(activity, 1));
            List<TrackingStatus> trackingStatuses;

            if (type == 0) {
                trackingStatuses = selectedItem.getOrderTracking().getOngoingTrackingStatus(activity);
            } else if (type == 2) {
                trackingStatuses = selectedItem.getOrderTracking().getCancelTrackingStatus(activity);
            } else if (type == 1) {
                trackingStatuses = selectedItem.getOrderTracking().getCompletedTrackingStatus(activity);
            } else {
                if (selectedItem.isIs_gcc())
                    trackingStatuses = selectedItem.getOrderTracking().getReturnGCCTrackingStatus(activity);
                else
                    trackingStatuses = selectedItem.getOrderTracking().getReturnTrackingStatus(activity);
            }
            // A new adapter is created on every call, so calling again after the tracking id
            // changes refreshes the list; this fragment receives its shipment-track taps.
            TrackingAdapter trackingAdapter = new TrackingAdapter(activity, trackingStatuses, this);
            rcTracking.setAdapter(trackingAdapter);
        }
    }

    /**
     * Two fee layouts exist: the multi-country one applies only when the session allows
     * multi-country and the order is multi-country, otherwise the regular one with shipping and
     * VAT rows is used.
     */
    private void setupPaymentDetail(CompletedOrder completedOrder, OrderProduct selectedItem) {

        if (MyApplication.getSessionManager().isAllowMultiCountry() && completedOrder.isMultiCountry()) {
            if (completedOrder.getCodFee() > 0) {
                layoutCodFee.setVisibility(View.VISIBLE);
                tvCodFee.setText(AppSettings.currencyFormatForLongString(activity, completedOrder.getCodFee(), false));
            } else {
                layoutCodFee.setVisibility(View.GONE);
            }
            // In the multi-country layout shipping always shows as included and the VAT row is
            // hidden.
            layoutShipping.setVisibility(View.VISIBLE);
            tvShipping.setText(activity.getString(R.string.text_included));

            tvSubTotal.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getSubtotalMultiCountry()), false, completedOrder.getExchangeRates()));

            layoutVAT.setVisibility(View.GONE);

            String country = Helpers.getCountryCodeByCountryID(completedOrder.getCountryId());
            // For SA, BH, KW and OM duties always read as inclusive; any other country shows a
            // duties amount only when it is non-zero.
            switch (country) {
                case "SA":
                case "BH":
                case "KW":
                case "OM":
                    layoutDuties.setVisibility(View.VISIBLE);
                    tvDuties.setText(activity.getString(R.string.label_inclusive));
                    break;
                default:
                    if (completedOrder.getDuties() != 0) {
                        layoutDuties.setVisibility(View.VISIBLE);
                        tvDuties.setText(AppSettings.currencyFormatForLongString(activity, completedOrder.getDuties(), false));
                    } else {
                        layoutDuties.setVisibility(View.GONE);
                    }
                    break;
            }

        } else {
            layoutCodFee.setVisibility(View.GONE);

            // Shipping is shown only for a non-zero fee; every string amount here must parse as a
            // double or the method stops with an exception.
            if (Double.parseDouble(completedOrder.getShippingFee()) != 0) {
                layoutShipping.setVisibility(View.VISIBLE);
                tvShipping.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getShippingFee()), false, completedOrder.getExchangeRates()));
            } else {
                layoutShipping.setVisibility(View.GONE);
            }

            tvSubTotal.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getSubTotal()), false, completedOrder.getExchangeRates()));

            layoutVAT.setVisibility(View.VISIBLE);
            tvVAT.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getVat()), false, completedOrder.getExchangeRates()));

            if (completedOrder.getDuties() != 0) {
                layoutDuties.setVisibility(View.VISIBLE);
                tvDuties.setText(AppSettings.currencyFormatForLongString(activity, completedOrder.getDuties(), false));
            } else {
                layoutDuties.setVisibility(View.GONE);
            }
        }

        // Hidden only for null or the exact string "0"; a value such as "0.00" keeps the row
        // visible with a zero amount.
        if (completedOrder.getExtensionFees() != null && !completedOrder.getExtensionFees().equals("0")) {
            layoutExtensionFee.setVisibility(View.VISIBLE);
            tvExtensionFee.setText(AppSettings.currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getExtensionFees()), false, completedOrder.getExchangeRates()));
        } else {
            layoutExtensionFee.setVisibility(View.GONE);
        }

        // Voucher, cash and redemption rows are deductions, shown with the "(-)" prefix and only
        // when non-zero.
        if (Double.parseDouble(completedOrder.getVoucherAmount()) != 0) {
            layoutVoucher.setVisibility(View.VISIBLE);
            tvVoucher.setText("(-)" + AppSettings.currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getVoucherAmount()), false, completedOrder.getExchangeRates()));
        } else {
            layoutVoucher.setVisibility(View.GONE);
        }

        if (Double.parseDouble(completedOrder.getTlcCash()) != 0) {
            layoutTlcCash.setVisibility(View.VISIBLE);
            tvTlcCash.setText("(-)" + AppSettings.currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getTlcCash()), false, completedOrder.getExchangeRates()));
        } else {
            layoutTlcCash.setVisibility(View.GONE);
        }

        if (Double.parseDouble(completedOrder.getRedemptions()) != 0) {
            layoutReduction.setVisibility(View.VISIBLE);
            tvReduction.setText("(-)" + AppSettings.currencyFormatForLongStringExchangeRate(activity, Double.parseDouble(completedOrder.getRedemptions()), false, completedOrder.getExchangeRates()));
        } else {
            layoutReduction.setVisibility(View.GONE);
        }

        // Non-installment orders show the order's own total and no paid or balance rows; the
        // per-item list appears only for orders with more than one product.
        if (!completedOrder.isInstallments()) {
            layoutPaidAmount.setVisibility(View.GONE);
            layoutBalance.setVisibility(View.GONE);

            // String.valueOf followed by parseDouble turns whatever type getTotalAmount returns
            // into a double for the formatter.
            tvTotalAmount.setText(AppSettings.currencyFormatExchangeRate(activity, Double.parseDouble(String.valueOf(completedOrder.getTotalAmount())), completedOrder.getExchangeRates()));

            try {
                if (completedOrder.getOrderProduct().size() > 1) {
                    rcItems.setVisibility(View.VISIBLE);
                    rcItems.setLayoutManager(new LinearLayoutManager(activity));
                    OrderDetailItemAdapter itemAdapter = new OrderDetailItemAdapter(activity, completedOrder.getOrderProduct(), completedOrder);
                    rcItems.setNestedScrollingEnabled(false);
                    rcItems.setAdapter(itemAdapter);
                } else {
                    rcItems.setVisibility(View.GONE);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        } else {
            // The displayed subtotal is converted by the exchange rates before formatting, while
            // totalAmount keeps the unconverted value and is later passed with the rates to the
            // formatter; a selected product's multi-country price of 0 falls back to the order's
            // multi-country subtotal.
            layoutPaidAmount.setVisibility(View.VISIBLE);
            layoutBalance.setVisibility(View.VISIBLE);
            rcItems.setVisibility(View.GONE);
            double InstallmentSubTotal = 0;
            double totalAmount = 0;
            if (MyApplication.getSessionManager().isAllowMultiCountry() && completedOrder.isMultiCountry()) {
                if (selectedItem.getMulti_country_price() != 0) {
                    InstallmentSubTotal = AppSettings.currencyConvertExchangeRate(selectedItem.getMulti_country_price(), completedOrder.getExchangeRates());
                    totalAmount = selectedItem.getMulti_country_price();
                } else {
                    InstallmentSubTotal = AppSettings.currencyConvertExchangeRate(Double.parseDouble(completedOrder.getSubtotalMultiCountry()), completedOrder.getExchangeRates());
                    totalAmount = Double.parseDouble(completedOrder.getSubtotalMultiCountry());
                }
            } else {
                InstallmentSubTotal = AppSettings.currencyConvertExchangeRate(Double.parseDouble(completedOrder.getSubTotal()), completedOrder.getExchangeRates());
                totalAmount = Double.parseDouble(completedOrder.getSubTotal());
            }
            tvSubTotal.setText(AppSettings.currencyCodeFormat(activity, InstallmentSubTotal));

            // The installment total is the product subtotal plus fees, minus discounts. For
            // example, 1000 + COD 0 + duties 0 + shipping 50 + VAT 52.5 + tax 0 + extension 0 -
            // (voucher 100 + TLC cash 0 + redemptions 0) gives 1002.5. A null extension fee counts
            // as 0; every other string field must parse as a double, or this throws.
            totalAmount += completedOrder.getCodFee()
                    + completedOrder.getDuties()
                    + Double.parseDouble(completedOrder.getShippingFee())
                    + Double.parseDouble(completedOrder.getVat())
                    + Double.parseDouble(completedOrder.getTax())
                    + (completedOrder.getExtensionFees() != null ? Double.parseDouble(completedOrder.getExtensionFees()) : 0)
                    - (Double.parseDouble(completedOrder.getVoucherAmount())
                    + Double.parseDouble(completedOrder.getTlcCash())
                    + Double.parseDouble(completedOrder.getRedemptions()));

            tvTotalAmount.setText(AppSettings.currencyFormatExchangeRate(activity, totalAmount, completedOrder.getExchangeRates()));

            // Balance is total minus paid, floored at zero on screen, e.g. 1002.5 − 400 = 602.5,
            // while a paid amount of 1100 shows 0.
            double balanceRemaining = totalAmount - Double.parseDouble(completedOrder.getPaidAmount());
            tvBalance.setText(AppSettings.currencyFormatExchangeRate(activity, balanceRemaining > 0 ? balanceRemaining : 0, completedOrder.getExchangeRates()));

            tvPaidAmount.setText(AppSettings.currencyFormatExchangeRate(activity, Double.parseDouble(completedOrder.getPaidAmount()), completedOrder.getExchangeRates()));
        }

        // The history section appears for any non-null list, even an empty one.
        if (completedOrder.getPayment_history() == null) {
            layoutPaymentHistory.setVisibility(View.GONE);
        } else {
            layoutPaymentHistory.setVisibility(View.VISIBLE);
            lvPaymentHistory.setLayoutManager(new LinearLayoutManager(activity));
            PaymentHistoryAdapter paymentHistoryAdapter = new PaymentHistoryAdapter(activity, completedOrder.getPayment_history(), null, completedOrder);

            lvPaymentHistory.setAdapter(paymentHistoryAdapter);
        }
    }

    /**
     * Mode 1 hides cancel, payment and submit-tracking; the return button and the note follow the
     * product's able_return flag.
     */
    private void setupReturnAction(CompletedOrder completedOrder, OrderProduct selectedItem) {
        buttonCancel.setVisibility(View.GONE);
        buttonMakePayment.setVisibility(View.GONE);
        tvPendingPayment.setVisibility(View.GONE);
        buttonSubmitTrackId.setVisibility(View.GONE);

        if (!selectedItem.isAble_return()) {
            buttonReturn.setVisibility(View.GONE);
        } else {
            buttonReturn.setVisibility(View.VISIBLE);
        }
        if (selectedItem.isIs_show_submit_tracking_id()) {
            buttonSubmitTrackId.setVisibility(View.GONE);
        }

        tvCheckoutPolicy.setText(activity.getString(R.string.return_policy));
        if (!selectedItem.isAble_return()) {
            // Products flagged as ps get the not-applicable text; others get the
            // no-longer-applicable text.
            if (selectedItem.isIs_ps_item()) {
                tvPleaseNote.setText(activity.getString(R.string.return_is_not_applicable));
            } else {
                tvPleaseNote.setText(activity.getString(R.string.return_is_no_more_applicable));
            }
        } else {
            // Returns open three days after delivery or pickup
            if (selectedItem.getOrderTracking().getDeliveredAt() != null && !selectedItem.getOrderTracking().getDeliveredAt().isEmpty()) {
                // Example: deliveredAt "100" seconds gives 100,000 ms plus 259,200,000 ms, so
                // 259,300,000 ms is formatted; with neither timestamp set, the note text is left
                // as it was.
                tvPleaseNote.setText(activity.getString(R.string.return_is_allow_after)
                        .replace("{x}", Helpers.convertMillisecondToDate(Long.parseLong(selectedItem.getOrderTracking().getDeliveredAt()) * 1000L + 259200000L))
                );
            } else if (selectedItem.getOrderTracking().getPickedUpAt() != null && !selectedItem.getOrderTracking().getPickedUpAt().isEmpty()) {
                tvPleaseNote.setText(activity.getString(R.string.return_is_allow_after)
                        .replace("{x}", Helpers.convertMillisecondToDate(Long.parseLong(selectedItem.getOrderTracking().getPickedUpAt()) * 1000L + 259200000L))
                );
            }
        }

        if (selectedItem.isAble_refund()) {
            // Prefetches with continueProcess false so a later return or cancel tap can open the
            // next screen at once; products that are not refundable fetch on tap instead.
            getRefundable(false, 0);     //Check if the order able for return and refund
        }
    }

    /**
     * Mode 3 offers only the submit-tracking-id button, shown when the product's flag asks for it.
     */
    private void setupSubmitTrackIdAction(CompletedOrder completedOrder, OrderProduct selectedItem) {
        buttonCancel.setVisibility(View.GONE);
        buttonMakePayment.setVisibility(View.GONE);
        tvPendingPayment.setVisibility(View.GONE);
        buttonSubmitTrackId.setVisibility(View.GONE);

        if (selectedItem.isIs_show_submit_tracking_id()) {
            buttonSubmitTrackId.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mode 0 never offers return; make-payment and the pending-payment text appear together for
     * installment plans that are not completed.
     */
    private void setupCancelOrMakePaymentAction(CompletedOrder completedOrder, OrderProduct selectedItem) {
        buttonReturn.setVisibility(View.GONE);

        if (completedOrder.isInstallments() && !completedOrder.isCompletedInstallment()) {
            buttonMakePayment.setVisibility(View.VISIBLE);
            tvPendingPayment.setVisibility(View.VISIBLE);
        } else {
            buttonMakePayment.setVisibility(View.GONE);
            tvPendingPayment.setVisibility(View.GONE);
        }

        if (!selectedItem.isAble_cancel()) {
            buttonCancel.setVisibility(View.GONE);
        } else {
            buttonCancel.setVisibility(View.VISIBLE);
        }

        tvCheckoutPolicy.setText(activity.getString(R.string.cancellation_policy));
        if (!selectedItem.isAble_cancel()) {
            if (selectedItem.isIs_ps_item()) {
                tvPleaseNote.setText(activity.getString(R.string.cancel_return_not_application));
            } else {
                tvPleaseNote.setText(activity.getString(R.string.item_cannot_be_cancelled));
            }
        } else {
            tvPleaseNote.setText(activity.getString(R.string.cancellation_invalid));
        }

        if (selectedItem.isAble_refund()) {
            getRefundable(false, 0);     //Check if the order able for return and refund
        }
    }

    /**
     * Keeps every product whose product id differs from the selected one, so other lines with the
     * same product id are excluded too; empty when the order has one product or none is loaded.
     */
    private List<OrderProduct> getOtherOrderProduct() {
        List<OrderProduct> orderProducts = new ArrayList<>();

        if (completedOrder != null && completedOrder.getOrderProduct().size() > 1) {
            for (OrderProduct item : completedOrder.getOrderProduct()) {
                if (!item.getProduct().getId().equals(selectedOrderProduct.getProduct().getId())) {
                    orderProducts.add(item);
                }
            }
        }

        return orderProducts;
    }

    /**
     * With a cached refundable amount it opens the cancel screen at once (TYPE 0); otherwise it
     * fetches with continueProcess true, and the callback opens the same screen.
     */
    @OnClick(R.id.buttonCancel)
    public void cancel() {
        if (refundableObject != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("COMPLETED_ORDER", completedOrder);
            bundle.putSerializable("SELECTED_ORDER_PRODUCT", selectedOrderProduct);
            bundle.putSerializable("REFUNDABLE_OBJECT", refundableObject);
            bundle.putInt("TYPE", 0);

            Fragment fragment = new OrderDetailsReturnCancelFragment();
            fragment.setArguments(bundle);
            activity.replaceFragment(fragment, false);
        } else getRefundable(true, 0);
    }

    @OnClick(R.id.buttonHelpSupport)
    public void helpSupport() {
        activity.startActivity(new Intent(activity, HelpSupportActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both steps repeat on every resume; the receiver registration replaces any earlier
        // receiver rather than adding a second one.
        activity.toolbar.setTitle(activity.getString(R.string.order));
        registerIqamaBroadcastReceiver();
    }

    /**
     * Same flow as cancel with TYPE 1, which OrderDetailsReturnCancelFragment receives to tell the
     * two apart.
     */
    @OnClick(R.id.buttonReturn)
    public void returnItem() {
        if (refundableObject != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("COMPLETED_ORDER", completedOrder);
            bundle.putSerializable("SELECTED_ORDER_PRODUCT", selectedOrderProduct);
            bundle.putSerializable("REFUNDABLE_OBJECT", refundableObject);
            bundle.putInt("TYPE", 1);

            Fragment fragment = new OrderDetailsReturnCancelFragment();
            fragment.setArguments(bundle);

            activity.replaceFragment(fragment, false);
        } else getRefundable(true, 1);
    }

    @OnClick(R.id.buttonSubmitTrackId)
    public void submitTrackId() {
        // Request code 201 and the ORDER_COMPLETED and ORDER_PRODUCT extras pair with the 201
        // check in onActivityResult.
        Intent intent = new Intent(activity, TrackReturnActivity.class);
        intent.putExtra("ORDER_COMPLETED", completedOrder);
        intent.putExtra("ORDER_PRODUCT", selectedOrderProduct);
        activity.startActivityForResult(intent, 201);
    }

    @Override
    public void onDestroyView() {
        try {
            // Detaching the cached view lets the next onCreateView hand it to a new container,
            // since a view that still has a parent cannot be added again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver if it has not already fired and removed itself.
        if (mIqamaUpdateBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(mIqamaUpdateBroadcastReceiver);
                mIqamaUpdateBroadcastReceiver = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * Shows a loading dialog, then asks for the refundable amount of the selected product's
     * order-product id, sending "ar" when the layout direction is 1 and "en" otherwise, plus the
     * shipping country and token. The dialog is closed on every response and failure; only an OK
     * status stores the body, and only then with continueProcess set does it open the cancel or
     * return screen of the given type.
     */
    public void getRefundable(boolean continueProcess, int typeActivity) {
        JsDialogLoading.show(activity);
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        String token = MyApplication.getSessionManager().getToken();
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        apis.getRefundableAmountV3(lang, MyApplication.getSessionManager().getSettingsShippingCountry(),
                Integer.parseInt(selectedOrderProduct.getProduct().getOrderProductId()), token)
                .enqueue(new Callback<RefundableObject>() {
                    @Override
                    public void onResponse(Call<RefundableObject> call, Response<RefundableObject> response) {
                        try {
                            JsDialogLoading.cancel();
                            // Any other status code stores nothing, so the next tap fetches again.
                            if (response.code() == CommonError.OK.getValue()) {
                                refundableObject = response.body();
                                if (continueProcess) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("COMPLETED_ORDER", completedOrder);
                                    bundle.putSerializable("SELECTED_ORDER_PRODUCT", selectedOrderProduct);
                                    bundle.putSerializable("REFUNDABLE_OBJECT", refundableObject);
                                    bundle.putInt("TYPE", typeActivity);

                                    Fragment fragment = new OrderDetailsReturnCancelFragment();
                                    fragment.setArguments(bundle);
                                    activity.replaceFragment(fragment, false);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RefundableObject> call, Throwable t) {
                        JsDialogLoading.cancel();
                    }
                });
    }

    /**
     * Builds the product and installment data from the order, wraps them in a DeliveryObject
     * flagged as installment checkout and opens CheckoutActivity; any exception aborts without
     * opening it.
     */
    @OnClick(R.id.buttonMakePayment)
    public void makePayment() {
        try {
            Product product = selectedOrderProduct.getProduct();
            ProductCheckout productCheckout = new ProductCheckout();

            try {
                String url = selectedOrderProduct.getProduct().getImages().get(0).getUrl();
                if (url != null || !url.isEmpty()) {
                    productCheckout.setpImageUrl(product.getImages().get(0).getUrl());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            productCheckout.setpName(product.getName());
            productCheckout.setpId(product.getId());
            productCheckout.setpItemStatus(itemStatus);
            // Starts from the order subtotal; the multi-country branch below replaces it with the
            // selected product's multi-country price.
            productCheckout.setDisplayPrice(Double.parseDouble(completedOrder.getSubTotal()));
            productCheckout.setpConditionId(product.getConditionId());
            productCheckout.setSize(product.getProductSizeId());

            double balance;
            double InstallmentSubTotal;
            InstallmentCheckout checkoutInstalment = new InstallmentCheckout();
            // The amount already paid is passed both here and as the last term subtracted from the
            // balance below.
            checkoutInstalment.setInstallmentMade(Double.parseDouble(completedOrder.getPaidAmount()));
            if (MyApplication.getSessionManager().isAllowMultiCountry() && completedOrder.isMultiCountry()) {
                InstallmentSubTotal = selectedOrderProduct.getMulti_country_price();
                productCheckout.setDisplayPrice(InstallmentSubTotal);
            } else {
                InstallmentSubTotal = Double.parseDouble(completedOrder.getSubTotal());
            }

            // This balance is passed on to checkout. It adds the same fees as the screen total and
            // subtracts the voucher, TLC cash and redemptions, and then the paid amount. It is
            // converted by the order's exchange rates before being stored.
            balance = InstallmentSubTotal
                    + completedOrder.getCodFee()
                    + completedOrder.getDuties()
                    + Double.parseDouble(completedOrder.getShippingFee())
                    + Double.parseDouble(completedOrder.getVat())
                    + Double.parseDouble(completedOrder.getTax())
                    + (completedOrder.getExtensionFees() != null ? Double.parseDouble(completedOrder.getExtensionFees()) : 0)
                    - (Double.parseDouble(completedOrder.getVoucherAmount())
                    + Double.parseDouble(completedOrder.getTlcCash())
                    + Double.parseDouble(completedOrder.getRedemptions()))
                    - Double.parseDouble(completedOrder.getPaidAmount());


            checkoutInstalment.setShippingFee(Double.parseDouble(completedOrder.getShippingFee()));
            checkoutInstalment.setVat(Double.parseDouble(completedOrder.getVat()));
            checkoutInstalment.setExtensionFee(completedOrder.getExtensionFees() != null ? Double.parseDouble(completedOrder.getExtensionFees()) : 0);
            checkoutInstalment.setDutiesFee(completedOrder.getDuties());
            checkoutInstalment.setTax(Double.parseDouble(completedOrder.getTax()));
            checkoutInstalment.setReduction(Double.parseDouble(completedOrder.getRedemptions()));
            // Example: subtotal 1000 + shipping 50 + VAT 52.5 − voucher 100 − paid 400 gives 602.5
            // before conversion; unlike the on-screen balance it is not floored at zero.
            checkoutInstalment.setBalanceRemaining(AppSettings.currencyConvertExchangeRate(balance, completedOrder.getExchangeRates()));
            checkoutInstalment.setFirstCODCharged(completedOrder.isFirstCODCharged());
            checkoutInstalment.setCODPaymentMethod(completedOrder.isCODPaymentMethod());
            checkoutInstalment.setCodFee(completedOrder.getCodFee());
            checkoutInstalment.setMultiCountry(completedOrder.isMultiCountry());
            // Passed as the raw seconds value, whereas the screen multiplies it by 1000 to get
            // milliseconds before formatting.
            checkoutInstalment.setCreateDate(Long.parseLong(completedOrder.getCreated()));
            checkoutInstalment.setFromCart(false);
            checkoutInstalment.setOrderId(Integer.parseInt(completedOrder.getId()));
            checkoutInstalment.setVoucher(Double.parseDouble(completedOrder.getVoucherAmount()));
            checkoutInstalment.setOrderBilling(completedOrder.getOrderBilling());
            checkoutInstalment.setOrderDelivery(completedOrder.getOrderDelivery());
            checkoutInstalment.setDeliveryMethod(completedOrder.getDeliveryMethod());
            checkoutInstalment.setVoucherApplied(completedOrder.isVoucherApplied());
            checkoutInstalment.setExchangeRateList(completedOrder.getExchangeRates());
            checkoutInstalment.setProductCheckout(productCheckout);


            DeliveryObject deliveryObject = new DeliveryObject();
            deliveryObject.setInstallmentCheckout(checkoutInstalment);
            deliveryObject.setCompletedOrder(completedOrder);
            deliveryObject.setIsInstallmentCheckout(true);
            // Delivery type defaults to 1 and becomes 0 only when the method is "Delivery", in any
            // letter case.
            deliveryObject.setDeliveryType(1);

            if (completedOrder.getDeliveryMethod().equalsIgnoreCase("Delivery"))
                deliveryObject.setDeliveryType(0);

            startActivity(new Intent(activity, CheckoutActivity.class).putExtra("CHECKOUT_CONTENT", deliveryObject));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.ivExtensionTerms)
    public void openPolicy() {
        activity.startActivity(new Intent(activity, TermAndConditionActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result of request 201 carrying the extra under the key "SUMBIT_TRACKING_ID"
        // updates the screen; the key is spelled as written and must match the sender.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("SUMBIT_TRACKING_ID")) {
                String trackingid = data.getStringExtra("SUMBIT_TRACKING_ID");
                if (trackingid != null) {
                    // Stores the id on the in-memory tracking object, hides the submit button and
                    // rebuilds the return tracking list so the new id shows without reloading the
                    // order.
                    selectedOrderProduct.getOrderTracking().setTrackingId(trackingid);
                    buttonSubmitTrackId.setVisibility(View.GONE);
                    trackingItem(true, selectedOrderProduct, 3);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a screen view with the order id; completedOrder has to be loaded by onCreateView
        // before this runs.
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.ORDER_DETAIL.toString(),
                completedOrder.getId(), null, null);
    }

    /**
     * Step i (from 0) gets 1 when it lies before the response status minus one, 2 when it equals
     * it, and 0 otherwise; for example 5 labels and status 3 give 1, 1, 2, 0, 0, and status 0
     * gives all 0.
     */
    @Override
    public void onGetTrackingDetailsSuccess(DeliveryTrackingResponse deliveryTrackingResponse, List<DeliveryTrackingVo> deliveryTrackingVoList) {
        List<DeliveryTrackingStatusVo> deliveryTrackingStatusVoList = new ArrayList<>();

        for (int i = 0; i < trackingStatusArray.length; i++) {
            int status = 0;
            if (i < deliveryTrackingResponse.getStatus() - 1) {
                status = 1;
            } else if (i == deliveryTrackingResponse.getStatus() - 1) {
                status = 2;
            }

            deliveryTrackingStatusVoList.add(new DeliveryTrackingStatusVo(trackingStatusArray[i], status));
        }

        // Uses getActivity() rather than the inherited activity field to host the dialog.
        ShipmentTrackingDialog.show(getActivity(), deliveryTrackingStatusVoList, deliveryTrackingResponse, deliveryTrackingVoList);
    }

    /**
     * Presenter errors are ignored, so a failed tracking request shows nothing to the user.
     */
    @Override
    public void onFailure(MessageError messageError) {

    }

    @Override
    public void onClickShipmentTrack() {
        // Fired by the tracking list; the presenter uses the order's delivery id and the session
        // token, and answers through onGetTrackingDetailsSuccess or onFailure.
        presenter.getTrackingDetails(completedOrder.getDeliveryId(), MyApplication.getSessionManager().getToken());
    }

    /**
     * Any earlier receiver is unregistered first so repeated resumes never leave two receivers
     * listening for the same action; LocalBroadcastManager delivers only broadcasts sent inside
     * this app process.
     */
    public void registerIqamaBroadcastReceiver() {
        final IntentFilter intentFilterIqama = new IntentFilter();
        intentFilterIqama.addAction("com.alvefen.BROADCAST_IQAMA_UPDATE");

        if (mIqamaUpdateBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(mIqamaUpdateBroadcastReceiver);
                mIqamaUpdateBroadcastReceiver = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        mIqamaUpdateBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver fires once: it marks the shared order as no longer needing iqma and
                // then unregisters itself, so later broadcasts reach it only after the next resume
                // registers a new one.
                completedOrder.setIqmaRequired(false);

                if (mIqamaUpdateBroadcastReceiver != null) {
                    try {
                        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mIqamaUpdateBroadcastReceiver);
                        mIqamaUpdateBroadcastReceiver = null;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };

        LocalBroadcastManager.getInstance(activity).registerReceiver(mIqamaUpdateBroadcastReceiver, intentFilterIqama);
    }

}
