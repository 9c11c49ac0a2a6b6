/*
 * Connects DeliveryFragment to its layout through ButterKnife: the constructor looks up every
 * required view by id, stores it in the fragment's fields and attaches debounced click listeners
 * that call the fragment's handler methods, and unbind() reverses all of it. Several views share
 * one handler, so the four voucher views all run goToApplyVoucher and the three all-inclusive
 * labels all run showAllInclusiveInfo. The constructor needs the fragment's inflated view, and
 * unbind() may run only once afterwards, since a second call throws.
 */
package com.alvefen.tclapplication.activity.checkout.delivery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.alvefen.tclapplication.customs.CustomCircleDeliveryChecked;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

/**
 * Binds DeliveryFragment's views and clicks for ButterKnife, and clears them again in unbind().
 */
public class DeliveryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(), so it also marks whether the
   * bindings are still live.
   */
  private DeliveryFragment target;

  /**
   * Each view field below is kept only so unbind() can remove the click listener it was given; the
   * fragment's own field for the same view is cleared separately.
   */
  private View viewCardDelivery;

  private View viewBtn_show_more;

  private View viewCardPickup;

  /**
   * tvInclusiveCart, tvPriceDetailTvAllInclusive and tvInstallmentPriceDetailTvAllInclusive all
   * call the same handler, yet each needs its own field so that its own listener can be detached.
   */
  private View viewTvInclusiveCart;

  private View viewTvPriceDetailTvAllInclusive;

  private View viewTvInstallmentPriceDetailTvAllInclusive;

  /**
   * This and the next three fields hold the four views that all lead to goToApplyVoucher.
   */
  private View viewTvVoucherValue;

  private View viewTvPriceNoramlVoucherDiscount;

  private View viewTvPriceInstallmentVoucherDiscount;

  private View viewTvVoucherCode;

  /**
   * tvLocatePartner has no fragment field; this is the only reference to it, kept just for its
   * click.
   */
  private View viewTvLocatePartner;

  private View viewLayout_price_detail;

  private View viewBtnChangeAddAdrress;

  private View viewTvPhoneNo;

  /**
   * The whatsapp view likewise has no fragment field and is bound only for its click.
   */
  private View viewWhatsapp;

  private View viewButton_checkout_next;


  /**
   * source must be the inflated root holding every id below; a missing id or a view of another
   * type makes ButterKnife throw IllegalStateException, and the quoted text names the field or
   * method in that message.
   */
  public DeliveryFragment_ViewBinding(final DeliveryFragment target, View source) {
    this.target = target;

    // Reused for each click view in turn; each value is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // Both circles use the custom CustomCircleDeliveryChecked type, so the layout must declare
    // that class for these ids or the type check throws.
    target.cirShipping = Utils.findRequiredViewAsType(source, R.id.cirShipping, "field 'cirShipping'", CustomCircleDeliveryChecked.class);
    target.cirPickup = Utils.findRequiredViewAsType(source, R.id.cirPickup, "field 'cirPickup'", CustomCircleDeliveryChecked.class);
    // The btn_show_more id fills tvShowMore, and a later lookup of the same id also gives it the
    // showMoreDelivery click.
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.btn_show_more, "field 'tvShowMore'", Button.class);
    target.button_checkout_next = Utils.findRequiredViewAsType(source, R.id.button_checkout_next, "field 'button_checkout_next'", Button.class);
    target.cardPickup = Utils.findRequiredViewAsType(source, R.id.card_pickup, "field 'cardPickup'", CardView.class);
    target.cardDelivery = Utils.findRequiredViewAsType(source, R.id.card_delivery, "field 'cardDelivery'", CardView.class);
    // Only the view is looked up; no adapter or layout manager is set on lvOrderSummary here.
    target.lvOrderSummary = Utils.findRequiredViewAsType(source, R.id.lvOrderSummary, "field 'lvOrderSummary'", RecyclerView.class);
    target.tvTotalBottom = Utils.findRequiredViewAsType(source, R.id.tvTotalBottom, "field 'tvTotalBottom'", TextView.class);
    // btnChangeAddAdrress is both a field here and a click target below; both lookups use the same
    // id and so reach the same view.
    target.btnChangeAddAdrress = Utils.findRequiredViewAsType(source, R.id.btnChangeAddAdrress, "field 'btnChangeAddAdrress'", TextView.class);
    target.card_price_details = Utils.findRequiredViewAsType(source, R.id.card_price_details, "field 'card_price_details'", CardView.class);
    // scrollView must be a NestedScrollView in this layout; DeliveryInstallmentFragment binds a
    // field of the same name as a plain ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivPriceDetailExpandCollapse = Utils.findRequiredViewAsType(source, R.id.ivPriceDetailExpandCollapse, "field 'ivPriceDetailExpandCollapse'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerAddress1 = Utils.findRequiredViewAsType(source, R.id.tvCustomerAddress1, "field 'tvCustomerAddress1'", TextView.class);
    target.tvCustomerAddress2 = Utils.findRequiredViewAsType(source, R.id.tvCustomerAddress2, "field 'tvCustomerAddress2'", TextView.class);
    target.tvCustomerContact = Utils.findRequiredViewAsType(source, R.id.tvCustomerContact, "field 'tvCustomerContact'", TextView.class);
    // The price-detail views that follow come in a normal set and an installment set; this class
    // binds both and never changes their visibility or text.
    target.tvPriceDetailTvAllInclusive = Utils.findRequiredViewAsType(source, R.id.tvPriceDetailTvAllInclusive, "field 'tvPriceDetailTvAllInclusive'", TextView.class);
    target.tvInclusiveCart = Utils.findRequiredViewAsType(source, R.id.tvInclusiveCart, "field 'tvInclusiveCart'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.normalItemPriceDetail = Utils.findRequiredViewAsType(source, R.id.normalItemPriceDetail, "field 'normalItemPriceDetail'", LinearLayout.class);
    target.tvNoramlPriceDetailTotal = Utils.findRequiredViewAsType(source, R.id.tvNoramlPriceDetailTotal, "field 'tvNoramlPriceDetailTotal'", TextView.class);
    target.normalPriceDiscountLayout = Utils.findRequiredViewAsType(source, R.id.normalPriceDiscountLayout, "field 'normalPriceDiscountLayout'", LinearLayout.class);
    target.tvPriceNormalDiscount = Utils.findRequiredViewAsType(source, R.id.tvPriceNormalDiscount, "field 'tvPriceNormalDiscount'", TextView.class);
    target.tvPriceDetailNormalTotalPayable = Utils.findRequiredViewAsType(source, R.id.tvPriceDetailNormalTotalPayable, "field 'tvPriceDetailNormalTotalPayable'", TextView.class);
    // tvPriceNoramlVoucherDiscount, and tvPriceInstallmentVoucherDiscount below, are also click
    // targets for goToApplyVoucher.
    target.tvPriceNoramlVoucherDiscount = Utils.findRequiredViewAsType(source, R.id.tvPriceNoramlVoucherDiscount, "field 'tvPriceNoramlVoucherDiscount'", TextView.class);
    target.tvPriceNormalShipping = Utils.findRequiredViewAsType(source, R.id.tvPriceNormalShipping, "field 'tvPriceNormalShipping'", TextView.class);
    target.installmentItemPriceDetail = Utils.findRequiredViewAsType(source, R.id.installmentItemPriceDetail, "field 'installmentItemPriceDetail'", LinearLayout.class);
    target.tvInstallmentPriceDetailSubTotal = Utils.findRequiredViewAsType(source, R.id.tvInstallmentPriceDetailSubTotal, "field 'tvInstallmentPriceDetailSubTotal'", TextView.class);
    target.installmentPriceDiscountLayout = Utils.findRequiredViewAsType(source, R.id.installmentPriceDiscountLayout, "field 'installmentPriceDiscountLayout'", LinearLayout.class);
    target.tvInstallmentPriceDetailDiscount = Utils.findRequiredViewAsType(source, R.id.tvInstallmentPriceDetailDiscount, "field 'tvInstallmentPriceDetailDiscount'", TextView.class);
    target.tvInstallmentPriceDetailTotal = Utils.findRequiredViewAsType(source, R.id.tvInstallmentPriceDetailTotal, "field 'tvInstallmentPriceDetailTotal'", TextView.class);
    target.tvPriceInstallmentAmountToPay = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentAmountToPay, "field 'tvPriceInstallmentAmountToPay'", TextView.class);
    target.tvPriceInstallmentBalance = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentBalance, "field 'tvPriceInstallmentBalance'", TextView.class);
    target.tvPriceInstallmentShipping = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentShipping, "field 'tvPriceInstallmentShipping'", TextView.class);
    target.tvPriceInstallmentVoucherDiscount = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentVoucherDiscount, "field 'tvPriceInstallmentVoucherDiscount'", TextView.class);
    // applyVoucherLayout and appliedVoucherLayout are both bound here; nothing in this class
    // switches between them.
    target.applyVoucherLayout = Utils.findRequiredViewAsType(source, R.id.applyVoucherLayout, "field 'applyVoucherLayout'", ConstraintLayout.class);
    target.appliedVoucherLayout = Utils.findRequiredViewAsType(source, R.id.appliedVoucherLayout, "field 'appliedVoucherLayout'", ConstraintLayout.class);
    target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tvVoucherCode, "field 'tvVoucherCode'", TextView.class);
    target.tvVoucherValue = Utils.findRequiredViewAsType(source, R.id.tvVoucherValue, "field 'tvVoucherValue'", TextView.class);
    target.tvPriceInstallmentAmountToPaid = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentAmountToPaid, "field 'tvPriceInstallmentAmountToPaid'", TextView.class);
    target.tvInstallmentPriceDetailTvAllInclusive = Utils.findRequiredViewAsType(source, R.id.tvInstallmentPriceDetailTvAllInclusive, "field 'tvInstallmentPriceDetailTvAllInclusive'", TextView.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tvPhoneNo, "field 'tvPhoneNo'", TextView.class);
    // ivVoucherNext and ivApplyVoucherNext are bound as plain images with no click of their own.
    target.ivVoucherNext = Utils.findRequiredViewAsType(source, R.id.ivVoucherNext, "field 'ivVoucherNext'", ImageView.class);
    target.ivApplyVoucherNext = Utils.findRequiredViewAsType(source, R.id.ivApplyVoucherNext, "field 'ivApplyVoucherNext'", ImageView.class);
    // Each handler is wrapped in ButterKnife's DebouncingOnClickListener, which ignores a tap on
    // any of these listeners that arrives before the main thread has handled the previous one, so
    // a fast double tap runs the handler once.
    view = Utils.findRequiredView(source, R.id.cardDelivery, "method 'deliveryMethodClick'");
    viewCardDelivery = view;
    // The anonymous listener captures target, which is why unbind() must remove it; otherwise the
    // view would keep the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deliveryMethodClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_more, "method 'showMoreDelivery'");
    viewBtn_show_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreDelivery();
      }
    });
    // cardPickup gets its own listener, separate from cardDelivery's, so which fragment method
    // runs tells the fragment which card was tapped.
    view = Utils.findRequiredView(source, R.id.cardPickup, "method 'pickupMethodClick'");
    viewCardPickup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickupMethodClick();
      }
    });
    // This and the next two listeners call the same showAllInclusiveInfo, so the information opens
    // from any of the three labels.
    view = Utils.findRequiredView(source, R.id.tvInclusiveCart, "method 'showAllInclusiveInfo'");
    viewTvInclusiveCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllInclusiveInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPriceDetailTvAllInclusive, "method 'showAllInclusiveInfo'");
    viewTvPriceDetailTvAllInclusive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllInclusiveInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInstallmentPriceDetailTvAllInclusive, "method 'showAllInclusiveInfo'");
    viewTvInstallmentPriceDetailTvAllInclusive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllInclusiveInfo();
      }
    });
    // The voucher value, both voucher discount lines and the voucher code each call
    // goToApplyVoucher through their own listener.
    view = Utils.findRequiredView(source, R.id.tvVoucherValue, "method 'goToApplyVoucher'");
    viewTvVoucherValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToApplyVoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPriceNoramlVoucherDiscount, "method 'goToApplyVoucher'");
    viewTvPriceNoramlVoucherDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToApplyVoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPriceInstallmentVoucherDiscount, "method 'goToApplyVoucher'");
    viewTvPriceInstallmentVoucherDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToApplyVoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVoucherCode, "method 'goToApplyVoucher'");
    viewTvVoucherCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToApplyVoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLocatePartner, "method 'viewTLCOnMap'");
    viewTvLocatePartner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewTLCOnMap();
      }
    });
    // Handler names here must match methods declared in the fragment, such as viewPriceDeatil as
    // it stands; renaming one side without the other stops this class from compiling.
    view = Utils.findRequiredView(source, R.id.layout_price_detail, "method 'viewPriceDeatil'");
    viewLayout_price_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPriceDeatil();
      }
    });
    // The same view is already stored in btnChangeAddAdrress, but this second lookup is what
    // attaches changeAddShippingAddress.
    view = Utils.findRequiredView(source, R.id.btnChangeAddAdrress, "method 'changeAddShippingAddress'");
    viewBtnChangeAddAdrress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAddShippingAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneNo, "method 'callUs'");
    viewTvPhoneNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp, "method 'whatsapp'");
    viewWhatsapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatsapp();
      }
    });
    // button_checkout_next was stored as a field above; this lookup of the same id attaches
    // next().
    view = Utils.findRequiredView(source, R.id.button_checkout_next, "method 'next'");
    viewButton_checkout_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is nulled before anything else;
   * afterwards every bound fragment field is null, so later code that touches one gets a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    DeliveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the old view hierarchy be collected while the fragment
    // instance lives on.
    target.cirShipping = null;
    target.cirPickup = null;
    target.tvShowMore = null;
    target.button_checkout_next = null;
    target.cardPickup = null;
    target.cardDelivery = null;
    target.lvOrderSummary = null;
    target.tvTotalBottom = null;
    target.btnChangeAddAdrress = null;
    target.card_price_details = null;
    target.scrollView = null;
    target.ivPriceDetailExpandCollapse = null;
    target.tvCustomerName = null;
    target.tvCustomerAddress1 = null;
    target.tvCustomerAddress2 = null;
    target.tvCustomerContact = null;
    target.tvPriceDetailTvAllInclusive = null;
    target.tvInclusiveCart = null;
    target.bottomLayout = null;
    target.normalItemPriceDetail = null;
    target.tvNoramlPriceDetailTotal = null;
    target.normalPriceDiscountLayout = null;
    target.tvPriceNormalDiscount = null;
    target.tvPriceDetailNormalTotalPayable = null;
    target.tvPriceNoramlVoucherDiscount = null;
    target.tvPriceNormalShipping = null;
    target.installmentItemPriceDetail = null;
    target.tvInstallmentPriceDetailSubTotal = null;
    target.installmentPriceDiscountLayout = null;
    target.tvInstallmentPriceDetailDiscount = null;
    target.tvInstallmentPriceDetailTotal = null;
    target.tvPriceInstallmentAmountToPay = null;
    target.tvPriceInstallmentBalance = null;
    target.tvPriceInstallmentShipping = null;
    target.tvPriceInstallmentVoucherDiscount = null;
    target.applyVoucherLayout = null;
    target.appliedVoucherLayout = null;
    target.tvVoucherCode = null;
    target.tvVoucherValue = null;
    target.tvPriceInstallmentAmountToPaid = null;
    target.tvInstallmentPriceDetailTvAllInclusive = null;
    target.tvPhoneNo = null;
    target.ivVoucherNext = null;
    target.ivApplyVoucherNext = null;

    // Each listener is removed before its view reference is dropped, breaking the link from the
    // view back to the captured target.
    viewCardDelivery.setOnClickListener(null);
    viewCardDelivery = null;
    viewBtn_show_more.setOnClickListener(null);
    viewBtn_show_more = null;
    viewCardPickup.setOnClickListener(null);
    viewCardPickup = null;
    viewTvInclusiveCart.setOnClickListener(null);
    viewTvInclusiveCart = null;
    viewTvPriceDetailTvAllInclusive.setOnClickListener(null);
    viewTvPriceDetailTvAllInclusive = null;
    viewTvInstallmentPriceDetailTvAllInclusive.setOnClickListener(null);
    viewTvInstallmentPriceDetailTvAllInclusive = null;
    viewTvVoucherValue.setOnClickListener(null);
    viewTvVoucherValue = null;
    viewTvPriceNoramlVoucherDiscount.setOnClickListener(null);
    viewTvPriceNoramlVoucherDiscount = null;
    viewTvPriceInstallmentVoucherDiscount.setOnClickListener(null);
    viewTvPriceInstallmentVoucherDiscount = null;
    viewTvVoucherCode.setOnClickListener(null);
    viewTvVoucherCode = null;
    viewTvLocatePartner.setOnClickListener(null);
    viewTvLocatePartner = null;
    viewLayout_price_detail.setOnClickListener(null);
    viewLayout_price_detail = null;
    viewBtnChangeAddAdrress.setOnClickListener(null);
    viewBtnChangeAddAdrress = null;
    viewTvPhoneNo.setOnClickListener(null);
    viewTvPhoneNo = null;
    viewWhatsapp.setOnClickListener(null);
    viewWhatsapp = null;
    viewButton_checkout_next.setOnClickListener(null);
    viewButton_checkout_next = null;
  }
}
