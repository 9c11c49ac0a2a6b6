/*
 * Holds a typed reference to the TextView inside the item_cashbuy_style layout, whose root is a
 * RelativeLayout rather than a LinearLayout. Both inflate overloads end in bind, which finds the
 * TextView by ID or throws a NullPointerException naming it.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemCashbuyStyleBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStyleName;

  private ItemCashbuyStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvStyleName) {
    this.rootView = rootView;
    this.tvStyleName = tvStyleName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashbuyStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashbuyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to, so the returned View is the
    // layout root. attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cashbuy_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashbuyStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvStyleName;
      TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemCashbuyStyleBinding((RelativeLayout) rootView, tvStyleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
