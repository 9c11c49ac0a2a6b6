/*
 * Connects ItemSSApprovedFragment's annotated fields and click handlers to the views in its
 * inflated layout. The constructor looks up each view by id and assigns it to the fragment. It
 * wires the sort container to closeSortByLayout and the start-selling button to startSelling.
 * unbind reverses this once.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.superSale;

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

public class ItemSSApprovedFragment_ViewBinding implements Unbinder {
    private ItemSSApprovedFragment target;

    private View containSortByLayoutView;

    private View startSellingItemView;

    /**
     * Each required lookup throws if the id is absent or the view has a different type, so the
     * layout must contain all eight views and the button.
     */
    public ItemSSApprovedFragment_ViewBinding(final ItemSSApprovedFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewSortBy = Utils.findRequiredViewAsType(source, R.id.recyclerViewSortBy, "field 'recyclerViewSortBy'", RecyclerView.class);
        target.layoutMyItemEmpty = Utils.findRequiredViewAsType(source, R.id.layoutMyItemEmpty, "field 'layoutMyItemEmpty'", RelativeLayout.class);
        target.tvEmptyItem = Utils.findRequiredViewAsType(source, R.id.tvEmptyItem, "field 'tvEmptyItem'", TextView.class);
        target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.imageEmptyItem, "field 'imageEmptyItem'", ImageView.class);
        // The container is both a field and a click target, so it is looked up once as a plain
        // View and then cast.
        view = Utils.findRequiredView(source, R.id.containSortByLayout, "field 'containSortByLayout' and method 'closeSortByLayout'");
        target.containSortByLayout = Utils.castView(view, R.id.containSortByLayout, "field 'containSortByLayout'", LinearLayout.class);
        containSortByLayoutView = view;
        // DebouncingOnClickListener ignores further clicks that arrive while one is being handled,
        // so a double tap cannot run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeSortByLayout();
            }
        });
        target.layoutApproveAll = Utils.findRequiredViewAsType(source, R.id.layoutApproveAll, "field 'layoutApproveAll'", LinearLayout.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnStartSellingItem, "method 'startSelling'");
        startSellingItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.startSelling();
            }
        });
    }

    @Override
    public void unbind() {
        ItemSSApprovedFragment target = this.target;
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.recyclerViewSortBy = null;
        target.layoutMyItemEmpty = null;
        target.tvEmptyItem = null;
        target.imageEmptyItem = null;
        target.containSortByLayout = null;
        target.layoutApproveAll = null;
        target.tvSubTitle = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // hold it.
        containSortByLayoutView.setOnClickListener(null);
        containSortByLayoutView = null;
        startSellingItemView.setOnClickListener(null);
        startSellingItemView = null;
    }
}
