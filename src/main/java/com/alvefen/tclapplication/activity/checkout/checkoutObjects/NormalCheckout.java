/*
 * Holds the products of one checkout, totals their prices and prepares them for a grouped list.
 * arrangeListIncludingLastItemOfGroup sorts with ProductCheckout's order, then writes these into
 * each product: first and last flags, a group number, the delivery type and sometimes a later
 * expected range. ProductCheckout.compareInventoryPriority decides both the sort and the group
 * borders, so the two always agree.
 */
package com.alvefen.tclapplication.activity.checkout.checkoutObjects;

import android.content.Context;

import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeRange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The products of a normal (not installment) checkout.
 */
public class NormalCheckout implements Serializable {
    /**
     * May be null; getDisplayPrice treats null as no products, and
     * arrangeListIncludingLastItemOfGroup replaces it with an empty list.
     */
    private List<ProductCheckout> productCheckouts;

    public List<ProductCheckout> getProductCheckouts() {
        return productCheckouts;
    }

    public void setProductCheckouts(List<ProductCheckout> productCheckouts) {
        this.productCheckouts = productCheckouts;
    }

    /**
     * The sum of the products' prices, in USD.
     */
    public double getDisplayPrice() {
        double total = 0;
        // Adds the raw double prices, not their text form, so a null list gives 0 and prices 10.0
        // and 2.5 give 12.5.
        if (productCheckouts != null) {
            for (ProductCheckout productCheckout : productCheckouts) {
                total += productCheckout.getDisplayPriceValue();
            }
        }
        return total;
    }

    /**
     * Sorts the products into shipment groups (same inventory priority) and marks each group's
     * first and last product and its shipment number, for the given delivery type (0 delivery,
     * 1 pickup). As in the cart, a product whose expected delivery ends sooner than the one
     * before it in its group takes that one's range, so the group's last product carries the
     * latest date. Returns the list held here, so changes to it change this checkout.
     */
    public List<ProductCheckout> arrangeListIncludingLastItemOfGroup(Context context, int deliveryType) {
        if (productCheckouts == null) {
            productCheckouts = new ArrayList<>();
        }
        // Sorting first puts equal priorities side by side, so looking only at neighbours finds
        // each group; without it one priority could be split over several groups.
        Collections.sort(productCheckouts);
        int counter = 0;
        for (int i = 0; i < productCheckouts.size(); i++) {
            ProductCheckout productCheckout = productCheckouts.get(i);
            // Example: sorted priorities 1, 1, 2 give first flags true, false, true and last flags
            // false, true, true.
            boolean first = i == 0 || ProductCheckout.compareInventoryPriority(
                    productCheckouts.get(i - 1).getInventoryPriority(), productCheckout.getInventoryPriority()) != 0;
            boolean last = i == productCheckouts.size() - 1 || ProductCheckout.compareInventoryPriority(
                    productCheckout.getInventoryPriority(), productCheckouts.get(i + 1).getInventoryPriority()) != 0;
            if (first) {
                // Group numbers start at 1 and rise only on a group's first product, so the
                // example gets 1, 1, 2.
                counter++;
            } else {
                ExpectedTimeRange previous = productCheckouts.get(i - 1).getExpectedTimeRange();
                ExpectedTimeRange current = productCheckout.getExpectedTimeRange();
                // The previous product may already hold an inherited range, so a later end carries
                // forward: ends 5, 3, 7 become 5, 5, 7. The range object is shared between the
                // products, not copied.
                if (previous != null && current != null && endsSooner(current, previous)) {
                    productCheckout.setExpectedTimeRange(previous);
                }
            }
            productCheckout.setFirstItem(first);
            productCheckout.setLastItem(last);
            productCheckout.setCounter(counter);
            productCheckout.setDeliveryType(deliveryType);
        }
        return productCheckouts;
    }

    /**
     * Compares the end values as longs; if either is null or not a whole number the parse throws
     * and the answer is false, so the range is kept.
     */
    private static boolean endsSooner(ExpectedTimeRange range, ExpectedTimeRange other) {
        try {
            return Long.parseLong(range.getExpectedDeliveryTo()) < Long.parseLong(other.getExpectedDeliveryTo());
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
