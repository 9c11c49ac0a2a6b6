/*
 * The cart screen's requests; each answers asynchronously through ICartView, and onDestroyed
 * detaches the view.
 */
package com.alvefen.tclapplication.activity.cart;

import android.content.Context;

public interface ICartPresenter {
    void getAllCart(String token, boolean isRemoved, String deliveryMethod);

    void removeProductFromCart(String productId, String token);

    void getExpectedTime(String productIds, String countryId, String token);

    void getUserAddressList(Context context, int requestCode);

    void getWishlist();

    void onDestroyed();
}
