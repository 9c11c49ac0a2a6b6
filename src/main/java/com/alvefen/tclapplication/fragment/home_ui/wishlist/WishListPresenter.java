/*
 * Connects the wishlist view to WishListModel and turns each model reply into the matching view
 * call. getMyWishList parses "data" into WishlistResponse and picks the route by page number.
 * Add-to-bag and remove report only success or failure, with remove passing along the server's
 * message.
 */
package com.alvefen.tclapplication.fragment.home_ui.wishlist;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.wishlist.WishlistResponse;
import com.alvefen.tclapplication.utility.Utils;

/**
 * The wishlist tab's presenter: the first page of the wishlist is stored in the session before
 * the view is told (the view reads it from there), later pages go to the view; an empty wishlist
 * is stored as none.
 */
public class WishListPresenter implements IWishListPresenter {
    private final IWishListView mView;
    private final WishListModel mModel;

    public WishListPresenter(IWishListView view, WishListModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void getMyWishList(String userId, String token, int page, int typeAction) {
        mModel.getMyWishList(userId, token, page, new WishListModel.OnWishListListener() {
            @Override
            public void onSuccess(JsonObject data) {
                // Null data means the reply held no "data" object, so Gson is skipped.
                WishlistResponse result = data == null ? null : Utils.getGsonManager().fromJson(data, WishlistResponse.class);
                // A missing wishlist field is kept apart from an empty one: only a missing field
                // reaches onDataNotAvailable.
                if (result == null || result.getWishlists() == null) {
                    mView.onDataNotAvailable();
                    return;
                }
                // Without meta, the list counts as a single page.
                int pageCount = result.getMeta() != null ? result.getMeta().getPageCount() : 1;
                if (page == 1) {
                    // Page 1 replaces the stored copy every time. Example: a refresh that comes
                    // back with three items overwrites whatever list was stored before.
                    MyApplication.getSessionManager().setWishlistData(result.getWishlists().isEmpty() ? "" : data.toString());
                    mView.onSuccess(pageCount);
                } else {
                    // Later pages go straight to the view and leave the stored first page
                    // untouched.
                    mView.onLoadMoreSuccess(result.getWishlists(), pageCount);
                }
            }

            @Override
            public void onFailure(MessageError error) {
                mView.onFailure(error, typeAction);
            }
        });
    }

    @Override
    public void addProductToCart(String productId, int payAndReserve, int installment, String token, int typeAction) {
        mModel.addProductToCart(productId, payAndReserve, installment, token, new WishListModel.OnWishListListener() {
            @Override
            public void onSuccess(JsonObject data) {
                mView.onAddToCartSuccess();
            }

            @Override
            public void onFailure(MessageError error) {
                mView.onAddToCartFailure(error);
            }
        });
    }

    @Override
    public void removeItemMyWishList(String userId, String productId, String token, int typeAction) {
        mModel.removeItemMyWishList(userId, productId, token, new WishListModel.OnWishListListener() {
            @Override
            public void onSuccess(JsonObject data) {
                // The server's "message" inside data is passed on when present; if it is missing,
                // the view gets empty text.
                mView.removeSuccess(data != null && data.has("message") ? data.get("message").getAsString() : "");
            }

            @Override
            public void onFailure(MessageError error) {
                mView.removeFailure(error);
            }
        });
    }
}
