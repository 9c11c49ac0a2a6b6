/*
 * Loads the issuer page in a WebView and watches each navigation until one matches the return or
 * cancel URL by prefix. A match ends the activity with the result and the matched URL; other pages
 * load normally. Back and the toolbar's left action both count as a cancel.
 */
package com.alvefen.tclapplication.activity.checkout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.databinding.ActivityHomeWebviewBinding;

/**
 * The card issuer's 3-D Secure page ("RedirectUrl"). Reaching the return URL ("ReturnUrl") with
 * the payment token in its "Success_KEY" parameter ends it with result 11 and that URL as
 * "RedirectUrl"; the return URL without a token is a failure (13); the cancel URL ("CancelUrl")
 * or back is a cancel (12).
 */
public class Checkout3dSecureActivity extends BaseActivity {
    /**
     * These result codes are shared with PayTabsActivity, so the caller handles both pages in the
     * same way.
     */
    public static final int RESULT_PAID = 11;
    public static final int RESULT_CANCELLED = 12;
    public static final int RESULT_FAILED = 13;

    private ActivityHomeWebviewBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar's left action goes through onBackPressed, so it also ends as a cancel.
        binding.customToolbar.setOnActionLeftClickListener(this::onBackPressed);
        String returnUrl = getIntent().getStringExtra("ReturnUrl");
        String cancelUrl = getIntent().getStringExtra("CancelUrl");
        // This is the name of the query parameter that carries the payment token, not the token
        // itself.
        String successKey = getIntent().getStringExtra("Success_KEY");
        // JavaScript and DOM storage are turned on for the issuer's page to run in the WebView.
        binding.webviewBanner.getSettings().setJavaScriptEnabled(true);
        binding.webviewBanner.getSettings().setDomStorageEnabled(true);
        binding.webviewBanner.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // The return URL is tested before the cancel URL, and a null or empty return URL
                // never matches.
                if (returnUrl != null && !returnUrl.isEmpty() && url.startsWith(returnUrl)) {
                    String token = Uri.parse(url).getQueryParameter(successKey);
                    // For example, "<return>?key=abc" with successKey "key" ends as paid, while
                    // "key=" or no key at all ends as failed.
                    finishWith(token != null && !token.isEmpty() ? RESULT_PAID : RESULT_FAILED, url);
                    return true;
                }
                if (cancelUrl != null && !cancelUrl.isEmpty() && url.startsWith(cancelUrl)) {
                    finishWith(RESULT_CANCELLED, url);
                    return true;
                }
                // Any other URL stays in the WebView and loads normally.
                return false;
            }
        });
        binding.webviewBanner.loadUrl(getIntent().getStringExtra("RedirectUrl"));
    }

    private void finishWith(int resultCode, String url) {
        // The result intent always carries "RedirectUrl": the matched URL, or an empty string
        // after back.
        setResult(resultCode, new Intent().putExtra("RedirectUrl", url));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back always ends through finishWith with the
        // cancel code.
        finishWith(RESULT_CANCELLED, "");
    }
}
