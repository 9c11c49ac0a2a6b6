/*
 * Connects an order-detail fragment to its inflated layout, for a screen that shows order, product
 * and refund amounts and lists bank-transfer options. The constructor looks up each view by id in
 * the given root view and stores it in a field of the fragment. It then wires four views to
 * fragment methods through debouncing click listeners. unbind reverses this: it clears the
 * fragment's view fields and detaches those listeners. The fragment and the four clickable views
 * are the only state held, and unbind may run only once per instance.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomMyItemNotification;
import com.alvefen.tclapplication.customs.CustomTextView;

public class OrderDetailsReturnBTFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private OrderDetailsReturnBTFragment target;

  /**
   * The four view fields keep each clickable view so unbind can later detach its listener, even
   * for views that have no matching field in the fragment.
   */
  private View view7f090573;

  private View view7f090994;

  private View view7f090486;

  private View view7f0900c3;

  /**
   * Each required lookup throws if the id is missing from source or the view has another type, and
   * the quoted text names the field or method in that error. So the layout must contain every id
   * used here. target is final because the anonymous listeners below capture it directly.
   */
  public OrderDetailsReturnBTFragment_ViewBinding(final OrderDetailsReturnBTFragment target,
      View source) {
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
    target.tvPleaseNote = Utils.findRequiredViewAsType(source, R.id.tvPleaseNote, "field 'tvPleaseNote'", TextView.class);
    target.containSize = Utils.findRequiredViewAsType(source, R.id.containSize, "field 'containSize'", LinearLayout.class);
    target.containCondition = Utils.findRequiredViewAsType(source, R.id.containCondition, "field 'containCondition'", LinearLayout.class);
    target.layoutPleaseNote = Utils.findRequiredViewAsType(source, R.id.layoutPleaseNote, "field 'layoutPleaseNote'", LinearLayout.class);
    target.layoutDeliveryMode = Utils.findRequiredViewAsType(source, R.id.layoutDeliveryMode, "field 'layoutDeliveryMode'", LinearLayout.class);
    target.refundView = Utils.findRequiredViewAsType(source, R.id.refundView, "field 'refundView'", LinearLayout.class);
    target.layoutVAT = Utils.findRequiredViewAsType(source, R.id.layoutVAT, "field 'layoutVAT'", RelativeLayout.class);
    target.layoutPaidAmount = Utils.findRequiredViewAsType(source, R.id.layoutPaidAmount, "field 'layoutPaidAmount'", RelativeLayout.class);
    target.layoutShipping = Utils.findRequiredViewAsType(source, R.id.layoutShipping, "field 'layoutShipping'", RelativeLayout.class);
    target.layoutRedemption = Utils.findRequiredViewAsType(source, R.id.layoutRedemption, "field 'layoutRedemption'", RelativeLayout.class);
    target.layoutVoucher = Utils.findRequiredViewAsType(source, R.id.layoutVoucher, "field 'layoutVoucher'", RelativeLayout.class);
    target.layoutLateFee = Utils.findRequiredViewAsType(source, R.id.layoutLateFee, "field 'layoutLateFee'", RelativeLayout.class);
    target.layoutCancellation = Utils.findRequiredViewAsType(source, R.id.layoutCancellation, "field 'layoutCancellation'", RelativeLayout.class);
    target.layoutStoreCredit = Utils.findRequiredViewAsType(source, R.id.layoutStoreCredit, "field 'layoutStoreCredit'", RelativeLayout.class);
    target.layoutRestock = Utils.findRequiredViewAsType(source, R.id.layoutRestock, "field 'layoutRestock'", RelativeLayout.class);
    target.tvRefundableAmount = Utils.findRequiredViewAsType(source, R.id.tvRefundableAmount, "field 'tvRefundableAmount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvVAT = Utils.findRequiredViewAsType(source, R.id.tvVAT, "field 'tvVAT'", TextView.class);
    target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tvPaidAmount, "field 'tvPaidAmount'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tvShipping, "field 'tvShipping'", TextView.class);
    target.tvRedemption = Utils.findRequiredViewAsType(source, R.id.tvRedemption, "field 'tvRedemption'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tvVoucher, "field 'tvVoucher'", TextView.class);
    target.tvLateFee = Utils.findRequiredViewAsType(source, R.id.tvLateFee, "field 'tvLateFee'", TextView.class);
    target.tvCancellationFee = Utils.findRequiredViewAsType(source, R.id.tvCancellationFee, "field 'tvCancellationFee'", TextView.class);
    target.tvStoreCredit = Utils.findRequiredViewAsType(source, R.id.tvStoreCredit, "field 'tvStoreCredit'", TextView.class);
    target.tvRestockFee = Utils.findRequiredViewAsType(source, R.id.tvRestockFee, "field 'tvRestockFee'", TextView.class);
    // A single lookup serves both the field and the click handler. castView checks the type for
    // the field, while the raw View gets the listener and is kept in view7f090573.
    view = Utils.findRequiredView(source, R.id.optionBankTranfer, "field 'optionBankTranfer' and method 'openBankTransfer'");
    target.optionBankTranfer = Utils.castView(view, R.id.optionBankTranfer, "field 'optionBankTranfer'", CustomMyItemNotification.class);
    view7f090573 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the re-enable it posts
    // to the main thread has run, so a fast double tap reaches openBankTransfer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBankTransfer();
      }
    });
    target.recyclerViewBankTransfer = Utils.findRequiredViewAsType(source, R.id.rcBankTransfer, "field 'recyclerViewBankTransfer'", RecyclerView.class);
    target.otherAmount = Utils.findRequiredViewAsType(source, R.id.otherAmount, "field 'otherAmount'", LinearLayout.class);
    target.iconOrderSummary = Utils.findRequiredViewAsType(source, R.id.iconOrderSummary, "field 'iconOrderSummary'", ImageView.class);
    // This view has no fragment field. view7f090994 is the only reference held here, and its sole
    // role is to route clicks to itemClick.
    view = Utils.findRequiredView(source, R.id.wish_list_contain_product_info, "method 'itemClick'");
    view7f090994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // Bound only for clicks: tapping the refundable-amount row calls refundLayoutClick.
    view = Utils.findRequiredView(source, R.id.layoutRefundableAmount, "method 'refundLayoutClick'");
    view7f090486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refundLayoutClick();
      }
    });
    // The process-return button is bound only for clicks and has no field in this fragment; it
    // calls proceedReturnOrCancel.
    view = Utils.findRequiredView(source, R.id.btnProcessReturn, "method 'proceedReturnOrCancel'");
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedReturnOrCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before any other work, so a repeated call fails at the null check
    // rather than touching the fragment twice.
    OrderDetailsReturnBTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field bound in the constructor leaves the fragment holding no references to
    // this layout once it is unbound.
    target.tvOrderDate = null;
    target.tvOrderId = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tvProductPriceTcl = null;
    target.tvSize = null;
    target.tvCondition = null;
    target.tvDeliveryMode = null;
    target.tvItemStatus = null;
    target.tvPleaseNote = null;
    target.containSize = null;
    target.containCondition = null;
    target.layoutPleaseNote = null;
    target.layoutDeliveryMode = null;
    target.refundView = null;
    target.layoutVAT = null;
    target.layoutPaidAmount = null;
    target.layoutShipping = null;
    target.layoutRedemption = null;
    target.layoutVoucher = null;
    target.layoutLateFee = null;
    target.layoutCancellation = null;
    target.layoutStoreCredit = null;
    target.layoutRestock = null;
    target.tvRefundableAmount = null;
    target.tvAmount = null;
    target.tvVAT = null;
    target.tvPaidAmount = null;
    target.tvShipping = null;
    target.tvRedemption = null;
    target.tvVoucher = null;
    target.tvLateFee = null;
    target.tvCancellationFee = null;
    target.tvStoreCredit = null;
    target.tvRestockFee = null;
    target.optionBankTranfer = null;
    target.recyclerViewBankTransfer = null;
    target.otherAmount = null;
    target.iconOrderSummary = null;

    // The listeners capture the fragment itself, not this.target, so removing them is what stops
    // clicks from reaching the fragment after unbind. Each view reference is then dropped.
    view7f090573.setOnClickListener(null);
    view7f090573 = null;
    view7f090994.setOnClickListener(null);
    view7f090994 = null;
    view7f090486.setOnClickListener(null);
    view7f090486 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
