/*
 * Attaches MppFragment's product list, tab bars, sort and filter areas and title bar to its
 * fields, and sends three clicks to its methods; unbind undoes all of it once. A lookup fails at
 * once when an id is absent or its view has another type, and the field or method is named in the
 * message. Layout edits that break a binding therefore show up as soon as the fragment binds, not
 * later at first use.
 */
package com.alvefen.tclapplication.fragment.mpp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomFilterTabBar;

/**
 * Binds MppFragment's views and clicks, as ButterKnife's generated binding does.
 */
public class MppFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind. A null here means the bindings were already cleared.
   */
  private MppFragment target;

  /**
   * These views are kept only so their click listeners can be removed on unbind.
   */
  private View view_img_remove;
  private View view_layoutTopBarTitle;
  private View view_custom_tab_bar_view_by;

  public MppFragment_ViewBinding(final MppFragment target, View source) {
    this.target = target;

    View view;
    // The id and the field name differ here, as they do for several of the views below; the
    // message string always names the field.
    target.rclMultipleProduct = Utils.findRequiredViewAsType(source, R.id.recyclerView_multiple_product, "field 'rclMultipleProduct'", RecyclerView.class);
    target.rvSortBy = Utils.findRequiredViewAsType(source, R.id.rvSortBy, "field 'rvSortBy'", RecyclerView.class);
    target.customTabBarViewBy = Utils.findRequiredViewAsType(source, R.id.custom_tab_bar_view_by, "field 'customTabBarViewBy'", CustomFilterTabBar.class);
    target.customTabBarSortBy = Utils.findRequiredViewAsType(source, R.id.custom_tab_bar_sort_by, "field 'customTabBarSortBy'", CustomFilterTabBar.class);
    target.customTabBarFilterBy = Utils.findRequiredViewAsType(source, R.id.custom_tab_bar_filter_by, "field 'customTabBarFilterBy'", CustomFilterTabBar.class);
    target.linearLayoutContentSortBy = Utils.findRequiredViewAsType(source, R.id.content_sort_by, "field 'linearLayoutContentSortBy'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
    target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", LinearLayout.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    target.layoutTopBarTitle = Utils.findRequiredViewAsType(source, R.id.layoutTopBarTitle, "field 'layoutTopBarTitle'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_remove, "method 'removeTopTitle'");
    view_img_remove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeTopTitle();
      }
    });
    // layoutTopBarTitle is found twice, once as a typed field and once as the view that carries
    // its click.
    view = Utils.findRequiredView(source, R.id.layoutTopBarTitle, "method 'layoutTopBarTitle'");
    view_layoutTopBarTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutTopBarTitle();
      }
    });
    // Only the view-by tab bar gets a click here, and it calls unFocusSortBy. The sort-by and
    // filter-by bars are bound as fields only.
    view = Utils.findRequiredView(source, R.id.custom_tab_bar_view_by, "method 'unFocusSortBy'");
    view_custom_tab_bar_view_by = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unFocusSortBy();
      }
    });
  }

  @Override
  public void unbind() {
    MppFragment target = this.target;
    // unbind must run once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the detached layout be freed while the fragment object stays.
    target.rclMultipleProduct = null;
    target.rvSortBy = null;
    target.customTabBarViewBy = null;
    target.customTabBarSortBy = null;
    target.customTabBarFilterBy = null;
    target.linearLayoutContentSortBy = null;
    target.layoutRoot = null;
    target.searchEmpty = null;
    target.filterLayout = null;
    target.layoutTopBarTitle = null;
    target.tvTopTitle = null;

    // With the listeners gone, a click after unbind reaches nothing on the fragment.
    view_img_remove.setOnClickListener(null);
    view_img_remove = null;
    view_layoutTopBarTitle.setOnClickListener(null);
    view_layoutTopBarTitle = null;
    view_custom_tab_bar_view_by.setOnClickListener(null);
    view_custom_tab_bar_view_by = null;
  }
}
