/*
 * The product screen's presenter contract; its results come back through IProductDetailView.
 */
package com.alvefen.tclapplication.activity.product_detail;

/**
 * The product screen's requests: the product itself, adding it to the cart and the value
 * propositions ("count on us"). onDestroyed stops results reaching a closed screen.
 */
public interface IProductDetailPresenter {

    void getSPProduct(String productId, String token, int operationTag, boolean isShowDialog);

    void addProductToCart(String productId, int addToCartType, int quantity, String token, int operationTag, boolean isApplyVAT);

    void countOnUs();

    void onDestroyed();
}
