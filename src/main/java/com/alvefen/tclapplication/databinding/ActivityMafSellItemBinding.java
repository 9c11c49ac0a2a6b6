/*
 * Binds the sell-item layout to typed final fields: a submit button, an image, a progress bar, a
 * title and a web view. inflate creates the view tree and calls bind. bind looks up the five
 * children in order and builds the object only when every one is found. Otherwise it throws,
 * naming the first missing id. getRoot gives back the outer LinearLayout.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;

public final class ActivityMafSellItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmitItem;

    @NonNull
    public final CustomImageView image;

    @NonNull
    public final ProgressBar process;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView wv;

    /**
     * Private, so every instance comes from bind, which has already checked each view for null.
     */
    private ActivityMafSellItemBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSubmitItem, @NonNull CustomImageView image,
            @NonNull ProgressBar process, @NonNull TextView title, @NonNull WebView wv) {
        this.rootView = rootView;
        this.btnSubmitItem = btnSubmitItem;
        this.image = image;
        this.process = process;
        this.title = title;
        this.wv = wv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMafSellItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMafSellItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the inflated root, not parent. Attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_maf_sell_item, parent, false);
        // parent may be null only when attachToParent is false, since addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMafSellItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // id tracks the lookup in progress, and a break exits with that value. For example, a
        // missing process view leaves id as R.id.process.
        missingId: {
            id = R.id.btnSubmitItem;
            Button btnSubmitItem = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitItem == null) {
                break missingId;
            }

            id = R.id.image;
            CustomImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.process;
            ProgressBar process = ViewBindings.findChildViewById(rootView, id);
            if (process == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.wv;
            // A failure at this last step still reports R.id.wv, because id was set just before
            // the lookup.
            WebView wv = ViewBindings.findChildViewById(rootView, id);
            if (wv == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root. Any other root type throws ClassCastException
            // here even after all five children were found.
            return new ActivityMafSellItemBinding((LinearLayout) rootView, btnSubmitItem, image,
                    process, title, wv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
