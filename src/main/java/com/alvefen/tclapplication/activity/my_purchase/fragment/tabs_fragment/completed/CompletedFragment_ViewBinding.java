/*
 * Wires a CompletedFragment to its inflated layout by looking up each required view and assigning
 * it to the fragment's fields. It also attaches the start-shopping click. It is built with the
 * fragment and the root view to search. unbind undoes every assignment, detaches the listener, and
 * may run only once.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.completed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

/**
 * Binds the views and the start-shopping click; unbind clears them so the fragment holds no views
 * afterwards.
 */
public class CompletedFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as already cleared.
     */
    private CompletedFragment target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View view7f0900d1;

    @UiThread
    public CompletedFragment_ViewBinding(final CompletedFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or of a different type, naming the
        // field in the message.
        target.crCompleted = Utils.findRequiredViewAsType(source, R.id.crCompleted, "field 'crCompleted'", RecyclerView.class);
        target.layoutCompletedOrderEmpty = Utils.findRequiredViewAsType(source, R.id.layoutCompletedOrderEmpty, "field 'layoutCompletedOrderEmpty'", RelativeLayout.class);
        target.layoutCompletedOrder = Utils.findRequiredViewAsType(source, R.id.layoutCompletedOrder, "field 'layoutCompletedOrder'", RelativeLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btnStartShopping, "method 'startShopping'");
        // Kept so unbind can remove the click listener from the same view.
        view7f0900d1 = view;
        // Debounced so rapid repeated taps are dropped instead of each opening the home page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls back into the fragment captured when this binding was built.
                target.startShopping();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompletedFragment target = this.target;
        // Unbinding twice is an error; target is nulled first so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.crCompleted = null;
        target.layoutCompletedOrderEmpty = null;
        target.layoutCompletedOrder = null;
        target.progress = null;

        // Removing the listener also drops the callback's reference to the captured fragment.
        view7f0900d1.setOnClickListener(null);
        view7f0900d1 = null;
    }
}
