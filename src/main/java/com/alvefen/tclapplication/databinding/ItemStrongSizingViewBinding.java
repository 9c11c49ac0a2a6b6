/*
 * Binds the item_strong_sizing_view layout: a LinearLayout root with a RelativeLayout content
 * area, a plain View line and a TextView for the size name. Either inflate overload inflates the
 * layout and hands the root to bind. bind finds the three children by id in a fixed order and
 * either returns a holder or throws if one is missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemStrongSizingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View sizeLineRight;

  @NonNull
  public final TextView sizeName;

  private ItemStrongSizingViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull View sizeLineRight,
      @NonNull TextView sizeName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.sizeLineRight = sizeLineRight;
    this.sizeName = sizeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrongSizingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrongSizingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this item's root; when attachToParent is true,
    // parent must be non-null because it receives the view through addView.
    View root = inflater.inflate(R.layout.item_strong_sizing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run contentLayout, size_line_right, then size_name, and the first absent one ends the
   * search. For example, with size_line_right missing, the message names size_line_right even if
   * size_name is also absent.
   */
  @NonNull
  public static ItemStrongSizingViewBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.size_line_right;
      View sizeLineRight = ViewBindings.findChildViewById(rootView, id);
      if (sizeLineRight == null) {
        break missingId;
      }

      id = R.id.size_name;
      TextView sizeName = ViewBindings.findChildViewById(rootView, id);
      if (sizeName == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout and throws ClassCastException otherwise.
      return new ItemStrongSizingViewBinding((LinearLayout) rootView, contentLayout, sizeLineRight,
          sizeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
