/*
 * Holds one cart line as a mutable bean: product identity, prices, three category levels,
 * pay-and-reserve and installment data, delivery timing, and list-display flags. Callers fill it
 * through setters and then read the values back, and most fields are only stored. Three methods
 * compute something. isSuperSaleItem decides from superSaleId whether the line is in a super sale,
 * getSuperSaleDiscount builds on it with the two price fields, and compareTo orders lines by
 * inventoryPriority. Several text fields hold values that look numeric or boolean, such as
 * quantity and isNoReturn, and they are kept as strings without parsing.
 */
package com.alvefen.tclapplication.object;

import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeRange;

/**
 * An item of the cart. Items sort by inventory priority, so items shipped from the same stock
 * location sit next to each other and form one shipment group; items without a priority go last.
 */
public class MyCart implements Comparable<MyCart> {
    /**
     * Kept as text and read only by compareTo, which first tries to read it as a number. A null
     * value puts this line after every line that has a priority.
     */
    private String inventoryPriority;
    private ExpectedTimeRange expectedTimeRange;
    private boolean expressLogo;
    private int pId;
    private String pName;
    private int pConditionId;
    /**
     * Text id of the super sale. Null, an empty string, or the word null in any letter case all
     * mean the line is not in a super sale (see isSuperSaleItem).
     */
    private String superSaleId;
    private String pActivateSchedule;
    /**
     * A text flag, not a boolean. It is returned exactly as set, so callers must interpret its
     * value themselves.
     */
    private String isNoReturn;
    private int categoryLevelOneId;
    private int categoryLevelTwoId;
    private int categoryLevelThreeId;
    /**
     * The category names per level sit alongside the int ids above. Ids and names are set
     * separately, so nothing here keeps them in step.
     */
    private String category_level_one_name;
    private String category_level_two_name;
    private String category_level_three_name;
    private String status;
    private String promoted_voucher_code;
    /**
     * The price before discount. getSuperSaleDiscount uses it together with displayPrice and
     * counts it only when it exceeds displayPrice.
     */
    private double displayOrp;
    private String productSize;
    private String payAndReserveAmount;
    private String installmentsPayfort;
    /**
     * The quantity is stored as text and never parsed here, so a caller that needs a count must
     * convert it and handle non-numeric text.
     */
    private String quantity;
    private int installmentAvailableIn;
    private double displayPrice;
    private String conditionName;
    private String brandName;
    /**
     * hasPayAndReserve and payReserveItem are separate flags with their own setters, and setting
     * one leaves the other unchanged.
     */
    private boolean hasPayAndReserve;
    private boolean enable;
    private boolean inWishlist;
    private boolean payReserveItem;
    private String inventoryId;
    private String expectedTime;
    /**
     * firstItem and lastItem are set independently by callers. No code here keeps them consistent
     * with the line's position in any list.
     */
    private boolean lastItem;
    private boolean firstItem;
    private int counter;
    private String installments;
    /**
     * Stays 0 until setPositionWhenRemoved is called, so 0 alone cannot tell a removed first line
     * from a line that was never removed.
     */
    private int positionWhenRemoved;
    private String pImageUrl;
    private String pImagePosition;
    private String productSizeId;
    private String size;
    private double estimatePrice;
    /**
     * A text flag returned as stored by getIsCCPPOnly. It is never parsed and has no default other
     * than null.
     */
    private String isCCPPOnly;

    public void setInventoryPriority(String inventoryPriority) {
        this.inventoryPriority = inventoryPriority;
    }

    public void setExpectedTimeRange(ExpectedTimeRange expectedTimeRange) {
        this.expectedTimeRange = expectedTimeRange;
    }

    public void setExpressLogo(boolean expressLogo) {
        this.expressLogo = expressLogo;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public void setpConditionId(int pConditionId) {
        this.pConditionId = pConditionId;
    }

    public void setSuperSaleId(String superSaleId) {
        this.superSaleId = superSaleId;
    }

    public void setpActivateSchedule(String pActivateSchedule) {
        this.pActivateSchedule = pActivateSchedule;
    }

    public void setIsNoReturn(String isNoReturn) {
        this.isNoReturn = isNoReturn;
    }

    public void setCategoryLevelOneId(int categoryLevelOneId) {
        this.categoryLevelOneId = categoryLevelOneId;
    }

    public void setCategoryLevelTwoId(int categoryLevelTwoId) {
        this.categoryLevelTwoId = categoryLevelTwoId;
    }

    public void setCategoryLevelThreeId(int categoryLevelThreeId) {
        this.categoryLevelThreeId = categoryLevelThreeId;
    }

    public void setCategory_level_one_name(String category_level_one_name) {
        this.category_level_one_name = category_level_one_name;
    }

    public void setCategory_level_two_name(String category_level_two_name) {
        this.category_level_two_name = category_level_two_name;
    }

    public void setCategory_level_three_name(String category_level_three_name) {
        this.category_level_three_name = category_level_three_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPromoted_voucher_code(String promoted_voucher_code) {
        this.promoted_voucher_code = promoted_voucher_code;
    }

    public void setDisplayOrp(double displayOrp) {
        this.displayOrp = displayOrp;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public void setPayAndReserveAmount(String payAndReserveAmount) {
        this.payAndReserveAmount = payAndReserveAmount;
    }

    public void setInstallmentsPayfort(String installmentsPayfort) {
        this.installmentsPayfort = installmentsPayfort;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setInstallmentAvailableIn(int installmentAvailableIn) {
        this.installmentAvailableIn = installmentAvailableIn;
    }

    public void setDisplayPrice(double displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setHasPayAndReserve(boolean hasPayAndReserve) {
        this.hasPayAndReserve = hasPayAndReserve;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getpImageUrl() {
        return pImageUrl;
    }

    public String getIsNoReturn() {
        return isNoReturn;
    }

    public boolean isExpressLogo() {
        return expressLogo;
    }

    public ExpectedTimeRange getExpectedTimeRange() {
        return expectedTimeRange;
    }

    public String getpName() {
        return pName;
    }

    public String getBrandName() {
        return brandName;
    }

    public double getDisplayPrice() {
        return displayPrice;
    }

    public String getSuperSaleId() {
        return superSaleId;
    }

    /**
     * What the super sale takes off the original price; 0 for other items.
     */
    public double getSuperSaleDiscount() {
        // The two conditions keep the result non-negative and limited to super sale lines. For
        // example, orp 120 and price 90 give 30, orp 90 and price 95 give 0, and a line whose
        // superSaleId is empty gives 0 whatever the prices.
        return isSuperSaleItem() && displayOrp > displayPrice ? displayOrp - displayPrice : 0;
    }

    public double getDisplayOrp() {
        return displayOrp;
    }

    public boolean isHasPayAndReserve() {
        return hasPayAndReserve;
    }

    public String isInstallmentsPayfort() {
        return installmentsPayfort;
    }

    public int getpId() {
        return pId;
    }

    public void setInWishlist(boolean inWishlist) {
        this.inWishlist = inWishlist;
    }

    public void setPayReserveItem(boolean payReserveItem) {
        this.payReserveItem = payReserveItem;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

    public String getInventoryPriority() {
        return inventoryPriority;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * An item of a running super sale: it carries a super sale id.
     */
    public boolean isSuperSaleItem() {
        // Null is checked first, so isEmpty and equalsIgnoreCase never see null. The text null,
        // NULL or Null is treated like a missing id.
        return superSaleId != null && !superSaleId.isEmpty() && !superSaleId.equalsIgnoreCase("null");
    }

    public int getCategoryLevelOneId() {
        return categoryLevelOneId;
    }

    public int getCategoryLevelTwoId() {
        return categoryLevelTwoId;
    }

    public int getCategoryLevelThreeId() {
        return categoryLevelThreeId;
    }

    public int getpConditionId() {
        return pConditionId;
    }

    public String getStatus() {
        return status;
    }

    public String getProductSizeId() {
        return productSizeId;
    }

    public boolean isInWishlist() {
        return inWishlist;
    }

    public String getPromoted_voucher_code() {
        return promoted_voucher_code;
    }

    public String getProductSize() {
        return productSize;
    }

    public String getPayAndReserveAmount() {
        return payAndReserveAmount;
    }

    public double getEstimatePrice() {
        return estimatePrice;
    }

    public String getInstallments() {
        return installments;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getIsCCPPOnly() {
        return isCCPPOnly;
    }

    public String getpActivateSchedule() {
        return pActivateSchedule;
    }

    public void setInstallments(String installments) {
        this.installments = installments;
    }

    public int getPositionWhenRemoved() {
        return positionWhenRemoved;
    }

    public void setPositionWhenRemoved(int positionWhenRemoved) {
        this.positionWhenRemoved = positionWhenRemoved;
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    public int getCounter() {
        return counter;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setpImageUrl(String pImageUrl) {
        this.pImageUrl = pImageUrl;
    }

    public void setpImagePosition(String pImagePosition) {
        this.pImagePosition = pImagePosition;
    }

    public void setProductSizeId(String productSizeId) {
        this.productSizeId = productSizeId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCategory_level_three_name() {
        return category_level_three_name;
    }

    public String getCategory_level_two_name() {
        return category_level_two_name;
    }

    public String getCategory_level_one_name() {
        return category_level_one_name;
    }

    @Override
    public int compareTo(MyCart other) {
        // A null other throws NullPointerException on either branch. When this priority is null
        // and the other's is set, the result is 1. When this one is set and the other's is null,
        // it is -1, and two nulls give 0. In ascending order, lines without a priority therefore
        // end up after all others.
        if (inventoryPriority == null || other.inventoryPriority == null) {
            return inventoryPriority == null ? (other.inventoryPriority == null ? 0 : 1) : -1;
        }
        try {
            // Numeric text compares by value, so priority 2 comes before 10, where plain string
            // order would put 10 first. Priorities 1.0 and 1 compare as equal.
            return Double.compare(Double.parseDouble(inventoryPriority), Double.parseDouble(other.inventoryPriority));
        } catch (NumberFormatException e) {
            // If either side is not a number, both sides fall back to case-sensitive string order
            // by character code. So priority 2 and priority A are compared as text, and 2 sorts
            // before A.
            return inventoryPriority.compareTo(other.inventoryPriority);
        }
    }
}
