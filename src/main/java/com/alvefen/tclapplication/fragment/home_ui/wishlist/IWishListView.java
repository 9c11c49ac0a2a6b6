/*
 * Receives the result of each wishlist action through its own pair of calls. Only list loading
 * reports failure through onFailure, which carries back the caller's typeAction.
 * onDataNotAvailable means the answer held no wishlist field at all.
 */
package com.alvefen.tclapplication.fragment.home_ui.wishlist;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.object.wishlist.Wishlist;

import java.util.ArrayList;

public interface IWishListView {
    /** The first page is stored in the session (getWishlistData); pageCount pages in all. */
    void onSuccess(int pageCount);

    void onLoadMoreSuccess(ArrayList<Wishlist> list, int pageCount);

    void onDataNotAvailable();

    void onAddToCartSuccess();

    void onAddToCartFailure(MessageError error);

    void removeSuccess(String message);

    void removeFailure(MessageError error);

    void onFailure(MessageError error, int typeAction);
}
