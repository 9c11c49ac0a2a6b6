/*
 * Binds the layout_order_detail_item_selected view tree, giving typed references to fourteen
 * children. These are four action views of a custom notification type, a product image, a tracking
 * list, a divider, several product and order text views and a product-info container. Both inflate
 * overloads inflate the layout unattached and pass the root to bind. bind looks up every child id
 * in a fixed order inside one labelled block, breaks out on the first null, and throws an
 * exception naming that id. So a binding only exists when all fourteen views were found with the
 * expected classes. The root is cast to RelativeLayout, so the layout's top view must be one.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;
import com.alvefen.tclapplication.customs.CustomMyItemNotification;
import com.alvefen.tclapplication.customs.CustomTextView;

public final class LayoutOrderDetailItemSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * buttonCancel, buttonMakePayment, buttonReturn and buttonSubmitTrackId all share the
   * CustomMyItemNotification type, so each must be that class or a subclass in the layout.
   */
  @NonNull
  public final CustomMyItemNotification buttonCancel;

  @NonNull
  public final CustomMyItemNotification buttonMakePayment;

  @NonNull
  public final CustomMyItemNotification buttonReturn;

  @NonNull
  public final CustomMyItemNotification buttonSubmitTrackId;

  @NonNull
  public final CustomImageView imgProduct;

  /**
   * Exposes only the RecyclerView itself; any adapter or layout manager has to be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView rcTracking;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View trackDetailDivider;

  @NonNull
  public final CustomTextView tvBrandName;

  @NonNull
  public final TextView tvItemStatus;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final CustomTextView tvProductName;

  @NonNull
  public final TextView tvProductPriceTcl;

  /**
   * Its id in the layout is wish_list_contain_product_info; the field uses the camel-case form of
   * that name.
   */
  @NonNull
  public final LinearLayout wishListContainProductInfo;

  /**
   * Private, with fifteen arguments in the same order as the fields; only bind calls it, after
   * every lookup has succeeded.
   */
  private LayoutOrderDetailItemSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomMyItemNotification buttonCancel,
      @NonNull CustomMyItemNotification buttonMakePayment,
      @NonNull CustomMyItemNotification buttonReturn,
      @NonNull CustomMyItemNotification buttonSubmitTrackId, @NonNull CustomImageView imgProduct,
      @NonNull RecyclerView rcTracking, @NonNull View trackDetailDivider,
      @NonNull CustomTextView tvBrandName, @NonNull TextView tvItemStatus,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId,
      @NonNull CustomTextView tvProductName, @NonNull TextView tvProductPriceTcl,
      @NonNull LinearLayout wishListContainProductInfo) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonMakePayment = buttonMakePayment;
    this.buttonReturn = buttonReturn;
    this.buttonSubmitTrackId = buttonSubmitTrackId;
    this.imgProduct = imgProduct;
    this.rcTracking = rcTracking;
    this.trackDetailDivider = trackDetailDivider;
    this.tvBrandName = tvBrandName;
    this.tvItemStatus = tvItemStatus;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvProductName = tvProductName;
    this.tvProductPriceTcl = tvProductPriceTcl;
    this.wishListContainProductInfo = wishListContainProductInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root is detached and has no
    // container layout params until the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is this layout's own top
    // view, which bind must receive; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_order_detail_item_selected, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailItemSelectedBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, so a break from any step leaves the id that failed
    // for the message below.
    missingId: {
      id = R.id.buttonCancel;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // throws ClassCastException at this assignment rather than giving null.
      CustomMyItemNotification buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonMakePayment;
      CustomMyItemNotification buttonMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonMakePayment == null) {
        break missingId;
      }

      id = R.id.buttonReturn;
      CustomMyItemNotification buttonReturn = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturn == null) {
        break missingId;
      }

      id = R.id.buttonSubmitTrackId;
      CustomMyItemNotification buttonSubmitTrackId = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitTrackId == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      CustomImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.rcTracking;
      RecyclerView rcTracking = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first null, so with both rcTracking and tvOrderId absent, only
      // rcTracking is reported.
      if (rcTracking == null) {
        break missingId;
      }

      id = R.id.trackDetailDivider;
      // Because the target type is View, this step fails only when no view with the id exists.
      View trackDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (trackDetailDivider == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      CustomTextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvItemStatus;
      TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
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

      // The id uses the snake-case name from the layout while the local variable is camel case;
      // renaming the id in the layout changes this lookup's name.
      id = R.id.wish_list_contain_product_info;
      LinearLayout wishListContainProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (wishListContainProductInfo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the RelativeLayout cast throws
      // ClassCastException if the layout's top view has another class.
      return new LayoutOrderDetailItemSelectedBinding((RelativeLayout) rootView, buttonCancel,
          buttonMakePayment, buttonReturn, buttonSubmitTrackId, imgProduct, rcTracking,
          trackDetailDivider, tvBrandName, tvItemStatus, tvOrderDate, tvOrderId, tvProductName,
          tvProductPriceTcl, wishListContainProductInfo);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
