package com.alvefen.tclapplication.object.wishlist;

public class Wishlist {
    private String id;
    private String name;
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
