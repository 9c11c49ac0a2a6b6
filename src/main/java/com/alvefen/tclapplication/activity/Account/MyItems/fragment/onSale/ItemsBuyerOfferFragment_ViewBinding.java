/*
 * Connects an ItemsBuyerOfferFragment to the views of its layout, then undoes that link. The
 * constructor finds each required view under source, stores it in the matching field on the
 * target, and attaches debounced click listeners that call the target's closeSortByLayout and
 * startSelling. The two clicked views are also kept here so that unbind can remove their listeners
 * later. unbind clears the target's view fields, and it may run only once after construction.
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

public class ItemsBuyerOfferFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private ItemsBuyerOfferFragment target;

    /**
     * View that carries the sort-overlay click listener, kept only so unbind can remove that
     * listener.
     */
    private View view7f0901f3;
    private View view7f0900d0;

    /**
     * ButterKnife's required lookups throw if source lacks an id or the view has the wrong type,
     * so the layout must contain every id used here.
     */
    public ItemsBuyerOfferFragment_ViewBinding(final ItemsBuyerOfferFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutMyItemEmpty = Utils.findRequiredViewAsType(source, R.id.layoutMyItemEmpty, "field 'layoutMyItemEmpty'", RelativeLayout.class);
        target.tvEmptyItem = Utils.findRequiredViewAsType(source, R.id.tvEmptyItem, "field 'tvEmptyItem'", TextView.class);
        target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.imageEmptyItem, "field 'imageEmptyItem'", ImageView.class);
        // containSortByLayout is both a field and a click target, so it is looked up once and cast
        // for the field, and that same instance gets the listener.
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
        // The start-selling button is only a click target. No field on the fragment holds it.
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
        ItemsBuyerOfferFragment target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.layoutMyItemEmpty = null;
        target.tvEmptyItem = null;
        target.imageEmptyItem = null;
        target.containSortByLayout = null;
        target.recyclerViewSortBy = null;

        // Removing the listeners stops the views from holding the anonymous classes, which capture
        // target.
        view7f0901f3.setOnClickListener(null);
        view7f0901f3 = null;
        view7f0900d0.setOnClickListener(null);
        view7f0900d0 = null;
    }
}
