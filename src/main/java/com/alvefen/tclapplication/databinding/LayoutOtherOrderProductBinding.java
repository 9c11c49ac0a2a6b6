/*
 * Binds the other-order-product layout, whose LinearLayout root must contain a RecyclerView and a
 * TextView, both looked up by id in bind. The inflate overloads inflate the layout and pass its
 * root to bind, which either returns a fully populated instance or throws an exception naming the
 * first missing view.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LayoutOtherOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcOtherItems;

  @NonNull
  public final TextView tvProductPriceTcl;

  private LayoutOtherOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcOtherItems, @NonNull TextView tvProductPriceTcl) {
    this.rootView = rootView;
    this.rcOtherItems = rcOtherItems;
    this.tvProductPriceTcl = tvProductPriceTcl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params, and attaching happens below. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_other_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherOrderProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error message: rcOtherItems is checked first, so if both views are
      // missing the message names rcOtherItems.
      id = R.id.rcOtherItems;
      RecyclerView rcOtherItems = ViewBindings.findChildViewById(rootView, id);
      if (rcOtherItems == null) {
        break missingId;
      }

      id = R.id.tvProductPriceTcl;
      TextView tvProductPriceTcl = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceTcl == null) {
        break missingId;
      }

      return new LayoutOtherOrderProductBinding((LinearLayout) rootView, rcOtherItems,
          tvProductPriceTcl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
