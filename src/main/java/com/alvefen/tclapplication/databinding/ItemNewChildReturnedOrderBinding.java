/*
 * Inflates one fixed layout with a LinearLayout root and holds typed references to six
 * descendants, including a CustomImageView and two CustomTextView widgets. Both inflate overloads
 * end in bind, which resolves each id in turn and throws on the first one missing, so every field
 * of a returned binding is non-null.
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

public final class ItemNewChildReturnedOrderBinding implements ViewBinding {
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
    public final CustomTextView tvProductName;

    @NonNull
    public final TextView tvTrack;

    /**
     * Private, so instances exist only after bind has found all six views.
     */
    private ItemNewChildReturnedOrderBinding(@NonNull LinearLayout rootView,
            @NonNull CustomImageView imgProduct, @NonNull ImageView ivArrow,
            @NonNull CustomTextView tvBrandName, @NonNull TextView tvDeliveryLabel,
            @NonNull CustomTextView tvProductName, @NonNull TextView tvTrack) {
        this.rootView = rootView;
        this.imgProduct = imgProduct;
        this.ivArrow = ivArrow;
        this.tvBrandName = tvBrandName;
        this.tvDeliveryLabel = tvDeliveryLabel;
        this.tvProductName = tvProductName;
        this.tvTrack = tvTrack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflated root has no parent here, so it is detached and lacks container layout
     * parameters.
     */
    @NonNull
    public static ItemNewChildReturnedOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewChildReturnedOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root rather than parent, which
        // bind depends on; parent still sets layout parameters.
        View root = inflater.inflate(R.layout.item_new_child_returned_order, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewChildReturnedOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Because lookups stop at the first miss, when tvBrandName and tvTrack are both absent
        // only tvBrandName is reported.
        missingId: {
            id = R.id.imgProduct;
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
            // Assigning to CustomTextView checks the generic result's class, so a view of another
            // class under this id throws ClassCastException.
            CustomTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvTrack;
            TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
            if (tvTrack == null) {
                break missingId;
            }

            // This cast requires the root to be a LinearLayout.
            return new ItemNewChildReturnedOrderBinding((LinearLayout) rootView, imgProduct, ivArrow,
                    tvBrandName, tvDeliveryLabel, tvProductName, tvTrack);
        }
        // If all lookups before tvTrack succeed and tvTrack fails, id is R.id.tvTrack and the
        // message ends with its name in package:id/tvTrack form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
