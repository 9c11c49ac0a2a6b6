/*
 * Binds the checkout_installment_order_summary layout: a LinearLayout root whose ten required
 * children are exposed as public typed fields. The children are image views, text views and
 * several LinearLayout containers. Either inflate overload creates the tree and hands it to bind.
 * bind resolves the ten ids in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Every field is final and is set once
 * in the private constructor, so a binding stays tied to the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;
import com.alvefen.tclapplication.customs.CustomTextView;

public final class CheckoutInstallmentOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRemoveProduct;

  @NonNull
  public final CustomImageView imgProduct;

  @NonNull
  public final LinearLayout layoutExpected;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutShipmentCounter;

  @NonNull
  public final TextView tvExpectedTimeInstallment;

  @NonNull
  public final CustomTextView tvProductBrand;

  @NonNull
  public final CustomTextView tvProductName;

  @NonNull
  public final TextView tvShipmentLabel;

  @NonNull
  public final LinearLayout wishListContainProductInfo;

  private CheckoutInstallmentOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnRemoveProduct, @NonNull CustomImageView imgProduct,
      @NonNull LinearLayout layoutExpected, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutShipmentCounter, @NonNull TextView tvExpectedTimeInstallment,
      @NonNull CustomTextView tvProductBrand, @NonNull CustomTextView tvProductName,
      @NonNull TextView tvShipmentLabel, @NonNull LinearLayout wishListContainProductInfo) {
    this.rootView = rootView;
    this.btnRemoveProduct = btnRemoveProduct;
    this.imgProduct = imgProduct;
    this.layoutExpected = layoutExpected;
    this.layoutHeader = layoutHeader;
    this.layoutShipmentCounter = layoutShipmentCounter;
    this.tvExpectedTimeInstallment = tvExpectedTimeInstallment;
    this.tvProductBrand = tvProductBrand;
    this.tvProductName = tvProductName;
    this.tvShipmentLabel = tvShipmentLabel;
    this.wishListContainProductInfo = wishListContainProductInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutInstallmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree. With no parent, the root's layout attributes from XML are not
    // turned into layout params until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutInstallmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching happens below with addView,
    // so attachToParent true together with a null parent fails there.
    View root = inflater.inflate(R.layout.checkout_installment_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutInstallmentOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out. For example, if imgProduct is
    // absent, id ends as R.id.imgProduct and the eight later lookups never run.
    missingId: {
      id = R.id.btnRemoveProduct;
      ImageView btnRemoveProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveProduct == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      CustomImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layoutExpected;
      LinearLayout layoutExpected = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpected == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutShipmentCounter;
      LinearLayout layoutShipmentCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipmentCounter == null) {
        break missingId;
      }

      id = R.id.tvExpectedTimeInstallment;
      TextView tvExpectedTimeInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedTimeInstallment == null) {
        break missingId;
      }

      id = R.id.tvProductBrand;
      CustomTextView tvProductBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvProductBrand == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      CustomTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvShipmentLabel;
      TextView tvShipmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentLabel == null) {
        break missingId;
      }

      // The resource id here is snake case while the field name is camel case. Renaming the id in
      // the layout means changing this line, not just the field.
      id = R.id.wish_list_contain_product_info;
      LinearLayout wishListContainProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (wishListContainProductInfo == null) {
        break missingId;
      }

      return new CheckoutInstallmentOrderSummaryBinding((LinearLayout) rootView, btnRemoveProduct,
          imgProduct, layoutExpected, layoutHeader, layoutShipmentCounter,
          tvExpectedTimeInstallment, tvProductBrand, tvProductName, tvShipmentLabel,
          wishListContainProductInfo);
    }
    // getResourceName turns the integer id back into its package:type/name form for the message,
    // such as com.alvefen.tclapplication:id/imgProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
