/*
 * Checks that Constants.WebPageUrls.load rebuilds the static page URLs and the return URL from a
 * web base, and that a base without a scheme is given https. The URLs are static fields, so the
 * @After method reloads with null to put the defaults back for other tests.
 */
package com.alvefen.tclapplication.common;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** The web page addresses follow the web setting of the API channel. */
public class ConstantsWebPageUrlsTest {

    @After
    public void restoreDefault() {
        Constants.WebPageUrls.load(null);
    }

    @Test
    public void pagesAndReturnUrlAreBuiltOnTheWebSetting() {
        Constants.WebPageUrls.load("http://127.0.0.1:8080");
        // Placeholders in braces stay literal in the built URL, and the query string is appended
        // after the page path.
        assertEquals("http://127.0.0.1:8080/pages/terms-and-conditions?header=false&country={country_code}&language={language}",
                Constants.WebPageUrls.TERMS_AND_CONDITIONS);
        // getReturnURL follows the same base as the pages, with /checkout/confirm appended.
        assertEquals("http://127.0.0.1:8080/checkout/confirm", Constants.getReturnURL());

        // A host without a scheme is reached over https.
        Constants.WebPageUrls.load("qa.example/pwa");
        // The path in the base, here /pwa, is kept in front of the page path.
        assertEquals("https://qa.example/pwa/sell-with-us?header=false&country={country_code}&language={language}&ismaf={ismaf}",
                Constants.WebPageUrls.SELL_ITEM_PAGE);
    }
}
