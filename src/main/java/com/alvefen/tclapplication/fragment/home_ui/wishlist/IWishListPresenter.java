/*
 * The wishlist tab's requests. getMyWishList hands typeAction back to the view with its failure so
 * the view knows which load failed.
 */
package com.alvefen.tclapplication.fragment.home_ui.wishlist;

public interface IWishListPresenter {
    void getMyWishList(String userId, String token, int page, int typeAction);

    void addProductToCart(String productId, int payAndReserve, int installment, String token, int typeAction);

    void removeItemMyWishList(String userId, String productId, String token, int typeAction);
}
