/*
 * Wraps the item_sort_by_mpp layout, whose LinearLayout root holds a single CustomMPPSortButton,
 * and exposes that button as sortByItem. The inflate overloads inflate the layout and pass the
 * result to bind, which finds the button by id and rejects a layout without it.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomMPPSortButton;

public final class ItemSortByMppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMPPSortButton sortByItem;

  private ItemSortByMppBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMPPSortButton sortByItem) {
    this.rootView = rootView;
    this.sortByItem = sortByItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortByMppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortByMppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this item's root, not parent; attaching happens on
    // the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sort_by_mpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; the only required child is sort_by_item, so any
   * failure message names that id.
   */
  @NonNull
  public static ItemSortByMppBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.sort_by_item;
      CustomMPPSortButton sortByItem = ViewBindings.findChildViewById(rootView, id);
      if (sortByItem == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed in is not a LinearLayout.
      return new ItemSortByMppBinding((LinearLayout) rootView, sortByItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
