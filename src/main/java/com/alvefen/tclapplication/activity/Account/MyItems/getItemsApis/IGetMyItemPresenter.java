/*
 * Each call starts a request whose answer reaches the screen later through IGetMyItemView, never
 * as a return value.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis;

/**
 * Fetches pages of the seller's items of one type, super sale items and item searches.
 */
public interface IGetMyItemPresenter {
    void getMyItem(String token, int userId, String itemType, String sortBy, int page, String filterBy, boolean showLoading);

    /**
     * The same as the full getMyItem, but with no sort.
     */
    void getMyItem(String token, int userId, String itemType, int page, String filterBy, boolean showLoading);

    void getMultiMyItem(String token, int userId, String itemType, String sortBy, int page, boolean showLoading, String superSaleId);

    void searchMyItem(String token, int userId, String keyword);
}
