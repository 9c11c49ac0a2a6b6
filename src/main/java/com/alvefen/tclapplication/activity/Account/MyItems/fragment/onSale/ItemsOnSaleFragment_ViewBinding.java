/*
 * Connects an ItemsOnSaleFragment to its layout's views and click handlers, then undoes that link
 * in unbind. The constructor finds each required view under source and assigns it to a target
 * field, including the three extra text views for the empty message, the best-seller-only message
 * and the strip. Debounced listeners on the sort overlay and the start-selling button forward taps
 * to closeSortByLayout and startSelling. Those two views are also kept here so that unbind can
 * detach their listeners. unbind then nulls every field it set on the target.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.onSale;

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

public class ItemsOnSaleFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment. A null value marks that unbind has already run.
     */
    private ItemsOnSaleFragment target;
    /**
     * View holding the overlay listener, kept only for removal in unbind.
     */
    private View view7f0901f3;
    private View view7f0900d0;

    /**
     * Every lookup here is required, so a layout missing any of these ids, or holding one with a
     * different view type, makes construction throw.
     */
    public ItemsOnSaleFragment_ViewBinding(final ItemsOnSaleFragment target, View source) {
        this.target = target;
        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutMyItemEmpty = Utils.findRequiredViewAsType(source, R.id.layoutMyItemEmpty, "field 'layoutMyItemEmpty'", RelativeLayout.class);
        target.tvEmptyItem = Utils.findRequiredViewAsType(source, R.id.tvEmptyItem, "field 'tvEmptyItem'", TextView.class);
        target.tvEmptyItemMessage = Utils.findRequiredViewAsType(source, R.id.tvEmptyItemMessage, "field 'tvEmptyItemMessage'", TextView.class);
        target.tvEmptyItemOnlyBestSeller = Utils.findRequiredViewAsType(source, R.id.tvEmptyItemOnlyBestSeller, "field 'tvEmptyItemOnlyBestSeller'", TextView.class);
        target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.imageEmptyItem, "field 'imageEmptyItem'", ImageView.class);
        // One lookup serves both the containSortByLayout field and its click handler, so the
        // listener is attached to the exact view the fragment holds.
        view = Utils.findRequiredView(source, R.id.containSortByLayout, "field 'containSortByLayout' and method 'closeSortByLayout'");
        target.containSortByLayout = Utils.castView(view, R.id.containSortByLayout, "field 'containSortByLayout'", LinearLayout.class);
        view7f0901f3 = view;
        // ButterKnife's debouncing listener suppresses rapid repeat taps, so closeSortByLayout is
        // not invoked twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.closeSortByLayout();
            }
        });
        target.recyclerViewSortBy = Utils.findRequiredViewAsType(source, R.id.recyclerViewSortBy, "field 'recyclerViewSortBy'", RecyclerView.class);
        target.tvStrip = Utils.findRequiredViewAsType(source, R.id.tvStrip, "field 'tvStrip'", TextView.class);
        // btnStartSellingItem has only a click binding, and no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.btnStartSellingItem, "method 'startSelling'");
        view7f0900d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.startSelling();
            }
        });
    }

    public void unbind() {
        ItemsOnSaleFragment target = this.target;
        // Calling unbind twice throws, because target was cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            target.layoutMyItemEmpty = null;
            target.tvEmptyItem = null;
            target.tvEmptyItemMessage = null;
            target.tvEmptyItemOnlyBestSeller = null;
            target.imageEmptyItem = null;
            target.containSortByLayout = null;
            target.recyclerViewSortBy = null;
            // tvStrip and the two extra empty-state text views are cleared along with the shared
            // fields, so each field the constructor assigned is reset.
            target.tvStrip = null;
            // Listeners are detached before the view references are dropped. Otherwise the views
            // would keep the anonymous listeners, and through them the fragment.
            this.view7f0901f3.setOnClickListener(null);
            this.view7f0901f3 = null;
            this.view7f0900d0.setOnClickListener(null);
            this.view7f0900d0 = null;
        }
    }
}
