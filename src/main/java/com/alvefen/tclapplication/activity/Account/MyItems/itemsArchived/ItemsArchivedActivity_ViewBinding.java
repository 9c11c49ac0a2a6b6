/*
 * Copies views from the inflated layout into ItemsArchivedActivity's fields and connects three
 * click targets to its methods: the sort panel container, the sort button and the start-selling
 * button. findRequiredView and findRequiredViewAsType stop binding when an id is absent or has the
 * wrong type. unbind reverses the work by nulling the fields and removing the listeners.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.itemsArchived;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public class ItemsArchivedActivity_ViewBinding implements Unbinder {
  private ItemsArchivedActivity target;

  private View containSortByLayoutView;

  private View sortByButtonView;

  private View btnStartSellingItemView;

  public ItemsArchivedActivity_ViewBinding(ItemsArchivedActivity target) {
    // Binds against the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ItemsArchivedActivity_ViewBinding(final ItemsArchivedActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.customToolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolbar'", CustomToolbar.class);
    target.layoutMyItemEmpty = Utils.findRequiredViewAsType(source, R.id.layoutMyItemEmpty, "field 'layoutMyItemEmpty'", RelativeLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
    target.tvEmptyItem = Utils.findRequiredViewAsType(source, R.id.tvEmptyItem, "field 'tvEmptyItem'", TextView.class);
    target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.imageEmptyItem, "field 'imageEmptyItem'", ImageView.class);
    target.iconDropDown = Utils.findRequiredViewAsType(source, R.id.iconDropDown, "field 'iconDropDown'", ImageView.class);
    // This view is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.containSortByLayout, "field 'containSortByLayout' and method 'closeSortByLayout'");
    target.containSortByLayout = Utils.castView(view, R.id.containSortByLayout, "field 'containSortByLayout'", LinearLayout.class);
    containSortByLayoutView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks that arrive before the first
    // one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSortByLayout();
      }
    });
    target.recyclerViewSortBy = Utils.findRequiredViewAsType(source, R.id.recyclerViewSortBy, "field 'recyclerViewSortBy'", RecyclerView.class);
    // The sort button is only a click target and gets no field, so it is kept only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.sortByButton, "method 'showSortBy'");
    sortByButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortBy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartSellingItem, "method 'startSelling'");
    btnStartSellingItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSelling();
      }
    });
  }

  /**
   * Throws if called twice. It clears the target first, then nulls the bound fields and removes
   * the listeners so the views stop referring to the activity.
   */
  @Override
  public void unbind() {
    ItemsArchivedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.customToolbar = null;
    target.layoutMyItemEmpty = null;
    target.layoutRoot = null;
    target.tvEmptyItem = null;
    target.imageEmptyItem = null;
    target.iconDropDown = null;
    target.containSortByLayout = null;
    target.recyclerViewSortBy = null;

    containSortByLayoutView.setOnClickListener(null);
    containSortByLayoutView = null;
    sortByButtonView.setOnClickListener(null);
    sortByButtonView = null;
    btnStartSellingItemView.setOnClickListener(null);
    btnStartSellingItemView = null;
  }
}
