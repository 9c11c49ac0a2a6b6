/*
 * Wraps an inflated custom_filter_tab_bar view tree in an object holding typed references to its
 * views, so callers reach them without repeated lookups. Either inflate overload inflates the
 * layout and hands the root to bind, or a caller can pass an already inflated root to bind
 * directly. bind checks every required child before it builds the instance, so a returned binding
 * never holds a null view.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomFilterTabBarBinding {
  @NonNull
  public final TextView filterCount;

  /**
   * bind does not look this up by id; it assigns the root view itself, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout filterTabBarClick;

  @NonNull
  public final ImageView filterTabBarIcon;

  @NonNull
  public final TextView filterTabBarName;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  private final LinearLayout rootView;

  private CustomFilterTabBarBinding(@NonNull LinearLayout rootView, @NonNull TextView filterCount,
      @NonNull LinearLayout filterTabBarClick, @NonNull ImageView filterTabBarIcon,
      @NonNull TextView filterTabBarName, @NonNull LinearLayout layoutTab) {
    this.rootView = rootView;
    this.filterCount = filterCount;
    this.filterTabBarClick = filterTabBarClick;
    this.filterTabBarIcon = filterTabBarIcon;
    this.filterTabBarName = filterTabBarName;
    this.layoutTab = layoutTab;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFilterTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFilterTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent only supplies layout params; addView
    // below does the attaching and throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.custom_filter_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFilterTabBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.filterCount;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      // The root is cast here, ahead of the remaining lookups, so a layout whose root is not a
      // LinearLayout fails with ClassCastException rather than with the missing-view message.
      LinearLayout filterTabBarClick = (LinearLayout) rootView;

      id = R.id.filter_tab_bar_icon;
      ImageView filterTabBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterTabBarIcon == null) {
        break missingId;
      }

      id = R.id.filter_tab_bar_name;
      TextView filterTabBarName = ViewBindings.findChildViewById(rootView, id);
      if (filterTabBarName == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      return new CustomFilterTabBarBinding((LinearLayout) rootView, filterCount, filterTabBarClick,
          filterTabBarIcon, filterTabBarName, layoutTab);
    }
    // id still holds the lookup that failed: if only layoutTab is absent, the first three checks
    // pass, id is R.id.layoutTab, and the message ends with a resource name such as
    // <package>:id/layoutTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
