/*
 * Ties the preview_image_item layout to typed fields. inflate creates the tree detached and adds
 * it to a parent only on request, then calls bind. bind finds the two required children, iv11 and
 * selectedStatus, and fails fast with a NullPointerException naming the first id it cannot find.
 * The root is cast to ConstraintLayout.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class PreviewImageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv11;

    @NonNull
    public final LinearLayout selectedStatus;

    /**
     * Private, so construction happens only in bind, once both views are known to exist.
     */
    private PreviewImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv11,
            @NonNull LinearLayout selectedStatus) {
        this.rootView = rootView;
        this.iv11 = iv11;
        this.selectedStatus = selectedStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attach false, the returned root is unattached and the caller places
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the layout's root comes back for binding, then adds it
        // manually. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.preview_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewImageItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported when that view is missing.
        int id;
        // A missing view breaks to the error path below, and falling through to the return means
        // both views were found.
        missingId: {
            id = R.id.iv11;
            ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
            if (iv11 == null) {
                break missingId;
            }

            id = R.id.selectedStatus;
            LinearLayout selectedStatus = ViewBindings.findChildViewById(rootView, id);
            if (selectedStatus == null) {
                break missingId;
            }

            return new PreviewImageItemBinding((ConstraintLayout) rootView, iv11, selectedStatus);
        }
        // Only reached by a break. For example, if iv11 exists but selectedStatus does not, id
        // holds R.id.selectedStatus and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
