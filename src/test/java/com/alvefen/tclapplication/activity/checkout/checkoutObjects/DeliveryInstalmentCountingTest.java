/*
 * Tests the bounds on an installment payment and its remaining balance. It runs under Robolectric
 * because the counting object takes an application `Context` and reads currency settings from the
 * session manager. Every test starts with USD at rate 1 and AED at rate 2, with AED chosen. One
 * test uses those session rates. The other passes the order's own exchange-rate list, whose AED
 * rate then takes their place.
 */
package com.alvefen.tclapplication.activity.checkout.checkoutObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvefen.tclapplication.activity.my_purchase.Response.Incomplete.ExchangeRate;
import com.alvefen.tclapplication.application.MyApplication;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** An installment must be at least 25% of the order and no more than what remains to pay. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryInstalmentCountingTest {

    /**
     * Runs before each test, so the counting always converts to AED at 2 unless a rate list is
     * passed in.
     */
    @Before
    public void aedAtTwoPerUsd() {
        MyApplication.getSessionManager().setCurrencyList(
                "{\"currencies\":[{\"currency\":\"USD\",\"rate\":1},{\"currency\":\"AED\",\"rate\":2}]}");
        MyApplication.getSessionManager().setCurrencySettings("AED");
    }

    /**
     * An order of 1000 + 50 + 20 + 30 − 100 = 1000 USD, of which 100 USD has already been paid.
     */
    private static DeliveryInstalmentCounting thousandDollarOrder() {
        DeliveryInstalmentCounting counting = new DeliveryInstalmentCounting(RuntimeEnvironment.getApplication());
        counting.setSubtotal(1000);
        counting.setShippingFee(50);
        counting.setDutiesFee(20);
        counting.setExtensionFee(30);
        counting.setVoucher(100);
        counting.setInstallmentMade(100);
        return counting;
    }

    @Test
    public void installmentIsAQuarterOfTheOrderUpToWhatRemains() {
        DeliveryInstalmentCounting counting = thousandDollarOrder();
        // The order is 1000 + 50 + 20 + 30 - 100 = 1000 USD; a quarter of it is the least.
        assertEquals(250, counting.getMinInstallmentPercent(), 0);

        // Amounts entered are in AED. 400 AED is 200 USD, below the 250 minimum. 500 AED is
        // exactly 250 USD, so the minimum itself is accepted.
        counting.setInstallmentTotal(400);
        assertFalse(counting.isValidInstallmentAmount());
        counting.setInstallmentTotal(500);
        assertTrue(counting.isValidInstallmentAmount());
        // 2000 AED less 200 AED paid before and 500 AED now.
        assertEquals(700, counting.getInstallmentTotal(), 0);
        assertEquals(1300, counting.getBalanceRemaining(), 0);
        counting.setInstallmentTotal(1900);
        // Paying 1900 AED leaves 2000 − 200 − 1900 = −100. An amount beyond what remains is
        // rejected even though it meets the minimum.
        assertEquals(-100, counting.getBalanceRemaining(), 0);
        assertFalse(counting.isValidInstallmentAmount());
    }

    @Test
    public void theOrdersOwnRateCountsForAnOrderAlreadyMade() {
        // The order's own AED rate of 3 replaces the session rate of 2 in the ExchangeRate
        // methods.
        List<ExchangeRate> rates = Collections.singletonList(
                new Gson().fromJson("{\"currency\":\"AED\",\"rate\":3}", ExchangeRate.class));
        DeliveryInstalmentCounting counting = thousandDollarOrder();

        // At rate 3 the order is 3000 AED, and a quarter of it is 750. Here the minimum comes back
        // in AED, not USD.
        assertEquals(750, counting.getMinInstallmentPercentExchangeRate(rates), 0);
        counting.setInstallmentTotal(700);
        // 700 is under 750 and rejected; exactly 750 is accepted.
        assertFalse(counting.isValidInstallmentAmountExchangeRate(rates));
        counting.setInstallmentTotal(750);
        assertTrue(counting.isValidInstallmentAmountExchangeRate(rates));
        // 3000 − 300 (100 USD paid before, at rate 3) − 750 = 1950.
        assertEquals(1950, counting.getBalanceRemainingExchangeRate(rates), 0);
    }
}
