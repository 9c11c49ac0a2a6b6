/*
 * Binds the custom_switcher_no_space layout to typed fields: the RelativeLayout root, a nested
 * RelativeLayout and two ImageViews. It has the same IDs and view types as the custom_switcher
 * binding but inflates a different layout resource. The inflate overloads inflate and then
 * delegate to bind. bind checks each required child in turn, so a returned instance never holds a
 * null child.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomSwitcherNoSpaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final ImageView switcherPayAndReserveOff;

  @NonNull
  public final ImageView switcherPayAndReserveOn;

  /**
   * Only bind calls this, after each child has passed its null check.
   */
  private CustomSwitcherNoSpaceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout selectLayout, @NonNull ImageView switcherPayAndReserveOff,
      @NonNull ImageView switcherPayAndReserveOn) {
    this.rootView = rootView;
    this.selectLayout = selectLayout;
    this.switcherPayAndReserveOff = switcherPayAndReserveOff;
    this.switcherPayAndReserveOn = switcherPayAndReserveOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwitcherNoSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSwitcherNoSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attaching is deferred to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.custom_switcher_no_space, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSwitcherNoSpaceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so that when a later view is missing the exception
    // names that view and not an earlier one that was found.
    missingId: {
      id = R.id.selectLayout;
      RelativeLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.switcherPayAndReserveOff;
      ImageView switcherPayAndReserveOff = ViewBindings.findChildViewById(rootView, id);
      if (switcherPayAndReserveOff == null) {
        break missingId;
      }

      id = R.id.switcherPayAndReserveOn;
      ImageView switcherPayAndReserveOn = ViewBindings.findChildViewById(rootView, id);
      if (switcherPayAndReserveOn == null) {
        break missingId;
      }

      // Casting here assumes the layout's root element is a RelativeLayout.
      return new CustomSwitcherNoSpaceBinding((RelativeLayout) rootView, selectLayout,
          switcherPayAndReserveOff, switcherPayAndReserveOn);
    }
    // Reached only by a break; id then holds the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
