/*
 * Inflates one fixed layout with a LinearLayout root and holds typed references to five
 * descendants: a CustomImageView, an ImageView, two CustomTextView widgets and a TextView. Both
 * inflate overloads reach bind, which must resolve all five ids before constructing, so a returned
 * binding has no null fields.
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

public final class ItemNewChildCompletedOrderBinding implements ViewBinding {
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

    /**
     * Private; bind is the only caller and supplies views it has already checked.
     */
    private ItemNewChildCompletedOrderBinding(@NonNull LinearLayout rootView,
            @NonNull CustomImageView imgProduct, @NonNull ImageView ivArrow,
            @NonNull CustomTextView tvBrandName, @NonNull TextView tvDeliveryLabel,
            @NonNull CustomTextView tvProductName) {
        this.rootView = rootView;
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
     * Without a parent the root is left detached and gets no container layout parameters.
     */
    @NonNull
    public static ItemNewChildCompletedOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewChildCompletedOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the call returns the layout's root, which bind
        // expects, while parent still informs layout parameters.
        View root = inflater.inflate(R.layout.item_new_child_completed_order, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewChildCompletedOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup leaves the block early with id naming the absent view, bypassing the
        // constructor.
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
            // Assignment to CustomTextView checks the generic result's class, so a different
            // widget under this id raises ClassCastException.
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

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemNewChildCompletedOrderBinding((LinearLayout) rootView, imgProduct,
                    ivArrow, tvBrandName, tvDeliveryLabel, tvProductName);
        }
        // If imgProduct, ivArrow and tvBrandName resolve but tvDeliveryLabel is missing, id is
        // R.id.tvDeliveryLabel and the thrown message ends in package:id/tvDeliveryLabel form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
