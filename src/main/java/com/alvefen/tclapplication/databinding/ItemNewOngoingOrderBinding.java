/*
 * Inflates one fixed layout with a LinearLayout root and keeps typed references to five
 * descendants: a nested LinearLayout, a RecyclerView and three TextViews. Both inflate overloads
 * funnel into bind, which checks every id before constructing, so a returned binding holds no null
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemNewOngoingOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutHeader;

    /**
     * Only the reference lives here; this class attaches no adapter or layout manager to the
     * RecyclerView.
     */
    @NonNull
    public final RecyclerView lvChildCompletedItem;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderQuantity;

    /**
     * Private; instances are built solely by bind once all five views are found.
     */
    private ItemNewOngoingOrderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutHeader, @NonNull RecyclerView lvChildCompletedItem,
            @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId,
            @NonNull TextView tvOrderQuantity) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.lvChildCompletedItem = lvChildCompletedItem;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderId = tvOrderId;
        this.tvOrderQuantity = tvOrderQuantity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated without a parent, so it stays detached and gets no container layout
     * parameters.
     */
    @NonNull
    public static ItemNewOngoingOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewOngoingOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return this layout's root instead of parent, which bind relies on,
        // while a non-null parent still sets layout parameters.
        View root = inflater.inflate(R.layout.item_new_ongoing_order, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewOngoingOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run top to bottom and the first miss exits the block, so only the earliest
        // absent view is reported.
        missingId: {
            id = R.id.layoutHeader;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.lvChildCompletedItem;
            RecyclerView lvChildCompletedItem = ViewBindings.findChildViewById(rootView, id);
            if (lvChildCompletedItem == null) {
                break missingId;
            }

            id = R.id.tvOrderDate;
            TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tvOrderQuantity;
            TextView tvOrderQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderQuantity == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout makes this cast throw ClassCastException.
            return new ItemNewOngoingOrderBinding((LinearLayout) rootView, layoutHeader,
                    lvChildCompletedItem, tvOrderDate, tvOrderId, tvOrderQuantity);
        }
        // If the first four lookups succeed and tvOrderQuantity fails, id is R.id.tvOrderQuantity
        // and the message ends in package:id/tvOrderQuantity form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
