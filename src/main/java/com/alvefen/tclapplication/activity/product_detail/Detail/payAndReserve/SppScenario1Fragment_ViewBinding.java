/*
 * Looks up SppScenario1Fragment's price text view by id in the fragment's inflated view, and
 * routes clicks on the link view to onHyperLink1Clicked. unbind clears the field and detaches the
 * listener. Unlike the activity bindings, it has only the constructor that takes an explicit
 * source view.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class SppScenario1Fragment_ViewBinding implements Unbinder {
    private SppScenario1Fragment target;

    /**
     * Keeps the link view so that unbind can detach its listener.
     */
    private View view7f0901af;

    public SppScenario1Fragment_ViewBinding(final SppScenario1Fragment target, View source) {
        this.target = target;

        View view;
        // A required lookup that fails if the inflated layout lacks the id or the view is not a
        // TextView.
        target.payAndReservePrice = Utils.findRequiredViewAsType(source, R.id.payAndReservePrice, "field 'payAndReservePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clickHereLine1, "method 'onHyperLink1Clicked'");
        view7f0901af = view;
        // The debouncing listener ignores clicks while one is being handled, so a double tap
        // starts the detail activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHyperLink1Clicked();
            }
        });
    }

    @Override
    public void unbind() {
        SppScenario1Fragment target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payAndReservePrice = null;

        view7f0901af.setOnClickListener(null);
        view7f0901af = null;
    }
}
