/*
 * Holds the views of the item_super_sale_available_reduction layout: a LinearLayout root that also
 * serves as reductionLayout, a plain View cbStatus and the TextView tvSaleDiscount. Inflation
 * through either inflate overload ends in bind, which looks up the two real children by id and
 * throws, naming the first one it cannot find.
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

public final class ItemSuperSaleAvailableReductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers need a cast to use any widget-specific methods on it.
   */
  @NonNull
  public final View cbStatus;

  @NonNull
  public final LinearLayout reductionLayout;

  @NonNull
  public final TextView tvSaleDiscount;

  private ItemSuperSaleAvailableReductionBinding(@NonNull LinearLayout rootView,
      @NonNull View cbStatus, @NonNull LinearLayout reductionLayout,
      @NonNull TextView tvSaleDiscount) {
    this.rootView = rootView;
    this.cbStatus = cbStatus;
    this.reductionLayout = reductionLayout;
    this.tvSaleDiscount = tvSaleDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperSaleAvailableReductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperSaleAvailableReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this returns the item's root; attaching happens afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_super_sale_available_reduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperSaleAvailableReductionBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cbStatus;
      View cbStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbStatus == null) {
        break missingId;
      }

      // The root is reused as reductionLayout with no id check. Because it sits between the two
      // lookups, the reported id is cbStatus or tvSaleDiscount, never one for this field. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout reductionLayout = (LinearLayout) rootView;

      id = R.id.tvSaleDiscount;
      TextView tvSaleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDiscount == null) {
        break missingId;
      }

      return new ItemSuperSaleAvailableReductionBinding((LinearLayout) rootView, cbStatus,
          reductionLayout, tvSaleDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
