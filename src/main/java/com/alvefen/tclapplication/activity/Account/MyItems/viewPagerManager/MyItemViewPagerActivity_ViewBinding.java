/*
 * Finds each view that MyItemViewPagerActivity needs in the given root, stores it in the
 * activity's fields and wires the sort icon to showSortBy; unbind undoes all of this. Every view
 * is required, so a layout that lacks one fails while the binding is built. After unbind, the
 * activity's view fields stay null until a new binding is made.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.customs.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds MyItemViewPagerActivity fields and click handlers to the views of the given root.
 */
public class MyItemViewPagerActivity_ViewBinding implements Unbinder {
  private MyItemViewPagerActivity target;

  private View viewiconDropDown;

  @UiThread
  public MyItemViewPagerActivity_ViewBinding(MyItemViewPagerActivity target) {
    // This form searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyItemViewPagerActivity_ViewBinding(final MyItemViewPagerActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
    target.layoutTabbar = Utils.findRequiredViewAsType(source, R.id.layoutTabbar, "field 'layoutTabbar'", LinearLayout.class);
    target.sortByButton = Utils.findRequiredViewAsType(source, R.id.sortByButton, "field 'sortByButton'", RelativeLayout.class);
    target.customToolbar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolbar'", CustomToolbar.class);
    // The sort icon is both a field and a click target, so it is fetched once, cast separately and
    // kept in viewiconDropDown for unbind.
    view = Utils.findRequiredView(source, R.id.iconDropDown, "field 'iconDropDown' and method 'showSortBy'");
    target.iconDropDown = Utils.castView(view, R.id.iconDropDown, "field 'iconDropDown'", ImageView.class);
    viewiconDropDown = view;
    // Taps pass through a debouncing listener, so repeated taps in quick succession are collapsed
    // before showSortBy runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortBy();
      }
    });
    target.tvSortByName = Utils.findRequiredViewAsType(source, R.id.tvSortByName, "field 'tvSortByName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyItemViewPagerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.layoutRoot = null;
    target.layoutTabbar = null;
    target.sortByButton = null;
    target.customToolbar = null;
    target.iconDropDown = null;
    target.tvSortByName = null;

    // The click listener is removed so the icon no longer reaches the activity through it.
    viewiconDropDown.setOnClickListener(null);
    viewiconDropDown = null;
  }
}
