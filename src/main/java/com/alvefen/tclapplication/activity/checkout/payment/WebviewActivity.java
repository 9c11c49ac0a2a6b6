/*
 * A general in-app browser. It loads the address given in the intent and renames the toolbar after
 * each page's title. It overrides back, so both the toolbar button and the system back step
 * through the page history before closing. Links followed inside the page stay in the WebView
 * because a WebViewClient is set.
 */
package com.alvefen.tclapplication.activity.checkout.payment;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.databinding.ActivityHomeWebviewBinding;

/**
 * Shows a web page ("WEB_VIEW_URL") inside the app; the toolbar carries the page's title and
 * back steps back through the page's history first.
 */
public class WebviewActivity extends BaseActivity {

    private ActivityHomeWebviewBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Routes to this class's onBackPressed, so the toolbar button also steps back through the
        // history.
        binding.customToolbar.setOnActionLeftClickListener(this::onBackPressed);

        binding.webviewBanner.getSettings().setJavaScriptEnabled(true);
        binding.webviewBanner.getSettings().setDomStorageEnabled(true);
        binding.webviewBanner.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A page without a title leaves the previous title in place.
                if (view.getTitle() != null) {
                    binding.customToolbar.setTitle(view.getTitle());
                }
            }
        });
        String url = getIntent().getStringExtra("WEB_VIEW_URL");
        // With no address the screen stays blank rather than closing.
        if (url != null) {
            binding.webviewBanner.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webviewBanner.canGoBack()) {
            binding.webviewBanner.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
