/*
 * Holds typed references to the item_brand_has_header layout: a header TextView, a
 * CustomSelectItem and an inner LinearLayout under a LinearLayout root. The inflate overloads
 * create the layout and hand its root to bind. bind looks the three children up by ID in order,
 * header first, and throws on the first that is missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomSelectItem;

public final class ItemBrandHasHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandHeader;

  @NonNull
  public final CustomSelectItem brandName;

  @NonNull
  public final LinearLayout containBrandName;

  private ItemBrandHasHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView brandHeader,
      @NonNull CustomSelectItem brandName, @NonNull LinearLayout containBrandName) {
    this.rootView = rootView;
    this.brandHeader = brandHeader;
    this.brandName = brandName;
    this.containBrandName = containBrandName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandHasHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandHasHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent here, so no parent layout params are applied.
    // With attachToParent true, a null parent would fail in addView.
    View root = inflater.inflate(R.layout.item_brand_has_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandHasHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that lookup's ID. So a layout that has
    // brand_header but lacks brand_name reports brand_name.
    missingId: {
      id = R.id.brand_header;
      TextView brandHeader = ViewBindings.findChildViewById(rootView, id);
      if (brandHeader == null) {
        break missingId;
      }

      id = R.id.brand_name;
      CustomSelectItem brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      // Unlike the bindings that reuse the root as their container, this container is a separate
      // child found by its own ID.
      id = R.id.contain_brandName;
      LinearLayout containBrandName = ViewBindings.findChildViewById(rootView, id);
      if (containBrandName == null) {
        break missingId;
      }

      return new ItemBrandHasHeaderBinding((LinearLayout) rootView, brandHeader, brandName,
          containBrandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
