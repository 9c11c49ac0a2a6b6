package com.alvefen.tclapplication.object;

public class Image {
    private String url;

    public String getUrl() {
        return url;
    }

}
