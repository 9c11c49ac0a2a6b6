/*
 * Connects DeliveryInstallmentFragment to its layout through ButterKnife: the constructor assigns
 * the required views to the fragment's fields and wires three clicks to getDirectionClick,
 * helpSupport and enterAmount, and unbind() clears the fields and removes the listeners. Several
 * fields are bound to ids with different names, so a field's id must be checked here rather than
 * guessed from the field name. The constructor runs once with the inflated root and unbind() once
 * after it; a second unbind() throws.
 */
package com.alvefen.tclapplication.activity.checkout.delivery;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alvefen.tclapplication.customs.AutoFit.AutoFitBottomView;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomImageView;
import com.alvefen.tclapplication.customs.CustomTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

/**
 * Binds DeliveryInstallmentFragment's views and clicks for ButterKnife, and clears them again in unbind().
 */
public class DeliveryInstallmentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind(), which relies on it to detect a repeated call.
   */
  private DeliveryInstallmentFragment target;

  /**
   * Only the three views that receive clicks are kept here, so unbind() can detach their
   * listeners.
   */
  private View viewBtnGetDirection;

  private View viewHelp;

  private View viewTv_entered_amount;


  /**
   * Every lookup is required: if source lacks an id or the view has another type, ButterKnife
   * throws IllegalStateException, and the quoted text names the field or method.
   */
  public DeliveryInstallmentFragment_ViewBinding(final DeliveryInstallmentFragment target, View source) {
    this.target = target;

    View view;
    target.textTotalInstallment = Utils.findRequiredViewAsType(source, R.id.textTotalInstallment, "field 'textTotalInstallment'", TextView.class);
    target.tv25PercentOrMore = Utils.findRequiredViewAsType(source, R.id.tv25PercentOrMore, "field 'tv25PercentOrMore'", TextView.class);
    // tv_entered_amount is bound here as a field and also gets the enterAmount click below,
    // through a second lookup of the same id.
    target.tv_entered_amount = Utils.findRequiredViewAsType(source, R.id.tv_entered_amount, "field 'tv_entered_amount'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", CustomButton.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
    // autoFitBottomView is bound to the id bottomView, not to an id matching its own name.
    target.autoFitBottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'autoFitBottomView'", AutoFitBottomView.class);
    target.edtInstallmentAmount = Utils.findRequiredViewAsType(source, R.id.edtInstallmentAmount, "field 'edtInstallmentAmount'", EditText.class);
    // Here scrollView must be a plain ScrollView, while DeliveryFragment binds a field of the same
    // name as a NestedScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMode, "field 'tvDeliveryMode'", TextView.class);
    // tvProductBrand is bound to R.id.tvBrandName; the field name and the id differ.
    target.tvProductBrand = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvProductBrand'", CustomTextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", CustomTextView.class);
    // imgProduct, tvProductBrand and tvProductName use the app's custom view classes, so the
    // layout must declare those types for the type checks to pass.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", CustomImageView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.containSize = Utils.findRequiredViewAsType(source, R.id.containSize, "field 'containSize'", LinearLayout.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
    target.containCondition = Utils.findRequiredViewAsType(source, R.id.containCondition, "field 'containCondition'", LinearLayout.class);
    target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tvItemStatus, "field 'tvItemStatus'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvProductPriceTcl = Utils.findRequiredViewAsType(source, R.id.tvProductPriceTcl, "field 'tvProductPriceTcl'", TextView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", TextView.class);
    // Fee lines come as pairs, a RelativeLayout row and its value TextView, each bound separately:
    // COD fee, shipping, VAT, duties, extension fee, voucher, reduction, paid amount and balance.
    target.layoutCodFee = Utils.findRequiredViewAsType(source, R.id.layoutCodFee, "field 'layoutCodFee'", RelativeLayout.class);
    target.tvCodFee = Utils.findRequiredViewAsType(source, R.id.tvCodFee, "field 'tvCodFee'", TextView.class);
    target.layoutShipping = Utils.findRequiredViewAsType(source, R.id.layoutShipping, "field 'layoutShipping'", RelativeLayout.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tvShipping, "field 'tvShipping'", TextView.class);
    target.layoutVAT = Utils.findRequiredViewAsType(source, R.id.layoutVAT, "field 'layoutVAT'", RelativeLayout.class);
    target.tvVAT = Utils.findRequiredViewAsType(source, R.id.tvVAT, "field 'tvVAT'", TextView.class);
    // The duties and extension-fee pairs bind the text before the row, the reverse of the pairs
    // above; the order of these lookups has no effect.
    target.tvDuties = Utils.findRequiredViewAsType(source, R.id.tvDuties, "field 'tvDuties'", TextView.class);
    target.layoutDuties = Utils.findRequiredViewAsType(source, R.id.layoutDuties, "field 'layoutDuties'", RelativeLayout.class);
    target.tvExtensionFee = Utils.findRequiredViewAsType(source, R.id.tvExtensionFee, "field 'tvExtensionFee'", TextView.class);
    target.layoutExtensionFee = Utils.findRequiredViewAsType(source, R.id.layoutExtensionFee, "field 'layoutExtensionFee'", RelativeLayout.class);
    target.tvVATInclusive = Utils.findRequiredViewAsType(source, R.id.tvVATInclusive, "field 'tvVATInclusive'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tvVoucher, "field 'tvVoucher'", TextView.class);
    target.layoutVoucher = Utils.findRequiredViewAsType(source, R.id.layoutVoucher, "field 'layoutVoucher'", RelativeLayout.class);
    target.tvReduction = Utils.findRequiredViewAsType(source, R.id.tvReduction, "field 'tvReduction'", TextView.class);
    target.layoutReduction = Utils.findRequiredViewAsType(source, R.id.layoutReduction, "field 'layoutReduction'", RelativeLayout.class);
    target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tvPaidAmount, "field 'tvPaidAmount'", TextView.class);
    target.layoutPaidAmount = Utils.findRequiredViewAsType(source, R.id.layoutPaidAmount, "field 'layoutPaidAmount'", RelativeLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    // tvTotalAmount is bound to R.id.tvPaid, while the paid amount row uses tvPaidAmount.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvPaid, "field 'tvTotalAmount'", TextView.class);
    target.tvPendingPayment = Utils.findRequiredViewAsType(source, R.id.tvPendingPayment, "field 'tvPendingPayment'", TextView.class);
    target.layoutBalance = Utils.findRequiredViewAsType(source, R.id.layoutBalance, "field 'layoutBalance'", RelativeLayout.class);
    // rcItems and lvPaymentHistory are two separate lists; no adapter or layout manager is set on
    // either here.
    target.rcItems = Utils.findRequiredViewAsType(source, R.id.rcItems, "field 'rcItems'", RecyclerView.class);
    target.layoutPaymentHistory = Utils.findRequiredViewAsType(source, R.id.layoutPaymentHistory, "field 'layoutPaymentHistory'", LinearLayout.class);
    target.lvPaymentHistory = Utils.findRequiredViewAsType(source, R.id.lvPaymentHistory, "field 'lvPaymentHistory'", RecyclerView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tvAddressType, "field 'tvAddressType'", TextView.class);
    target.tvAddressLine = Utils.findRequiredViewAsType(source, R.id.tvAddressLine, "field 'tvAddressLine'", TextView.class);
    // btnGetDirection is held as a field and, through the later lookup of the same id, also runs
    // getDirectionClick.
    target.btnGetDirection = Utils.findRequiredViewAsType(source, R.id.btnGetDirection, "field 'btnGetDirection'", TextView.class);
    target.tvInstallmentDue = Utils.findRequiredViewAsType(source, R.id.tvInstallmentDue, "field 'tvInstallmentDue'", TextView.class);
    target.tvRemainingBalance = Utils.findRequiredViewAsType(source, R.id.tvRemainingBalance, "field 'tvRemainingBalance'", TextView.class);
    // Listeners are DebouncingOnClickListener, so a rapid second tap that arrives before the main
    // thread has handled the first is ignored.
    view = Utils.findRequiredView(source, R.id.btnGetDirection, "method 'getDirectionClick'");
    viewBtnGetDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDirectionClick();
      }
    });
    // help has no fragment field; this listener is its only binding.
    view = Utils.findRequiredView(source, R.id.help, "method 'helpSupport'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpSupport();
      }
    });
    // Tapping the entered-amount text calls enterAmount; this is separate from typing into
    // edtInstallmentAmount.
    view = Utils.findRequiredView(source, R.id.tv_entered_amount, "method 'enterAmount'");
    viewTv_entered_amount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterAmount();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is cleared first; afterwards
   * every bound field in the fragment is null.
   */
  @Override
  public void unbind() {
    DeliveryInstallmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without keeping them in memory.
    target.textTotalInstallment = null;
    target.tv25PercentOrMore = null;
    target.tv_entered_amount = null;
    target.btnNext = null;
    target.layoutRoot = null;
    target.autoFitBottomView = null;
    target.edtInstallmentAmount = null;
    target.scrollView = null;
    target.tvDeliveryMode = null;
    target.tvProductBrand = null;
    target.tvOrderId = null;
    target.tvProductName = null;
    target.imgProduct = null;
    target.tvSize = null;
    target.containSize = null;
    target.tvCondition = null;
    target.containCondition = null;
    target.tvItemStatus = null;
    target.tvOrderDate = null;
    target.tvProductPriceTcl = null;
    target.tvSubTotal = null;
    target.layoutCodFee = null;
    target.tvCodFee = null;
    target.layoutShipping = null;
    target.tvShipping = null;
    target.layoutVAT = null;
    target.tvVAT = null;
    target.tvDuties = null;
    target.layoutDuties = null;
    target.tvExtensionFee = null;
    target.layoutExtensionFee = null;
    target.tvVATInclusive = null;
    target.tvVoucher = null;
    target.layoutVoucher = null;
    target.tvReduction = null;
    target.layoutReduction = null;
    target.tvPaidAmount = null;
    target.layoutPaidAmount = null;
    target.tvBalance = null;
    target.tvTotalAmount = null;
    target.tvPendingPayment = null;
    target.layoutBalance = null;
    target.rcItems = null;
    target.layoutPaymentHistory = null;
    target.lvPaymentHistory = null;
    target.tvPaymentMethod = null;
    target.tvAddressType = null;
    target.tvAddressLine = null;
    target.btnGetDirection = null;
    target.tvInstallmentDue = null;
    target.tvRemainingBalance = null;

    // Each listener is removed before its reference is dropped, since the anonymous listener still
    // captures target.
    viewBtnGetDirection.setOnClickListener(null);
    viewBtnGetDirection = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewTv_entered_amount.setOnClickListener(null);
    viewTv_entered_amount = null;
  }
}
