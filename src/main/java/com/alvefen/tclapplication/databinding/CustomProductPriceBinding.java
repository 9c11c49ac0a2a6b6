/*
 * Holds typed references to the custom_product_price tree: a LinearLayout root, two LinearLayout
 * containers and five TextViews. inflate builds the tree and delegates to bind, which resolves the
 * seven child views by id in field order. bind uses the root itself for layoutRoot and constructs
 * the binding only if every lookup succeeds. The root is thus reachable both through getRoot and
 * through the public layoutRoot field, and both name the same object.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomProductPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containPercent;

  @NonNull
  public final LinearLayout containPrice;

  /**
   * Same object as rootView; bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView off;

  @NonNull
  public final TextView productItemPrice;

  @NonNull
  public final TextView productItemPriceOriginal;

  @NonNull
  public final TextView productItemPriceOriginalBelow;

  @NonNull
  public final TextView productItemSellOff;

  private CustomProductPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containPercent, @NonNull LinearLayout containPrice,
      @NonNull LinearLayout layoutRoot, @NonNull TextView off, @NonNull TextView productItemPrice,
      @NonNull TextView productItemPriceOriginal,
      @NonNull TextView productItemPriceOriginalBelow, @NonNull TextView productItemSellOff) {
    this.rootView = rootView;
    this.containPercent = containPercent;
    this.containPrice = containPrice;
    this.layoutRoot = layoutRoot;
    this.off = off;
    this.productItemPrice = productItemPrice;
    this.productItemPriceOriginal = productItemPriceOriginal;
    this.productItemPriceOriginalBelow = productItemPriceOriginalBelow;
    this.productItemSellOff = productItemSellOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back rather than the parent. Any attaching is
    // done afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_product_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProductPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the view last searched for. For example, if both containers are found
    // but off is missing, id equals R.id.off and the exception names it.
    missingId: {
      id = R.id.containPercent;
      LinearLayout containPercent = ViewBindings.findChildViewById(rootView, id);
      if (containPercent == null) {
        break missingId;
      }

      id = R.id.containPrice;
      LinearLayout containPrice = ViewBindings.findChildViewById(rootView, id);
      if (containPrice == null) {
        break missingId;
      }

      // Taken by cast rather than by id because the child lookup searches only views below the
      // root, so the root's own id would not be found there. No id is assigned here, so a later
      // miss still reports that later view.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.off;
      TextView off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.product_item_price;
      TextView productItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemPrice == null) {
        break missingId;
      }

      id = R.id.product_item_price_original;
      TextView productItemPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (productItemPriceOriginal == null) {
        break missingId;
      }

      id = R.id.product_item_price_original_below;
      TextView productItemPriceOriginalBelow = ViewBindings.findChildViewById(rootView, id);
      if (productItemPriceOriginalBelow == null) {
        break missingId;
      }

      id = R.id.product_item_sell_off;
      TextView productItemSellOff = ViewBindings.findChildViewById(rootView, id);
      if (productItemSellOff == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; rootView and layoutRoot are passed as the
      // same reference.
      return new CustomProductPriceBinding((LinearLayout) rootView, containPercent, containPrice,
          layoutRoot, off, productItemPrice, productItemPriceOriginal, productItemPriceOriginalBelow,
          productItemSellOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
