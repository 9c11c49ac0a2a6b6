/*
 * Links the search fragment's fields to views in its inflated layout and sends clicks on three of
 * those views to fragment methods. The constructor looks up each view by id and casts it to the
 * field's type; the lookup fails if a view is missing or has the wrong type. Each clicked view is
 * kept in a field so that unbind can remove its listener. unbind clears every bound field and
 * listener and may run once only.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class SearchMyItemsFragment_ViewBinding implements Unbinder {
    private SearchMyItemsFragment target;

    private View view7f09067d;

    private View view7f090683;

    private View view7f09067b;

    /**
     * The view variable is reused for each lookup: the empty view, the clear icon and the search
     * icon each get a debouncing listener that calls the matching fragment method.
     */
    public SearchMyItemsFragment_ViewBinding(final SearchMyItemsFragment target, View source) {
        this.target = target;

        View view;
        target.rclMyItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_MyItem, "field 'rclMyItem'", RecyclerView.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_key_product, "field 'searchBar'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_empty, "field 'searchEmptyView' and method 'search_empty'");
        target.searchEmptyView = Utils.castView(view, R.id.search_empty, "field 'searchEmptyView'", LinearLayout.class);
        view7f09067d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search_empty();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_remove, "field 'imageSearchRemove' and method 'clearSearchBar'");
        target.imageSearchRemove = Utils.castView(view, R.id.search_remove, "field 'imageSearchRemove'", ImageView.class);
        view7f090683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearSearchBar();
            }
        });
        // The search icon has no matching field, so it is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.search_drawable, "method 'doSearch'");
        view7f09067b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSearch();
            }
        });
    }

    @Override
    public void unbind() {
        SearchMyItemsFragment target = this.target;
        // A second unbind throws, because the target was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rclMyItem = null;
        target.searchBar = null;
        target.searchEmptyView = null;
        target.imageSearchRemove = null;

        view7f09067d.setOnClickListener(null);
        view7f09067d = null;
        view7f090683.setOnClickListener(null);
        view7f090683 = null;
        view7f09067b.setOnClickListener(null);
        view7f09067b = null;
    }
}
