/*
 * Holds typed references to every view in the item_my_items_buyer_offer layout so callers can
 * reach them without their own id lookups. An instance is obtained by calling inflate, which
 * builds the layout and hands its root to bind, or by calling bind directly on a view tree that
 * already exists. bind looks up each required child by id under the root, in a fixed order, and
 * stops at the first one it cannot find, throwing an exception that names that id's resource. Only
 * when every lookup succeeds does it call the private constructor, which just copies the
 * references into final fields.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;
import com.alvefen.tclapplication.customs.CustomTextView;

/**
 * Every public field is final and non-null once the object exists, because the only construction
 * path is bind, which refuses to build an instance while any view is missing. Many fields come in
 * pairs, one plain and one with an Expired suffix, each bound from its own id.
 */
public final class ItemMyItemsBuyerOfferBinding implements ViewBinding {
  /**
   * The same object as the public root field below; getRoot exposes it through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomLayout;

  /**
   * Held as a LinearLayout, not a Button, so click listeners and state changes go through the
   * layout container.
   */
  @NonNull
  public final LinearLayout buttonApprovePrice;

  @NonNull
  public final Button buttonReject;

  @NonNull
  public final LinearLayout buyerOfferLayout;

  @NonNull
  public final CardView cardViewBuyerOfferExpire;

  @NonNull
  public final TextView charityPercent;

  @NonNull
  public final LinearLayout containApprovePrice;

  @NonNull
  public final LinearLayout containDonation;

  @NonNull
  public final LinearLayout containItemDetail;

  /**
   * Custom view types are taken as found; findChildViewById's generic return is cast to them, so
   * an id attached to a different view class fails here with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CustomImageView itemImage;

  @NonNull
  public final CustomImageView itemImageExpired;

  @NonNull
  public final CustomTextView itemName;

  @NonNull
  public final CustomTextView itemNameExpired;

  @NonNull
  public final TextView itemProductID;

  @NonNull
  public final TextView itemProductIDExpired;

  @NonNull
  public final LinearLayout layoutPublishedDate;

  @NonNull
  public final LinearLayout llBuyerOffer;

  @NonNull
  public final LinearLayout llBuyerOfferExpired;

  @NonNull
  public final LinearLayout productIdLayout;

  @NonNull
  public final TextView publishedDate;

  @NonNull
  public final TextView publishedDateExpired;

  /**
   * Not looked up by id: bind casts the passed root itself, so this and rootView always refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout sellingPriceLayout;

  @NonNull
  public final TextView tvBuyerOfferExpireTime;

  @NonNull
  public final TextView tvBuyerOfferExpireTimeExpired;

  @NonNull
  public final TextView tvItemImageTag;

  @NonNull
  public final TextView tvOfferBuyer;

  @NonNull
  public final TextView tvOfferBuyerExpired;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvSellingPriceExpired;

  @NonNull
  public final TextView tvYourPayout;

  @NonNull
  public final TextView tvYourPayoutExpired;

  @NonNull
  public final LinearLayout yourPayoutLayout;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemMyItemsBuyerOfferBinding(@NonNull LinearLayout rootView, @NonNull View bottomLayout,
      @NonNull LinearLayout buttonApprovePrice, @NonNull Button buttonReject,
      @NonNull LinearLayout buyerOfferLayout, @NonNull CardView cardViewBuyerOfferExpire,
      @NonNull TextView charityPercent, @NonNull LinearLayout containApprovePrice,
      @NonNull LinearLayout containDonation, @NonNull LinearLayout containItemDetail,
      @NonNull CustomImageView itemImage, @NonNull CustomImageView itemImageExpired,
      @NonNull CustomTextView itemName, @NonNull CustomTextView itemNameExpired,
      @NonNull TextView itemProductID, @NonNull TextView itemProductIDExpired,
      @NonNull LinearLayout layoutPublishedDate, @NonNull LinearLayout llBuyerOffer,
      @NonNull LinearLayout llBuyerOfferExpired, @NonNull LinearLayout productIdLayout,
      @NonNull TextView publishedDate, @NonNull TextView publishedDateExpired,
      @NonNull LinearLayout root, @NonNull LinearLayout sellingPriceLayout,
      @NonNull TextView tvBuyerOfferExpireTime, @NonNull TextView tvBuyerOfferExpireTimeExpired,
      @NonNull TextView tvItemImageTag, @NonNull TextView tvOfferBuyer,
      @NonNull TextView tvOfferBuyerExpired, @NonNull TextView tvSellingPrice,
      @NonNull TextView tvSellingPriceExpired, @NonNull TextView tvYourPayout,
      @NonNull TextView tvYourPayoutExpired, @NonNull LinearLayout yourPayoutLayout) {
    // Plain field copies with no checks; the non-null guarantee rests entirely on bind having
    // checked each argument first.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonApprovePrice = buttonApprovePrice;
    this.buttonReject = buttonReject;
    this.buyerOfferLayout = buyerOfferLayout;
    this.cardViewBuyerOfferExpire = cardViewBuyerOfferExpire;
    this.charityPercent = charityPercent;
    this.containApprovePrice = containApprovePrice;
    this.containDonation = containDonation;
    this.containItemDetail = containItemDetail;
    this.itemImage = itemImage;
    this.itemImageExpired = itemImageExpired;
    this.itemName = itemName;
    this.itemNameExpired = itemNameExpired;
    this.itemProductID = itemProductID;
    this.itemProductIDExpired = itemProductIDExpired;
    this.layoutPublishedDate = layoutPublishedDate;
    this.llBuyerOffer = llBuyerOffer;
    this.llBuyerOfferExpired = llBuyerOfferExpired;
    this.productIdLayout = productIdLayout;
    this.publishedDate = publishedDate;
    this.publishedDateExpired = publishedDateExpired;
    this.root = root;
    this.sellingPriceLayout = sellingPriceLayout;
    this.tvBuyerOfferExpireTime = tvBuyerOfferExpireTime;
    this.tvBuyerOfferExpireTimeExpired = tvBuyerOfferExpireTimeExpired;
    this.tvItemImageTag = tvItemImageTag;
    this.tvOfferBuyer = tvOfferBuyer;
    this.tvOfferBuyerExpired = tvOfferBuyerExpired;
    this.tvSellingPrice = tvSellingPrice;
    this.tvSellingPriceExpired = tvSellingPriceExpired;
    this.tvYourPayout = tvYourPayout;
    this.tvYourPayoutExpired = tvYourPayoutExpired;
    this.yourPayoutLayout = yourPayoutLayout;
  }

  /**
   * Returns the top-level LinearLayout, which is what a caller adds to a container or passes to a
   * RecyclerView holder.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no container to build layout parameters for the root from,
   * so the layout's own root parameters are not applied; use the three-argument form when a parent
   * exists.
   */
  @NonNull
  public static ItemMyItemsBuyerOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ItemMyItemsBuyerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting it use parent
    // to build layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_my_items_buyer_offer, parent, false);
    // The view is added to parent before bind runs, so if bind throws for a missing view, the
    // inflated tree stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast to one; any other type fails with a
   * ClassCastException before the instance is created. Each child is searched for beneath rootView
   * by id.
   */
  @NonNull
  public static ItemMyItemsBuyerOfferBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id holding
    // the id that was not found. For example, if both itemName and tvYourPayout are absent,
    // itemName is checked first, so the message names its resource.
    missingId: {
      // id is overwritten before each lookup, so at the break it still holds the id of the view
      // that came back null.
      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttonApprovePrice;
      LinearLayout buttonApprovePrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprovePrice == null) {
        break missingId;
      }

      id = R.id.buttonReject;
      Button buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.buyerOfferLayout;
      LinearLayout buyerOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerOfferLayout == null) {
        break missingId;
      }

      // Some resource ids use snake_case while their fields use camelCase; the field name alone
      // does not tell which id to search for in the layout.
      id = R.id.card_view_buyer_offer_expire;
      CardView cardViewBuyerOfferExpire = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBuyerOfferExpire == null) {
        break missingId;
      }

      id = R.id.charityPercent;
      TextView charityPercent = ViewBindings.findChildViewById(rootView, id);
      if (charityPercent == null) {
        break missingId;
      }

      id = R.id.containApprovePrice;
      LinearLayout containApprovePrice = ViewBindings.findChildViewById(rootView, id);
      if (containApprovePrice == null) {
        break missingId;
      }

      id = R.id.containDonation;
      LinearLayout containDonation = ViewBindings.findChildViewById(rootView, id);
      if (containDonation == null) {
        break missingId;
      }

      id = R.id.containItemDetail;
      LinearLayout containItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (containItemDetail == null) {
        break missingId;
      }

      id = R.id.itemImage;
      CustomImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemImageExpired;
      CustomImageView itemImageExpired = ViewBindings.findChildViewById(rootView, id);
      if (itemImageExpired == null) {
        break missingId;
      }

      id = R.id.itemName;
      CustomTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemNameExpired;
      CustomTextView itemNameExpired = ViewBindings.findChildViewById(rootView, id);
      if (itemNameExpired == null) {
        break missingId;
      }

      id = R.id.itemProductID;
      TextView itemProductID = ViewBindings.findChildViewById(rootView, id);
      if (itemProductID == null) {
        break missingId;
      }

      id = R.id.itemProductIDExpired;
      TextView itemProductIDExpired = ViewBindings.findChildViewById(rootView, id);
      if (itemProductIDExpired == null) {
        break missingId;
      }

      id = R.id.layoutPublishedDate;
      LinearLayout layoutPublishedDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublishedDate == null) {
        break missingId;
      }

      id = R.id.llBuyerOffer;
      LinearLayout llBuyerOffer = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerOffer == null) {
        break missingId;
      }

      id = R.id.llBuyerOfferExpired;
      LinearLayout llBuyerOfferExpired = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerOfferExpired == null) {
        break missingId;
      }

      id = R.id.productIdLayout;
      LinearLayout productIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (productIdLayout == null) {
        break missingId;
      }

      id = R.id.publishedDate;
      TextView publishedDate = ViewBindings.findChildViewById(rootView, id);
      if (publishedDate == null) {
        break missingId;
      }

      id = R.id.publishedDateExpired;
      TextView publishedDateExpired = ViewBindings.findChildViewById(rootView, id);
      if (publishedDateExpired == null) {
        break missingId;
      }

      // The root is taken from rootView itself instead of a lookup, so this step cannot break out;
      // it sits here only to keep the argument order of the constructor.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sellingPriceLayout;
      LinearLayout sellingPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_buyer_offer_expire_time;
      TextView tvBuyerOfferExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerOfferExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_buyer_offer_expire_time_expired;
      TextView tvBuyerOfferExpireTimeExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerOfferExpireTimeExpired == null) {
        break missingId;
      }

      id = R.id.tv_item_image_tag;
      TextView tvItemImageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImageTag == null) {
        break missingId;
      }

      id = R.id.tvOfferBuyer;
      TextView tvOfferBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferBuyer == null) {
        break missingId;
      }

      id = R.id.tvOfferBuyerExpired;
      TextView tvOfferBuyerExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferBuyerExpired == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice;
      TextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tvSellingPriceExpired;
      TextView tvSellingPriceExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPriceExpired == null) {
        break missingId;
      }

      id = R.id.tvYourPayout;
      TextView tvYourPayout = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPayout == null) {
        break missingId;
      }

      id = R.id.tvYourPayoutExpired;
      TextView tvYourPayoutExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPayoutExpired == null) {
        break missingId;
      }

      id = R.id.yourPayoutLayout;
      LinearLayout yourPayoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourPayoutLayout == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded, so every argument passed here is non-null.
      return new ItemMyItemsBuyerOfferBinding((LinearLayout) rootView, bottomLayout,
          buttonApprovePrice, buttonReject, buyerOfferLayout, cardViewBuyerOfferExpire,
          charityPercent, containApprovePrice, containDonation, containItemDetail, itemImage,
          itemImageExpired, itemName, itemNameExpired, itemProductID, itemProductIDExpired,
          layoutPublishedDate, llBuyerOffer, llBuyerOfferExpired, productIdLayout, publishedDate,
          publishedDateExpired, root, sellingPriceLayout, tvBuyerOfferExpireTime,
          tvBuyerOfferExpireTimeExpired, tvItemImageTag, tvOfferBuyer, tvOfferBuyerExpired,
          tvSellingPrice, tvSellingPriceExpired, tvYourPayout, tvYourPayoutExpired,
          yourPayoutLayout);
    }
    // Turns the numeric id into its full resource name so the message points to the exact entry in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never get a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
