/*
 * Binds TermsAndConditionsActivity's annotated fields to the views in its layout and wires the
 * submit button to submitProposal through a debouncing click listener. unbind undoes both and may
 * run only once.
 */
package com.alvefen.tclapplication.activity.SellItem;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomCircleChecked;
import com.alvefen.tclapplication.customs.CustomToolbar;

public class TermsAndConditionsActivity_ViewBinding implements Unbinder {

    private TermsAndConditionsActivity target;
    private View buttonSubmitView;

    /**
     * The one-argument form binds against the activity's window decor view, so setContentView must
     * already have run.
     */
    public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target){
        this(target, target.getWindow().getDecorView());
    }

    public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has another type.
        target.wv = Utils.findRequiredViewAsType(view, R.id.webView, "field 'wv'", WebView.class);
        target.process = Utils.findRequiredViewAsType(view, R.id.process, "field 'process'", ProgressBar.class);
        target.customToolbar = Utils.findRequiredViewAsType(view, R.id.custom_toolbar, "field 'customToolbar'", CustomToolbar.class);
        target.agreeTermsAndConditions = Utils.findRequiredViewAsType(view, R.id.agree_terms_and_condition, "field 'agreeTermsAndConditions'", CustomCircleChecked.class);

        view = Utils.findRequiredView(view, R.id.button_submit, "method 'submitProposal'");
        buttonSubmitView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, which limits double submits from
        // one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitProposal();
            }
        });
    }


    @Override
    public void unbind() {
        TermsAndConditionsActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wv = null;
        target.process = null;
        target.customToolbar = null;
        target.agreeTermsAndConditions = null;

        buttonSubmitView.setOnClickListener(null);
        buttonSubmitView = null;
    }
}
