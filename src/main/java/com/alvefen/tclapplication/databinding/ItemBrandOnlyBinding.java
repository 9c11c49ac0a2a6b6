/*
 * Holds typed references to the item_brand_only layout's root LinearLayout and the
 * CustomSelectItem inside it. bind resolves the one child by ID and throws a NullPointerException
 * naming it when it is absent.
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
import com.alvefen.tclapplication.customs.CustomSelectItem;

public final class ItemBrandOnlyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSelectItem brandName;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout containBrandName;

  private ItemBrandOnlyBinding(@NonNull LinearLayout rootView, @NonNull CustomSelectItem brandName,
      @NonNull LinearLayout containBrandName) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.containBrandName = containBrandName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, which keeps the returned View the
    // layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_brand_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_name;
      CustomSelectItem brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is some other view type. The result
      // serves as both rootView and containBrandName.
      LinearLayout containBrandName = (LinearLayout) rootView;

      return new ItemBrandOnlyBinding(containBrandName, brandName, containBrandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
