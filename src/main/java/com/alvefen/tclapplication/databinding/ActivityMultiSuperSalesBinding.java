/*
 * Binds the super-sales list layout: a toolbar, a RecyclerView, a text view and a
 * SwipeRefreshLayout under a LinearLayout root. inflate produces the view tree and delegates to
 * bind. bind finds the four children by id in the order listed and constructs the binding only
 * after all are present. The first absent id ends the lookups and is reported by resource name in
 * a NullPointerException, so no instance is created while any of its views is missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityMultiSuperSalesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbar customToolbar;

    @NonNull
    public final RecyclerView lvSuperSales;

    @NonNull
    public final TextView superSaleContent;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Takes views already checked by bind and stores them unchanged.
     */
    private ActivityMultiSuperSalesBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbar customToolbar, @NonNull RecyclerView lvSuperSales,
            @NonNull TextView superSaleContent,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.lvSuperSales = lvSuperSales;
        this.superSaleContent = superSaleContent;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultiSuperSalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultiSuperSalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the layout root. The parent, if
        // any, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_multi_super_sales, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultiSuperSalesBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Any break carries the current id out of the block. A missing swipe_refresh_layout, for
        // example, is reported only after the first three views were found.
        missingId: {
            id = R.id.custom_toolbar;
            CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }

            id = R.id.lvSuperSales;
            RecyclerView lvSuperSales = ViewBindings.findChildViewById(rootView, id);
            if (lvSuperSales == null) {
                break missingId;
            }

            id = R.id.superSaleContent;
            TextView superSaleContent = ViewBindings.findChildViewById(rootView, id);
            if (superSaleContent == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            // The search covers every level below rootView, so the SwipeRefreshLayout need not be
            // a direct child of the root.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new ActivityMultiSuperSalesBinding((LinearLayout) rootView, customToolbar,
                    lvSuperSales, superSaleContent, swipeRefreshLayout);
        }
        // Only reached through a break, so id always names a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
