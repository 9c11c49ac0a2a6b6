package com.alvefen.tclapplication.object.wishlist;

import com.google.gson.annotations.SerializedName;

/**
 * A product on the user's wishlist.
 */
public class Wishlist {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("web_link")
    private String webLink;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWebLink() {
        return webLink;
    }
}
