/*
 * Looks up PayfortInstallmentActivity's web view, progress bar and custom toolbar by id and stores
 * them in its fields; unbind clears them. No click handlers are bound. The one-argument
 * constructor searches the window's decor view, so it needs the content view to be set first.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public class PayfortInstallmentActivity_ViewBinding implements Unbinder {
    private PayfortInstallmentActivity target;

    public PayfortInstallmentActivity_ViewBinding(PayfortInstallmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required and fails if source lacks the id or the view has a different type.
     */
    public PayfortInstallmentActivity_ViewBinding(PayfortInstallmentActivity target, View source) {
        this.target = target;

        target.wv = Utils.findRequiredViewAsType(source, R.id.webView, "field 'wv'", WebView.class);
        target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", ProgressBar.class);
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolbar.class);
    }

    @Override
    public void unbind() {
        PayfortInstallmentActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv = null;
        target.process = null;
        target.customToolBar = null;
    }
}
