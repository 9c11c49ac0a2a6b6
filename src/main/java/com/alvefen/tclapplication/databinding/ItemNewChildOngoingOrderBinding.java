/*
 * Inflates one fixed layout with a LinearLayout root and holds typed references to six
 * descendants, among them a CustomImageView, two CustomTextView widgets and three plain views.
 * Both inflate overloads pass the new root to bind, which resolves all six ids in order and throws
 * on the first miss, so a returned binding never carries a null view.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;
import com.alvefen.tclapplication.customs.CustomTextView;

public final class ItemNewChildOngoingOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomImageView imgProduct;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final CustomTextView tvBrandName;

    @NonNull
    public final TextView tvDeliveryLabel;

    @NonNull
    public final TextView tvOngoingTrack;

    @NonNull
    public final CustomTextView tvProductName;

    /**
     * Private, reachable only through bind after every lookup has succeeded.
     */
    private ItemNewChildOngoingOrderBinding(@NonNull LinearLayout rootView,
            @NonNull CustomImageView imgProduct, @NonNull ImageView ivArrow,
            @NonNull CustomTextView tvBrandName, @NonNull TextView tvDeliveryLabel,
            @NonNull TextView tvOngoingTrack, @NonNull CustomTextView tvProductName) {
        this.rootView = rootView;
        this.imgProduct = imgProduct;
        this.ivArrow = ivArrow;
        this.tvBrandName = tvBrandName;
        this.tvDeliveryLabel = tvDeliveryLabel;
        this.tvOngoingTrack = tvOngoingTrack;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means the root stays detached and receives no container layout parameters.
     */
    @NonNull
    public static ItemNewChildOngoingOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewChildOngoingOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value at the layout's own root instead of parent; a given parent
        // still determines the root's layout parameters.
        View root = inflater.inflate(R.layout.item_new_child_ongoing_order, parent, false);
        // Callers asking to attach must pass a real parent, since a null one throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewChildOngoingOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips construction and leaves id on the first view
        // that could not be found.
        missingId: {
            id = R.id.imgProduct;
            // The generic lookup is checked on assignment, so a view under this id that is not a
            // CustomImageView throws ClassCastException.
            CustomImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgProduct == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tvBrandName;
            CustomTextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            id = R.id.tvDeliveryLabel;
            TextView tvDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryLabel == null) {
                break missingId;
            }

            id = R.id.tvOngoingTrack;
            TextView tvOngoingTrack = ViewBindings.findChildViewById(rootView, id);
            if (tvOngoingTrack == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            CustomTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemNewChildOngoingOrderBinding((LinearLayout) rootView, imgProduct, ivArrow,
                    tvBrandName, tvDeliveryLabel, tvOngoingTrack, tvProductName);
        }
        // If every lookup up to tvDeliveryLabel succeeds but tvOngoingTrack is missing, id is
        // R.id.tvOngoingTrack and the message ends in package:id/tvOngoingTrack form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
