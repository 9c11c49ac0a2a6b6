/*
 * Holds a typed reference to the CustomSelleItem inside the item_category layout, plus its
 * LinearLayout root. Both inflate overloads end in bind, which looks the child up by the
 * custom_sell_item ID and throws a NullPointerException naming that ID when it is absent.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomSelleItem;

public final class ItemCategoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSelleItem customSellItem;

  private ItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSelleItem customSellItem) {
    this.rootView = rootView;
    this.customSellItem = customSellItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not parent, is returned. When attachToParent is true the
    // root is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_sell_item;
      CustomSelleItem customSellItem = ViewBindings.findChildViewById(rootView, id);
      if (customSellItem == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemCategoryBinding((LinearLayout) rootView, customSellItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
