/*
 * Tests how a `DeliveryObject` derives prices, discounts and product ids from the checkout it
 * holds. With a `NormalCheckout` the values are read from its product list. With an
 * `InstallmentCheckout`, its own product and discount are used only once the delivery is flagged
 * as an installment checkout.
 */
package com.alvefen.tclapplication.activity.checkout.checkoutObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** The checkout's price, super sale savings and express product ids come from its products. */
public class DeliveryObjectTest {

    /**
     * Builds a product from its price and original price, with flags for super sale and express
     * delivery. The price fills both the first and the third amount.
     */
    private static ProductCheckout product(String id, boolean superSale, double price, double orp, boolean express) {
        return new ProductCheckout(id, "Bag " + id, "Brand", "", "1", "0", "false", "1",
                "false", "", false, superSale, price, orp, price, "Bags", express);
    }

    @Test
    public void normalCheckoutSumsSavingsOfSuperSaleProductsOnly() {
        NormalCheckout checkout = new NormalCheckout();
        // Product "1" is a super sale at 80 against 100 and is express. "2" is not a super sale.
        // "3" is a super sale but priced above its original (30 against 20), and is express.
        checkout.setProductCheckouts(new ArrayList<>(Arrays.asList(
                product("1", true, 80, 100, true),
                product("2", false, 50, 70, false),
                product("3", true, 30, 20, true))));
        DeliveryObject delivery = new DeliveryObject();
        delivery.setNormalCheckout(checkout);

        // A normal checkout has no installment order to pay: it counts as one from the cart.
        assertTrue(delivery.isFromCart());
        // 80 + 50 + 30 = 160.
        assertEquals(160.0, delivery.getDisplayPrice(), 0.0);
        // Only "1" is a super sale item below its original price.
        assertEquals(20.0, delivery.getSuperSaleDiscount(), 0.0);
        // 180 is the display price of 160 plus the 20 discount.
        assertEquals(180.0, delivery.getSuperSalePrice(), 0.0);
        // The express products "1" and "3", joined by a comma in list order.
        assertEquals("1,3", delivery.getProductIdsSuperFastDelivery());
        assertEquals(Arrays.asList("1", "2", "3"), delivery.getProductIds());
    }

    @Test
    public void installmentCheckoutTakesItsOwnProductAndDiscount() {
        InstallmentCheckout installment = new InstallmentCheckout();
        installment.setProductCheckout(product("7", true, 900, 1000, false));
        installment.setSuperSaleDiscount(100);
        installment.setInstallmentTotal(250);
        installment.setFromCart(true);
        DeliveryObject delivery = new DeliveryObject();
        delivery.setInstallmentCheckout(installment);

        // Setting the installment checkout alone is not enough: the discount reads 0 until the
        // flag below selects the installment checkout.
        assertEquals(0.0, delivery.getSuperSaleDiscount(), 0.0);
        delivery.setIsInstallmentCheckout(true);
        assertEquals(100.0, delivery.getSuperSaleDiscount(), 0.0);
        assertEquals(Arrays.asList("7"), delivery.getProductIds());
        // The single product is not express, so the list of express ids is an empty string rather
        // than null.
        assertEquals("", delivery.getProductIdsSuperFastDelivery());
        // The installment total set on the checkout passes through unchanged.
        assertEquals(250.0, delivery.getInstallmentTotalForPaymentFragment(), 0.0);
        assertTrue(delivery.isFromCart());
    }
}
