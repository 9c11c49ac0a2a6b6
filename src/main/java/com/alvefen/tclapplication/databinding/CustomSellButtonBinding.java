/*
 * Gives typed access to the custom_sell_button tree, a RelativeLayout root with a LinearLayout, an
 * ImageView and two TextViews beneath it. Both inflate overloads end in bind, which looks up the
 * four children by id in field order. bind stops at the first absent child and throws with its
 * resource name; otherwise it builds the binding through the private constructor.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomSellButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clickedSellItem;

  @NonNull
  public final ImageView iconSellItem;

  @NonNull
  public final TextView nameSellItem;

  @NonNull
  public final TextView summary;

  private CustomSellButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clickedSellItem, @NonNull ImageView iconSellItem,
      @NonNull TextView nameSellItem, @NonNull TextView summary) {
    this.rootView = rootView;
    this.clickedSellItem = clickedSellItem;
    this.iconSellItem = iconSellItem;
    this.nameSellItem = nameSellItem;
    this.summary = summary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSellButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSellButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. When attachToParent is true the
    // root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_sell_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSellButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the view being searched, so a break reports that view. For example, a tree
      // with clicked_sell_item, icon_sell_item and name_sell_item but no summary stops with id
      // equal to R.id.summary.
      id = R.id.clicked_sell_item;
      LinearLayout clickedSellItem = ViewBindings.findChildViewById(rootView, id);
      if (clickedSellItem == null) {
        break missingId;
      }

      id = R.id.icon_sell_item;
      ImageView iconSellItem = ViewBindings.findChildViewById(rootView, id);
      if (iconSellItem == null) {
        break missingId;
      }

      id = R.id.name_sell_item;
      TextView nameSellItem = ViewBindings.findChildViewById(rootView, id);
      if (nameSellItem == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new CustomSellButtonBinding((RelativeLayout) rootView, clickedSellItem, iconSellItem,
          nameSellItem, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
