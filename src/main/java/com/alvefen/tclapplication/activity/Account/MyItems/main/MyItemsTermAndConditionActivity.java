/*
 * Opens the terms-and-conditions web page at its manage-your-prices anchor by writing that URL
 * into the intent's "UrlBrowser" extra before the browser activity starts.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.main;

import android.os.Bundle;

import com.alvefen.tclapplication.activity.url_browser.UrlBrowserActivity;
import com.alvefen.tclapplication.common.Constants;

/**
 * The seller terms and conditions for managing your own prices.
 */
public class MyItemsTermAndConditionActivity extends UrlBrowserActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A URL supplied by the caller is kept; the default is written only when the extra is
        // absent.
        if (getIntent().getStringExtra("UrlBrowser") == null) {
            getIntent().putExtra("UrlBrowser", Constants.WebPageUrls.TERMS_AND_CONDITIONS + "#manageyourprices");
        }
        // Called last, so the extra is already in the intent when the base activity starts.
        super.onCreate(savedInstanceState);
    }
}
