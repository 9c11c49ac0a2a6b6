/*
 * Carries one checkout product's display data and the grouping state that NormalCheckout writes
 * into it. Its natural order sorts products by inventory priority, through
 * compareInventoryPriority. The same helper tells NormalCheckout where one group ends, so first,
 * last and counter mean something only after arrangeListIncludingLastItemOfGroup has run on the
 * list.
 */
package com.alvefen.tclapplication.activity.checkout.checkoutObjects;

import java.io.Serializable;

import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeRange;

/**
 * One product taken to checkout. Products sort by inventory priority, so items shipped from the
 * same stock location sit next to each other and form one shipment group.
 */
public class ProductCheckout implements Comparable<ProductCheckout>, Serializable {
    private String inventoryId;
    /**
     * Kept as text and not set by either constructor, so a product has no priority, and sorts
     * last, until setInventoryPriority is called.
     */
    private String inventoryPriority;
    /**
     * NormalCheckout may replace this with the same object held by the product before it in its
     * group.
     */
    private ExpectedTimeRange expectedTimeRange;
    private boolean expressLogo;
    private boolean superSaleItem;
    /**
     * One double read two ways: getDisplayPrice as text, getDisplayPriceValue as the number that
     * NormalCheckout sums.
     */
    private double displayPrice;
    /**
     * Written for every product by arrangeListIncludingLastItemOfGroup, with the value passed to
     * it.
     */
    private int deliveryType;
    private String expectedTime;
    /**
     * firstItem, lastItem and counter keep their defaults false, false and 0 until NormalCheckout
     * writes them.
     */
    private boolean firstItem;
    private boolean lastItem;
    private int counter;
    private String pItemStatus;
    private double estimatedPrice;
    private double displayOrp;
    private String pId;
    private String pImageUrl;
    private String pName;
    private String pBrandName;
    private String size;
    private String pConditionId;
    private String category;
    private String quantity;
    private String pActivateSchedule;
    private String isCCPPOnly;
    private String installments;
    private boolean noReturn;
    private String expectedLabel;

    public ProductCheckout() {
    }

    /**
     * Sets only product and price data; inventory, timing, status, group and delivery fields stay
     * at their defaults for the setters to fill.
     */
    public ProductCheckout(String pId, String pName, String pBrandName, String pImageUrl, String pConditionId,
                           String pActivateSchedule, String isCCPPOnly, String quantity, String installments,
                           String size, boolean noReturn, boolean superSaleItem, double displayPrice,
                           double displayOrp, double estimatedPrice, String category, boolean expressLogo) {
        this.pId = pId;
        this.pName = pName;
        this.pBrandName = pBrandName;
        this.pImageUrl = pImageUrl;
        this.pConditionId = pConditionId;
        this.pActivateSchedule = pActivateSchedule;
        this.isCCPPOnly = isCCPPOnly;
        this.quantity = quantity;
        this.installments = installments;
        this.size = size;
        this.noReturn = noReturn;
        this.superSaleItem = superSaleItem;
        this.displayPrice = displayPrice;
        this.displayOrp = displayOrp;
        this.estimatedPrice = estimatedPrice;
        this.category = category;
        this.expressLogo = expressLogo;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setInventoryPriority(String inventoryPriority) {
        this.inventoryPriority = inventoryPriority;
    }

    public void setExpectedTimeRange(ExpectedTimeRange expectedTimeRange) {
        this.expectedTimeRange = expectedTimeRange;
    }

    public void setExpressLogo(boolean expressLogo) {
        this.expressLogo = expressLogo;
    }

    public String getpId() {
        return pId;
    }

    public String getpImageUrl() {
        return pImageUrl;
    }

    public String getpName() {
        return pName;
    }

    public String getpBrandName() {
        return pBrandName;
    }

    public String getSize() {
        return size;
    }

    public String getpConditionId() {
        return pConditionId;
    }

    public String getpItemStatus() {
        return pItemStatus;
    }

    /**
     * Uses String.valueOf, so 10 becomes "10.0" and 12.5 becomes "12.5", with no currency or
     * rounding.
     */
    public String getDisplayPrice() {
        return String.valueOf(displayPrice);
    }

    public boolean isSuperSaleItem() {
        return superSaleItem;
    }

    public void setDisplayPrice(double displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public ExpectedTimeRange getExpectedTimeRange() {
        return expectedTimeRange;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public String getInventoryPriority() {
        return inventoryPriority;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public String getCategory() {
        return category;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setpItemStatus(String pItemStatus) {
        this.pItemStatus = pItemStatus;
    }

    public void setEstimatedPrice(double estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public void setDisplayOrp(double displayOrp) {
        this.displayOrp = displayOrp;
    }

    /**
     * Orders by inventory priority, numerically when both are numbers. Products without a
     * priority go last.
     */
    @Override
    public int compareTo(ProductCheckout other) {
        // Equal priorities compare as 0, which is what lets NormalCheckout treat them as one
        // group.
        return compareInventoryPriority(inventoryPriority, other.inventoryPriority);
    }

    static int compareInventoryPriority(String first, String second) {
        // A null first gives 1 so it goes after, a null second gives -1, and two nulls are equal,
        // which makes all products without a priority one group.
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : 1) : -1;
        }
        try {
            // Parsing as numbers orders "2" before "10" and makes "1" equal "1.0", where plain
            // string order would put "10" first and keep "1" and "1.0" apart.
            return Double.compare(Double.parseDouble(first), Double.parseDouble(second));
        } catch (NumberFormatException e) {
            // If either value is not a number, both are compared as plain strings, so "A" sorts
            // before "B".
            return first.compareTo(second);
        }
    }

    public void setpImageUrl(String pImageUrl) {
        this.pImageUrl = pImageUrl;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setpConditionId(String pConditionId) {
        this.pConditionId = pConditionId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setExpectedLabel(String expectedLabel) {
        this.expectedLabel = expectedLabel;
    }

    /**
     * Package-private numeric form of the price, used by NormalCheckout.getDisplayPrice to sum
     * without parsing text.
     */
    double getDisplayPriceValue() {
        return displayPrice;
    }

    double getDisplayOrp() {
        return displayOrp;
    }

    public boolean isExpressLogo() {
        return expressLogo;
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    public String getExpectedLabel() {
        return expectedLabel;
    }
}
