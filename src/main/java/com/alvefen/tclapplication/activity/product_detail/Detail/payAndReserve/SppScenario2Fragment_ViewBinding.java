/*
 * Routes clicks on SppScenario2Fragment's two link views to onHyperLink1Clicked and
 * onHyperLink2Clicked, searching the fragment's inflated view by id. unbind detaches both
 * listeners and can run only once.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class SppScenario2Fragment_ViewBinding implements Unbinder {
    private SppScenario2Fragment target;

    /**
     * The two link views, kept so that unbind can detach their listeners.
     */
    private View view7f0901af;
    private View view7f0901b0;

    public SppScenario2Fragment_ViewBinding(final SppScenario2Fragment target, View source) {
        this.target = target;

        View view;
        // Both lookups are required, so the scenario 2 layout must contain both link ids.
        view = Utils.findRequiredView(source, R.id.clickHereLine1, "method 'onHyperLink1Clicked'");
        view7f0901af = view;
        // The debouncing listeners ignore clicks while one is being handled, so a double tap opens
        // a single activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHyperLink1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clickHereLine2, "method 'onHyperLink2Clicked'");
        view7f0901b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHyperLink2Clicked();
            }
        });
    }

    @Override
    public void unbind() {
        SppScenario2Fragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f0901af.setOnClickListener(null);
        view7f0901af = null;
        view7f0901b0.setOnClickListener(null);
        view7f0901b0 = null;
    }
}
