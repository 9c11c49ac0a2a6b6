/*
 * Wires ItemNoEventFragment to its inflated layout. The constructor looks up each required view
 * under source, stores it in the fragment's fields and hooks two clicks to fragment methods;
 * unbind later undoes all of it. The fragment's view fields are only valid between the two calls,
 * and unbind may run only once per binding. The two clickable views are also kept in this binding,
 * so their listeners can still be removed after the fragment's fields are nulled.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.noEvent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

/**
 * Binds ItemNoEventFragment fields and click handlers to the views of the given root.
 */
public class ItemNoEventFragment_ViewBinding implements Unbinder {
  private ItemNoEventFragment target;

  private View viewbtnStartSellingItem;

  private View viewcontainSortByLayout;

  @UiThread
  public ItemNoEventFragment_ViewBinding(final ItemNoEventFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has another type, and the
    // message names the field. Fields set before the failing lookup stay set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutMyItemEmpty = Utils.findRequiredViewAsType(source, R.id.layoutMyItemEmpty, "field 'layoutMyItemEmpty'", RelativeLayout.class);
    target.tvEmptyItem = Utils.findRequiredViewAsType(source, R.id.tvEmptyItem, "field 'tvEmptyItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.containSortByLayout, "field 'containSortByLayout' and method 'closeSortByLayout'");
    target.containSortByLayout = Utils.castView(view, R.id.containSortByLayout, "field 'containSortByLayout'", LinearLayout.class);
    viewcontainSortByLayout = view;
    // The debouncing listener lets one tap through and ignores further taps until the main thread
    // re-enables it, so a quick double tap calls closeSortByLayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSortByLayout();
      }
    });
    target.recyclerViewSortBy = Utils.findRequiredViewAsType(source, R.id.recyclerViewSortBy, "field 'recyclerViewSortBy'", RecyclerView.class);
    // btnStartSellingItem has no field in the fragment, only a click handler, so
    // viewbtnStartSellingItem is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.btnStartSellingItem, "method 'startSelling'");
    viewbtnStartSellingItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSelling();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemNoEventFragment target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutMyItemEmpty = null;
    target.tvEmptyItem = null;
    target.containSortByLayout = null;
    target.recyclerViewSortBy = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so views that
    // outlive it don't keep it reachable.
    viewbtnStartSellingItem.setOnClickListener(null);
    viewbtnStartSellingItem = null;
    viewcontainSortByLayout.setOnClickListener(null);
    viewcontainSortByLayout = null;
  }
}
