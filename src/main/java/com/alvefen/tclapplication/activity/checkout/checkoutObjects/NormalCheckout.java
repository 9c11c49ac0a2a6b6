package com.alvefen.tclapplication.activity.checkout.checkoutObjects;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The products of a normal (not installment) checkout.
 */
public class NormalCheckout implements Serializable {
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
     * 1 pickup). Returns the list held here, so changes to it change this checkout.
     */
    public List<ProductCheckout> arrangeListIncludingLastItemOfGroup(Context context, int deliveryType) {
        if (productCheckouts == null) {
            productCheckouts = new ArrayList<>();
        }
        Collections.sort(productCheckouts);
        int counter = 0;
        for (int i = 0; i < productCheckouts.size(); i++) {
            ProductCheckout productCheckout = productCheckouts.get(i);
            boolean first = i == 0 || ProductCheckout.compareInventoryPriority(
                    productCheckouts.get(i - 1).getInventoryPriority(), productCheckout.getInventoryPriority()) != 0;
            boolean last = i == productCheckouts.size() - 1 || ProductCheckout.compareInventoryPriority(
                    productCheckout.getInventoryPriority(), productCheckouts.get(i + 1).getInventoryPriority()) != 0;
            if (first) {
                counter++;
            }
            productCheckout.setFirstItem(first);
            productCheckout.setLastItem(last);
            productCheckout.setCounter(counter);
            productCheckout.setDeliveryType(deliveryType);
        }
        return productCheckouts;
    }
}
