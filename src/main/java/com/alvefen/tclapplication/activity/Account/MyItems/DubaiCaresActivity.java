/*
 * Picks one of two anchors on the terms and conditions page from a boolean extra and hands that
 * URL to UrlBrowserActivity.
 */
package com.alvefen.tclapplication.activity.Account.MyItems;

import android.os.Bundle;

import com.alvefen.tclapplication.activity.url_browser.UrlBrowserActivity;
import com.alvefen.tclapplication.common.Constants;

/**
 * About giving part of a payout to Dubai Cares: its terms when "DUBAI_CARES_TC" is true, else the
 * charity's part of the terms and conditions.
 */
public class DubaiCaresActivity extends UrlBrowserActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Defaults to false, so a launch without the extra opens the charity section.
        boolean termsAndConditions = getIntent().getBooleanExtra("DUBAI_CARES_TC", false);
        // Unlike the other read-more screens, this always overwrites "UrlBrowser", so a URL passed
        // by the caller is replaced.
        getIntent().putExtra("UrlBrowser", Constants.WebPageUrls.TERMS_AND_CONDITIONS
                + (termsAndConditions ? "#dubaicaresterms" : "#dubaicares"));
        super.onCreate(savedInstanceState);
    }
}
