/*
 * Wraps the item_checkout_order_summary layout, whose root is a LinearLayout, and keeps one typed
 * reference for each of its seven required child views. The inflate overloads build the view tree
 * and pass its root to bind. bind looks the children up one at a time and either returns a
 * complete binding or throws with the name of the first id it could not find.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;
import com.alvefen.tclapplication.customs.CustomTextView;

public final class ItemCheckoutOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final CustomImageView imgProduct;

  @NonNull
  public final CustomTextView tvProductBrand;

  @NonNull
  public final CustomTextView tvProductDelivery;

  @NonNull
  public final CustomTextView tvProductName;

  @NonNull
  public final CustomTextView tvProductPrice;

  /**
   * The field name is camel case, but it is filled from the layout id
   * wish_list_contain_product_info; lookups go by that id, not by the field name.
   */
  @NonNull
  public final LinearLayout wishListContainProductInfo;

  private ItemCheckoutOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull View firstView, @NonNull CustomImageView imgProduct,
      @NonNull CustomTextView tvProductBrand, @NonNull CustomTextView tvProductDelivery,
      @NonNull CustomTextView tvProductName, @NonNull CustomTextView tvProductPrice,
      @NonNull LinearLayout wishListContainProductInfo) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.imgProduct = imgProduct;
    this.tvProductBrand = tvProductBrand;
    this.tvProductDelivery = tvProductDelivery;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.wishListContainProductInfo = wishListContainProductInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach step, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the root is added by hand below so
    // that bind always receives the inflated item root and not the parent.
    View root = inflater.inflate(R.layout.item_checkout_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters. The first null breaks out with id
    // still holding that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      CustomImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.tvProductBrand;
      CustomTextView tvProductBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvProductBrand == null) {
        break missingId;
      }

      id = R.id.tvProductDelivery;
      CustomTextView tvProductDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDelivery == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      CustomTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      CustomTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.wish_list_contain_product_info;
      LinearLayout wishListContainProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (wishListContainProductInfo == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is given a view whose type
      // differs from this layout's root.
      return new ItemCheckoutOrderSummaryBinding((LinearLayout) rootView, firstView, imgProduct,
          tvProductBrand, tvProductDelivery, tvProductName, tvProductPrice,
          wishListContainProductInfo);
    }
    // The id of the failed lookup is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
