package com.alvefen.tclapplication.object.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product on the user's wishlist.
 */
public class Wishlist {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("web_link")
    @Expose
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
