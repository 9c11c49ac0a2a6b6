/*
 * Gives typed access to the two text views of the item_order_details_item layout. inflate builds
 * the tree and hands its root to bind. bind either returns a binding holding the root and both
 * views, or throws naming the first absent id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemOrderDetailsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemCounter;

  @NonNull
  public final TextView tvItemPrice;

  private ItemOrderDetailsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemCounter, @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.tvItemCounter = tvItemCounter;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false in the inflater call, so parent only provides layout params. Attaching
   * happens through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // tvItemCounter is checked before tvItemPrice, so when both are absent the exception names
    // tvItemCounter.
    missingId: {
      id = R.id.tvItemCounter;
      TextView tvItemCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCounter == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new ItemOrderDetailsItemBinding((RelativeLayout) rootView, tvItemCounter, tvItemPrice);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
