/*
 * Gson model of one wishlist page: the items array becomes wishlists, and the _meta object becomes
 * Meta.
 */
package com.alvefen.tclapplication.object.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the wishlist, with the paging counts.
 */
public class WishlistResponse {
    @SerializedName("items")
    @Expose
    private ArrayList<Wishlist> wishlists;
    @SerializedName("_meta")
    @Expose
    private Meta meta;

    public ArrayList<Wishlist> getWishlists() {
        return wishlists;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * Only pageCount is read from _meta; when the key is missing, the int stays 0.
     */
    public static class Meta {
        @SerializedName("pageCount")
        @Expose
        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }
}
