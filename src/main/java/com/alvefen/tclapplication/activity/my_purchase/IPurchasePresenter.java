/*
 * Starts a request for one page of a user's orders; it returns nothing, so results must come back
 * elsewhere.
 */
package com.alvefen.tclapplication.activity.my_purchase;

public interface IPurchasePresenter {
    /**
     * One page of the user's orders of a kind ("ongoing", "completed_orders", "cancelled_orders", "returned_orders").
     */
    void getMyPurchases(int userId, String type, String token, int page, boolean showLoading);
}
