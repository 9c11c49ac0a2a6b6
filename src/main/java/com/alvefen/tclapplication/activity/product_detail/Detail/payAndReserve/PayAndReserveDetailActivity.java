/*
 * Sets up the WebView before loading: the client that hides the progress bar is attached and the
 * bar shown, then the address is built and loaded. PayfortInstallmentActivity reuses all of this
 * and changes only pageUrl.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.CustomToolbar;

/**
 * A web page in the app's frame (activity_pay_and_reserve_detail): the page address, filled with
 * the shipping country and the language, is given by {@link #pageUrl()}. The progress bar shows
 * until the page has loaded; the toolbar's back action closes the screen.
 */
public class PayAndReserveDetailActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView wv;
    @BindView(R.id.process)
    ProgressBar process;
    @BindView(R.id.customToolBar)
    CustomToolbar customToolBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_and_reserve_detail);
        // Must follow setContentView, or the @BindView lookups find nothing.
        ButterKnife.bind(this);

        customToolBar.setOnActionLeftClickListener(this::finish);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is made visible only once, in onCreate, so after the first page finishes
                // it stays hidden for later navigation inside the WebView.
                process.setVisibility(View.GONE);
            }
        });
        process.setVisibility(View.VISIBLE);
        // Placeholders absent from the address are left alone; the country code is lower-cased
        // before it goes in.
        String url = pageUrl().replace("{country_code}", MyApplication.getSessionManager().getSettingsShippingCountry().toLowerCase());
        // Direction 0 gives "en" and any other value "ar", while ShippingPaymentPresenter picks
        // "ar" only for 1; the two agree while direction is 0 or 1.
        url = url.replace("{language}", MyApplication.getSessionManager().getLayoutDirection() == 0 ? "en" : "ar");
        wv.loadUrl(url);
    }

    /** The pay-and-reserve page. */
    protected String pageUrl() {
        // Subclasses return their own address; onCreate fills any {country_code} and {language} in
        // it.
        return Constants.WebPageUrls.PAY_AND_RESERVE;
    }
}
