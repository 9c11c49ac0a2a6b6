/*
 * Binds SearchItemActivity's toolbar into its customToolbar field and releases it again through
 * the Unbinder contract.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public class SearchItemActivity_ViewBinding implements Unbinder {
    private SearchItemActivity target;

    /**
     * Searches the window's decor view, so the activity's layout must already be set.
     */
    public SearchItemActivity_ViewBinding(SearchItemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchItemActivity_ViewBinding(SearchItemActivity target, View source) {
        this.target = target;

        // Throws when no view has the custom_toolbar id or that view is not a CustomToolbar.
        target.customToolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolbar'", CustomToolbar.class);
    }

    @Override
    public void unbind() {
        SearchItemActivity target = this.target;
        // A second unbind call throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolbar = null;
    }
}
