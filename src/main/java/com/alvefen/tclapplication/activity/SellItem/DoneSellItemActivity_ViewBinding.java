/*
 * Connects DoneSellItemActivity to its layout: the constructor looks up the text view and three
 * buttons under a root view and wires each button's clicks to the matching activity method. It
 * keeps the button references so unbind can detach them later.
 */
package com.alvefen.tclapplication.activity.SellItem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class DoneSellItemActivity_ViewBinding implements Unbinder {
    private DoneSellItemActivity target;

    private View view7f0800e6;

    private View view7f0800e9;

    private View view7f0800e1;

    public DoneSellItemActivity_ViewBinding(DoneSellItemActivity target) {
        // Uses the window's decor view as the root, so this must run after setContentView or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public DoneSellItemActivity_ViewBinding(final DoneSellItemActivity target, View source) {
        this.target = target;

        View view;
        target.tvDone = Utils.findRequiredViewAsType(source, R.id.you_are_done, "field 'tvDone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_submit_another, "method 'submitAnother'");
        view7f0800e6 = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitAnother();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_view_submit_history, "method 'viewSubmitHistory'");
        view7f0800e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewSubmitHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_browser, "method 'shopping'");
        view7f0800e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopping();
            }
        });
    }

    @Override
    public void unbind() {
        DoneSellItemActivity target = this.target;
        // A second unbind throws here, because target is cleared on the line that follows.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDone = null;

        // Listeners are removed so the buttons stop holding the activity through the anonymous
        // classes.
        view7f0800e6.setOnClickListener(null);
        view7f0800e6 = null;
        view7f0800e9.setOnClickListener(null);
        view7f0800e9 = null;
        view7f0800e1.setOnClickListener(null);
        view7f0800e1 = null;
    }
}
