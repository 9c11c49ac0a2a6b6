/*
 * Inflates one fixed layout whose root is a LinearLayout and keeps typed references to five of its
 * descendants, one of them a RecyclerView. Both inflate overloads end in bind, which resolves
 * every child by id before any object is built, so a returned binding never holds a null view.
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

public final class ItemNewCancelledOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutHeader;

    /**
     * Only the reference is held; nothing here gives this RecyclerView an adapter or layout
     * manager.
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
     * Private, so bind is the sole creator, and it calls this only after all five lookups succeed.
     */
    private ItemNewCancelledOrderBinding(@NonNull LinearLayout rootView,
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
     * With no parent, the inflated root receives no container layout parameters and stays
     * detached.
     */
    @NonNull
    public static ItemNewCancelledOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewCancelledOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root rather than parent; a
        // non-null parent still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.item_new_cancelled_order, parent, false);
        // Passing true with a null parent makes parent.addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewCancelledOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block, skipping construction, with id left on the
        // view that was not found.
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

            // The cast demands a LinearLayout root; any other type throws ClassCastException.
            return new ItemNewCancelledOrderBinding((LinearLayout) rootView, layoutHeader,
                    lvChildCompletedItem, tvOrderDate, tvOrderId, tvOrderQuantity);
        }
        // If layoutHeader and lvChildCompletedItem resolve but tvOrderDate does not, id is
        // R.id.tvOrderDate and the message ends in that id's full name in package:id/tvOrderDate
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
