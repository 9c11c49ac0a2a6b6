/*
 * Ties the popup_charity layout to typed fields so callers reach its views without repeated id
 * lookups. inflate builds the view tree detached, adds it to the parent only when asked, and then
 * passes the root to bind. bind looks up five required children by id: the two text buttons,
 * donate, percentList and skip. It stops with a NullPointerException naming the first id it cannot
 * find, so a binding is only built when all five views exist. The root is cast to LinearLayout, so
 * the layout's top element must be one.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class PopupCharityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonKnowMore;

    @NonNull
    public final TextView buttonTermAndConditions;

    @NonNull
    public final RelativeLayout donate;

    @NonNull
    public final RecyclerView percentList;

    @NonNull
    public final RelativeLayout skip;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private PopupCharityBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonKnowMore,
            @NonNull TextView buttonTermAndConditions, @NonNull RelativeLayout donate,
            @NonNull RecyclerView percentList, @NonNull RelativeLayout skip) {
        this.rootView = rootView;
        this.buttonKnowMore = buttonKnowMore;
        this.buttonTermAndConditions = buttonTermAndConditions;
        this.donate = donate;
        this.percentList = percentList;
        this.skip = skip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCharityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root stays detached and the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCharityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so that it returns the layout's own root rather than the
        // parent, and that root is what bind needs. Attaching is then done by hand. When
        // attachToParent is true, parent must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.popup_charity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCharityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported when that view is missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below and skips
        // the return. Reaching the return means all five views were found.
        missingId: {
            id = R.id.buttonKnowMore;
            TextView buttonKnowMore = ViewBindings.findChildViewById(rootView, id);
            if (buttonKnowMore == null) {
                break missingId;
            }

            id = R.id.buttonTermAndConditions;
            TextView buttonTermAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (buttonTermAndConditions == null) {
                break missingId;
            }

            id = R.id.donate;
            RelativeLayout donate = ViewBindings.findChildViewById(rootView, id);
            if (donate == null) {
                break missingId;
            }

            id = R.id.percentList;
            RecyclerView percentList = ViewBindings.findChildViewById(rootView, id);
            if (percentList == null) {
                break missingId;
            }

            id = R.id.skip;
            RelativeLayout skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            return new PopupCharityBinding((LinearLayout) rootView, buttonKnowMore,
                    buttonTermAndConditions, donate, percentList, skip);
        }
        // This line is only reached through a break, so id is the first missing view. For example,
        // if donate is absent, id is still R.id.donate here and getResourceName turns it into a
        // readable package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
