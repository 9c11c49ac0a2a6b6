/*
 * Declares the data calls behind the search screen. Every method returns void and takes a Context
 * plus a listener, so results come back only through the listener's callbacks. Home, wishlist,
 * product-list and suggestion lookups each have their own success callback. Wishlist add/remove
 * reports the SKU together with a count.
 */
package com.alvefen.tclapplication.activity.SPPSearch;

import android.content.Context;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.object.wishlist.Wishlist;

import java.util.List;

interface IAutoSearchModel {

    interface OnGetAutoSearchFinishListener {
        void onGetSearchHomeSuccess(List<AutoSearchItemDo> list);

        void onGetSearchWishlistSuccess(List<Wishlist> iems);

        void onGetSearchProductListSuccess(List<MultipleProduct> iems);

        void onGetSearchSuggestionsSuccess(String query, List<String> iems);

        void onAddRemoveItemFromWishlistSuccess(String sku, int listCount);

        /**
         * Shared failure path for every request; the int caseAPI accompanies the error so one
         * handler can serve all calls.
         */
        void onApiFailure(MessageError error, int caseAPI);
    }

    void getSearchHome(Context context, int category_Id, OnGetAutoSearchFinishListener onGetAutoSearchFinishListener);

    void getSearchWishlist(Context context, int pageIndex, OnGetAutoSearchFinishListener onGetAutoSearchFinishListener);

    void getSearchProductList(Context context, int category_Id, String searchParam, OnGetAutoSearchFinishListener onGetAutoSearchFinishListener);

    void getSearchSuggestions(Context context, int limit, String query, OnGetAutoSearchFinishListener onGetAutoSearchFinishListener);

    void addRemoveItemFromWishlist(Context context, int Id, String sku, OnGetAutoSearchFinishListener onGetAutoSearchFinishListener);
}
