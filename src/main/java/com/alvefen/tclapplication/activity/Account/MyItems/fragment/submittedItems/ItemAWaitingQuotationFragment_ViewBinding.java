/*
 * Ties an ItemAWaitingQuotationFragment to its layout. The constructor looks up six required views
 * by id and stores them in the fragment's fields. It also attaches debounced click listeners that
 * call closeSortByLayout from the sort container and startSelling from the start-selling button.
 * unbind reverses all of this, nulling the fields and detaching both listeners, and may run only
 * once per binding.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.submittedItems;

import android.view.View;
import android.widget.ImageView;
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

public class ItemAWaitingQuotationFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private ItemAWaitingQuotationFragment target;

    /**
     * The two views that carry click listeners, kept so that unbind can detach them.
     */
    private View view7f0901f3;
    private View view7f0900d0;

    @UiThread
    public ItemAWaitingQuotationFragment_ViewBinding(final ItemAWaitingQuotationFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the view is missing or of the wrong
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutMyItemEmpty = Utils.findRequiredViewAsType(source, R.id.layoutMyItemEmpty, "field 'layoutMyItemEmpty'", RelativeLayout.class);
        target.tvEmptyItem = Utils.findRequiredViewAsType(source, R.id.tvEmptyItem, "field 'tvEmptyItem'", TextView.class);
        target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.imageEmptyItem, "field 'imageEmptyItem'", ImageView.class);
        // The sort container is both a field and a click target, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.containSortByLayout, "field 'containSortByLayout' and method 'closeSortByLayout'");
        target.containSortByLayout = Utils.castView(view, R.id.containSortByLayout, "field 'containSortByLayout'", LinearLayout.class);
        view7f0901f3 = view;
        // The debouncing listener ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeSortByLayout();
            }
        });

        target.recyclerViewSortBy = Utils.findRequiredViewAsType(source, R.id.recyclerViewSortBy, "field 'recyclerViewSortBy'", RecyclerView.class);
        // The start-selling button is only a click target; no field receives it.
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
    @CallSuper
    public void unbind() {
        ItemAWaitingQuotationFragment target = this.target;
        // A second unbind throws rather than clearing an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.layoutMyItemEmpty = null;
        target.tvEmptyItem = null;
        target.imageEmptyItem = null;
        target.containSortByLayout = null;
        target.recyclerViewSortBy = null;

        // Detaching the listeners stops the views from calling back into the fragment after
        // unbind.
        view7f0901f3.setOnClickListener(null);
        view7f0901f3 = null;
        view7f0900d0.setOnClickListener(null);
        view7f0900d0 = null;
    }
}
