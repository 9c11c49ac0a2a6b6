package com.alvefen.tclapplication.object.wishlist;

import java.util.ArrayList;
import java.util.List;

public class WishlistResponse {
    private List wishlists;
    private String meta;

    // NESTED List
    public List getWishlists() {
        return wishlists;
    }

    public String getMeta() {
        return meta;
    }

}
