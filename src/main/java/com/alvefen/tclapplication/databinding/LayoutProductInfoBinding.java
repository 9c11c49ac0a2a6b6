/*
 * Gives typed access to the views of the product info layout, so callers don't look them up by id
 * themselves. inflate builds the view tree from R.layout.layout_product_info, optionally adds it
 * to a parent, and passes the root to bind. bind searches that tree for each required id in a
 * fixed order and hands the views it finds to the private constructor. It throws at the first id
 * it can't find, so every binding it returns has all fields set. The fields are final and set
 * once, getRoot returns the outer RelativeLayout, and bind can also be called directly on a root
 * that was inflated elsewhere.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LayoutProductInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. Every other field is a view found beneath it,
   * not the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is assigned once in the constructor and is non-null,
   * because bind rejects any lookup that returns null before it builds the binding.
   */
  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView buttonShare;

  /**
   * displayPriceLayout and displayPriceLayout1 are separate views under separate ids. The same
   * holds for tvDisplayOrp/tvDisplayOrp1 and the two percentage fields, so code that updates one
   * of a pair must update the other itself.
   */
  @NonNull
  public final RelativeLayout displayPriceLayout;

  @NonNull
  public final RelativeLayout displayPriceLayout1;

  /**
   * Looked up under the id favorite_item. The field name is that id in camel case, as productName
   * is for product_name.
   */
  @NonNull
  public final ImageView favoriteItem;

  @NonNull
  public final RelativeLayout inclusiveLayout;

  /**
   * The ConstraintLayout fields require the views under these ids to be ConstraintLayouts. If the
   * layout declares another class, bind fails with a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout layoutBestOffer;

  @NonNull
  public final ConstraintLayout layoutGetValueOffOnOrder;

  @NonNull
  public final ConstraintLayout layoutHalfBackVoucher;

  @NonNull
  public final ConstraintLayout layoutHalfback;

  @NonNull
  public final RelativeLayout layoutProductMessage;

  @NonNull
  public final ConstraintLayout layoutPromotion;

  @NonNull
  public final TextView productBrand;

  @NonNull
  public final LinearLayout productDetailLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSize;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView sizeGuide;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final TextView sppScenario;

  @NonNull
  public final TextView tvAllInclusive;

  @NonNull
  public final TextView tvBestOfferLable;

  @NonNull
  public final TextView tvDisplayOrp;

  @NonNull
  public final TextView tvDisplayOrp1;

  @NonNull
  public final TextView tvDisplayOrpPercentage;

  @NonNull
  public final TextView tvDisplayOrpPercentage1;

  @NonNull
  public final TextView tvDisplayPrice;

  @NonNull
  public final TextView tvEstPrice;

  @NonNull
  public final TextView tvGetOffLabel;

  @NonNull
  public final TextView tvHalfbackKnowMore;

  @NonNull
  public final TextView tvHalfbackOfferDesc;

  @NonNull
  public final TextView tvHalfbackVoucherCode;

  @NonNull
  public final TextView tvHalfbackVoucherTitle;

  /**
   * Declared and looked up as an ImageView despite its prefix, so it has no text to set.
   */
  @NonNull
  public final ImageView tvPriceTag;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvVoucherCode;

  @NonNull
  public final TextView tvVoucherValue;

  /**
   * Private, so bind is the only way to create a binding. Most parameters share the type TextView,
   * so the argument order in bind's call must match this list exactly. A swap would still compile
   * but would wire the wrong view to a field.
   */
  private LayoutProductInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnInfo,
      @NonNull ImageView buttonShare, @NonNull RelativeLayout displayPriceLayout,
      @NonNull RelativeLayout displayPriceLayout1, @NonNull ImageView favoriteItem,
      @NonNull RelativeLayout inclusiveLayout, @NonNull ConstraintLayout layoutBestOffer,
      @NonNull ConstraintLayout layoutGetValueOffOnOrder,
      @NonNull ConstraintLayout layoutHalfBackVoucher, @NonNull ConstraintLayout layoutHalfback,
      @NonNull RelativeLayout layoutProductMessage, @NonNull ConstraintLayout layoutPromotion,
      @NonNull TextView productBrand, @NonNull LinearLayout productDetailLayout,
      @NonNull TextView productName, @NonNull TextView productSize, @NonNull ProgressBar progress,
      @NonNull TextView sizeGuide, @NonNull LinearLayout sizeLayout,
      @NonNull TextView sppScenario, @NonNull TextView tvAllInclusive,
      @NonNull TextView tvBestOfferLable, @NonNull TextView tvDisplayOrp,
      @NonNull TextView tvDisplayOrp1, @NonNull TextView tvDisplayOrpPercentage,
      @NonNull TextView tvDisplayOrpPercentage1, @NonNull TextView tvDisplayPrice,
      @NonNull TextView tvEstPrice, @NonNull TextView tvGetOffLabel,
      @NonNull TextView tvHalfbackKnowMore, @NonNull TextView tvHalfbackOfferDesc,
      @NonNull TextView tvHalfbackVoucherCode, @NonNull TextView tvHalfbackVoucherTitle,
      @NonNull ImageView tvPriceTag, @NonNull TextView tvPromotion,
      @NonNull TextView tvVoucherCode, @NonNull TextView tvVoucherValue) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.buttonShare = buttonShare;
    this.displayPriceLayout = displayPriceLayout;
    this.displayPriceLayout1 = displayPriceLayout1;
    this.favoriteItem = favoriteItem;
    this.inclusiveLayout = inclusiveLayout;
    this.layoutBestOffer = layoutBestOffer;
    this.layoutGetValueOffOnOrder = layoutGetValueOffOnOrder;
    this.layoutHalfBackVoucher = layoutHalfBackVoucher;
    this.layoutHalfback = layoutHalfback;
    this.layoutProductMessage = layoutProductMessage;
    this.layoutPromotion = layoutPromotion;
    this.productBrand = productBrand;
    this.productDetailLayout = productDetailLayout;
    this.productName = productName;
    this.productSize = productSize;
    this.progress = progress;
    this.sizeGuide = sizeGuide;
    this.sizeLayout = sizeLayout;
    this.sppScenario = sppScenario;
    this.tvAllInclusive = tvAllInclusive;
    this.tvBestOfferLable = tvBestOfferLable;
    this.tvDisplayOrp = tvDisplayOrp;
    this.tvDisplayOrp1 = tvDisplayOrp1;
    this.tvDisplayOrpPercentage = tvDisplayOrpPercentage;
    this.tvDisplayOrpPercentage1 = tvDisplayOrpPercentage1;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvEstPrice = tvEstPrice;
    this.tvGetOffLabel = tvGetOffLabel;
    this.tvHalfbackKnowMore = tvHalfbackKnowMore;
    this.tvHalfbackOfferDesc = tvHalfbackOfferDesc;
    this.tvHalfbackVoucherCode = tvHalfbackVoucherCode;
    this.tvHalfbackVoucherTitle = tvHalfbackVoucherTitle;
    this.tvPriceTag = tvPriceTag;
    this.tvPromotion = tvPromotion;
    this.tvVoucherCode = tvVoucherCode;
    this.tvVoucherValue = tvVoucherValue;
  }

  /**
   * Returns the same root on every call, narrowing ViewBinding's View return type to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to resolve the root's layout_*
   * attributes against and ignores them. The caller must supply layout params when adding the root
   * somewhere.
   */
  @NonNull
  public static LayoutProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. With true, LayoutInflater
    // would return the parent rather than the inflated root, and bind needs the root. The parent
    // is still passed so the root's layout params come from it.
    View root = inflater.inflate(R.layout.layout_product_info, parent, false);
    // attachToParent being true requires a non-null parent, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing the exception is thrown
    // with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break leaves this block and skips the return, landing at the throw below. The return is
    // reached only when every lookup in the block found its view.
    missingId: {
      // The lookup order decides which id is reported when several are absent. For example, if
      // both buttonShare and tvVoucherValue are missing, the block exits at buttonShare, so only
      // its name appears in the message.
      id = R.id.btnInfo;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared variable type, so a view of another class under this id throws
      // ClassCastException here rather than yielding null.
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.displayPriceLayout;
      RelativeLayout displayPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayPriceLayout == null) {
        break missingId;
      }

      id = R.id.displayPriceLayout1;
      RelativeLayout displayPriceLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (displayPriceLayout1 == null) {
        break missingId;
      }

      // The resource id uses an underscore while the local and field use camel case. Renaming the
      // id in the layout requires changing this reference too.
      id = R.id.favorite_item;
      ImageView favoriteItem = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem == null) {
        break missingId;
      }

      id = R.id.inclusiveLayout;
      RelativeLayout inclusiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (inclusiveLayout == null) {
        break missingId;
      }

      id = R.id.layoutBestOffer;
      ConstraintLayout layoutBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBestOffer == null) {
        break missingId;
      }

      id = R.id.layoutGetValueOffOnOrder;
      ConstraintLayout layoutGetValueOffOnOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetValueOffOnOrder == null) {
        break missingId;
      }

      id = R.id.layoutHalfBackVoucher;
      ConstraintLayout layoutHalfBackVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutHalfBackVoucher == null) {
        break missingId;
      }

      id = R.id.layoutHalfback;
      ConstraintLayout layoutHalfback = ViewBindings.findChildViewById(rootView, id);
      if (layoutHalfback == null) {
        break missingId;
      }

      id = R.id.layoutProductMessage;
      RelativeLayout layoutProductMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductMessage == null) {
        break missingId;
      }

      id = R.id.layoutPromotion;
      ConstraintLayout layoutPromotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotion == null) {
        break missingId;
      }

      id = R.id.productBrand;
      TextView productBrand = ViewBindings.findChildViewById(rootView, id);
      if (productBrand == null) {
        break missingId;
      }

      id = R.id.productDetailLayout;
      LinearLayout productDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLayout == null) {
        break missingId;
      }

      // Same underscore-to-camel-case mapping as favorite_item above.
      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productSize;
      TextView productSize = ViewBindings.findChildViewById(rootView, id);
      if (productSize == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sizeGuide;
      TextView sizeGuide = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuide == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      LinearLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.sppScenario;
      TextView sppScenario = ViewBindings.findChildViewById(rootView, id);
      if (sppScenario == null) {
        break missingId;
      }

      id = R.id.tvAllInclusive;
      TextView tvAllInclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInclusive == null) {
        break missingId;
      }

      id = R.id.tvBestOfferLable;
      TextView tvBestOfferLable = ViewBindings.findChildViewById(rootView, id);
      if (tvBestOfferLable == null) {
        break missingId;
      }

      id = R.id.tvDisplayOrp;
      TextView tvDisplayOrp = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayOrp == null) {
        break missingId;
      }

      id = R.id.tvDisplayOrp1;
      TextView tvDisplayOrp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayOrp1 == null) {
        break missingId;
      }

      id = R.id.tvDisplayOrpPercentage;
      TextView tvDisplayOrpPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayOrpPercentage == null) {
        break missingId;
      }

      id = R.id.tvDisplayOrpPercentage1;
      TextView tvDisplayOrpPercentage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayOrpPercentage1 == null) {
        break missingId;
      }

      id = R.id.tvDisplayPrice;
      TextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = R.id.tvEstPrice;
      TextView tvEstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEstPrice == null) {
        break missingId;
      }

      id = R.id.tvGetOffLabel;
      TextView tvGetOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGetOffLabel == null) {
        break missingId;
      }

      id = R.id.tvHalfbackKnowMore;
      TextView tvHalfbackKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfbackKnowMore == null) {
        break missingId;
      }

      id = R.id.tvHalfbackOfferDesc;
      TextView tvHalfbackOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfbackOfferDesc == null) {
        break missingId;
      }

      id = R.id.tvHalfbackVoucherCode;
      TextView tvHalfbackVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfbackVoucherCode == null) {
        break missingId;
      }

      id = R.id.tvHalfbackVoucherTitle;
      TextView tvHalfbackVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfbackVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceTag;
      ImageView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tvVoucherCode;
      TextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      id = R.id.tvVoucherValue;
      TextView tvVoucherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValue == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException, after every child was found.
      return new LayoutProductInfoBinding((RelativeLayout) rootView, btnInfo, buttonShare,
          displayPriceLayout, displayPriceLayout1, favoriteItem, inclusiveLayout, layoutBestOffer,
          layoutGetValueOffOnOrder, layoutHalfBackVoucher, layoutHalfback, layoutProductMessage,
          layoutPromotion, productBrand, productDetailLayout, productName, productSize, progress,
          sizeGuide, sizeLayout, sppScenario, tvAllInclusive, tvBestOfferLable, tvDisplayOrp,
          tvDisplayOrp1, tvDisplayOrpPercentage, tvDisplayOrpPercentage1, tvDisplayPrice, tvEstPrice,
          tvGetOffLabel, tvHalfbackKnowMore, tvHalfbackOfferDesc, tvHalfbackVoucherCode,
          tvHalfbackVoucherTitle, tvPriceTag, tvPromotion, tvVoucherCode, tvVoucherValue);
    }
    // Reached only through a break, so id still holds the id whose lookup just returned null.
    // getResourceName gives the package:type/entry form, for example
    // com.alvefen.tclapplication:id/tvPromotion.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare no throws clause. The message names the
    // single first missing view, for example "Missing required view with ID:
    // com.alvefen.tclapplication:id/tvPromotion".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
