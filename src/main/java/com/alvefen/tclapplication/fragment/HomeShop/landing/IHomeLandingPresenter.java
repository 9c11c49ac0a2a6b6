/*
 * Called by the landing screen: page components and editor's pick are tagged by requestCode, while
 * wishlist changes report only progress or failure.
 */
package com.alvefen.tclapplication.fragment.HomeShop.landing;

import android.content.Context;

public interface IHomeLandingPresenter {
    void getHomeLandingItems(String targetValue, String token, int requestCode);

    void getEditorPick(String token, String productIds, int requestCode);

    void addItemToWishList(Context context, String userId, String productId, String token);

    void removeItemToWishList(Context context, String userId, String productId, String token);
}
