/*
 * Shows the price reduction explainer in UrlBrowserActivity by supplying its URL when the intent
 * carries none.
 */
package com.alvefen.tclapplication.activity.Account.MyItems;

import android.os.Bundle;

import com.alvefen.tclapplication.activity.url_browser.UrlBrowserActivity;
import com.alvefen.tclapplication.common.Constants;

/**
 * The page on how automatic price reductions work (or the page given as "UrlBrowser").
 */
public class HowPriceReductionWorksActivity extends UrlBrowserActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Placed ahead of super.onCreate, so the default URL is in the intent when the parent's
        // onCreate runs.
        if (getIntent().getStringExtra("UrlBrowser") == null) {
            getIntent().putExtra("UrlBrowser", Constants.WebPageUrls.HOW_PRICE_REDUCTION_WORKS);
        }
        super.onCreate(savedInstanceState);
    }
}
