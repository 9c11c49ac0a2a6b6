/*
 * Ties the row_item_photo_picker layout to typed fields for its close icon and item image. inflate
 * builds the row detached, optionally adds it to a parent, and binds it. bind finds iv_close and
 * then iv_item, and throws a NullPointerException naming the first id that is missing. The root is
 * cast to ConstraintLayout.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class RowItemPhotoPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivItem;

    /**
     * Private, so instances come only from bind, after both image views are found.
     */
    private RowItemPhotoPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivItem) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivItem = ivItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowItemPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attach false, so the caller must add getRoot() to its container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowItemPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the row root is returned for binding. It is then added by
        // hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_item_photo_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowItemPhotoPickerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported when that view is missing.
        int id;
        // Each missing view breaks to the error path below, and falling through to the return
        // means both were found.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_item;
            ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
            if (ivItem == null) {
                break missingId;
            }

            return new RowItemPhotoPickerBinding((ConstraintLayout) rootView, ivClose, ivItem);
        }
        // Reached only by a break. For example, if iv_close is missing, the first break leaves id
        // at R.id.iv_close and iv_item is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
