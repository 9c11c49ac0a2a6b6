/*
 * Fills a CheckoutAmount with USD amounts and reads back the totals in AED, at a rate of 2 set
 * before each test. The first test follows a normal order while the voucher and setTlcCash amounts
 * are switched on and off. The second follows an installment order, where the display total is the
 * installment and the balance depends on the two flags passed in.
 */
package com.alvefen.tclapplication.object.checkout;

import static org.junit.Assert.assertEquals;

import com.alvefen.tclapplication.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The payment step's totals: fees and voucher in, TLC cash out, never below zero; installment balances. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAmountTest {

    @Before
    public void aedAtTwoPerUsd() {
        MyApplication.getSessionManager().setCurrencyList(
                "{\"currencies\":[{\"currency\":\"USD\",\"rate\":1},{\"currency\":\"AED\",\"rate\":2}]}");
        MyApplication.getSessionManager().setCurrencySettings("AED");
    }

    @Test
    public void normalOrderAddsFeesLessVoucherAndTlcCashLeavesNoLessThanZero() {
        CheckoutAmount amount = new CheckoutAmount(RuntimeEnvironment.getApplication());
        amount.setDisplayPrice(100);
        amount.setShippingFee(10);
        amount.setVat(5);
        amount.setDuties(3);
        amount.setCodFee(2);
        amount.setTax(1);
        amount.setVoucher(20);
        // With -1 the payable amount equals the order total, so nothing is taken off for
        // setTlcCash.
        amount.setTlcCash(-1);

        // (100 + 10 + 5 + 3 + 2 + 1 - 20) USD at 2 AED per USD.
        assertEquals(202, amount.getOrderDisplayPrice(), 0);
        assertEquals(202, amount.getPayableAmount(), 0);
        amount.setVoucher(-1);
        // A voucher of -1 takes nothing off: (100 + 10 + 5 + 3 + 2 + 1) × 2 = 242.
        assertEquals(242, amount.getOrderDisplayPrice(), 0);

        amount.setTlcCash(50);
        // 50 USD is 100 AED, so 242 - 100 = 142; in USD without rounding that is 71.
        assertEquals(142, amount.getPayableAmount(), 0);
        assertEquals(71, amount.getTotalAmountNoRoundInUSD(), 0);
        amount.setTlcCash(500);
        // 500 USD would take 1000 AED off 242, so the payable amount stops at 0.
        assertEquals(0, amount.getPayableAmount(), 0);
    }

    @Test
    public void installmentOrderPaysTheInstallmentAndLeavesTheBalance() {
        CheckoutAmount amount = new CheckoutAmount(RuntimeEnvironment.getApplication());
        amount.setInstallmentCheckout(true);
        amount.setDisplayPrice(1000);
        amount.setShippingFee(10);
        amount.setExtensionFee(20);
        amount.setVoucher(30);
        amount.setInstallmentPaymentMade(250);
        amount.setInstallment(300);
        amount.setTlcCash(-1);

        // For an installment order the display total is the installment, 300, not the sum of the
        // order's amounts.
        assertEquals(300, amount.getOrderDisplayPrice(), 0);
        // 1000 USD order is 2000 AED; 500 AED paid before and 300 AED now.
        assertEquals(1200, amount.getBalanceRemaining(false, true), 0);
        // With the second flag false, the current 300 AED is not taken off: 2000 - 500 = 1500. The
        // fees, extension fee and voucher enter neither balance.
        assertEquals(1500, amount.getBalanceRemaining(false, false), 0);
    }
}
