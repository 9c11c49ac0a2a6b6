/*
 * Opens the browser screen on the super sale section of the terms and conditions page, unless the
 * launching intent already names a URL under "UrlBrowser".
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.superSale;

import android.os.Bundle;

import com.alvefen.tclapplication.activity.url_browser.UrlBrowserActivity;
import com.alvefen.tclapplication.common.Constants;

/**
 * How super sales work for sellers, from the terms and conditions.
 */
public class SuperSaleInformationActivity extends UrlBrowserActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extra is written before super.onCreate so it is in place when the parent's onCreate
        // runs. A URL supplied by the caller is left untouched.
        if (getIntent().getStringExtra("UrlBrowser") == null) {
            getIntent().putExtra("UrlBrowser", Constants.WebPageUrls.TERMS_AND_CONDITIONS + "#supersale");
        }
        super.onCreate(savedInstanceState);
    }
}
