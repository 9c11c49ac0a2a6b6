/*
 * A plain mutable holder with getters and setters, and no checks on the values set. All three
 * fields are null until their setters run.
 */
package com.alvefen.tclapplication.activity.cart;

/**
 * What the cart's voucher requests are made for: the ids of the products bought, joined with
 * commas, and their sub-total and total.
 */
public class ProductBasicDetailVo {
    /**
     * Product ids joined with commas, for example "12,15,31".
     */
    private String productIds;
    /**
     * Boxed Doubles, so unboxing a total that was never set throws NullPointerException.
     */
    private Double subTotalValue;
    private Double totalValue;

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public Double getSubTotalValue() {
        return subTotalValue;
    }

    public void setSubTotalValue(Double subTotalValue) {
        this.subTotalValue = subTotalValue;
    }

    public Double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(Double totalValue) {
        this.totalValue = totalValue;
    }
}
