/*
 * Tests how a checkout builds its shipment groups and its installment totals, with plain objects
 * and no Android runtime. A `NormalCheckout` is given products with inventory priorities and
 * delivery dates. Its arranged list is then checked for order, for the first-item and last-item
 * flags of each group, and for the delivery date shown on a group's last item. An
 * `InstallmentCheckout` is loaded with fees and deductions, and its order total, first-installment
 * flag and pay-in-full flag are checked as its state changes.
 */
package com.alvefen.tclapplication.activity.checkout.checkoutObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeRange;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Checkout products form shipment groups by inventory priority; the installment order adds up. */
public class CheckoutGroupsTest {

    /**
     * Builds a product whose price is passed three times: as price, as original price and as the
     * third amount. A null priority is allowed and marks a product with no inventory priority.
     */
    private static ProductCheckout product(String id, double price, String priority) {
        ProductCheckout product = new ProductCheckout(id, "Bag " + id, "Brand", "", "1", "0", "false", "1",
                "false", "", false, false, price, price, price, "Bags", false);
        product.setInventoryPriority(priority);
        return product;
    }

    private static ExpectedTimeRange range(String deliveryTo) {
        ExpectedTimeRange range = new ExpectedTimeRange();
        range.setExpectedDeliveryTo(deliveryTo);
        return range;
    }

    @Test
    public void productsAreGroupedIntoShipmentsByInventoryPriority() {
        NormalCheckout checkout = new NormalCheckout();
        // Products "1" and "4" share priority "2" but end on different delivery dates. The earlier
        // one is put last in the input, so the later date "2000" must be carried onto the group's
        // last item whatever the input order.
        ProductCheckout late = product("1", 100, "2");
        late.setExpectedTimeRange(range("2000"));
        ProductCheckout early = product("4", 10, "2");
        early.setExpectedTimeRange(range("1000"));
        checkout.setProductCheckouts(new ArrayList<>(Arrays.asList(
                late, product("2", 50, null), product("3", 25, "1"), early)));

        // The result is read by position: priority "1" comes first, then the priority "2" pair,
        // then the product with no priority.
        List<ProductCheckout> arranged = checkout.arrangeListIncludingLastItemOfGroup(null, 0);

        assertEquals("3", arranged.get(0).getpId());
        assertEquals("2", arranged.get(3).getpId());
        // "3" ships alone; "1" and "4" share priority 2; "2" has no priority and comes last.
        assertTrue(arranged.get(0).isFirstItem() && arranged.get(0).isLastItem());
        assertTrue(arranged.get(1).isFirstItem());
        assertFalse(arranged.get(1).isLastItem());
        // Inside the two-item group only the first item is flagged first and only the second is
        // flagged last.
        assertFalse(arranged.get(2).isFirstItem());
        assertTrue(arranged.get(2).isLastItem());
        // The group's last product shows the group's latest delivery date.
        assertEquals("2000", arranged.get(2).getExpectedTimeRange().getExpectedDeliveryTo());
        // 185 is the sum of all four prices (100 + 50 + 25 + 10), whatever the grouping.
        assertEquals(185.0, checkout.getDisplayPrice(), 0.0);
    }

    @Test
    public void installmentOrderTotalAndPayFullFollowTheFees() {
        InstallmentCheckout installment = new InstallmentCheckout();
        installment.setProductCheckout(product("7", 1000, "1"));
        installment.setShippingFee(20);
        installment.setVat(50);
        installment.setDutiesFee(5);
        installment.setTax(3);
        installment.setCodFee(2);
        installment.setExtensionFee(10);
        installment.setVoucher(40);
        installment.setReduction(30);

        // With a price of 1000: 1000 + 20 + 50 + 5 + 3 + 2 + 10 − 40 − 30 = 1020.
        assertEquals(1020.0, installment.getTotalForPAndROrder(), 0.0);
        // Nothing has been paid yet, so this is the first installment; after 250 has been made it
        // no longer is.
        assertTrue(installment.isFirstInstallment());
        installment.setInstallmentMade(250);
        assertFalse(installment.isFirstInstallment());

        installment.setBalanceRemaining(120);
        // The pay-full value is an int flag: 0 while 120 is still owed, 1 once the balance is 0.
        assertEquals(0, installment.getInstallmentPayFull());
        installment.setBalanceRemaining(0);
        assertEquals(1, installment.getInstallmentPayFull());
    }
}
