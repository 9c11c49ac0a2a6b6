/*
 * Inflates one fixed layout whose root is a LinearLayout and keeps typed references to six
 * descendants, including a RelativeLayout, CustomImageView and CustomTextView widgets, and plain
 * views. Both inflate overloads end in bind, which resolves each id in declaration order and
 * throws if any is absent, so every field of a returned binding is non-null.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;
import com.alvefen.tclapplication.customs.CustomTextView;

public final class ItemNewChildCancelledOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the view is held; this class registers no click handling on it.
     */
    @NonNull
    public final RelativeLayout btnRemoveCartProduct;

    @NonNull
    public final CustomImageView imgProduct;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final CustomTextView tvBrandName;

    @NonNull
    public final TextView tvDeliveryLabel;

    @NonNull
    public final CustomTextView tvProductName;

    /**
     * Private, so instances come only from bind once all six views are found.
     */
    private ItemNewChildCancelledOrderBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout btnRemoveCartProduct, @NonNull CustomImageView imgProduct,
            @NonNull ImageView ivArrow, @NonNull CustomTextView tvBrandName,
            @NonNull TextView tvDeliveryLabel, @NonNull CustomTextView tvProductName) {
        this.rootView = rootView;
        this.btnRemoveCartProduct = btnRemoveCartProduct;
        this.imgProduct = imgProduct;
        this.ivArrow = ivArrow;
        this.tvBrandName = tvBrandName;
        this.tvDeliveryLabel = tvDeliveryLabel;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is detached and gets no container layout parameters.
     */
    @NonNull
    public static ItemNewChildCancelledOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewChildCancelledOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned view is this layout's root, not parent,
        // which bind requires.
        View root = inflater.inflate(R.layout.item_new_child_cancelled_order, parent, false);
        // Attachment happens here instead; a true flag with a null parent fails in parent.addView
        // with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewChildCancelledOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order and the first miss breaks out, so when several views are
        // absent only the earliest one is reported.
        missingId: {
            id = R.id.btnRemoveCartProduct;
            RelativeLayout btnRemoveCartProduct = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveCartProduct == null) {
                break missingId;
            }

            id = R.id.imgProduct;
            // The generic lookup result is checked against CustomImageView on assignment, so a
            // view of another class under this id throws ClassCastException.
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

            id = R.id.tvProductName;
            CustomTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ItemNewChildCancelledOrderBinding((LinearLayout) rootView,
                    btnRemoveCartProduct, imgProduct, ivArrow, tvBrandName, tvDeliveryLabel,
                    tvProductName);
        }
        // For example, if btnRemoveCartProduct and imgProduct resolve but ivArrow does not, id
        // holds R.id.ivArrow and the message ends with its name in package:id/ivArrow form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
