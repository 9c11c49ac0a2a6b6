/*
 * Holds a typed reference to the CustomSelectItem inside the item_brand_suggestion layout, plus
 * its LinearLayout root. Both inflate overloads end in bind, which finds the child by ID or throws
 * a NullPointerException naming the absent ID.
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

public final class ItemBrandSuggestionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSelectItem brandName;

  private ItemBrandSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSelectItem brandName) {
    this.rootView = rootView;
    this.brandName = brandName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent. attachToParent true then
    // adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any break from this block means brand_name is absent, and the
    // message names it.
    missingId: {
      id = R.id.brand_name;
      CustomSelectItem brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      return new ItemBrandSuggestionBinding((LinearLayout) rootView, brandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
