/*
 * Connects a PaymentFragment to the views of its payment layout. The constructor looks up each
 * required view under source by resource ID and stores it in a matching field on the fragment. For
 * fourteen of those views it also installs a click listener that calls a no-argument fragment
 * method. Views that carry a listener are kept in this object's own fields as well, so unbind can
 * reach them again. unbind undoes the constructor: it resets every view field on the fragment,
 * detaches each listener and drops its references, and it may run only once per binding. The
 * fragment's bound fields hold views only between construction and unbind.
 */
package com.alvefen.tclapplication.activity.checkout.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomCreditCardForm;
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.customs.CustomPaymentFee;
import com.alvefen.tclapplication.customs.CustomPaymentTlcCashCircleChecked;

/**
 * Holds the fragment being bound plus one View reference per view that has a listener. Seven of
 * these views never get a field on the fragment: the more-detail link, the two price-detail info
 * icons, the price-details header, the terms link and both edit controls. For those, the
 * references here are the only handle on them.
 */
public class PaymentFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null here is how unbind detects
   * that it has already run.
   */
  private PaymentFragment target;

  /**
   * Each View field below pairs with exactly one setOnClickListener call in the constructor and
   * one setOnClickListener(null) call in unbind. A new clickable view needs all three added
   * together, or its listener stays attached after unbind.
   */
  private View btnBuyNowView;

  private View tlcCashDetailLayoutView;

  private View icInfoView;

  private View priceNormalVoucherDiscountView;

  private View priceInstallmentVoucherDiscountView;

  private View applyVoucherLayoutView;

  /**
   * applyVoucherLayoutView and appliedVoucherLayoutView are separate views that both route to
   * goToApplyVoucher, so each needs its own reference to be cleared.
   */
  private View appliedVoucherLayoutView;

  private View tlcCashMoreDetailView;

  /**
   * This field and the ones after it hold views that the constructor looks up only to attach a
   * handler; the fragment has no field for them.
   */
  private View installmentPriceDetailIcInfoView;

  private View priceDetailIcInfoView;

  private View priceDetailsHeaderLayoutView;

  private View termAndConditionView;

  private View tvEditView;

  private View ivEditView;

  /**
   * target is final because every anonymous listener below captures it, and each listener calls
   * methods on that fragment instance for as long as it stays attached. Lookups run in order and
   * each throws if its ID is absent. An incomplete layout therefore fails here with a message
   * naming the field or method, after the fields earlier in the order have already been assigned.
   */
  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the ID and casts the view to the given class, so a layout
    // element of the wrong type fails here rather than on first use. The quoted string only feeds
    // the error message.
    target.layoutPayment = Utils.findRequiredViewAsType(source, R.id.layoutPayment, "field 'layoutPayment'", RelativeLayout.class);
    // The resource ID and the fragment field need not share a spelling. payPal fills paypal here,
    // and subtotalFee, installmentPayment, shippingFee, codFee and dutiesFee below fill fields
    // with a custom prefix, so renaming either side means editing the matching line.
    target.paypal = Utils.findRequiredViewAsType(source, R.id.payPal, "field 'paypal'", CustomPaymentCircleChecked.class);
    target.buyInInstallments = Utils.findRequiredViewAsType(source, R.id.buyInInstallments, "field 'buyInInstallments'", CustomPaymentCircleChecked.class);
    target.creditCard = Utils.findRequiredViewAsType(source, R.id.creditCard, "field 'creditCard'", CustomPaymentCircleChecked.class);
    target.creditCardPaytabs = Utils.findRequiredViewAsType(source, R.id.creditCardPaytabs, "field 'creditCardPaytabs'", CustomPaymentCircleChecked.class);
    target.creditCardForm = Utils.findRequiredViewAsType(source, R.id.creditCardForm, "field 'creditCardForm'", CustomCreditCardForm.class);
    target.bankTransfer = Utils.findRequiredViewAsType(source, R.id.bankTransfer, "field 'bankTransfer'", CustomPaymentCircleChecked.class);
    target.tamara = Utils.findRequiredViewAsType(source, R.id.tamara, "field 'tamara'", CustomPaymentCircleChecked.class);
    target.ll_tamara_without_fees = Utils.findRequiredViewAsType(source, R.id.ll_tamara_without_fees, "field 'll_tamara_without_fees'", LinearLayout.class);
    target.iv_tamara_payment_logo_tamara = Utils.findRequiredViewAsType(source, R.id.iv_tamara_payment_logo_tamara, "field 'iv_tamara_payment_logo_tamara'", ImageView.class);
    target.iv_tamara_payment_logo_30_days = Utils.findRequiredViewAsType(source, R.id.iv_tamara_payment_logo_30_days, "field 'iv_tamara_payment_logo_30_days'", ImageView.class);
    target.tv_tamara_secure_transaction = Utils.findRequiredViewAsType(source, R.id.tv_tamara_secure_transaction, "field 'tv_tamara_secure_transaction'", TextView.class);
    target.clTamaraPayment = Utils.findRequiredViewAsType(source, R.id.clTamaraPayment, "field 'clTamaraPayment'", ConstraintLayout.class);
    target.tamara_30_days = Utils.findRequiredViewAsType(source, R.id.tamara_30_days, "field 'tamara_30_days'", CustomPaymentCircleChecked.class);
    target.ll_tamara_without_fees_30_days = Utils.findRequiredViewAsType(source, R.id.ll_tamara_without_fees_30_days, "field 'll_tamara_without_fees_30_days'", LinearLayout.class);
    target.tv_tamara_secure_transaction_30_days = Utils.findRequiredViewAsType(source, R.id.tv_tamara_secure_transaction_30_days, "field 'tv_tamara_secure_transaction_30_days'", TextView.class);
    target.tv_tamara_pay_now_value = Utils.findRequiredViewAsType(source, R.id.tv_tamara_pay_now_value, "field 'tv_tamara_pay_now_value'", TextView.class);
    target.tv_tamara_one_month_value = Utils.findRequiredViewAsType(source, R.id.tv_tamara_one_month_value, "field 'tv_tamara_one_month_value'", TextView.class);
    target.tv_tamara_two_month_value = Utils.findRequiredViewAsType(source, R.id.tv_tamara_two_month_value, "field 'tv_tamara_two_month_value'", TextView.class);
    target.cashOnDelivery = Utils.findRequiredViewAsType(source, R.id.cashOnDelivery, "field 'cashOnDelivery'", CustomPaymentCircleChecked.class);
    target.customSubtotalFee = Utils.findRequiredViewAsType(source, R.id.subtotalFee, "field 'customSubtotalFee'", CustomPaymentFee.class);
    target.customInstallmentPaymentFee = Utils.findRequiredViewAsType(source, R.id.installmentPayment, "field 'customInstallmentPaymentFee'", CustomPaymentFee.class);
    target.customShippingFee = Utils.findRequiredViewAsType(source, R.id.shippingFee, "field 'customShippingFee'", CustomPaymentFee.class);
    target.customCodFee = Utils.findRequiredViewAsType(source, R.id.codFee, "field 'customCodFee'", CustomPaymentFee.class);
    target.totalPandR = Utils.findRequiredViewAsType(source, R.id.totalPandR, "field 'totalPandR'", CustomPaymentFee.class);
    // totalLine, and later tlcCashDivider and choosePaymentMethodLine, are found with
    // findRequiredView and no cast, so no type check is made for them.
    target.totalLine = Utils.findRequiredView(source, R.id.totalLine, "field 'totalLine'");
    target.customDutiesFee = Utils.findRequiredViewAsType(source, R.id.dutiesFee, "field 'customDutiesFee'", CustomPaymentFee.class);
    target.tvBalanceRemainingFee = Utils.findRequiredViewAsType(source, R.id.tvBalanceRemainingFee, "field 'tvBalanceRemainingFee'", CustomPaymentFee.class);
    target.installmentPaymentMade = Utils.findRequiredViewAsType(source, R.id.installmentPaymentMade, "field 'installmentPaymentMade'", CustomPaymentFee.class);
    target.extensionFee = Utils.findRequiredViewAsType(source, R.id.extensionFee, "field 'extensionFee'", CustomPaymentFee.class);
    // One local is reused for each view that gets a click handler, because those views are needed
    // both as a typed fragment field and as a plain View for the listener and for unbind.
    View view;
    // Looked up as a plain View first, then cast separately by castView, which checks the type and
    // names the field on a mismatch; the same object then receives the listener.
    view = Utils.findRequiredView(source, R.id.button_buyNow, "field 'btnBuyNow' and method 'buyNow'");
    target.btnBuyNow = Utils.castView(view, R.id.button_buyNow, "field 'btnBuyNow'", Button.class);
    // Saved so unbind can remove the listener; without this reference the button would keep a
    // listener that points at the fragment.
    btnBuyNowView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable step, which is
    // posted back to the main thread, has run. That enable flag is shared by every such listener,
    // so a rapid double tap on the buy button, or taps on two bound views in the same frame, run
    // only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands the purchase step to the fragment; the clicked view p0 is ignored and no argument
        // is passed.
        target.buyNow();
      }
    });
    target.tlcCashDiscount = Utils.findRequiredViewAsType(source, R.id.tlcCashDiscount, "field 'tlcCashDiscount'", CustomPaymentFee.class);
    target.voucherFee = Utils.findRequiredViewAsType(source, R.id.voucherFee, "field 'voucherFee'", CustomPaymentFee.class);
    // tvTotalFee is read from R.id.totalFee and must be a plain TextView, unlike the neighbouring
    // fee rows voucherFee, voucher, reduction and vatFee, which must be CustomPaymentFee
    // instances.
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.totalFee, "field 'tvTotalFee'", TextView.class);
    target.voucher = Utils.findRequiredViewAsType(source, R.id.voucher, "field 'voucher'", CustomPaymentFee.class);
    target.reduction = Utils.findRequiredViewAsType(source, R.id.reduction, "field 'reduction'", CustomPaymentFee.class);
    target.vatFee = Utils.findRequiredViewAsType(source, R.id.vatFee, "field 'vatFee'", CustomPaymentFee.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tvAddressType, "field 'tvAddressType'", TextView.class);
    target.tvAddressLine = Utils.findRequiredViewAsType(source, R.id.tvAddressLine, "field 'tvAddressLine'", TextView.class);
    target.layout_edit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layout_edit'", RelativeLayout.class);
    // cbTlcCash, like cbBillingAddress further down, is bound as a field only; this binding
    // attaches no checked-state or click handling to either checkbox.
    target.cbTlcCash = Utils.findRequiredViewAsType(source, R.id.cbTlcCash, "field 'cbTlcCash'", AppCompatCheckBox.class);
    target.tlcCashDivider = Utils.findRequiredView(source, R.id.tlcCashDivider, "field 'tlcCashDivider'");
    target.ivApplyVoucherNext = Utils.findRequiredViewAsType(source, R.id.ivApplyVoucherNext, "field 'ivApplyVoucherNext'", ImageView.class);
    target.tvCustomTlcCashAmount = Utils.findRequiredViewAsType(source, R.id.tvCustomTlcCashAmount, "field 'tvCustomTlcCashAmount'", TextView.class);
    target.tvCompleteTlcCashAmount = Utils.findRequiredViewAsType(source, R.id.tvCompleteTlcCashAmount, "field 'tvCompleteTlcCashAmount'", TextView.class);
    // btnTlcCashCustomAmount is bound as a typed field but gets no listener from this binding,
    // unlike btnBuyNow.
    target.btnTlcCashCustomAmount = Utils.findRequiredViewAsType(source, R.id.btnTlcCashCustomAmount, "field 'btnTlcCashCustomAmount'", CustomPaymentTlcCashCircleChecked.class);
    target.fullTlcCashLayout = Utils.findRequiredViewAsType(source, R.id.fullTlcCashLayout, "field 'fullTlcCashLayout'", ConstraintLayout.class);
    target.tlcCashLayout = Utils.findRequiredViewAsType(source, R.id.tlcCashLayout, "field 'tlcCashLayout'", RelativeLayout.class);
    // Tapping this detail layout itself calls hideTlcCashDetail. The showTlcCashDetail counterpart
    // is wired to tvTlcCashMoreDetail further down, not to this view.
    view = Utils.findRequiredView(source, R.id.tlcCashDetailLayout, "field 'tlcCashDetailLayout' and method 'hideTlcCashDetail'");
    target.tlcCashDetailLayout = Utils.castView(view, R.id.tlcCashDetailLayout, "field 'tlcCashDetailLayout'", ConstraintLayout.class);
    tlcCashDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideTlcCashDetail();
      }
    });
    target.paymentOptionsLayout = Utils.findRequiredViewAsType(source, R.id.paymentOptionsLayout, "field 'paymentOptionsLayout'", LinearLayout.class);
    target.choosePaymentMethodLine = Utils.findRequiredView(source, R.id.choosePaymentMethodLine, "field 'choosePaymentMethodLine'");
    target.tvChoosePaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvChoosePaymentMethod, "field 'tvChoosePaymentMethod'", TextView.class);
    target.tvTotalLabel = Utils.findRequiredViewAsType(source, R.id.tvTotalLabel, "field 'tvTotalLabel'", TextView.class);
    target.tvAllInclusive = Utils.findRequiredViewAsType(source, R.id.tvAllInclusive, "field 'tvAllInclusive'", TextView.class);
    // ic_info is the first of three views wired to showAllInclusiveInfo.
    // ivInstallmentPriceDetailIcInfo and ivPriceDetailIcInfo below call the same method with no
    // argument, so the method cannot tell which icon was tapped.
    view = Utils.findRequiredView(source, R.id.ic_info, "field 'ic_info' and method 'showAllInclusiveInfo'");
    target.ic_info = Utils.castView(view, R.id.ic_info, "field 'ic_info'", ImageView.class);
    icInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllInclusiveInfo();
      }
    });
    target.tvMyTlcCash = Utils.findRequiredViewAsType(source, R.id.tvMyTlcCash, "field 'tvMyTlcCash'", TextView.class);
    target.tvPromoTlcCash = Utils.findRequiredViewAsType(source, R.id.tvPromoTlcCash, "field 'tvPromoTlcCash'", TextView.class);
    target.card_price_details = Utils.findRequiredViewAsType(source, R.id.card_price_details, "field 'card_price_details'", CardView.class);
    target.normalItemPriceDetail = Utils.findRequiredViewAsType(source, R.id.normalItemPriceDetail, "field 'normalItemPriceDetail'", LinearLayout.class);
    target.priceNormalTlcCashLayout = Utils.findRequiredViewAsType(source, R.id.priceNormalTlcCashLayout, "field 'priceNormalTlcCashLayout'", LinearLayout.class);
    target.priceNormalCodfeeLayout = Utils.findRequiredViewAsType(source, R.id.priceNormalCodfeeLayout, "field 'priceNormalCodfeeLayout'", LinearLayout.class);
    target.priceSalesTaxLayout = Utils.findRequiredViewAsType(source, R.id.priceSalesTaxLayout, "field 'priceSalesTaxLayout'", LinearLayout.class);
    target.tvPriceUSSalesTax = Utils.findRequiredViewAsType(source, R.id.tvPriceUSSalesTax, "field 'tvPriceUSSalesTax'", TextView.class);
    target.tvUsSalesTitle = Utils.findRequiredViewAsType(source, R.id.tvUsSalesTitle, "field 'tvUsSalesTitle'", TextView.class);
    target.tvPriceInstallmentUSSalesTax = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentUSSalesTax, "field 'tvPriceInstallmentUSSalesTax'", TextView.class);
    target.tvPriceInstallmentUSSalesTaxTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentUSSalesTaxTitle, "field 'tvPriceInstallmentUSSalesTaxTitle'", TextView.class);
    target.tvNoramlPriceDetailTotal = Utils.findRequiredViewAsType(source, R.id.tvNoramlPriceDetailTotal, "field 'tvNoramlPriceDetailTotal'", TextView.class);
    target.tvPriceNoramlTlcCash = Utils.findRequiredViewAsType(source, R.id.tvPriceNoramlTlcCash, "field 'tvPriceNoramlTlcCash'", TextView.class);
    target.tvPriceNormalCodFee = Utils.findRequiredViewAsType(source, R.id.tvPriceNormalCodFee, "field 'tvPriceNormalCodFee'", TextView.class);
    // This voucher discount text in the normal price detail is itself clickable. It is one of four
    // views, with tvPriceInstallmentVoucherDiscount, applyVoucherLayout and appliedVoucherLayout,
    // that all invoke goToApplyVoucher without saying which one was tapped.
    view = Utils.findRequiredView(source, R.id.tvPriceNoramlVoucherDiscount, "field 'tvPriceNoramlVoucherDiscount' and method 'goToApplyVoucher'");
    target.tvPriceNoramlVoucherDiscount = Utils.castView(view, R.id.tvPriceNoramlVoucherDiscount, "field 'tvPriceNoramlVoucherDiscount'", TextView.class);
    priceNormalVoucherDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToApplyVoucher();
      }
    });
    target.tvPriceNormalShipping = Utils.findRequiredViewAsType(source, R.id.tvPriceNormalShipping, "field 'tvPriceNormalShipping'", TextView.class);
    target.tvPriceDetailNormalTotalPayable = Utils.findRequiredViewAsType(source, R.id.tvPriceDetailNormalTotalPayable, "field 'tvPriceDetailNormalTotalPayable'", TextView.class);
    target.tvPriceDetailTvAllInclusive = Utils.findRequiredViewAsType(source, R.id.tvPriceDetailTvAllInclusive, "field 'tvPriceDetailTvAllInclusive'", TextView.class);
    target.installmentItemPriceDetail = Utils.findRequiredViewAsType(source, R.id.installmentItemPriceDetail, "field 'installmentItemPriceDetail'", LinearLayout.class);
    target.tvInstallmentPriceDetailSubTotal = Utils.findRequiredViewAsType(source, R.id.tvInstallmentPriceDetailSubTotal, "field 'tvInstallmentPriceDetailSubTotal'", TextView.class);
    // Mirrors the normal-price voucher binding above for the installment price detail. The two are
    // distinct views, so each needs its own listener and its own stored reference.
    view = Utils.findRequiredView(source, R.id.tvPriceInstallmentVoucherDiscount, "field 'tvPriceInstallmentVoucherDiscount' and method 'goToApplyVoucher'");
    target.tvPriceInstallmentVoucherDiscount = Utils.castView(view, R.id.tvPriceInstallmentVoucherDiscount, "field 'tvPriceInstallmentVoucherDiscount'", TextView.class);
    priceInstallmentVoucherDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToApplyVoucher();
      }
    });
    target.tvPriceInstallmentShipping = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentShipping, "field 'tvPriceInstallmentShipping'", TextView.class);
    target.tvInstallmentPriceDetailTotal = Utils.findRequiredViewAsType(source, R.id.tvInstallmentPriceDetailTotal, "field 'tvInstallmentPriceDetailTotal'", TextView.class);
    target.tvPriceInstallmentTlcCash = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentTlcCash, "field 'tvPriceInstallmentTlcCash'", TextView.class);
    target.tvPriceInstallmentAmountToPay = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentAmountToPay, "field 'tvPriceInstallmentAmountToPay'", TextView.class);
    target.tvPriceInstallmentAmountToPaid = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentAmountToPaid, "field 'tvPriceInstallmentAmountToPaid'", TextView.class);
    target.priceInstallmentCodfeeLayout = Utils.findRequiredViewAsType(source, R.id.priceInstallmentCodfeeLayout, "field 'priceInstallmentCodfeeLayout'", LinearLayout.class);
    target.tvPriceNormalDiscount = Utils.findRequiredViewAsType(source, R.id.tvPriceNormalDiscount, "field 'tvPriceNormalDiscount'", TextView.class);
    target.normalPriceDiscountLayout = Utils.findRequiredViewAsType(source, R.id.normalPriceDiscountLayout, "field 'normalPriceDiscountLayout'", LinearLayout.class);
    target.tvInstallmentPriceDetailDiscount = Utils.findRequiredViewAsType(source, R.id.tvInstallmentPriceDetailDiscount, "field 'tvInstallmentPriceDetailDiscount'", TextView.class);
    target.installmentPriceDiscountLayout = Utils.findRequiredViewAsType(source, R.id.installmentPriceDiscountLayout, "field 'installmentPriceDiscountLayout'", LinearLayout.class);
    target.tvInstallmentPriceDetailTvAllInclusive = Utils.findRequiredViewAsType(source, R.id.tvInstallmentPriceDetailTvAllInclusive, "field 'tvInstallmentPriceDetailTvAllInclusive'", TextView.class);
    target.tvPriceInstallmentBalance = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentBalance, "field 'tvPriceInstallmentBalance'", TextView.class);
    target.tvPriceInstallmentCodFee = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentCodFee, "field 'tvPriceInstallmentCodFee'", TextView.class);
    // ivPriceDetailExpandCollapse is bound only as an ImageView field. Taps on the price-details
    // header, not on this icon, are what reach the fragment through this binding.
    target.ivPriceDetailExpandCollapse = Utils.findRequiredViewAsType(source, R.id.ivPriceDetailExpandCollapse, "field 'ivPriceDetailExpandCollapse'", ImageView.class);
    // applyVoucherLayout and appliedVoucherLayout are both required in the layout and both call
    // goToApplyVoucher, so a tap on either starts the same fragment method.
    view = Utils.findRequiredView(source, R.id.applyVoucherLayout, "field 'applyVoucherLayout' and method 'goToApplyVoucher'");
    target.applyVoucherLayout = Utils.castView(view, R.id.applyVoucherLayout, "field 'applyVoucherLayout'", ConstraintLayout.class);
    applyVoucherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToApplyVoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.appliedVoucherLayout, "field 'appliedVoucherLayout' and method 'goToApplyVoucher'");
    target.appliedVoucherLayout = Utils.castView(view, R.id.appliedVoucherLayout, "field 'appliedVoucherLayout'", ConstraintLayout.class);
    appliedVoucherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToApplyVoucher();
      }
    });
    target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tvVoucherCode, "field 'tvVoucherCode'", TextView.class);
    target.tvVoucherValue = Utils.findRequiredViewAsType(source, R.id.tvVoucherValue, "field 'tvVoucherValue'", TextView.class);
    target.cbBillingAddress = Utils.findRequiredViewAsType(source, R.id.cbBillingAddress, "field 'cbBillingAddress'", AppCompatCheckBox.class);
    // checkoutBillingAddressForm must be a CustomBillingAddressForm, or the cast fails here; like
    // cbBillingAddress it gets no listener.
    target.checkoutBillingAddressForm = Utils.findRequiredViewAsType(source, R.id.checkoutBillingAddressForm, "field 'checkoutBillingAddressForm'", CustomBillingAddressForm.class);
    target.ivVoucherNext = Utils.findRequiredViewAsType(source, R.id.ivVoucherNext, "field 'ivVoucherNext'", ImageView.class);
    // From here on the description string names only a method. These views get a listener but no
    // fragment field, so the stored View reference is the binding's only handle on them, and
    // unbind depends on it.
    view = Utils.findRequiredView(source, R.id.tvTlcCashMoreDetail, "method 'showTlcCashDetail'");
    tlcCashMoreDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTlcCashDetail();
      }
    });
    // These are the second and third entry points to showAllInclusiveInfo, one in each
    // price-detail variant. The constructor requires both icons to be present in the layout,
    // whichever variant the fragment uses.
    view = Utils.findRequiredView(source, R.id.ivInstallmentPriceDetailIcInfo, "method 'showAllInclusiveInfo'");
    installmentPriceDetailIcInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllInclusiveInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPriceDetailIcInfo, "method 'showAllInclusiveInfo'");
    priceDetailIcInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllInclusiveInfo();
      }
    });
    // Calls viewPriceDeatil on the fragment. Renaming that method means editing this call; the
    // description string only serves error messages and would merely go stale.
    view = Utils.findRequiredView(source, R.id.priceDetailsHeaderLayout, "method 'viewPriceDeatil'");
    priceDetailsHeaderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPriceDeatil();
      }
    });
    // The resource ID is hyperLinkTermAndCondition but the stored field is termAndConditionView,
    // so a search for one name will not find the other.
    view = Utils.findRequiredView(source, R.id.hyperLinkTermAndCondition, "method 'showTermsAndConditions'");
    termAndConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTermsAndConditions();
      }
    });
    // tvEdit and ivEdit both call editAddress, so the text and the icon share one action. Each
    // still needs its own stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.tvEdit, "method 'editAddress'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEdit, "method 'editAddress'");
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAddress();
      }
    });
  }

  /**
   * Must run at most once per binding. A local copy of target is taken, the field is nulled, and
   * the fragment's fields are then cleared through the copy. A second call finds null and throws
   * IllegalStateException instead of touching the fragment again.
   */
  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    // Reaching this with null means unbind already ran on this same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding drops its fragment reference while the
    // fragment's fields are still nulled through the local copy.
    this.target = null;

    // Resets every field the constructor assigned on the fragment, so the fragment holds no views
    // once unbind returns; fragment code that reads these fields afterwards gets null. Nulling a
    // field does not detach its listener, which is why listeners are removed separately below.
    target.layoutPayment = null;
    target.paypal = null;
    target.buyInInstallments = null;
    target.creditCard = null;
    target.creditCardPaytabs = null;
    target.creditCardForm = null;
    target.bankTransfer = null;
    target.tamara = null;
    target.ll_tamara_without_fees = null;
    target.iv_tamara_payment_logo_tamara = null;
    target.iv_tamara_payment_logo_30_days = null;
    target.tv_tamara_secure_transaction = null;
    target.clTamaraPayment = null;
    target.tamara_30_days = null;
    target.ll_tamara_without_fees_30_days = null;
    target.tv_tamara_secure_transaction_30_days = null;
    target.tv_tamara_pay_now_value = null;
    target.tv_tamara_one_month_value = null;
    target.tv_tamara_two_month_value = null;
    target.cashOnDelivery = null;
    target.customSubtotalFee = null;
    target.customInstallmentPaymentFee = null;
    target.customShippingFee = null;
    target.customCodFee = null;
    target.totalPandR = null;
    target.totalLine = null;
    target.customDutiesFee = null;
    target.tvBalanceRemainingFee = null;
    target.installmentPaymentMade = null;
    target.extensionFee = null;
    // btnBuyNow is nulled here as a fragment field, but its listener is removed only through
    // btnBuyNowView further down; both steps are needed.
    target.btnBuyNow = null;
    target.tlcCashDiscount = null;
    target.voucherFee = null;
    target.tvTotalFee = null;
    target.voucher = null;
    target.reduction = null;
    target.vatFee = null;
    target.bottomLayout = null;
    target.tvUserName = null;
    target.tvAddressType = null;
    target.tvAddressLine = null;
    target.layout_edit = null;
    target.cbTlcCash = null;
    target.tlcCashDivider = null;
    target.ivApplyVoucherNext = null;
    target.tvCustomTlcCashAmount = null;
    target.tvCompleteTlcCashAmount = null;
    target.btnTlcCashCustomAmount = null;
    target.fullTlcCashLayout = null;
    target.tlcCashLayout = null;
    target.tlcCashDetailLayout = null;
    target.paymentOptionsLayout = null;
    target.choosePaymentMethodLine = null;
    target.tvChoosePaymentMethod = null;
    target.tvTotalLabel = null;
    target.tvAllInclusive = null;
    target.ic_info = null;
    target.tvMyTlcCash = null;
    target.tvPromoTlcCash = null;
    target.card_price_details = null;
    target.normalItemPriceDetail = null;
    target.priceNormalTlcCashLayout = null;
    target.priceNormalCodfeeLayout = null;
    target.priceSalesTaxLayout = null;
    target.tvPriceUSSalesTax = null;
    target.tvUsSalesTitle = null;
    target.tvPriceInstallmentUSSalesTax = null;
    target.tvPriceInstallmentUSSalesTaxTitle = null;
    target.tvNoramlPriceDetailTotal = null;
    target.tvPriceNoramlTlcCash = null;
    target.tvPriceNormalCodFee = null;
    target.tvPriceNoramlVoucherDiscount = null;
    target.tvPriceNormalShipping = null;
    target.tvPriceDetailNormalTotalPayable = null;
    target.tvPriceDetailTvAllInclusive = null;
    target.installmentItemPriceDetail = null;
    target.tvInstallmentPriceDetailSubTotal = null;
    target.tvPriceInstallmentVoucherDiscount = null;
    target.tvPriceInstallmentShipping = null;
    target.tvInstallmentPriceDetailTotal = null;
    target.tvPriceInstallmentTlcCash = null;
    target.tvPriceInstallmentAmountToPay = null;
    target.tvPriceInstallmentAmountToPaid = null;
    target.priceInstallmentCodfeeLayout = null;
    target.tvPriceNormalDiscount = null;
    target.normalPriceDiscountLayout = null;
    target.tvInstallmentPriceDetailDiscount = null;
    target.installmentPriceDiscountLayout = null;
    target.tvInstallmentPriceDetailTvAllInclusive = null;
    target.tvPriceInstallmentBalance = null;
    target.tvPriceInstallmentCodFee = null;
    target.ivPriceDetailExpandCollapse = null;
    target.applyVoucherLayout = null;
    target.appliedVoucherLayout = null;
    target.tvVoucherCode = null;
    target.tvVoucherValue = null;
    target.cbBillingAddress = null;
    target.checkoutBillingAddressForm = null;
    // Last fragment field. The resets above follow the constructor's assignment order, which makes
    // a missing reset easy to spot when a binding is added.
    target.ivVoucherNext = null;

    // Each listener is detached before its reference is dropped. Nulling the field alone would
    // leave the view holding the listener, and through it the captured fragment, for as long as
    // the view lives. None of these references is null here, because the constructor either set
    // all fourteen or threw before this object existed.
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
    tlcCashDetailLayoutView.setOnClickListener(null);
    tlcCashDetailLayoutView = null;
    icInfoView.setOnClickListener(null);
    icInfoView = null;
    priceNormalVoucherDiscountView.setOnClickListener(null);
    priceNormalVoucherDiscountView = null;
    priceInstallmentVoucherDiscountView.setOnClickListener(null);
    priceInstallmentVoucherDiscountView = null;
    applyVoucherLayoutView.setOnClickListener(null);
    applyVoucherLayoutView = null;
    appliedVoucherLayoutView.setOnClickListener(null);
    appliedVoucherLayoutView = null;
    tlcCashMoreDetailView.setOnClickListener(null);
    tlcCashMoreDetailView = null;
    installmentPriceDetailIcInfoView.setOnClickListener(null);
    installmentPriceDetailIcInfoView = null;
    priceDetailIcInfoView.setOnClickListener(null);
    priceDetailIcInfoView = null;
    priceDetailsHeaderLayoutView.setOnClickListener(null);
    priceDetailsHeaderLayoutView = null;
    termAndConditionView.setOnClickListener(null);
    termAndConditionView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    // Last cleanup pair. After it the binding holds no references and cannot be reused; a later
    // unbind call stops at the null check above.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
