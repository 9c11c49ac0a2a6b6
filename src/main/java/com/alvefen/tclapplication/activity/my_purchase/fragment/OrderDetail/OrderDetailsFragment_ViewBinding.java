package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomMyItemNotification;
import com.alvefen.tclapplication.customs.CustomTextView;

/**
 * Binds OrderDetailsFragment's @BindView fields and @OnClick methods to the views of fragment_order_details, as
 * ButterKnife's generated binding would: each lookup throws if its id is missing or of another
 * type, and unbind clears the fields and detaches the click listeners.
 */
public class OrderDetailsFragment_ViewBinding implements Unbinder {
    private OrderDetailsFragment target;

    private View view_rlProductItem;
    private View view_btnGetDirection;
    private View view_buttonCancel;
    private View view_buttonHelpSupport;
    private View view_buttonReturn;
    private View view_buttonSubmitTrackId;
    private View view_buttonMakePayment;
    private View view_ivExtensionTerms;

    public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.layoutBalance = Utils.findRequiredViewAsType(source, R.id.layoutBalance, "field 'layoutBalance'", RelativeLayout.class);
        target.layoutPaidAmount = Utils.findRequiredViewAsType(source, R.id.layoutPaidAmount, "field 'layoutPaidAmount'", RelativeLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvPaid, "field 'tvTotalAmount'", TextView.class);
        target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tvPaidAmount, "field 'tvPaidAmount'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
        target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", CustomTextView.class);
        target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tvItemStatus, "field 'tvItemStatus'", TextView.class);
        target.btnGetDirection = Utils.findRequiredViewAsType(source, R.id.btnGetDirection, "field 'btnGetDirection'", TextView.class);
        target.buttonMakePayment = Utils.findRequiredViewAsType(source, R.id.buttonMakePayment, "field 'buttonMakePayment'", CustomMyItemNotification.class);
        target.buttonHelpSupport = Utils.findRequiredViewAsType(source, R.id.buttonHelpSupport, "field 'buttonHelpSupport'", CustomMyItemNotification.class);
        target.rcItems = Utils.findRequiredViewAsType(source, R.id.rcItems, "field 'rcItems'", RecyclerView.class);
        target.rcOtherItems = Utils.findRequiredViewAsType(source, R.id.rcOtherItems, "field 'rcOtherItems'", RecyclerView.class);
        target.rcTracking = Utils.findRequiredViewAsType(source, R.id.rcTracking, "field 'rcTracking'", RecyclerView.class);
        target.buttonReturn = Utils.findRequiredViewAsType(source, R.id.buttonReturn, "field 'buttonReturn'", CustomMyItemNotification.class);
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", CustomMyItemNotification.class);
        target.trackDetailDivider = Utils.findRequiredViewAsType(source, R.id.trackDetailDivider, "field 'trackDetailDivider'", View.class);
        target.layoutPleaseNote = Utils.findRequiredViewAsType(source, R.id.layoutPleaseNote, "field 'layoutPleaseNote'", LinearLayout.class);
        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
        target.layoutTlcCash = Utils.findRequiredViewAsType(source, R.id.layoutTlcCash, "field 'layoutTlcCash'", RelativeLayout.class);
        target.layoutDuties = Utils.findRequiredViewAsType(source, R.id.layoutDuties, "field 'layoutDuties'", RelativeLayout.class);
        target.tvDuties = Utils.findRequiredViewAsType(source, R.id.tvDuties, "field 'tvDuties'", TextView.class);
        target.tvTlcCash = Utils.findRequiredViewAsType(source, R.id.tvTlcCash, "field 'tvTlcCash'", TextView.class);
        target.buttonSubmitTrackId = Utils.findRequiredViewAsType(source, R.id.buttonSubmitTrackId, "field 'buttonSubmitTrackId'", CustomMyItemNotification.class);
        target.layoutVoucher = Utils.findRequiredViewAsType(source, R.id.layoutVoucher, "field 'layoutVoucher'", RelativeLayout.class);
        target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tvVoucher, "field 'tvVoucher'", TextView.class);
        target.layoutCodFee = Utils.findRequiredViewAsType(source, R.id.layoutCodFee, "field 'layoutCodFee'", RelativeLayout.class);
        target.tvCodFee = Utils.findRequiredViewAsType(source, R.id.tvCodFee, "field 'tvCodFee'", TextView.class);
        target.layoutShipping = Utils.findRequiredViewAsType(source, R.id.layoutShipping, "field 'layoutShipping'", RelativeLayout.class);
        target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tvShipping, "field 'tvShipping'", TextView.class);
        target.layoutReduction = Utils.findRequiredViewAsType(source, R.id.layoutReduction, "field 'layoutReduction'", RelativeLayout.class);
        target.tvReduction = Utils.findRequiredViewAsType(source, R.id.tvReduction, "field 'tvReduction'", TextView.class);
        target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.tvProductPriceTcl = Utils.findRequiredViewAsType(source, R.id.tvProductPriceTcl, "field 'tvProductPriceTcl'", TextView.class);
        target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tvAddressType, "field 'tvAddressType'", TextView.class);
        target.tvAddressLine = Utils.findRequiredViewAsType(source, R.id.tvAddressLine, "field 'tvAddressLine'", TextView.class);
        target.tvPendingPayment = Utils.findRequiredViewAsType(source, R.id.tvPendingPayment, "field 'tvPendingPayment'", TextView.class);
        target.tvPleaseNote = Utils.findRequiredViewAsType(source, R.id.tvPleaseNote, "field 'tvPleaseNote'", TextView.class);
        target.layoutVAT = Utils.findRequiredViewAsType(source, R.id.layoutVAT, "field 'layoutVAT'", RelativeLayout.class);
        target.tvVAT = Utils.findRequiredViewAsType(source, R.id.tvVAT, "field 'tvVAT'", TextView.class);
        target.tvCheckoutPolicy = Utils.findRequiredViewAsType(source, R.id.tvCheckoutPolicy, "field 'tvCheckoutPolicy'", TextView.class);
        target.layoutExtensionFee = Utils.findRequiredViewAsType(source, R.id.layoutExtensionFee, "field 'layoutExtensionFee'", RelativeLayout.class);
        target.tvExtensionFee = Utils.findRequiredViewAsType(source, R.id.tvExtensionFee, "field 'tvExtensionFee'", TextView.class);
        target.lvPaymentHistory = Utils.findRequiredViewAsType(source, R.id.lvPaymentHistory, "field 'lvPaymentHistory'", RecyclerView.class);
        target.layoutPaymentHistory = Utils.findRequiredViewAsType(source, R.id.layoutPaymentHistory, "field 'layoutPaymentHistory'", LinearLayout.class);
        target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", NestedScrollView.class);
        target.layoutOtherProduct = Utils.findRequiredViewAsType(source, R.id.layoutOtherProduct, "field 'layoutOtherProduct'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rlProductItem, "method 'itemClick'");
        view_rlProductItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnGetDirection, "method 'getDirectionClick'");
        view_btnGetDirection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getDirectionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'cancel'");
        view_buttonCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonHelpSupport, "method 'helpSupport'");
        view_buttonHelpSupport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.helpSupport();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonReturn, "method 'returnItem'");
        view_buttonReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSubmitTrackId, "method 'submitTrackId'");
        view_buttonSubmitTrackId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitTrackId();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonMakePayment, "method 'makePayment'");
        view_buttonMakePayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.makePayment();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivExtensionTerms, "method 'openPolicy'");
        view_ivExtensionTerms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openPolicy();
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutBalance = null;
        target.layoutPaidAmount = null;
        target.tvTotalAmount = null;
        target.tvPaidAmount = null;
        target.tvOrderId = null;
        target.tvOrderDate = null;
        target.tvPaymentMethod = null;
        target.tvBrandName = null;
        target.tvProductName = null;
        target.tvItemStatus = null;
        target.btnGetDirection = null;
        target.buttonMakePayment = null;
        target.buttonHelpSupport = null;
        target.rcItems = null;
        target.rcOtherItems = null;
        target.rcTracking = null;
        target.buttonReturn = null;
        target.buttonCancel = null;
        target.trackDetailDivider = null;
        target.layoutPleaseNote = null;
        target.imgProduct = null;
        target.layoutTlcCash = null;
        target.layoutDuties = null;
        target.tvDuties = null;
        target.tvTlcCash = null;
        target.buttonSubmitTrackId = null;
        target.layoutVoucher = null;
        target.tvVoucher = null;
        target.layoutCodFee = null;
        target.tvCodFee = null;
        target.layoutShipping = null;
        target.tvShipping = null;
        target.layoutReduction = null;
        target.tvReduction = null;
        target.tvSubTotal = null;
        target.tvBalance = null;
        target.tvProductPriceTcl = null;
        target.tvAddressType = null;
        target.tvAddressLine = null;
        target.tvPendingPayment = null;
        target.tvPleaseNote = null;
        target.layoutVAT = null;
        target.tvVAT = null;
        target.tvCheckoutPolicy = null;
        target.layoutExtensionFee = null;
        target.tvExtensionFee = null;
        target.lvPaymentHistory = null;
        target.layoutPaymentHistory = null;
        target.mainScrollView = null;
        target.layoutOtherProduct = null;

        view_rlProductItem.setOnClickListener(null);
        view_rlProductItem = null;
        view_btnGetDirection.setOnClickListener(null);
        view_btnGetDirection = null;
        view_buttonCancel.setOnClickListener(null);
        view_buttonCancel = null;
        view_buttonHelpSupport.setOnClickListener(null);
        view_buttonHelpSupport = null;
        view_buttonReturn.setOnClickListener(null);
        view_buttonReturn = null;
        view_buttonSubmitTrackId.setOnClickListener(null);
        view_buttonSubmitTrackId = null;
        view_buttonMakePayment.setOnClickListener(null);
        view_buttonMakePayment = null;
        view_ivExtensionTerms.setOnClickListener(null);
        view_ivExtensionTerms = null;
    }
}
