/*
 * Connects a cart screen's layout to its CartActivity by looking up each required view by id,
 * storing it in the activity's fields, and routing clicks on fifteen views to activity methods.
 * The two constructors do all lookup and listener wiring at once, so the activity must already
 * have its content set. unbind reverses the work: it clears every field it filled on the activity,
 * removes every click listener it installed, and drops its own reference to the activity. A second
 * unbind call throws, so each binding may be cleared only once.
 */
package com.alvefen.tclapplication.activity.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.checkout.CartExpireProgressBar;

/**
 * Implements Unbinder so the activity can keep the instance and later call unbind to release the
 * views and listeners this binder attached.
 */
public class CartActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, and that null is what marks
   * the binding as already cleared.
   */
  private CartActivity target;

  /**
   * Each field named with a Click suffix keeps the view that got a click listener, so unbind can
   * detach that listener without another id lookup; these fields are written only by the second
   * constructor and cleared only by unbind.
   */
  private View userTlcCashKnowMoreClick;

  private View productTlcCashKnowMoreClick;

  private View applyVoucherLayoutClick;

  private View appliedVoucherLayoutClick;

  /**
   * The misspelling Noraml matches the id and field names used below, so it must stay consistent
   * with them when renamed.
   */
  private View tvPriceNoramlVoucherDiscountClick;

  private View tvPriceInstallmentVoucherDiscountClick;

  private View wishlistLayoutClick;

  private View toolbarActionLeftClick;

  private View tvPhoneNoClick;

  private View icInfoClick;

  private View ivPriceDetailIcInfoClick;

  private View ivInstallmentPriceDetailIcInfoClick;

  private View btnShoppingClick;

  private View btnCheckoutClick;

  private View tvWhatsappClick;

  /**
   * Convenience form for binding an activity to its own window; it calls getDecorView, so it works
   * only after the activity's layout has been set, otherwise the required lookups below fail.
   */
  public CartActivity_ViewBinding(CartActivity target) {
    // Uses the window's top-level decor view as the root, so lookups search the whole activity
    // hierarchy, toolbar views included.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws at once with
   * the quoted description in the message, so a layout change that drops or retypes a view fails
   * at bind time rather than later with a null or cast error.
   */
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    // Stored before any lookups, since unbind relies on it being non-null to detect a live
    // binding.
    this.target = target;

    // One local is reused for each view that takes a click listener, because it serves three
    // steps: casting into a field, saving into a Click field and installing the listener.
    View view;
    // Plain field binding: the view is found under source and cast to the declared class in one
    // call, with no listener attached.
    target.layoutNoItem = Utils.findRequiredViewAsType(source, R.id.layoutNoItem, "field 'layoutNoItem'", RelativeLayout.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layoutItem, "field 'layoutItem'", NestedScrollView.class);
    target.lvMyCartNormal = Utils.findRequiredViewAsType(source, R.id.lvMyCartNormal, "field 'lvMyCartNormal'", RecyclerView.class);
    target.lvMyCartInstallment = Utils.findRequiredViewAsType(source, R.id.lvMyCartInstallment, "field 'lvMyCartInstallment'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.layoutCheckout = Utils.findRequiredViewAsType(source, R.id.layoutCheckout, "field 'layoutCheckout'", LinearLayout.class);
    target.normalItemCheckoutLayout = Utils.findRequiredViewAsType(source, R.id.normalItemCheckoutLayout, "field 'normalItemCheckoutLayout'", LinearLayout.class);
    target.tvEmptyShoppingCart = Utils.findRequiredViewAsType(source, R.id.tvEmptyShoppingCart, "field 'tvEmptyShoppingCart'", TextView.class);
    target.tvInclusiveCart = Utils.findRequiredViewAsType(source, R.id.tvInclusiveCart, "field 'tvInclusiveCart'", TextView.class);
    target.tvNumberOfItem = Utils.findRequiredViewAsType(source, R.id.tvNumberOfItem, "field 'tvNumberOfItem'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tvFinalPrice, "field 'tvFinalPrice'", TextView.class);
    target.tvNormalShipping = Utils.findRequiredViewAsType(source, R.id.tvNormalShipping, "field 'tvNormalShipping'", TextView.class);
    target.tvNormalSubTotalNew = Utils.findRequiredViewAsType(source, R.id.tvNormalSubTotalNew, "field 'tvNormalSubTotalNew'", TextView.class);
    target.userTlcCashLayout = Utils.findRequiredViewAsType(source, R.id.userTlcCashLayout, "field 'userTlcCashLayout'", RelativeLayout.class);
    target.productTlcCashLayout = Utils.findRequiredViewAsType(source, R.id.productTlcCashLayout, "field 'productTlcCashLayout'", RelativeLayout.class);
    target.tvUserTlcCashDetail = Utils.findRequiredViewAsType(source, R.id.tvUserTlcCashDetail, "field 'tvUserTlcCashDetail'", TextView.class);
    target.tlcCashLogin = Utils.findRequiredViewAsType(source, R.id.tlcCashLogin, "field 'tlcCashLogin'", TextView.class);
    target.tvProductTlcCashDetail = Utils.findRequiredViewAsType(source, R.id.tvProductTlcCashDetail, "field 'tvProductTlcCashDetail'", TextView.class);
    // The description names both the field and the method, so an error message for a missing view
    // tells which binding needed it.
    view = Utils.findRequiredView(source, R.id.tvUserTlcCashKnowMore, "field 'tvUserTlcCashKnowMore' and method 'userTlcCashKnowMore'");
    // castView checks the found view against TextView and assigns it to the activity field; if the
    // check throws, no listener is attached and the Click field stays null.
    target.tvUserTlcCashKnowMore = Utils.castView(view, R.id.tvUserTlcCashKnowMore, "field 'tvUserTlcCashKnowMore'", TextView.class);
    // Saved so unbind can later call setOnClickListener(null) on this exact view.
    userTlcCashKnowMoreClick = view;
    // A debouncing listener drops a further click that arrives before it re-enables itself, which
    // guards against double taps that would otherwise run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the final constructor parameter, not this.target, so the handler keeps a
        // reference to the activity until unbind removes this listener.
        target.userTlcCashKnowMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProductTlcCashKnowMore, "field 'tvProductTlcCashKnowMore' and method 'productTlcCashKnowMore'");
    target.tvProductTlcCashKnowMore = Utils.castView(view, R.id.tvProductTlcCashKnowMore, "field 'tvProductTlcCashKnowMore'", TextView.class);
    productTlcCashKnowMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.productTlcCashKnowMore();
      }
    });
    target.tvAllInclusive = Utils.findRequiredViewAsType(source, R.id.tvAllInclusive, "field 'tvAllInclusive'", TextView.class);
    // First of four views whose clicks all call goToApplyVoucher; the others are
    // appliedVoucherLayout, tvPriceNoramlVoucherDiscount and tvPriceInstallmentVoucherDiscount, so
    // changing that method changes all four entry points.
    view = Utils.findRequiredView(source, R.id.applyVoucherLayout, "field 'applyVoucherLayout' and method 'goToApplyVoucher'");
    target.applyVoucherLayout = Utils.castView(view, R.id.applyVoucherLayout, "field 'applyVoucherLayout'", ConstraintLayout.class);
    applyVoucherLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToApplyVoucher();
      }
    });
    // Same handler as applyVoucherLayout, bound to a different layout; each view needs its own
    // listener and its own Click field so each can be detached.
    view = Utils.findRequiredView(source, R.id.appliedVoucherLayout, "field 'appliedVoucherLayout' and method 'goToApplyVoucher'");
    target.appliedVoucherLayout = Utils.castView(view, R.id.appliedVoucherLayout, "field 'appliedVoucherLayout'", ConstraintLayout.class);
    appliedVoucherLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToApplyVoucher();
      }
    });
    target.cartPriceDetailLayout = Utils.findRequiredViewAsType(source, R.id.cartPriceDetailLayout, "field 'cartPriceDetailLayout'", LinearLayout.class);
    target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tvVoucherCode, "field 'tvVoucherCode'", TextView.class);
    target.tvVoucherValue = Utils.findRequiredViewAsType(source, R.id.tvVoucherValue, "field 'tvVoucherValue'", TextView.class);
    target.normalItemPriceDetail = Utils.findRequiredViewAsType(source, R.id.normalItemPriceDetail, "field 'normalItemPriceDetail'", LinearLayout.class);
    target.tvNoramlPriceDetailTotal = Utils.findRequiredViewAsType(source, R.id.tvNoramlPriceDetailTotal, "field 'tvNoramlPriceDetailTotal'", TextView.class);
    target.tvPriceNormalDiscount = Utils.findRequiredViewAsType(source, R.id.tvPriceNormalDiscount, "field 'tvPriceNormalDiscount'", TextView.class);
    target.normalPriceDiscountLayout = Utils.findRequiredViewAsType(source, R.id.normalPriceDiscountLayout, "field 'normalPriceDiscountLayout'", LinearLayout.class);
    // A text view in the normal price detail that also opens the voucher flow through
    // goToApplyVoucher.
    view = Utils.findRequiredView(source, R.id.tvPriceNoramlVoucherDiscount, "field 'tvPriceNoramlVoucherDiscount' and method 'goToApplyVoucher'");
    target.tvPriceNoramlVoucherDiscount = Utils.castView(view, R.id.tvPriceNoramlVoucherDiscount, "field 'tvPriceNoramlVoucherDiscount'", TextView.class);
    tvPriceNoramlVoucherDiscountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToApplyVoucher();
      }
    });
    target.tvPriceNormalShipping = Utils.findRequiredViewAsType(source, R.id.tvPriceNormalShipping, "field 'tvPriceNormalShipping'", TextView.class);
    target.tvPriceDetailNormalTotalPayable = Utils.findRequiredViewAsType(source, R.id.tvPriceDetailNormalTotalPayable, "field 'tvPriceDetailNormalTotalPayable'", TextView.class);
    target.tvPriceDetailTvAllInclusive = Utils.findRequiredViewAsType(source, R.id.tvPriceDetailTvAllInclusive, "field 'tvPriceDetailTvAllInclusive'", TextView.class);
    target.installmentItemPriceDetail = Utils.findRequiredViewAsType(source, R.id.installmentItemPriceDetail, "field 'installmentItemPriceDetail'", LinearLayout.class);
    target.tvInstallmentPriceDetailSubTotal = Utils.findRequiredViewAsType(source, R.id.tvInstallmentPriceDetailSubTotal, "field 'tvInstallmentPriceDetailSubTotal'", TextView.class);
    target.tvInstallmentPriceDetailDiscount = Utils.findRequiredViewAsType(source, R.id.tvInstallmentPriceDetailDiscount, "field 'tvInstallmentPriceDetailDiscount'", TextView.class);
    target.installmentPriceDiscountLayout = Utils.findRequiredViewAsType(source, R.id.installmentPriceDiscountLayout, "field 'installmentPriceDiscountLayout'", LinearLayout.class);
    // Installment counterpart of tvPriceNoramlVoucherDiscount, with the same goToApplyVoucher
    // handler.
    view = Utils.findRequiredView(source, R.id.tvPriceInstallmentVoucherDiscount, "field 'tvPriceInstallmentVoucherDiscount' and method 'goToApplyVoucher'");
    target.tvPriceInstallmentVoucherDiscount = Utils.castView(view, R.id.tvPriceInstallmentVoucherDiscount, "field 'tvPriceInstallmentVoucherDiscount'", TextView.class);
    tvPriceInstallmentVoucherDiscountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToApplyVoucher();
      }
    });
    target.tvPriceInstallmentShipping = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentShipping, "field 'tvPriceInstallmentShipping'", TextView.class);
    target.tvInstallmentPriceDetailTotal = Utils.findRequiredViewAsType(source, R.id.tvInstallmentPriceDetailTotal, "field 'tvInstallmentPriceDetailTotal'", TextView.class);
    target.tvPriceInstallmentAmountToPay = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentAmountToPay, "field 'tvPriceInstallmentAmountToPay'", TextView.class);
    target.tvPriceInstallmentAmountToPaid = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentAmountToPaid, "field 'tvPriceInstallmentAmountToPaid'", TextView.class);
    target.tvInstallmentPriceDetailTvAllInclusive = Utils.findRequiredViewAsType(source, R.id.tvInstallmentPriceDetailTvAllInclusive, "field 'tvInstallmentPriceDetailTvAllInclusive'", TextView.class);
    target.tvPriceInstallmentBalance = Utils.findRequiredViewAsType(source, R.id.tvPriceInstallmentBalance, "field 'tvPriceInstallmentBalance'", TextView.class);
    // Bound both as a ConstraintLayout field and as the click source for goToWishlist.
    view = Utils.findRequiredView(source, R.id.wishlistLayout, "field 'wishlistLayout' and method 'goToWishlist'");
    target.wishlistLayout = Utils.castView(view, R.id.wishlistLayout, "field 'wishlistLayout'", ConstraintLayout.class);
    wishlistLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToWishlist();
      }
    });
    target.ivWishlistNext = Utils.findRequiredViewAsType(source, R.id.ivWishlistNext, "field 'ivWishlistNext'", ImageView.class);
    target.ivVoucherNext = Utils.findRequiredViewAsType(source, R.id.ivVoucherNext, "field 'ivVoucherNext'", ImageView.class);
    target.ivApplyVoucherNext = Utils.findRequiredViewAsType(source, R.id.ivApplyVoucherNext, "field 'ivApplyVoucherNext'", ImageView.class);
    // The left toolbar action is bound as a RelativeLayout field and routes its click to back.
    view = Utils.findRequiredView(source, R.id.toolbar_action_left, "field 'toolbar_action_left' and method 'back'");
    target.toolbar_action_left = Utils.castView(view, R.id.toolbar_action_left, "field 'toolbar_action_left'", RelativeLayout.class);
    toolbarActionLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    target.toolbar_title_step = Utils.findRequiredViewAsType(source, R.id.toolbar_title_step, "field 'toolbar_title_step'", TextView.class);
    target.tvCartExpirationTime = Utils.findRequiredViewAsType(source, R.id.tvCartExpirationTime, "field 'tvCartExpirationTime'", TextView.class);
    target.ivTimer = Utils.findRequiredViewAsType(source, R.id.ivTimer, "field 'ivTimer'", AppCompatImageView.class);
    target.ivPriceDetailExpandCollapse = Utils.findRequiredViewAsType(source, R.id.ivPriceDetailExpandCollapse, "field 'ivPriceDetailExpandCollapse'", ImageView.class);
    // Cast to CartExpireProgressBar, so the layout must declare that class at this id or binding
    // throws.
    target.rsProgressBar = Utils.findRequiredViewAsType(source, R.id.rsProgressBar, "field 'rsProgressBar'", CartExpireProgressBar.class);
    target.toolbar_icon_left = Utils.findRequiredViewAsType(source, R.id.toolbar_icon_left, "field 'toolbar_icon_left'", ImageView.class);
    target.layoutExpired = Utils.findRequiredViewAsType(source, R.id.layoutExpired, "field 'layoutExpired'", ConstraintLayout.class);
    // Last view bound both to a field and to a method; views after this one get a listener only
    // and have no activity field.
    view = Utils.findRequiredView(source, R.id.tvPhoneNo, "field 'tvPhoneNo' and method 'callUs'");
    target.tvPhoneNo = Utils.castView(view, R.id.tvPhoneNo, "field 'tvPhoneNo'", TextView.class);
    tvPhoneNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callUs();
      }
    });
    // Method-only binding: the activity gets no field for ic_info, so the Click field kept here is
    // the only reference this binder holds to that view.
    view = Utils.findRequiredView(source, R.id.ic_info, "method 'showAllInclusiveInfo'");
    icInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAllInclusiveInfo();
      }
    });
    // Three info icons have separate handlers, showAllInclusiveInfo, showAllInclusiveInfo1 and
    // showAllInclusiveInfo2, so each can behave differently.
    view = Utils.findRequiredView(source, R.id.ivPriceDetailIcInfo, "method 'showAllInclusiveInfo1'");
    ivPriceDetailIcInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAllInclusiveInfo1();
      }
    });
    // Method-only binding for the installment price detail info icon.
    view = Utils.findRequiredView(source, R.id.ivInstallmentPriceDetailIcInfo, "method 'showAllInclusiveInfo2'");
    ivInstallmentPriceDetailIcInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAllInclusiveInfo2();
      }
    });
    // Method-only binding for btnShopping, which calls startShopping.
    view = Utils.findRequiredView(source, R.id.btnShopping, "method 'startShopping'");
    btnShoppingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startShopping();
      }
    });
    // Method-only binding for btnCheckout; the debouncing listener matters here, since a double
    // tap would otherwise call checkout twice.
    view = Utils.findRequiredView(source, R.id.btnCheckout, "method 'checkout'");
    btnCheckoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkout();
      }
    });
    // Last listener installed; tvWhatsapp has no activity field and routes its click to whatsapp.
    view = Utils.findRequiredView(source, R.id.tvWhatsapp, "method 'whatsapp'");
    tvWhatsappClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.whatsapp();
      }
    });
  }

  /**
   * Clears everything the constructor set, for use once the activity's views should no longer be
   * held.
   */
  @Override
  public void unbind() {
    // Copies the field to a local so the check, the reset and the field clearing below all use the
    // same reference.
    CartActivity target = this.target;
    // A null target means unbind already ran, or the binding never finished its constructor, so a
    // repeated call fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so if anything below throws, a later unbind call still
    // reports the binding as cleared.
    this.target = null;

    // Each activity field set in the constructor is reset here, including those bound together
    // with a method; activity code that reads these fields after unbind will see null.
    target.layoutNoItem = null;
    target.layoutItem = null;
    target.lvMyCartNormal = null;
    target.lvMyCartInstallment = null;
    target.tvTotal = null;
    target.layoutCheckout = null;
    target.normalItemCheckoutLayout = null;
    target.tvEmptyShoppingCart = null;
    target.tvInclusiveCart = null;
    target.tvNumberOfItem = null;
    target.tvFinalPrice = null;
    target.tvNormalShipping = null;
    target.tvNormalSubTotalNew = null;
    target.userTlcCashLayout = null;
    target.productTlcCashLayout = null;
    target.tvUserTlcCashDetail = null;
    target.tlcCashLogin = null;
    target.tvProductTlcCashDetail = null;
    target.tvUserTlcCashKnowMore = null;
    target.tvProductTlcCashKnowMore = null;
    target.tvAllInclusive = null;
    target.applyVoucherLayout = null;
    target.appliedVoucherLayout = null;
    target.cartPriceDetailLayout = null;
    target.tvVoucherCode = null;
    target.tvVoucherValue = null;
    target.normalItemPriceDetail = null;
    target.tvNoramlPriceDetailTotal = null;
    target.tvPriceNormalDiscount = null;
    target.normalPriceDiscountLayout = null;
    target.tvPriceNoramlVoucherDiscount = null;
    target.tvPriceNormalShipping = null;
    target.tvPriceDetailNormalTotalPayable = null;
    target.tvPriceDetailTvAllInclusive = null;
    target.installmentItemPriceDetail = null;
    target.tvInstallmentPriceDetailSubTotal = null;
    target.tvInstallmentPriceDetailDiscount = null;
    target.installmentPriceDiscountLayout = null;
    target.tvPriceInstallmentVoucherDiscount = null;
    target.tvPriceInstallmentShipping = null;
    target.tvInstallmentPriceDetailTotal = null;
    target.tvPriceInstallmentAmountToPay = null;
    target.tvPriceInstallmentAmountToPaid = null;
    target.tvInstallmentPriceDetailTvAllInclusive = null;
    target.tvPriceInstallmentBalance = null;
    target.wishlistLayout = null;
    target.ivWishlistNext = null;
    target.ivVoucherNext = null;
    target.ivApplyVoucherNext = null;
    target.toolbar_action_left = null;
    target.toolbar_title_step = null;
    target.tvCartExpirationTime = null;
    target.ivTimer = null;
    target.ivPriceDetailExpandCollapse = null;
    target.rsProgressBar = null;
    target.toolbar_icon_left = null;
    target.layoutExpired = null;
    // Fields end here because the six method-only views never had activity fields; they are
    // reached only through their Click fields below.
    target.tvPhoneNo = null;

    // Each listener is removed before its Click field is nulled; the removal detaches the
    // anonymous handler that captured the activity, and nulling the field drops this binder's own
    // reference to the view.
    userTlcCashKnowMoreClick.setOnClickListener(null);
    userTlcCashKnowMoreClick = null;
    productTlcCashKnowMoreClick.setOnClickListener(null);
    productTlcCashKnowMoreClick = null;
    applyVoucherLayoutClick.setOnClickListener(null);
    applyVoucherLayoutClick = null;
    appliedVoucherLayoutClick.setOnClickListener(null);
    appliedVoucherLayoutClick = null;
    tvPriceNoramlVoucherDiscountClick.setOnClickListener(null);
    tvPriceNoramlVoucherDiscountClick = null;
    tvPriceInstallmentVoucherDiscountClick.setOnClickListener(null);
    tvPriceInstallmentVoucherDiscountClick = null;
    wishlistLayoutClick.setOnClickListener(null);
    wishlistLayoutClick = null;
    toolbarActionLeftClick.setOnClickListener(null);
    toolbarActionLeftClick = null;
    tvPhoneNoClick.setOnClickListener(null);
    tvPhoneNoClick = null;
    // The three info icons, btnShopping, btnCheckout and tvWhatsapp are released only through
    // these Click fields, since no activity field refers to them.
    icInfoClick.setOnClickListener(null);
    icInfoClick = null;
    ivPriceDetailIcInfoClick.setOnClickListener(null);
    ivPriceDetailIcInfoClick = null;
    ivInstallmentPriceDetailIcInfoClick.setOnClickListener(null);
    ivInstallmentPriceDetailIcInfoClick = null;
    btnShoppingClick.setOnClickListener(null);
    btnShoppingClick = null;
    btnCheckoutClick.setOnClickListener(null);
    btnCheckoutClick = null;
    // Final release; with every listener and view reference gone, this binder no longer keeps the
    // activity or its views reachable.
    tvWhatsappClick.setOnClickListener(null);
    tvWhatsappClick = null;
  }
}
