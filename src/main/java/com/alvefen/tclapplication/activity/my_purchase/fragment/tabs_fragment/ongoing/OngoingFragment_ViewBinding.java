/*
 * Connects OngoingFragment's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id into the fragment's fields and puts a debounced
 * click listener on btnStartShopping that calls startShopping. unbind reverses this by clearing
 * the fields and the listener, and it may run once per binding.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.ongoing;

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

public class OngoingFragment_ViewBinding implements Unbinder {
    private OngoingFragment target;

    /**
     * Holds the button so that unbind can remove its click listener.
     */
    private View view7f0900d1;

    @UiThread
    public OngoingFragment_ViewBinding(final OngoingFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or has the wrong type, naming the field in the
        // message.
        target.crOngoing = Utils.findRequiredViewAsType(source, R.id.crOngoing, "field 'crOngoing'", RecyclerView.class);
        target.layoutOngoingOrderEmpty = Utils.findRequiredViewAsType(source, R.id.layoutOngoingOrderEmpty, "field 'layoutOngoingOrderEmpty'", RelativeLayout.class);
        target.layoutOngoingOrder = Utils.findRequiredViewAsType(source, R.id.layoutOngoingOrder, "field 'layoutOngoingOrder'", RelativeLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btnStartShopping, "method 'startShopping'");
        view7f0900d1 = view;
        // The debouncing listener keeps rapid repeated taps from calling startShopping more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startShopping();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OngoingFragment target = this.target;
        // A second unbind throws IllegalStateException because target was cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.crOngoing = null;
        target.layoutOngoingOrderEmpty = null;
        target.layoutOngoingOrder = null;
        target.progress = null;

        view7f0900d1.setOnClickListener(null);
        view7f0900d1 = null;
    }
}
