/*
 * Wraps the item_product_reminder layout around a LinearLayout root, holding references to its
 * eight named views. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds each view by id in a fixed order and throws, naming the id, at the first one that is
 * missing. getRoot and getRootView return that same root.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;
import com.alvefen.tclapplication.customs.CustomTextView;

public final class ItemProductReminderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containCondition;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final CustomImageView imgProduct;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvInclusiveVAT;

  @NonNull
  public final CustomTextView tvProductBrand;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final TextView tvProductPriceTcl;

  /**
   * This constructor is private and called only from bind, once every view has been found. The
   * argument order must match that call.
   */
  private ItemProductReminderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containCondition, @NonNull ImageView icInfo,
      @NonNull CustomImageView imgProduct, @NonNull TextView tvCondition,
      @NonNull TextView tvInclusiveVAT, @NonNull CustomTextView tvProductBrand,
      @NonNull AppCompatTextView tvProductName, @NonNull TextView tvProductPriceTcl) {
    this.rootView = rootView;
    this.containCondition = containCondition;
    this.icInfo = icInfo;
    this.imgProduct = imgProduct;
    this.tvCondition = tvCondition;
    this.tvInclusiveVAT = tvInclusiveVAT;
    this.tvProductBrand = tvProductBrand;
    this.tvProductName = tvProductName;
    this.tvProductPriceTcl = tvProductPriceTcl;
  }

  @NonNull
  public View getRoot() {
    // Returns the same root as getRootView, typed as View.
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemProductReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params, while attach stays false so the
    // returned view is the layout root that bind expects. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_product_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id and then searches. A null result breaks out of the block with id
    // naming the missing view, and later views are not checked.
    missingId: {
      id = R.id.containCondition;
      LinearLayout containCondition = ViewBindings.findChildViewById(rootView, id);
      if (containCondition == null) {
        break missingId;
      }

      // Lookup ids can differ in form from field names. Here the id is ic_info and the field is
      // icInfo.
      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      // The view under this id must be a CustomImageView or a subclass, or the assignment throws a
      // ClassCastException.
      CustomImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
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

      id = R.id.tvProductBrand;
      CustomTextView tvProductBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvProductBrand == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      // The view under this id must be an AppCompatTextView or a subclass, not just any TextView.
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPriceTcl;
      TextView tvProductPriceTcl = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceTcl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A root of another type throws a ClassCastException
      // even after all lookups succeed.
      return new ItemProductReminderBinding((LinearLayout) rootView, containCondition, icInfo,
          imgProduct, tvCondition, tvInclusiveVAT, tvProductBrand, tvProductName, tvProductPriceTcl);
    }
    // Converts the saved id into its full resource name, ending for example in ":id/tvCondition",
    // and throws with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
