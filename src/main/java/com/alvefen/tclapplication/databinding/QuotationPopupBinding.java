/*
 * Ties the quotation_popup layout to a binding whose only required child is the image view top.
 * inflate builds the tree detached, optionally adds it to a parent, and binds it. bind throws a
 * NullPointerException naming the top id if that view is absent, and casts the root to
 * RelativeLayout.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class QuotationPopupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView top;

    /**
     * Private, so a binding exists only after bind has found top.
     */
    private QuotationPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView top) {
        this.rootView = rootView;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuotationPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuotationPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the returned view is the layout root. The optional add
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.quotation_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuotationPopupBinding bind(@NonNull View rootView) {
        // id keeps the id being looked up so the error path below can name it.
        int id;
        missingId: {
            id = R.id.top;
            ImageView top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            return new QuotationPopupBinding((RelativeLayout) rootView, top);
        }
        // Reached only when top was not found, and the exception message then carries the resource
        // name of R.id.top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
