/*
 * Looks up PayAndReserveDetailActivity's web view, progress bar and custom toolbar by id and
 * stores them in its fields; unbind clears them. No click handlers are bound here. The
 * one-argument constructor searches the window's decor view, so it needs the content view to be
 * set.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public class PayAndReserveDetailActivity_ViewBinding implements Unbinder {
    private PayAndReserveDetailActivity target;

    public PayAndReserveDetailActivity_ViewBinding(PayAndReserveDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required and fails if source lacks the id or holds a view of another type.
     */
    public PayAndReserveDetailActivity_ViewBinding(PayAndReserveDetailActivity target, View source) {
        this.target = target;

        target.wv = Utils.findRequiredViewAsType(source, R.id.webView, "field 'wv'", WebView.class);
        target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", ProgressBar.class);
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolbar.class);
    }

    @Override
    public void unbind() {
        PayAndReserveDetailActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv = null;
        target.process = null;
        target.customToolBar = null;
    }
}
