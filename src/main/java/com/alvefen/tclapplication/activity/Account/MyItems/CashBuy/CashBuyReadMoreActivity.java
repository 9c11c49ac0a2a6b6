/*
 * Opens the terms and conditions page at its cash buy anchor in UrlBrowserActivity, unless the
 * launching intent already names a URL.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.CashBuy;

import android.os.Bundle;

import com.alvefen.tclapplication.activity.url_browser.UrlBrowserActivity;
import com.alvefen.tclapplication.common.Constants;

/**
 * More about cash buy quotations (the seller is paid at once), from the terms and conditions.
 */
public class CashBuyReadMoreActivity extends UrlBrowserActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the extra is already in the intent when
        // UrlBrowserActivity's onCreate runs.
        if (getIntent().getStringExtra("UrlBrowser") == null) {
            getIntent().putExtra("UrlBrowser", Constants.WebPageUrls.TERMS_AND_CONDITIONS + "#cashbuy");
        }
        super.onCreate(savedInstanceState);
    }
}
