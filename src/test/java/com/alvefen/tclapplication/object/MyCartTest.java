/*
 * Builds MyCart items through their setters and sorts them by their natural order. It then checks
 * the super sale flag and saving on the sorted items, so each check depends on where the sort put
 * the item.
 */
package com.alvefen.tclapplication.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Cart items sort into shipment groups and know their super sale saving. */
public class MyCartTest {

    /**
     * Builds an item with id, inventory priority, super sale id, display price and display orp.
     */
    private static MyCart item(int id, String priority, String superSaleId, double price, double orp) {
        MyCart cart = new MyCart();
        cart.setpId(id);
        cart.setInventoryPriority(priority);
        cart.setSuperSaleId(superSaleId);
        cart.setDisplayPrice(price);
        cart.setDisplayOrp(orp);
        return cart;
    }

    @Test
    public void itemsSortByPriorityAndOnlySuperSaleItemsCountADiscount() {
        List<MyCart> items = new ArrayList<>(Arrays.asList(
                item(1, "10", "", 80, 100), item(2, null, "55", 60, 100), item(3, "9", "null", 70, 90)));
        // Priority 9 sorts before 10, and the null priority goes last, giving the order 3, 1, 2.
        Collections.sort(items);

        assertEquals(3, items.get(0).getpId());
        assertEquals(1, items.get(1).getpId());
        assertEquals(2, items.get(2).getpId());

        // Only item 2 has a real super sale id; the empty string and the text "null" both count as
        // none. Its saving is orp less price: 100 - 60 = 40.
        assertTrue(items.get(2).isSuperSaleItem());
        assertEquals(40.0, items.get(2).getSuperSaleDiscount(), 0.0);
        assertFalse(items.get(0).isSuperSaleItem());
        assertEquals(0.0, items.get(1).getSuperSaleDiscount(), 0.0);
    }
}
