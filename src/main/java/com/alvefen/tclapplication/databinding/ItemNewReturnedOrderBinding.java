/*
 * Binds the views of the item_new_returned_order layout for a caller that wants typed references
 * to them. Both inflate methods build the view tree and pass its root to bind. bind looks up each
 * of five required children by id. It either returns a binding holding them with the root, or
 * throws naming the first one it could not find. Every field is final and set once in the private
 * constructor, so a binding always refers to one fixed view tree.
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

public final class ItemNewReturnedOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView lvChildCompletedItem;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderQuantity;

  /**
   * Private, so instances come only from bind, after it has checked that every child lookup
   * succeeded.
   */
  private ItemNewReturnedOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull RecyclerView lvChildCompletedItem,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderQuantity) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.lvChildCompletedItem = lvChildCompletedItem;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderQuantity = tvOrderQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container, so layout_ attributes on
   * the root element have no effect until it is added to one.
   */
  @NonNull
  public static ItemNewReturnedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach always false, so parent only supplies layout params; addView does the
   * attaching. attachToParent true with a null parent makes parent.addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ItemNewReturnedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_returned_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewReturnedOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the lookup in progress, so a break reports exactly that id. Lookups run in
    // field order: if both tvOrderDate and tvOrderId are absent, the message names tvOrderDate.
    missingId: {
      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.lvChildCompletedItem;
      RecyclerView lvChildCompletedItem = ViewBindings.findChildViewById(rootView, id);
      if (lvChildCompletedItem == null) {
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

      id = R.id.tvOrderQuantity;
      TextView tvOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQuantity == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemNewReturnedOrderBinding((LinearLayout) rootView, layoutHeader,
          lvChildCompletedItem, tvOrderDate, tvOrderId, tvOrderQuantity);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like id/tvOrderQuantity and points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
