/*
 * Binds the multi-filter layout, whose root is a ConstraintLayout rather than the LinearLayout
 * used by most of the sibling bindings. inflate builds the view tree and hands it to bind. bind
 * resolves the apply button, toolbar, divider, app bar and RecyclerView by id, in that order, and
 * passes them to the private constructor. If any lookup returns null, bind stops there and throws
 * with the missing view's resource name.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityMultifilterBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot can return that type, and bind casts the root to match.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button applyFilter;

    @NonNull
    public final CustomToolbar customToolbar;

    /**
     * Kept as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppBarLayout layoutTop;

    @NonNull
    public final RecyclerView rvMultifilter;

    private ActivityMultifilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button applyFilter, @NonNull CustomToolbar customToolbar,
            @NonNull View divider, @NonNull AppBarLayout layoutTop,
            @NonNull RecyclerView rvMultifilter) {
        this.rootView = rootView;
        this.applyFilter = applyFilter;
        this.customToolbar = customToolbar;
        this.divider = divider;
        this.layoutTop = layoutTop;
        this.rvMultifilter = rvMultifilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultifilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultifilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root itself, while a non-null parent still
        // provides its layout params.
        View root = inflater.inflate(R.layout.activity_multifilter, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultifilterBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each lookup writes id before searching, so a break reports the id that just failed. With
        // layout_top missing, for example, the message names layout_top.
        missingId: {
            id = R.id.applyFilter;
            Button applyFilter = ViewBindings.findChildViewById(rootView, id);
            if (applyFilter == null) {
                break missingId;
            }

            id = R.id.custom_toolbar;
            CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }

            id = R.id.divider;
            // Requested as View, so a view of any class carrying this id satisfies the lookup.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.layout_top;
            AppBarLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.rvMultifilter;
            RecyclerView rvMultifilter = ViewBindings.findChildViewById(rootView, id);
            if (rvMultifilter == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityMultifilterBinding((ConstraintLayout) rootView, applyFilter,
                    customToolbar, divider, layoutTop, rvMultifilter);
        }
        // getResourceName builds the readable name shown in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
