/*
 * Binds the eight required views of the item_other_order_product layout. Each inflate call goes
 * through bind, which looks the views up by id in field order. It returns a binding only when
 * every lookup succeeds; otherwise it throws naming the first absent view. The image and the
 * product and brand text use CustomImageView and CustomTextView, so the layout must declare those
 * exact view classes under these ids. The two containers are bound along with the text views
 * inside them, so callers can hold both at once.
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
import com.alvefen.tclapplication.customs.CustomImageView;
import com.alvefen.tclapplication.customs.CustomTextView;

public final class ItemOtherOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the condition row, bound separately from tvCondition, so the row can be acted on
   * as a whole.
   */
  @NonNull
  public final LinearLayout containCondition;

  @NonNull
  public final LinearLayout containSize;

  /**
   * Typed as CustomImageView. A view of another class under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final CustomImageView imgProduct;

  @NonNull
  public final CustomTextView tvBrandName;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final CustomTextView tvProductName;

  @NonNull
  public final TextView tvProductPriceTcl;

  @NonNull
  public final TextView tvSize;

  /**
   * Private, so bind is the only way to create a binding, and no field can be null.
   */
  private ItemOtherOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containCondition, @NonNull LinearLayout containSize,
      @NonNull CustomImageView imgProduct, @NonNull CustomTextView tvBrandName,
      @NonNull TextView tvCondition, @NonNull CustomTextView tvProductName,
      @NonNull TextView tvProductPriceTcl, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.containCondition = containCondition;
    this.containSize = containSize;
    this.imgProduct = imgProduct;
    this.tvBrandName = tvBrandName;
    this.tvCondition = tvCondition;
    this.tvProductName = tvProductName;
    this.tvProductPriceTcl = tvProductPriceTcl;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no layout params until it is placed in a
   * container.
   */
  @NonNull
  public static ItemOtherOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attach false to the inflater even when attachToParent is true, then adds the root
   * itself. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ItemOtherOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherOrderProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view just searched
    // for. If containSize, tvSize and imgProduct were all absent, containSize, the earliest in
    // this order, would be reported.
    missingId: {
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

      id = R.id.imgProduct;
      // The typed local makes the result of findChildViewById be cast here, so a wrong view class
      // fails now rather than when the field is used.
      CustomImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      CustomTextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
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

      // All eight lookups passed; the root is cast to LinearLayout, which fails if the layout's
      // root element is another type.
      return new ItemOtherOrderProductBinding((LinearLayout) rootView, containCondition,
          containSize, imgProduct, tvBrandName, tvCondition, tvProductName, tvProductPriceTcl,
          tvSize);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
