/*
 * Hosts a WebView opened from an intent. onCreate inflates the binding and sets up the toolbar
 * with no title. It enables JavaScript and DOM storage, then loads the url after filling its
 * placeholders from the session. When a page finishes, the WebViewClient hides the progress view
 * and retitles the toolbar. Back presses step through web history before leaving the screen.
 */
package com.alvefen.tclapplication.activity.url_browser;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.databinding.ActivityUrlBrowserBinding;

/**
 * Shows the page of the "UrlBrowser" extra in a web view, under a toolbar with a back button and
 * the page's title once it has loaded.
 */
public class UrlBrowserActivity extends BaseActivity {
    private ActivityUrlBrowserBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUrlBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // An empty title makes the logo show until the first page reports its own title.
        setupToolbar("");
        // Routes the toolbar arrow through onBackPressed, so it also walks back through web
        // history first.
        binding.topToolbar.btnBack.setOnClickListener(v -> onBackPressed());

        WebSettings settings = binding.webView.getSettings();
        // JavaScript and DOM storage are off by default in a WebView. Pages relying on scripts or
        // localStorage need both enabled.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each finished page, so the toolbar follows the current page's title. A
                // null title becomes an empty string, which brings back the logo.
                binding.process.setVisibility(View.GONE);
                setupToolbar(view.getTitle() != null ? view.getTitle() : "");
            }
        });

        String url = getIntent().getStringExtra("UrlBrowser");
        // A missing or empty extra loads nothing. onPageFinished then never runs, and the progress
        // view stays visible.
        if (url != null && !url.isEmpty()) {
            // Placeholders are replaced as plain text. {country_code} becomes the lowercased
            // shipping country, and {language} becomes en for LTR and ar for any other direction.
            // For example, .../{language}/{country_code} with shipping country XY in an RTL
            // session becomes .../ar/xy.
            binding.webView.loadUrl(url.replace("{country_code}", MyApplication.getSessionManager().getSettingsShippingCountry().toLowerCase())
                    .replace("{language}", MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR ? "en" : "ar"));
        }
    }

    /** The back button and the title (the logo while there is none); no search, cart or profile. */
    private void setupToolbar(String title) {
        // Search, profile and cart are hidden on every call, so the repeated calls from
        // onPageFinished keep the same toolbar.
        binding.topToolbar.btnUserProfile.setVisibility(View.GONE);
        binding.topToolbar.btnSearch.setVisibility(View.GONE);
        binding.topToolbar.layoutCart.setVisibility(View.GONE);
        binding.topToolbar.btnBack.setVisibility(View.VISIBLE);
        if (title.isEmpty()) {
            binding.topToolbar.ivLogo.setVisibility(View.VISIBLE);
            binding.topToolbar.tvToolbarTitle.setVisibility(View.GONE);
        } else {
            binding.topToolbar.ivLogo.setVisibility(View.GONE);
            binding.topToolbar.tvToolbarTitle.setVisibility(View.VISIBLE);
            binding.topToolbar.tvToolbarTitle.setText(title);
        }
        // Turns the arrow to point the other way in right-to-left layouts. setRotation sets the
        // angle rather than adding to it, so repeated calls on every page load keep it at 180.
        if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.topToolbar.ivBack.setRotation(180f);
        }
    }

    @Override
    public void onBackPressed() {
        // True when the WebView has history before the current page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
