/*
 * Connects one BuyerOfferAdapter.Holder to the views of a single row and later disconnects them.
 * The constructor looks up each view by its resource id under source and stores it in the matching
 * holder field. Utils.findRequiredViewAsType fails when an id is absent or the view has another
 * type, and its description string names the field in that error. unbind() reverses this by
 * setting each of those fields back to null, so the holder no longer references the row's views.
 * Calls must go in order: construct first, then call unbind() at most once, because a second call
 * throws once the target reference has been cleared.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.onSale;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class BuyerOfferAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind(), and that null is how a repeated unbind is
   * detected.
   */
  private BuyerOfferAdapter.Holder target;

  /**
   * source must be the row root that contains every listed id, since each view is found by
   * searching its hierarchy. Paired active and Expired views are both bound because the one row
   * layout holds both variants, and the adapter only toggles which one is visible.
   */
  public BuyerOfferAdapter$Holder_ViewBinding(BuyerOfferAdapter.Holder target, View source) {
    this.target = target;

    target.llBuyerOffer = Utils.findRequiredViewAsType(source, R.id.llBuyerOffer, "field 'llBuyerOffer'", LinearLayout.class);
    target.llBuyerOfferExpired = Utils.findRequiredViewAsType(source, R.id.llBuyerOfferExpired, "field 'llBuyerOfferExpired'", LinearLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.itemImageExpired = Utils.findRequiredViewAsType(source, R.id.itemImageExpired, "field 'itemImageExpired'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.itemNameExpired = Utils.findRequiredViewAsType(source, R.id.itemNameExpired, "field 'itemNameExpired'", TextView.class);
    target.tvSellingPrice = Utils.findRequiredViewAsType(source, R.id.tvSellingPrice, "field 'tvSellingPrice'", TextView.class);
    target.tvSellingPriceExpired = Utils.findRequiredViewAsType(source, R.id.tvSellingPriceExpired, "field 'tvSellingPriceExpired'", TextView.class);
    target.tvYourPayout = Utils.findRequiredViewAsType(source, R.id.tvYourPayout, "field 'tvYourPayout'", TextView.class);
    target.tvYourPayoutExpired = Utils.findRequiredViewAsType(source, R.id.tvYourPayoutExpired, "field 'tvYourPayoutExpired'", TextView.class);
    target.tvOfferBuyer = Utils.findRequiredViewAsType(source, R.id.tvOfferBuyer, "field 'tvOfferBuyer'", TextView.class);
    target.tvOfferBuyerExpired = Utils.findRequiredViewAsType(source, R.id.tvOfferBuyerExpired, "field 'tvOfferBuyerExpired'", TextView.class);
    // Fetched as a plain View with no type check, so a view of any class with this id is accepted.
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.containApprovePrice = Utils.findRequiredViewAsType(source, R.id.containApprovePrice, "field 'containApprovePrice'", LinearLayout.class);
    target.buttonReject = Utils.findRequiredViewAsType(source, R.id.buttonReject, "field 'buttonReject'", Button.class);
    // Expected to be a LinearLayout, not a Button, so the layout must declare this id on a
    // LinearLayout or the lookup fails.
    target.buttonApprovePrice = Utils.findRequiredViewAsType(source, R.id.buttonApprovePrice, "field 'buttonApprovePrice'", LinearLayout.class);
    target.containItemDetail = Utils.findRequiredViewAsType(source, R.id.containItemDetail, "field 'containItemDetail'", LinearLayout.class);
    target.containDonation = Utils.findRequiredViewAsType(source, R.id.containDonation, "field 'containDonation'", LinearLayout.class);
    target.charityPercent = Utils.findRequiredViewAsType(source, R.id.charityPercent, "field 'charityPercent'", TextView.class);
    target.publishedDate = Utils.findRequiredViewAsType(source, R.id.publishedDate, "field 'publishedDate'", TextView.class);
    target.publishedDateExpired = Utils.findRequiredViewAsType(source, R.id.publishedDateExpired, "field 'publishedDateExpired'", TextView.class);
    target.layoutPublishedDate = Utils.findRequiredViewAsType(source, R.id.layoutPublishedDate, "field 'layoutPublishedDate'", LinearLayout.class);
    target.itemProductID = Utils.findRequiredViewAsType(source, R.id.itemProductID, "field 'itemProductID'", TextView.class);
    target.itemProductIDExpired = Utils.findRequiredViewAsType(source, R.id.itemProductIDExpired, "field 'itemProductIDExpired'", TextView.class);
    target.productIdLayout = Utils.findRequiredViewAsType(source, R.id.productIdLayout, "field 'productIdLayout'", LinearLayout.class);
    target.sellingPriceLayout = Utils.findRequiredViewAsType(source, R.id.sellingPriceLayout, "field 'sellingPriceLayout'", LinearLayout.class);
    target.yourPayoutLayout = Utils.findRequiredViewAsType(source, R.id.yourPayoutLayout, "field 'yourPayoutLayout'", LinearLayout.class);
    target.buyerOfferLayout = Utils.findRequiredViewAsType(source, R.id.buyerOfferLayout, "field 'buyerOfferLayout'", LinearLayout.class);
    target.tv_item_image_tag = Utils.findRequiredViewAsType(source, R.id.tv_item_image_tag, "field 'tv_item_image_tag'", TextView.class);
    target.tv_buyer_offer_expire_time = Utils.findRequiredViewAsType(source, R.id.tv_buyer_offer_expire_time, "field 'tv_buyer_offer_expire_time'", TextView.class);
    target.tv_buyer_offer_expire_time_expired = Utils.findRequiredViewAsType(source, R.id.tv_buyer_offer_expire_time_expired, "field 'tv_buyer_offer_expire_time_expired'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyerOfferAdapter.Holder target = this.target;
    // Guards against unbinding twice: after the first call target is null, so any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding also drops its own reference to the holder.
    this.target = null;

    // Each field assigned in the constructor is nulled here; a field added there must be added
    // here too, or the holder keeps the old view.
    target.llBuyerOffer = null;
    target.llBuyerOfferExpired = null;
    target.itemImage = null;
    target.itemImageExpired = null;
    target.itemName = null;
    target.itemNameExpired = null;
    target.tvSellingPrice = null;
    target.tvSellingPriceExpired = null;
    target.tvYourPayout = null;
    target.tvYourPayoutExpired = null;
    target.tvOfferBuyer = null;
    target.tvOfferBuyerExpired = null;
    target.bottomLayout = null;
    target.containApprovePrice = null;
    target.buttonReject = null;
    target.buttonApprovePrice = null;
    target.containItemDetail = null;
    target.containDonation = null;
    target.charityPercent = null;
    target.publishedDate = null;
    target.publishedDateExpired = null;
    target.layoutPublishedDate = null;
    target.itemProductID = null;
    target.itemProductIDExpired = null;
    target.productIdLayout = null;
    target.sellingPriceLayout = null;
    target.yourPayoutLayout = null;
    target.buyerOfferLayout = null;
    target.tv_item_image_tag = null;
    target.tv_buyer_offer_expire_time = null;
    target.tv_buyer_offer_expire_time_expired = null;
  }
}
