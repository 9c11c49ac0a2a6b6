/*
 * Binds the alert layout, a LinearLayout holding a toolbar and a FrameLayout, to two typed fields.
 * inflate creates the tree and calls bind, which requires both children and throws naming the
 * first one missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityMyAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbar customToolbar;

    /**
     * Found by id and checked for presence only; bind does not look at its children.
     */
    @NonNull
    public final FrameLayout frameLayout;

    private ActivityMyAlertBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbar customToolbar, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the returned view. Attaching, when asked, happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyAlertBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // If custom_toolbar is missing, the frame is never looked up and the message names
        // custom_toolbar.
        missingId: {
            id = R.id.custom_toolbar;
            CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityMyAlertBinding((LinearLayout) rootView, customToolbar, frameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
