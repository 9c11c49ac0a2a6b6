/*
 * Connects a return-or-cancel order-detail fragment to its layout, covering the order, product and
 * fee breakdown, the reason picker, a feedback box and a submit button. The constructor finds each
 * view by id in the root view and assigns it to the matching fragment field. It also attaches
 * debouncing click listeners to six views, which call five fragment methods. Two different views
 * both open the reason picker. unbind clears every field it set and detaches every listener, and
 * it may be called only once.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomTextView;

public class OrderDetailsReturnCancelFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and a later call then finds null and throws
   * IllegalStateException.
   */
  private OrderDetailsReturnCancelFragment target;

  /**
   * The six view fields keep each clickable view so unbind can remove its listener. ivCityDown and
   * wish_list_contain_product_info are reachable only through these fields, because the fragment
   * has no field for them.
   */
  private View view7f0903de;

  private View view7f0900c3;

  private View view7f090788;

  private View view7f090994;

  private View view7f090876;

  private View view7f090486;

  /**
   * Every required lookup throws if the id is absent from source or the view is of the wrong type,
   * with the quoted description in the message, so the layout must provide all ids bound here.
   * target is final because the anonymous listeners capture it.
   */
  public OrderDetailsReturnCancelFragment_ViewBinding(
      final OrderDetailsReturnCancelFragment target, View source) {
    this.target = target;

    View view;
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", CustomTextView.class);
    target.tvProductPriceTcl = Utils.findRequiredViewAsType(source, R.id.tvProductPriceTcl, "field 'tvProductPriceTcl'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
    target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMode, "field 'tvDeliveryMode'", TextView.class);
    target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tvItemStatus, "field 'tvItemStatus'", TextView.class);
    // The policy text is both a fragment field and a click target. The same found view is cast for
    // the field and also given the listener that calls openPolicy.
    view = Utils.findRequiredView(source, R.id.tvCheckoutPolicyInReturnReason, "field 'tvCheckoutPolicyInReturnReason' and method 'openPolicy'");
    target.tvCheckoutPolicyInReturnReason = Utils.castView(view, R.id.tvCheckoutPolicyInReturnReason, "field 'tvCheckoutPolicyInReturnReason'", TextView.class);
    view7f090788 = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so repeated taps do not run openPolicy several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPolicy();
      }
    });
    target.tvPleaseNote = Utils.findRequiredViewAsType(source, R.id.tvPleaseNote, "field 'tvPleaseNote'", TextView.class);
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tvWhy, "field 'tvWhy'", TextView.class);
    target.tvWhyMsg = Utils.findRequiredViewAsType(source, R.id.tvWhyMsg, "field 'tvWhyMsg'", TextView.class);
    target.containSize = Utils.findRequiredViewAsType(source, R.id.containSize, "field 'containSize'", LinearLayout.class);
    target.containCondition = Utils.findRequiredViewAsType(source, R.id.containCondition, "field 'containCondition'", LinearLayout.class);
    target.layoutPleaseNote = Utils.findRequiredViewAsType(source, R.id.layoutPleaseNote, "field 'layoutPleaseNote'", LinearLayout.class);
    target.layoutDeliveryMode = Utils.findRequiredViewAsType(source, R.id.layoutDeliveryMode, "field 'layoutDeliveryMode'", LinearLayout.class);
    target.refundView = Utils.findRequiredViewAsType(source, R.id.refundView, "field 'refundView'", LinearLayout.class);
    target.layoutVAT = Utils.findRequiredViewAsType(source, R.id.layoutVAT, "field 'layoutVAT'", RelativeLayout.class);
    target.layoutPaidAmount = Utils.findRequiredViewAsType(source, R.id.layoutPaidAmount, "field 'layoutPaidAmount'", RelativeLayout.class);
    target.itemTotalLayout = Utils.findRequiredViewAsType(source, R.id.itemTotalLayout, "field 'itemTotalLayout'", RelativeLayout.class);
    target.layoutShipping = Utils.findRequiredViewAsType(source, R.id.layoutShipping, "field 'layoutShipping'", RelativeLayout.class);
    target.layoutRedemption = Utils.findRequiredViewAsType(source, R.id.layoutRedemption, "field 'layoutRedemption'", RelativeLayout.class);
    target.layoutVoucher = Utils.findRequiredViewAsType(source, R.id.layoutVoucher, "field 'layoutVoucher'", RelativeLayout.class);
    target.layoutLateFee = Utils.findRequiredViewAsType(source, R.id.layoutLateFee, "field 'layoutLateFee'", RelativeLayout.class);
    target.layoutCancellation = Utils.findRequiredViewAsType(source, R.id.layoutCancellation, "field 'layoutCancellation'", RelativeLayout.class);
    target.layoutStoreCredit = Utils.findRequiredViewAsType(source, R.id.layoutStoreCredit, "field 'layoutStoreCredit'", RelativeLayout.class);
    target.layoutTlcCash = Utils.findRequiredViewAsType(source, R.id.layoutTlcCash, "field 'layoutTlcCash'", RelativeLayout.class);
    target.layoutRestock = Utils.findRequiredViewAsType(source, R.id.layoutRestock, "field 'layoutRestock'", RelativeLayout.class);
    target.layoutDutyFee = Utils.findRequiredViewAsType(source, R.id.layoutDutyFee, "field 'layoutDutyFee'", RelativeLayout.class);
    target.tvRefundableAmount = Utils.findRequiredViewAsType(source, R.id.tvRefundableAmount, "field 'tvRefundableAmount'", TextView.class);
    target.tvAmountLable = Utils.findRequiredViewAsType(source, R.id.tvAmountLable, "field 'tvAmountLable'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvVAT = Utils.findRequiredViewAsType(source, R.id.tvVAT, "field 'tvVAT'", TextView.class);
    target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tvPaidAmount, "field 'tvPaidAmount'", TextView.class);
    target.tvItemTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvItemTotalAmount, "field 'tvItemTotalAmount'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tvShipping, "field 'tvShipping'", TextView.class);
    target.tvRedemption = Utils.findRequiredViewAsType(source, R.id.tvRedemption, "field 'tvRedemption'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tvVoucher, "field 'tvVoucher'", TextView.class);
    target.tvLateFee = Utils.findRequiredViewAsType(source, R.id.tvLateFee, "field 'tvLateFee'", TextView.class);
    target.tvCancellationFee = Utils.findRequiredViewAsType(source, R.id.tvCancellationFee, "field 'tvCancellationFee'", TextView.class);
    target.tvStoreCredit = Utils.findRequiredViewAsType(source, R.id.tvStoreCredit, "field 'tvStoreCredit'", TextView.class);
    target.tvTlcCash = Utils.findRequiredViewAsType(source, R.id.tvTlcCash, "field 'tvTlcCash'", TextView.class);
    target.tvRestockFee = Utils.findRequiredViewAsType(source, R.id.tvRestockFee, "field 'tvRestockFee'", TextView.class);
    target.icInfoSelling = Utils.findRequiredViewAsType(source, R.id.icInfoSelling, "field 'icInfoSelling'", ImageView.class);
    target.tvItemPriceSellingDetail = Utils.findRequiredViewAsType(source, R.id.tvItemPriceSellingDetail, "field 'tvItemPriceSellingDetail'", TextView.class);
    target.ic_arrow_down_selling = Utils.findRequiredViewAsType(source, R.id.ic_arrow_down_selling, "field 'ic_arrow_down_selling'", ImageView.class);
    target.tvDutyFee = Utils.findRequiredViewAsType(source, R.id.tvDutyFee, "field 'tvDutyFee'", TextView.class);
    // The feedback box is bound as a field only and gets no listener here, so the fragment reads
    // it itself.
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edtFeedback, "field 'edtFeedback'", EditText.class);
    // The id btnProcessReturn is bound here as a Button field as well, and its clicks call
    // proceedReturn.
    view = Utils.findRequiredView(source, R.id.btnProcessReturn, "field 'btnProcessReturn' and method 'proceedReturn'");
    target.btnProcessReturn = Utils.castView(view, R.id.btnProcessReturn, "field 'btnProcessReturn'", Button.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedReturn();
      }
    });
    target.returnReasonLayout = Utils.findRequiredViewAsType(source, R.id.returnReasonLayout, "field 'returnReasonLayout'", LinearLayout.class);
    // The reason text is both a field and a click target. Tapping it calls onReasonClick, the same
    // handler as ivCityDown below.
    view = Utils.findRequiredView(source, R.id.tvReason, "field 'tvReason' and method 'onReasonClick'");
    target.tvReason = Utils.castView(view, R.id.tvReason, "field 'tvReason'", TextView.class);
    view7f090876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonClick();
      }
    });
    target.otherAmount = Utils.findRequiredViewAsType(source, R.id.otherAmount, "field 'otherAmount'", LinearLayout.class);
    target.iconOrderSummary = Utils.findRequiredViewAsType(source, R.id.iconOrderSummary, "field 'iconOrderSummary'", ImageView.class);
    // No fragment field exists for this view; clicks on the product-info area call itemClick.
    view = Utils.findRequiredView(source, R.id.wish_list_contain_product_info, "method 'itemClick'");
    view7f090994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // A second route to onReasonClick: tapping either the reason text or this icon opens the same
    // handler. Removing only one listener would leave the other still active.
    view = Utils.findRequiredView(source, R.id.ivCityDown, "method 'onReasonClick'");
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonClick();
      }
    });
    // Tapping the refundable-amount row calls refundLayoutClick; the row itself has no field in
    // the fragment.
    view = Utils.findRequiredView(source, R.id.layoutRefundableAmount, "method 'refundLayoutClick'");
    view7f090486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refundLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared first, so only the first call passes the null check and later calls
    // throw instead of clearing fields again.
    OrderDetailsReturnCancelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. That includes the three fields that share
    // a view with a listener: tvCheckoutPolicyInReturnReason, btnProcessReturn and tvReason.
    target.tvOrderDate = null;
    target.tvOrderId = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tvProductPriceTcl = null;
    target.tvSize = null;
    target.tvCondition = null;
    target.tvDeliveryMode = null;
    target.tvItemStatus = null;
    target.tvCheckoutPolicyInReturnReason = null;
    target.tvPleaseNote = null;
    target.tvWhy = null;
    target.tvWhyMsg = null;
    target.containSize = null;
    target.containCondition = null;
    target.layoutPleaseNote = null;
    target.layoutDeliveryMode = null;
    target.refundView = null;
    target.layoutVAT = null;
    target.layoutPaidAmount = null;
    target.itemTotalLayout = null;
    target.layoutShipping = null;
    target.layoutRedemption = null;
    target.layoutVoucher = null;
    target.layoutLateFee = null;
    target.layoutCancellation = null;
    target.layoutStoreCredit = null;
    target.layoutTlcCash = null;
    target.layoutRestock = null;
    target.layoutDutyFee = null;
    target.tvRefundableAmount = null;
    target.tvAmountLable = null;
    target.tvAmount = null;
    target.tvVAT = null;
    target.tvPaidAmount = null;
    target.tvItemTotalAmount = null;
    target.tvShipping = null;
    target.tvRedemption = null;
    target.tvVoucher = null;
    target.tvLateFee = null;
    target.tvCancellationFee = null;
    target.tvStoreCredit = null;
    target.tvTlcCash = null;
    target.tvRestockFee = null;
    target.icInfoSelling = null;
    target.tvItemPriceSellingDetail = null;
    target.ic_arrow_down_selling = null;
    target.tvDutyFee = null;
    target.edtFeedback = null;
    target.btnProcessReturn = null;
    target.returnReasonLayout = null;
    target.tvReason = null;
    target.otherAmount = null;
    target.iconOrderSummary = null;

    // The listeners hold the fragment directly, so detaching them is what stops clicks on a
    // still-attached view from reaching it after unbind. ivCityDown and the product-info view have
    // no fragment field, so these kept references are the only way to reach their listeners.
    view7f090788.setOnClickListener(null);
    view7f090788 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f090876.setOnClickListener(null);
    view7f090876 = null;
    view7f090994.setOnClickListener(null);
    view7f090994 = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f090486.setOnClickListener(null);
    view7f090486 = null;
  }
}
