/*
 * Loads the PayTabs page in a WebView and ends the activity when a navigation starts with the
 * return URL. The presence of "payment_reference" decides between paid and failed. There is no
 * cancel URL, so back or the toolbar's left action is the only way to cancel.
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
 * PayTabs' payment page ("RedirectUrl"). Reaching the return URL ("ReturnUrl") with a
 * "payment_reference" ends it with result 11 and that URL as "RedirectUrl"; without one it is a
 * failure (13); back is a cancel (12).
 */
public class PayTabsActivity extends BaseActivity {

    private ActivityHomeWebviewBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar's left action routes through onBackPressed, so it ends as a cancel.
        binding.customToolbar.setOnActionLeftClickListener(this::onBackPressed);
        String returnUrl = getIntent().getStringExtra("ReturnUrl");
        binding.webviewBanner.getSettings().setJavaScriptEnabled(true);
        binding.webviewBanner.getSettings().setDomStorageEnabled(true);
        binding.webviewBanner.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Matching is by prefix, and a null or empty return URL never matches, so the page
                // is then left open until back.
                if (returnUrl != null && !returnUrl.isEmpty() && url.startsWith(returnUrl)) {
                    String reference = Uri.parse(url).getQueryParameter("payment_reference");
                    // For example, "<return>?payment_reference=X" is paid, while an empty or
                    // missing reference is failed; the codes come from Checkout3dSecureActivity.
                    finishWith(reference != null && !reference.isEmpty() ? Checkout3dSecureActivity.RESULT_PAID
                            : Checkout3dSecureActivity.RESULT_FAILED, url);
                    return true;
                }
                // Every other navigation is loaded inside the WebView.
                return false;
            }
        });
        binding.webviewBanner.loadUrl(getIntent().getStringExtra("RedirectUrl"));
    }

    private void finishWith(int resultCode, String url) {
        setResult(resultCode, new Intent().putExtra("RedirectUrl", url));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back skips the superclass and always returns the cancel code with an empty URL.
        finishWith(Checkout3dSecureActivity.RESULT_CANCELLED, "");
    }
}
