/*
 * Binds the item_checkout_order_summary_new layout, whose root is a NestedScrollView, to typed
 * fields for four required children: a CustomImageView, an ImageView, a TextView and a plain View.
 * inflate creates the tree and calls bind. bind checks the four ids in turn and throws on the
 * first one that is absent, so a returned binding always has all four fields set.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;

public final class ItemCheckoutOrderSummaryNewBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as NestedScrollView, so callers can use scroll methods
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomImageView imgProduct;

  @NonNull
  public final ImageView ivExpressLogo;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final View view;

  private ItemCheckoutOrderSummaryNewBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomImageView imgProduct, @NonNull ImageView ivExpressLogo,
      @NonNull TextView tvDeliveryTime, @NonNull View view) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.ivExpressLogo = ivExpressLogo;
    this.tvDeliveryTime = tvDeliveryTime;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutOrderSummaryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutOrderSummaryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, attaching happens separately after inflation so the
    // binding wraps the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_checkout_order_summary_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutOrderSummaryNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If imgProduct is missing, the break happens with id equal to R.id.imgProduct and the three
      // later views are not looked up.
      id = R.id.imgProduct;
      CustomImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.iv_express_logo;
      ImageView ivExpressLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressLogo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      // Typed as View, so this lookup fails only when no descendant carries the id.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView assumes bind was given the root of this same layout.
      return new ItemCheckoutOrderSummaryNewBinding((NestedScrollView) rootView, imgProduct,
          ivExpressLogo, tvDeliveryTime, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
