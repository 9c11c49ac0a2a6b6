/*
 * Binds the activity_items_view_pager_manager layout, a LinearLayout root holding a custom
 * toolbar, a tab bar with a TabLayout, a sort-by button, a drop-down icon, two text views and a
 * CustomViewPager. inflate builds the tree and hands it to bind, which resolves eight children by
 * ID in a fixed order and throws on the first one missing. The root also serves as layoutRoot, so
 * that field and getRoot return the same object.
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

import com.google.android.material.tabs.TabLayout;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.customs.CustomViewPager;

public final class ActivityItemsViewPagerManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field and its ID are spelled customToolBar with a capital B, unlike the customToolbar and
   * custom_toolbar IDs in the other layouts, and bind searches for exactly this spelling.
   */
  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final ImageView iconDropDown;

  /**
   * Holds the root view itself, not a child looked up by ID, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTabbar;

  @NonNull
  public final RelativeLayout sortByButton;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Looked up under the ID tv; the binding does nothing with it beyond the lookup.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSortByName;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityItemsViewPagerManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull ImageView iconDropDown,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutTabbar,
      @NonNull RelativeLayout sortByButton, @NonNull TabLayout tabLayout, @NonNull TextView tv,
      @NonNull TextView tvSortByName, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.iconDropDown = iconDropDown;
    this.layoutRoot = layoutRoot;
    this.layoutTabbar = layoutTabbar;
    this.sortByButton = sortByButton;
    this.tabLayout = tabLayout;
    this.tv = tv;
    this.tvSortByName = tvSortByName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemsViewPagerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemsViewPagerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_items_view_pager_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemsViewPagerManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = R.id.iconDropDown;
      ImageView iconDropDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDropDown == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, so layoutRoot can never trigger
      // the missing-ID error. A root that is not a LinearLayout throws ClassCastException at this
      // point, before the remaining six lookups run.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutTabbar;
      LinearLayout layoutTabbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabbar == null) {
        break missingId;
      }

      id = R.id.sortByButton;
      RelativeLayout sortByButton = ViewBindings.findChildViewById(rootView, id);
      if (sortByButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from the Material Components library; this lookup only checks that a view
      // with the ID exists and does not connect it to viewPager.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvSortByName;
      TextView tvSortByName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here; by this point the earlier cast for layoutRoot has already
      // confirmed that it is a LinearLayout.
      return new ActivityItemsViewPagerManagerBinding((LinearLayout) rootView, customToolBar,
          iconDropDown, layoutRoot, layoutTabbar, sortByButton, tabLayout, tv, tvSortByName,
          viewPager);
    }
    // Only a break reaches this line, so id names the first missing ID among the eight looked up;
    // with tv and viewPager both absent, the message cites tv only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
