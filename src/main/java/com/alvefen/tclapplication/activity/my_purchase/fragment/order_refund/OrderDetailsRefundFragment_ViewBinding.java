/*
 * Wires an OrderDetailsRefundFragment to its inflated view tree in one step. The constructor looks
 * up every view by id and stores it in the fragment's fields, then attaches debounced click
 * listeners that call the fragment's handlers. It keeps the three clicked views so unbind can
 * detach their listeners. It keeps the target so unbind can null every field and refuse a second
 * call. The constructor must run after the layout is inflated, and unbind must run before the
 * fragment's view is dropped, or the fragment goes on holding views that are no longer shown.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomTextView;

/**
 * Binds OrderDetailsRefundFragment's @BindView fields and @OnClick methods to the views of fragment_order_details_refund, as
 * ButterKnife's generated binding would: each lookup throws if its id is missing or of another
 * type, and unbind clears the fields and detaches the click listeners.
 */
public class OrderDetailsRefundFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind sets it to null; that null is how a second unbind is
     * detected.
     */
    private OrderDetailsRefundFragment target;

    /**
     * These views are kept only so unbind can remove their listeners; btnProcessReturn is looked
     * up again for its click even though it is also a field.
     */
    private View view_itemClick;
    private View view_refundLayout;
    private View view_btnProcessReturn;

    /**
     * source is the fragment's root view, searched by id. The lookups run in order, and the first
     * missing or wrongly typed view throws IllegalStateException naming the member, leaving the
     * fields before it set and the rest untouched.
     */
    public OrderDetailsRefundFragment_ViewBinding(final OrderDetailsRefundFragment target, View source) {
        this.target = target;

        // This one variable is reused for each clicked view in turn, so each view is copied into
        // its own field before the next lookup.
        View view;
        // The quoted description only names the member in the exception message when a lookup
        // fails; it has no other effect.
        target.btnProcessReturn = Utils.findRequiredViewAsType(source, R.id.btnProcessReturn, "field 'btnProcessReturn'", AppCompatButton.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
        target.itemTotalLayout = Utils.findRequiredViewAsType(source, R.id.itemTotalLayout, "field 'itemTotalLayout'", RelativeLayout.class);
        target.layoutPaidAmount = Utils.findRequiredViewAsType(source, R.id.layoutPaidAmount, "field 'layoutPaidAmount'", RelativeLayout.class);
        target.layoutVoucher = Utils.findRequiredViewAsType(source, R.id.layoutVoucher, "field 'layoutVoucher'", RelativeLayout.class);
        target.layoutVAT = Utils.findRequiredViewAsType(source, R.id.layoutVAT, "field 'layoutVAT'", RelativeLayout.class);
        target.layoutShipping = Utils.findRequiredViewAsType(source, R.id.layoutShipping, "field 'layoutShipping'", RelativeLayout.class);
        target.tvVAT = Utils.findRequiredViewAsType(source, R.id.tvVAT, "field 'tvVAT'", TextView.class);
        target.tvRefundableAmount = Utils.findRequiredViewAsType(source, R.id.tvRefundableAmount, "field 'tvRefundableAmount'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        // Amount rows come as a RelativeLayout holder and its value TextView, such as
        // layoutLateFee with tvLateFee, so a row's visibility and its text are held apart.
        target.layoutLateFee = Utils.findRequiredViewAsType(source, R.id.layoutLateFee, "field 'layoutLateFee'", RelativeLayout.class);
        target.tvLateFee = Utils.findRequiredViewAsType(source, R.id.tvLateFee, "field 'tvLateFee'", TextView.class);
        target.layoutCancellation = Utils.findRequiredViewAsType(source, R.id.layoutCancellation, "field 'layoutCancellation'", RelativeLayout.class);
        target.tvCancellationFee = Utils.findRequiredViewAsType(source, R.id.tvCancellationFee, "field 'tvCancellationFee'", TextView.class);
        target.tvRefundDetails = Utils.findRequiredViewAsType(source, R.id.tvRefundDetails, "field 'tvRefundDetails'", TextView.class);
        target.layoutDeliveryMode = Utils.findRequiredViewAsType(source, R.id.layoutDeliveryMode, "field 'layoutDeliveryMode'", LinearLayout.class);
        target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMode, "field 'tvDeliveryMode'", TextView.class);
        target.layoutPleaseNote = Utils.findRequiredViewAsType(source, R.id.layoutPleaseNote, "field 'layoutPleaseNote'", LinearLayout.class);
        target.tvPleaseNote = Utils.findRequiredViewAsType(source, R.id.tvPleaseNote, "field 'tvPleaseNote'", TextView.class);
        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
        // tvProductName must be a CustomTextView in the layout, not just any TextView, or the type
        // check throws.
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", CustomTextView.class);
        target.tvProductPriceTcl = Utils.findRequiredViewAsType(source, R.id.tvProductPriceTcl, "field 'tvProductPriceTcl'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.containSize = Utils.findRequiredViewAsType(source, R.id.containSize, "field 'containSize'", LinearLayout.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
        target.containCondition = Utils.findRequiredViewAsType(source, R.id.containCondition, "field 'containCondition'", LinearLayout.class);
        // Only the view is found here; no adapter or layout manager is set on it.
        target.rvRefundOptions = Utils.findRequiredViewAsType(source, R.id.rvRefundOptions, "field 'rvRefundOptions'", RecyclerView.class);
        target.tvAmountLable = Utils.findRequiredViewAsType(source, R.id.tvAmountLable, "field 'tvAmountLable'", TextView.class);
        target.tvItemTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvItemTotalAmount, "field 'tvItemTotalAmount'", TextView.class);
        target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tvPaidAmount, "field 'tvPaidAmount'", TextView.class);
        target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tvVoucher, "field 'tvVoucher'", TextView.class);
        target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tvShipping, "field 'tvShipping'", TextView.class);
        target.refundView = Utils.findRequiredViewAsType(source, R.id.refundView, "field 'refundView'", LinearLayout.class);
        target.icInfoSelling = Utils.findRequiredViewAsType(source, R.id.icInfoSelling, "field 'icInfoSelling'", ImageView.class);
        target.tvItemPriceSellingDetail = Utils.findRequiredViewAsType(source, R.id.tvItemPriceSellingDetail, "field 'tvItemPriceSellingDetail'", TextView.class);
        target.ic_arrow_down_selling = Utils.findRequiredViewAsType(source, R.id.ic_arrow_down_selling, "field 'ic_arrow_down_selling'", ImageView.class);
        target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", NestedScrollView.class);
        target.tvDutyFee = Utils.findRequiredViewAsType(source, R.id.tvDutyFee, "field 'tvDutyFee'", TextView.class);
        target.layoutDutyFee = Utils.findRequiredViewAsType(source, R.id.layoutDutyFee, "field 'layoutDutyFee'", RelativeLayout.class);
        target.otherAmount = Utils.findRequiredViewAsType(source, R.id.otherAmount, "field 'otherAmount'", LinearLayout.class);
        target.iconOrderSummary = Utils.findRequiredViewAsType(source, R.id.iconOrderSummary, "field 'iconOrderSummary'", ImageView.class);
        target.tvTlcCash = Utils.findRequiredViewAsType(source, R.id.tvTlcCash, "field 'tvTlcCash'", TextView.class);
        target.layoutTlcCash = Utils.findRequiredViewAsType(source, R.id.layoutTlcCash, "field 'layoutTlcCash'", RelativeLayout.class);
        target.tvStoreCredit = Utils.findRequiredViewAsType(source, R.id.tvStoreCredit, "field 'tvStoreCredit'", TextView.class);
        target.layoutStoreCredit = Utils.findRequiredViewAsType(source, R.id.layoutStoreCredit, "field 'layoutStoreCredit'", RelativeLayout.class);
        target.tvRestockFee = Utils.findRequiredViewAsType(source, R.id.tvRestockFee, "field 'tvRestockFee'", TextView.class);
        target.layoutRestock = Utils.findRequiredViewAsType(source, R.id.layoutRestock, "field 'layoutRestock'", RelativeLayout.class);
        target.tvRedemption = Utils.findRequiredViewAsType(source, R.id.tvRedemption, "field 'tvRedemption'", TextView.class);
        target.layoutRedemption = Utils.findRequiredViewAsType(source, R.id.layoutRedemption, "field 'layoutRedemption'", RelativeLayout.class);
        // Unlike the field lookups, findRequiredView checks no type, because a click listener can
        // go on any View.
        view = Utils.findRequiredView(source, R.id.itemClick, "method 'itemClick'");
        view_itemClick = view;
        // DebouncingOnClickListener ignores further clicks until the current one's frame has
        // passed, so a quick double tap calls itemClick once. Its enabled flag is shared by all
        // such listeners, so taps on two bound views in the same frame also count as one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
        // refundLayout has no field; it is reached only through this listener, which calls
        // refundLayoutClick.
        view = Utils.findRequiredView(source, R.id.refundLayout, "method 'refundLayoutClick'");
        view_refundLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refundLayoutClick();
            }
        });
        // Looked up a second time for its click; the view is the same one stored in
        // target.btnProcessReturn, so the fragment must not replace its click listener or
        // proceedReturn stops being called.
        view = Utils.findRequiredView(source, R.id.btnProcessReturn, "method 'proceedReturn'");
        view_btnProcessReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.proceedReturn();
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailsRefundFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its view without holding the old view tree;
        // fragment code that reads these fields after unbind gets null.
        target.btnProcessReturn = null;
        target.tvOrderId = null;
        target.tvOrderDate = null;
        target.itemTotalLayout = null;
        target.layoutPaidAmount = null;
        target.layoutVoucher = null;
        target.layoutVAT = null;
        target.layoutShipping = null;
        target.tvVAT = null;
        target.tvRefundableAmount = null;
        target.tvAmount = null;
        target.layoutLateFee = null;
        target.tvLateFee = null;
        target.layoutCancellation = null;
        target.tvCancellationFee = null;
        target.tvRefundDetails = null;
        target.layoutDeliveryMode = null;
        target.tvDeliveryMode = null;
        target.layoutPleaseNote = null;
        target.tvPleaseNote = null;
        target.imgProduct = null;
        target.tvProductName = null;
        target.tvProductPriceTcl = null;
        target.tvSize = null;
        target.containSize = null;
        target.tvCondition = null;
        target.containCondition = null;
        target.rvRefundOptions = null;
        target.tvAmountLable = null;
        target.tvItemTotalAmount = null;
        target.tvPaidAmount = null;
        target.tvVoucher = null;
        target.tvShipping = null;
        target.refundView = null;
        target.icInfoSelling = null;
        target.tvItemPriceSellingDetail = null;
        target.ic_arrow_down_selling = null;
        target.mainScrollView = null;
        target.tvDutyFee = null;
        target.layoutDutyFee = null;
        target.otherAmount = null;
        target.iconOrderSummary = null;
        target.tvTlcCash = null;
        target.layoutTlcCash = null;
        target.tvStoreCredit = null;
        target.layoutStoreCredit = null;
        target.tvRestockFee = null;
        target.layoutRestock = null;
        target.tvRedemption = null;
        target.layoutRedemption = null;

        // Removing the listeners means the views no longer hold the anonymous classes, which refer
        // to the target; otherwise a click on a still-attached view would call into the unbound
        // fragment.
        view_itemClick.setOnClickListener(null);
        view_itemClick = null;
        view_refundLayout.setOnClickListener(null);
        view_refundLayout = null;
        view_btnProcessReturn.setOnClickListener(null);
        view_btnProcessReturn = null;
    }
}
