/*
 * Wraps the item_product_listview layout, whose root must be a ConstraintLayout, and holds a
 * typed, non-null reference to each of its named views. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up every view by id in a fixed order and builds the
 * instance only when all of them are found; otherwise it throws and names the first missing id.
 * The object keeps no state beyond these references, so it can be bound again from the same root
 * at any time.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;

public final class ItemProductListviewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final LinearLayout backOnSaleTimerLayout;

   @NonNull
   public final ConstraintLayout brandNewLayout;

   @NonNull
   public final ConstraintLayout brandNewTopLayout;

   @NonNull
   public final ConstraintLayout containMultipleProduct;

   @NonNull
   public final LinearLayout contentBlurLayout;

   @NonNull
   public final RelativeLayout displayPriceLayout;

   /**
    * This is bound from its own id, separate from displayPriceLayout. bind fails if either one is
    * absent from the layout.
    */
   @NonNull
   public final RelativeLayout displayPriceLayout1;

   @NonNull
   public final ImageView ivBrandNewArrow;

   @NonNull
   public final ImageView ivSuperSaleWatermark;

   @NonNull
   public final ImageView ivTagPointer;

   @NonNull
   public final LinearLayout layoutSize;

   @NonNull
   public final TextView productDescription;

   @NonNull
   public final ConstraintLayout productDetailLayout;

   @NonNull
   public final ImageView productItemAddWishList;

   @NonNull
   public final CustomImageView productItemImage;

   @NonNull
   public final TextView productItemName;

   @NonNull
   public final TextView productSize;

   @NonNull
   public final ConstraintLayout productTagsLayout;

   /**
    * This is the same object as rootView. bind fills it by casting the root itself, not by an id
    * lookup, so it always equals getRootView().
    */
   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final TextView tvBrandNew;

   @NonNull
   public final TextView tvDisplayOrp;

   /**
    * This is bound from a different id than tvDisplayOrp, and both are required. The same holds
    * for the two tvDisplayOrpPercentage fields.
    */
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

   /**
    * This is filled from the id tv_info_textt. If that id is renamed in the layout, the lookup in
    * bind must change with it.
    */
   @NonNull
   public final TextView tvInfoTextt;

   @NonNull
   public final TextView tvItemExpireTimer;

   @NonNull
   public final TextView tvPromotionText;

   @NonNull
   public final TextView tvStatus;

   @NonNull
   public final LinearLayout tvStatusLayout;

   /**
    * Returns the same object as getRootView, but typed as a plain View for callers that need
    * nothing more specific.
    */
   @NonNull
   public View getRoot() {
      return getRootView();
   }

   /**
    * This constructor is private and reached only from bind. Its argument order must match the
    * call there. Because many parameters share a type, such as the TextViews, swapping two of them
    * still compiles but binds views to the wrong fields.
    */
   private ItemProductListviewBinding(@NonNull ConstraintLayout rootView1,
       @NonNull LinearLayout backOnSaleTimerLayout, @NonNull ConstraintLayout brandNewLayout,
       @NonNull ConstraintLayout brandNewTopLayout,
       @NonNull ConstraintLayout containMultipleProduct,
       @NonNull LinearLayout contentBlurLayout, @NonNull RelativeLayout displayPriceLayout,
       @NonNull RelativeLayout displayPriceLayout1, @NonNull ImageView ivBrandNewArrow,
       @NonNull ImageView ivSuperSaleWatermark, @NonNull ImageView ivTagPointer,
       @NonNull LinearLayout layoutSize, @NonNull TextView productDescription,
       @NonNull ConstraintLayout productDetailLayout, @NonNull ImageView productItemAddWishList,
       @NonNull CustomImageView productItemImage, @NonNull TextView productItemName,
       @NonNull TextView productSize, @NonNull ConstraintLayout productTagsLayout,
       @NonNull ConstraintLayout rootLayout, @NonNull TextView tvBrandNew,
       @NonNull TextView tvDisplayOrp, @NonNull TextView tvDisplayOrp1,
       @NonNull TextView tvDisplayOrpPercentage, @NonNull TextView tvDisplayOrpPercentage1,
       @NonNull TextView tvDisplayPrice, @NonNull TextView tvEstPrice,
       @NonNull TextView tvInfoTextt, @NonNull TextView tvItemExpireTimer,
       @NonNull TextView tvPromotionText, @NonNull TextView tvStatus,
       @NonNull LinearLayout tvStatusLayout) {
      this.rootView = rootView1;
      this.backOnSaleTimerLayout = backOnSaleTimerLayout;
      this.brandNewLayout = brandNewLayout;
      this.brandNewTopLayout = brandNewTopLayout;
      this.containMultipleProduct = containMultipleProduct;
      this.contentBlurLayout = contentBlurLayout;
      this.displayPriceLayout = displayPriceLayout;
      this.displayPriceLayout1 = displayPriceLayout1;
      this.ivBrandNewArrow = ivBrandNewArrow;
      this.ivSuperSaleWatermark = ivSuperSaleWatermark;
      this.ivTagPointer = ivTagPointer;
      this.layoutSize = layoutSize;
      this.productDescription = productDescription;
      this.productDetailLayout = productDetailLayout;
      this.productItemAddWishList = productItemAddWishList;
      this.productItemImage = productItemImage;
      this.productItemName = productItemName;
      this.productSize = productSize;
      this.productTagsLayout = productTagsLayout;
      this.rootLayout = rootLayout;
      this.tvBrandNew = tvBrandNew;
      this.tvDisplayOrp = tvDisplayOrp;
      this.tvDisplayOrp1 = tvDisplayOrp1;
      this.tvDisplayOrpPercentage = tvDisplayOrpPercentage;
      this.tvDisplayOrpPercentage1 = tvDisplayOrpPercentage1;
      this.tvDisplayPrice = tvDisplayPrice;
      this.tvEstPrice = tvEstPrice;
      this.tvInfoTextt = tvInfoTextt;
      this.tvItemExpireTimer = tvItemExpireTimer;
      this.tvPromotionText = tvPromotionText;
      this.tvStatus = tvStatus;
      this.tvStatusLayout = tvStatusLayout;
   }

   /**
    * Returns the ConstraintLayout that bind received. It is typed more narrowly than getRoot.
    */
   @NonNull
   public ConstraintLayout getRootView() {
      return this.rootView;
   }

   /**
    * No parent is given here, so the inflater has no parent to build layout params for the root.
    * The result is not attached to anything.
    */
   @NonNull
   public static ItemProductListviewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemProductListviewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed with attach set to false, so the inflater can use it for layout
      // params but still returns the inflated root rather than the parent. bind needs that root,
      // and attaching is done separately below.
      View root = inflater.inflate(R.layout.item_product_listview, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * The labeled block acts as a single exit for every failed lookup. Each lookup stores its id in
    * id before searching, and a null result breaks out of the block with that id still set. If the
    * block completes, the method returns before reaching the throw. Lookups run in the order the
    * fields are declared and stop at the first view that is missing.
    */
   @NonNull
   public static ItemProductListviewBinding bind(@NonNull View rootView) {
      // This is left unassigned at declaration. Every path that leaves the block by break assigns
      // it first, which the compiler requires before the use after the block.
      int id;
      missingId: {
         // Assigning the id before each search is what lets the error message name the exact view
         // that was not found.
         id = R.id.backOnSaleTimerLayout;
         // The helper's result is cast to the declared local type. A view that exists under this
         // id but is not a LinearLayout causes a ClassCastException here, not the missing-view
         // exception.
         LinearLayout backOnSaleTimerLayout = ViewBindings.findChildViewById(rootView, id);
         if (backOnSaleTimerLayout == null) {
            break missingId;
         }

         id = R.id.brandNewLayout;
         ConstraintLayout brandNewLayout = ViewBindings.findChildViewById(rootView, id);
         if (brandNewLayout == null) {
            break missingId;
         }

         id = R.id.brandNewTopLayout;
         ConstraintLayout brandNewTopLayout = ViewBindings.findChildViewById(rootView, id);
         if (brandNewTopLayout == null) {
            break missingId;
         }

         // Lookups use the layout's resource ids, which may be snake_case, such as
         // contain_multiple_product, while the fields use camelCase names.
         id = R.id.contain_multiple_product;
         ConstraintLayout containMultipleProduct = ViewBindings.findChildViewById(rootView, id);
         if (containMultipleProduct == null) {
            break missingId;
         }

         id = R.id.contentBlurLayout;
         LinearLayout contentBlurLayout = ViewBindings.findChildViewById(rootView, id);
         if (contentBlurLayout == null) {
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

         id = R.id.ivBrandNewArrow;
         ImageView ivBrandNewArrow = ViewBindings.findChildViewById(rootView, id);
         if (ivBrandNewArrow == null) {
            break missingId;
         }

         id = R.id.ivSuperSaleWatermark;
         ImageView ivSuperSaleWatermark = ViewBindings.findChildViewById(rootView, id);
         if (ivSuperSaleWatermark == null) {
            break missingId;
         }

         id = R.id.ivTagPointer;
         ImageView ivTagPointer = ViewBindings.findChildViewById(rootView, id);
         if (ivTagPointer == null) {
            break missingId;
         }

         id = R.id.layoutSize;
         LinearLayout layoutSize = ViewBindings.findChildViewById(rootView, id);
         if (layoutSize == null) {
            break missingId;
         }

         id = R.id.productDescription;
         TextView productDescription = ViewBindings.findChildViewById(rootView, id);
         if (productDescription == null) {
            break missingId;
         }

         id = R.id.productDetailLayout;
         ConstraintLayout productDetailLayout = ViewBindings.findChildViewById(rootView, id);
         if (productDetailLayout == null) {
            break missingId;
         }

         id = R.id.product_item_add_wish_list;
         ImageView productItemAddWishList = ViewBindings.findChildViewById(rootView, id);
         if (productItemAddWishList == null) {
            break missingId;
         }

         id = R.id.product_item_image;
         // The view under this id must be a CustomImageView or a subclass of it. Any other type
         // fails the cast on assignment.
         CustomImageView productItemImage = ViewBindings.findChildViewById(rootView, id);
         if (productItemImage == null) {
            break missingId;
         }

         id = R.id.product_item_name;
         TextView productItemName = ViewBindings.findChildViewById(rootView, id);
         if (productItemName == null) {
            break missingId;
         }

         id = R.id.productSize;
         TextView productSize = ViewBindings.findChildViewById(rootView, id);
         if (productSize == null) {
            break missingId;
         }

         id = R.id.productTagsLayout;
         ConstraintLayout productTagsLayout = ViewBindings.findChildViewById(rootView, id);
         if (productTagsLayout == null) {
            break missingId;
         }

         // The root is taken by cast rather than by lookup, because the helper searches below the
         // root and does not match the root itself. A root that is not a ConstraintLayout throws a
         // ClassCastException at this point, before the remaining lookups run.
         ConstraintLayout rootLayout = (ConstraintLayout) rootView;

         id = R.id.tvBrandNew;
         TextView tvBrandNew = ViewBindings.findChildViewById(rootView, id);
         if (tvBrandNew == null) {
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

         id = R.id.tv_info_textt;
         TextView tvInfoTextt = ViewBindings.findChildViewById(rootView, id);
         if (tvInfoTextt == null) {
            break missingId;
         }

         id = R.id.tvItemExpireTimer;
         TextView tvItemExpireTimer = ViewBindings.findChildViewById(rootView, id);
         if (tvItemExpireTimer == null) {
            break missingId;
         }

         id = R.id.tv_promotion_text;
         TextView tvPromotionText = ViewBindings.findChildViewById(rootView, id);
         if (tvPromotionText == null) {
            break missingId;
         }

         id = R.id.tvStatus;
         TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
         if (tvStatus == null) {
            break missingId;
         }

         id = R.id.tvStatusLayout;
         LinearLayout tvStatusLayout = ViewBindings.findChildViewById(rootView, id);
         if (tvStatusLayout == null) {
            break missingId;
         }

         // This point is reached only when every lookup succeeded. The root is cast a second time
         // for rootView, so rootView and rootLayout are the same object.
         return new ItemProductListviewBinding((ConstraintLayout) rootView, backOnSaleTimerLayout, brandNewLayout, brandNewTopLayout, containMultipleProduct, contentBlurLayout, displayPriceLayout, displayPriceLayout1, ivBrandNewArrow, ivSuperSaleWatermark, ivTagPointer, layoutSize, productDescription, productDetailLayout, productItemAddWishList, productItemImage, productItemName, productSize, productTagsLayout, rootLayout, tvBrandNew, tvDisplayOrp, tvDisplayOrp1, tvDisplayOrpPercentage, tvDisplayOrpPercentage1, tvDisplayPrice, tvEstPrice, tvInfoTextt, tvItemExpireTimer, tvPromotionText, tvStatus, tvStatusLayout);
      }

      // Turns the failing id into its full resource name in the form package:id/entry. For
      // example, if only tvStatus were absent, every earlier lookup succeeds, id stays at
      // R.id.tvStatus, and the message ends in ":id/tvStatus". tvStatusLayout is never checked in
      // that case.
      String missingId = rootView.getResources().getResourceName(id);
      // The failure is reported as a NullPointerException carrying the resource name, not as a
      // null returned to the caller.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
