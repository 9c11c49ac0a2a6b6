/*
 * Wishlist add and remove requests for a product, made for the given user with that user's token.
 */
package com.alvefen.tclapplication.activity.MultipleProduct;

import android.content.Context;

public interface IMultipleProductPresenter {
    /**
     * collectionDeeplink may be null, in which case the request leaves it out.
     */
    void addItemToWishList(Context context, String userId, String productId, String collectionDeeplink, String token);

    void removeItemToWishList(Context context, String userId, String productId, String token);
}
