package com.alvefen.tclapplication.object.product;

public class ShowWarranty {
    private String url;

    public String getUrl() {
        return url;
    }

}
