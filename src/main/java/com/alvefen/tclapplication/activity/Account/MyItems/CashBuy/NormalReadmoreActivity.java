/*
 * Opens the terms and conditions page at its quotation anchor in UrlBrowserActivity, unless the
 * launching intent already names a URL.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.CashBuy;

import android.os.Bundle;

import com.alvefen.tclapplication.activity.url_browser.UrlBrowserActivity;
import com.alvefen.tclapplication.common.Constants;

/**
 * More about quotations (the seller is paid once the item sells), from the terms and conditions.
 */
public class NormalReadmoreActivity extends UrlBrowserActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only a missing extra is filled, and it is written before super.onCreate so the parent
        // finds it in the intent.
        if (getIntent().getStringExtra("UrlBrowser") == null) {
            getIntent().putExtra("UrlBrowser", Constants.WebPageUrls.TERMS_AND_CONDITIONS + "#quotation");
        }
        super.onCreate(savedInstanceState);
    }
}
