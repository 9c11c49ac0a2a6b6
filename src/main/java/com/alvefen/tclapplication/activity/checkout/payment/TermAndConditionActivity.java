/*
 * Opens a WebView on either the address passed as url or a terms page built from a template. The
 * progress view is hidden once a page has loaded. Back, from the toolbar or the device, leaves the
 * screen rather than stepping through the page history.
 */
package com.alvefen.tclapplication.activity.checkout.payment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.databinding.ActivityTermAndConditionPaymentBinding;

/**
 * Shows the terms and conditions page for the user's shipping country and language, or the page
 * given as "url" (a product's warranty terms).
 */
public class TermAndConditionActivity extends BaseActivity {

    private ActivityTermAndConditionPaymentBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermAndConditionPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolbar.setTitle(getString(R.string.label_terms_and_conditions));
        binding.customToolbar.setOnActionLeftClickListener(this::onBackPressed);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden after the first page finishes, and stays hidden for any later navigation.
                binding.process.setVisibility(View.GONE);
            }
        });

        String url = getIntent().getStringExtra("url");
        // An empty url is treated like a missing one, so callers without a specific page get the
        // country's terms.
        if (url == null || url.isEmpty()) {
            // {country_code} gets the lower-cased shipping country, and {language} gets en for a
            // left-to-right layout or ar otherwise. For example, shipping country AE in a
            // right-to-left layout fills in ae and ar.
            url = Constants.WebPageUrls.TERMS_AND_CONDITIONS
                    .replace("{country_code}", MyApplication.getSessionManager().getSettingsShippingCountry().toLowerCase())
                    .replace("{language}", MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR ? "en" : "ar");
        }
        binding.webView.loadUrl(url);
    }
}
