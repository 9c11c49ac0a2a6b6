/*
 * Ties the row_add_address layout to typed fields for its two text views, item_address and
 * item_address_area. inflate builds the row detached and adds it to a parent only when asked, then
 * calls bind. bind looks up both views in that order and throws a NullPointerException naming the
 * first id it cannot find. The root is cast to ConstraintLayout.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class RowAddAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemAddress;

    @NonNull
    public final TextView itemAddressArea;

    /**
     * Private, so bind is the only way in, and it constructs only after both lookups succeed.
     */
    private RowAddAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemAddress,
            @NonNull TextView itemAddressArea) {
        this.rootView = rootView;
        this.itemAddress = itemAddress;
        this.itemAddressArea = itemAddressArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the returned row is unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowAddAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the row root, not the parent, is what gets bound. When
        // attachToParent is true, parent must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.row_add_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowAddAddressBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported when that view is missing.
        int id;
        // A missing view breaks out to the error path below, and reaching the return means both
        // text views exist.
        missingId: {
            id = R.id.item_address;
            TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
            if (itemAddress == null) {
                break missingId;
            }

            id = R.id.item_address_area;
            TextView itemAddressArea = ViewBindings.findChildViewById(rootView, id);
            if (itemAddressArea == null) {
                break missingId;
            }

            return new RowAddAddressBinding((ConstraintLayout) rootView, itemAddress,
                    itemAddressArea);
        }
        // Only reached by a break. For example, if item_address is found but item_address_area is
        // not, id is R.id.item_address_area and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
