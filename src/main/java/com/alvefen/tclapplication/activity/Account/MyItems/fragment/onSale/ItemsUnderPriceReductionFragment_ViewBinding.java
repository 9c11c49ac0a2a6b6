/*
 * Connects an ItemsUnderPriceReductionFragment to its layout. The constructor assigns the list,
 * empty-state and sort views to the fragment's fields and routes taps on the sort overlay and the
 * start-selling button to closeSortByLayout and startSelling. The views bearing listeners are kept
 * so that unbind can detach them. unbind clears the fragment's fields and may be called only once.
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

public class ItemsUnderPriceReductionFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment. unbind sets this to null, and a later unbind call checks it to refuse a
     * repeat.
     */
    private ItemsUnderPriceReductionFragment target;

    /**
     * Overlay view with a listener, retained only so unbind can detach it.
     */
    private View view7f0901f3;
    private View view7f0900d0;

    /**
     * ButterKnife's required lookups fail with an exception when an id is absent or its view has
     * an unexpected type, so the layout must provide all of them.
     */
    public ItemsUnderPriceReductionFragment_ViewBinding(final ItemsUnderPriceReductionFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutMyItemEmpty = Utils.findRequiredViewAsType(source, R.id.layoutMyItemEmpty, "field 'layoutMyItemEmpty'", RelativeLayout.class);
        target.tvEmptyItem = Utils.findRequiredViewAsType(source, R.id.tvEmptyItem, "field 'tvEmptyItem'", TextView.class);
        target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.imageEmptyItem, "field 'imageEmptyItem'", ImageView.class);
        // A single lookup feeds both the containSortByLayout field and its listener, so the tap
        // handler sits on the view the fragment holds.
        view = Utils.findRequiredView(source, R.id.containSortByLayout, "field 'containSortByLayout' and method 'closeSortByLayout'");
        target.containSortByLayout = Utils.castView(view, R.id.containSortByLayout, "field 'containSortByLayout'", LinearLayout.class);
        view7f0901f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeSortByLayout();
            }
        });
        target.recyclerViewSortBy = Utils.findRequiredViewAsType(source, R.id.recyclerViewSortBy, "field 'recyclerViewSortBy'", RecyclerView.class);
        // The start-selling button is bound only for clicks, and no fragment field stores it.
        view = Utils.findRequiredView(source, R.id.btnStartSellingItem, "method 'startSelling'");
        view7f0900d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startSelling();
            }
        });
    }

    @Override
    public void unbind() {
        ItemsUnderPriceReductionFragment target = this.target;
        // Guards against a double unbind, since target is null once the first call finishes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.layoutMyItemEmpty = null;
        target.tvEmptyItem = null;
        target.imageEmptyItem = null;
        target.containSortByLayout = null;
        target.recyclerViewSortBy = null;

        // Detaching listeners breaks the path from these views to the anonymous classes that
        // capture the fragment.
        view7f0901f3.setOnClickListener(null);
        view7f0901f3 = null;
        view7f0900d0.setOnClickListener(null);
        view7f0900d0 = null;
    }
}
