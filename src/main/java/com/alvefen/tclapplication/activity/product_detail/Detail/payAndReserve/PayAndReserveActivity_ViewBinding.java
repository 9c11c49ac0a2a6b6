/*
 * Looks up PayAndReserveActivity's tab layout, pager, both section layouts, web view, progress bar
 * and title by id, and stores them in its fields. Clicks on the two close views are routed to
 * close and closeWV. unbind clears the fields and detaches both listeners, and can run only once.
 * The one-argument constructor searches the window's decor view, so it needs setContentView to
 * have run first.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomViewPager;

public class PayAndReserveActivity_ViewBinding implements Unbinder {
    private PayAndReserveActivity target;

    /**
     * Kept so that unbind can detach the listeners of the pager close view and the web view close
     * view.
     */
    private View view7f0901b6;
    private View view7f0901b9;

    public PayAndReserveActivity_ViewBinding(PayAndReserveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayAndReserveActivity_ViewBinding(final PayAndReserveActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required, so the layout must contain both the pager section and the web
        // view section. The activity only hides whichever section the scenario does not use.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", LinearLayout.class);
        target.viewPagerLayout = Utils.findRequiredViewAsType(source, R.id.viewPagerLayout, "field 'viewPagerLayout'", LinearLayout.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.webView, "field 'wv'", WebView.class);
        target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", ProgressBar.class);
        target.wvTitle = Utils.findRequiredViewAsType(source, R.id.wvTitle, "field 'wvTitle'", TextView.class);
        // The debouncing listener ignores clicks while one is being handled, so a double tap
        // triggers a single back navigation.
        view = Utils.findRequiredView(source, R.id.close, "method 'close'");
        view7f0901b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        // The web view section has its own close view, bound to closeWV with the same debounced
        // click.
        view = Utils.findRequiredView(source, R.id.closeWV, "method 'closeWV'");
        view7f0901b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeWV();
            }
        });
    }

    @Override
    public void unbind() {
        PayAndReserveActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.webViewLayout = null;
        target.viewPagerLayout = null;
        target.wv = null;
        target.process = null;
        target.wvTitle = null;

        // The listeners are detached before the references are dropped, so the views stop calling
        // back into the activity.
        view7f0901b6.setOnClickListener(null);
        view7f0901b6 = null;
        view7f0901b9.setOnClickListener(null);
        view7f0901b9 = null;
    }
}
