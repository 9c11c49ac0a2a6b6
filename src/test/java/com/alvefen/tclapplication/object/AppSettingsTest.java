/*
 * Sets a rate list of USD and AED before each test and chooses AED. The tests then check
 * AppSettings' conversions from USD and back, and its formatted strings. Because the before method
 * runs for every test, the second test starts from AED and then switches to a code the list lacks.
 */
package com.alvefen.tclapplication.object;

import static org.junit.Assert.assertEquals;

import com.alvefen.tclapplication.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** USD prices shown in the chosen currency at the stored rate, and amounts typed in taken back to USD. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Before
    public void aedAtItsRate() {
        MyApplication.getSessionManager().setCurrencyList(
                "{\"currencies\":[{\"currency\":\"USD\",\"rate\":1},{\"currency\":\"AED\",\"rate\":3.6725}]}");
        // Given in lower case, yet the expected strings show AED, so the chosen code is matched
        // and shown in upper case.
        MyApplication.getSessionManager().setCurrencySettings("aed");
    }

    @Test
    public void pricesAreConvertedAndFormattedInTheChosenCurrency() {
        // 100 × 3.6725 = 367.25.
        assertEquals(367.25, AppSettings.currencyConvert(100), 0);
        // Rounded half up to the cent: 0.125 USD is 0.4590625 AED.
        assertEquals(0.46, AppSettings.currencyConvert(0.125), 0);
        assertEquals(100, AppSettings.currencyConvertToUSD(367.25), 0);

        // 1250.4 USD is 4592.094 AED.
        assertEquals("AED 4,592.09", AppSettings.currencyFormatNoRound(RuntimeEnvironment.getApplication(), 1250.4));
        // 4592.094 rounded to whole units gives 4,592.
        assertEquals("AED 4,592", AppSettings.currencyFormatRoundOff(RuntimeEnvironment.getApplication(), 1250.4));
        assertEquals("AED 367.25", AppSettings.currencyFormat(RuntimeEnvironment.getApplication(), 100));
        // 1200 × 3.6725 = 4407 exactly and is shown without decimals, while 100 USD gives 367.25
        // and keeps its cents.
        assertEquals("AED 4,407", AppSettings.currencyFormat(RuntimeEnvironment.getApplication(), 1200));
        // The API's form: a dot, two decimals, no grouping.
        assertEquals("1234.50", AppSettings.amountAccordingToServerFormat(1234.5));
    }

    @Test
    public void aCurrencyTheListLacksCountsAsUsd() {
        MyApplication.getSessionManager().setCurrencySettings("XYZ");
        // XYZ is not in the list, so a rate of 1 applies, yet its code is still used as the
        // prefix.
        assertEquals(100, AppSettings.currencyConvert(100), 0);
        assertEquals("XYZ 1,250", AppSettings.currencyFormat(RuntimeEnvironment.getApplication(), 1250));
    }
}
