/*
 * Holds the fragment and its one clickable view between bind and unbind, so the listener can be
 * removed again.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

/**
 * Binds the installment link click of SppScenario3Fragment, as ButterKnife's generated binding
 * would.
 */
public class SppScenario3Fragment_ViewBinding implements Unbinder {
    private SppScenario3Fragment target;

    /**
     * Kept only so unbind can detach the listener.
     */
    private View viewClickHereLine2;

    public SppScenario3Fragment_ViewBinding(final SppScenario3Fragment target, View source) {
        this.target = target;

        // Throws, naming onHyperLink2Clicked, if source has no clickHereLine2; only the view's
        // existence is checked, not its type.
        View view = Utils.findRequiredView(source, R.id.clickHereLine2, "method 'onHyperLink2Clicked'");
        viewClickHereLine2 = view;
        // Debouncing drops a click that arrives while an earlier bound click is still being
        // handled, so a double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHyperLink2Clicked();
            }
        });
    }

    @Override
    public void unbind() {
        SppScenario3Fragment target = this.target;
        // A second unbind throws, so call it once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener lets go of the fragment it captured.
        viewClickHereLine2.setOnClickListener(null);
        viewClickHereLine2 = null;
    }
}
