/*
 * Maps the item_wish_list layout, a RelativeLayout root, onto fifteen typed child views: a
 * CustomButton, a Button, several LinearLayouts and RelativeLayouts, ImageViews and TextViews.
 * inflate builds the tree and passes it to bind, which resolves every view by id in declaration
 * order and stops at the first one absent. Every field is final, so an instance stays tied to the
 * single view tree it was bound from.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomImageView;
import com.alvefen.tclapplication.customs.CustomTextView;

public final class ItemWishListBinding implements ViewBinding {
  /**
   * The same view that bind received, returned by getRoot so a caller can attach or recycle the
   * whole item.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnAddToCart;

  @NonNull
  public final RelativeLayout btnRemoveWishlistProduct;

  /**
   * Despite its name this is a LinearLayout; bind assigns the view with id button to it, so a view
   * of another type there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final LinearLayout containCondition;

  @NonNull
  public final LinearLayout containSize;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final CustomImageView imgProduct;

  /**
   * Declared as a Button, so the view with id layoutShare must be a Button or bind fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public final Button layoutShare;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvInclusiveVAT;

  @NonNull
  public final CustomTextView tvProductName;

  @NonNull
  public final TextView tvProductPriceTcl;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final LinearLayout wishListContainProductInfo;

  /**
   * Private so that an instance exists only after bind has found all fifteen views; arguments are
   * stored in the order bind passes them.
   */
  private ItemWishListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnAddToCart, @NonNull RelativeLayout btnRemoveWishlistProduct,
      @NonNull LinearLayout button, @NonNull LinearLayout containCondition,
      @NonNull LinearLayout containSize, @NonNull ImageView icInfo,
      @NonNull CustomImageView imgProduct, @NonNull Button layoutShare,
      @NonNull TextView tvCondition, @NonNull TextView tvInclusiveVAT,
      @NonNull CustomTextView tvProductName, @NonNull TextView tvProductPriceTcl,
      @NonNull TextView tvSize, @NonNull TextView tvSoldOut,
      @NonNull LinearLayout wishListContainProductInfo) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnRemoveWishlistProduct = btnRemoveWishlistProduct;
    this.button = button;
    this.containCondition = containCondition;
    this.containSize = containSize;
    this.icInfo = icInfo;
    this.imgProduct = imgProduct;
    this.layoutShare = layoutShare;
    this.tvCondition = tvCondition;
    this.tvInclusiveVAT = tvInclusiveVAT;
    this.tvProductName = tvProductName;
    this.tvProductPriceTcl = tvProductPriceTcl;
    this.tvSize = tvSize;
    this.tvSoldOut = tvSoldOut;
    this.wishListContainProductInfo = wishListContainProductInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params for the root. Attach is false so the returned
    // view is the layout root rather than the parent, which is what bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.item_wish_list, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if tvSize is
    // absent but every earlier view is found, the message names tvSize, and tv_sold_out and
    // wish_list_contain_product_info are never searched.
    missingId: {
      id = R.id.btnAddToCart;
      CustomButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnRemoveWishlistProduct;
      RelativeLayout btnRemoveWishlistProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveWishlistProduct == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.containCondition;
      LinearLayout containCondition = ViewBindings.findChildViewById(rootView, id);
      if (containCondition == null) {
        break missingId;
      }

      id = R.id.containSize;
      LinearLayout containSize = ViewBindings.findChildViewById(rootView, id);
      if (containSize == null) {
        break missingId;
      }

      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      CustomImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      // findChildViewById returns the type on the left of the assignment. A view with this id that
      // is not a Button throws ClassCastException here rather than yielding null.
      Button layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvInclusiveVAT;
      TextView tvInclusiveVAT = ViewBindings.findChildViewById(rootView, id);
      if (tvInclusiveVAT == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      CustomTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPriceTcl;
      TextView tvProductPriceTcl = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceTcl == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_sold_out;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.wish_list_contain_product_info;
      LinearLayout wishListContainProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (wishListContainProductInfo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ItemWishListBinding((RelativeLayout) rootView, btnAddToCart,
          btnRemoveWishlistProduct, button, containCondition, containSize, icInfo, imgProduct,
          layoutShare, tvCondition, tvInclusiveVAT, tvProductName, tvProductPriceTcl, tvSize,
          tvSoldOut, wishListContainProductInfo);
    }
    // id still holds the id of the failed lookup, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
