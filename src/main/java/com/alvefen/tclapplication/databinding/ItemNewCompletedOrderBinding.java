/*
 * Inflates one fixed layout with a LinearLayout root and keeps typed references to five
 * descendants: a nested LinearLayout, a RecyclerView and three TextViews. Both inflate overloads
 * hand the new root to bind, which resolves all five ids before building anything, so no returned
 * field is null.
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

public final class ItemNewCompletedOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutHeader;

    /**
     * This class stores the RecyclerView only; any adapter or layout manager has to be set by the
     * caller.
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
     * Private, so bind is the only creator, and it calls this only after every lookup succeeds.
     */
    private ItemNewCompletedOrderBinding(@NonNull LinearLayout rootView,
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
     * Called without a parent, the root is detached and has no container layout parameters.
     */
    @NonNull
    public static ItemNewCompletedOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewCompletedOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the result is the layout's own root, not parent, which
        // bind needs; parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.item_new_completed_order, parent, false);
        // A null parent with attachToParent true throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewCompletedOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The first failed lookup breaks out here, so construction is skipped and id names that
        // view.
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

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemNewCompletedOrderBinding((LinearLayout) rootView, layoutHeader,
                    lvChildCompletedItem, tvOrderDate, tvOrderId, tvOrderQuantity);
        }
        // If layoutHeader resolves but lvChildCompletedItem does not, id is
        // R.id.lvChildCompletedItem and the message ends with package:id/lvChildCompletedItem
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
