/*
 * Opens the browser screen at the manage-your-prices section of the price reduction page, unless
 * the intent already carries a "UrlBrowser" URL.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.main;

import android.os.Bundle;

import com.alvefen.tclapplication.activity.url_browser.UrlBrowserActivity;
import com.alvefen.tclapplication.common.Constants;

/**
 * The page on how managing your own prices works.
 */
public class ManagePricesHowActivity extends UrlBrowserActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Written before super.onCreate, so the parent finds the URL when its onCreate runs.
        if (getIntent().getStringExtra("UrlBrowser") == null) {
            getIntent().putExtra("UrlBrowser", Constants.WebPageUrls.HOW_PRICE_REDUCTION_WORKS + "#manageyourprices");
        }
        super.onCreate(savedInstanceState);
    }
}
