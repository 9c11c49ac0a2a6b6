package com.alvefen.tclapplication.object.MultipleProduct;

public class SortOptions {
    private String key;

    public String getKey() {
        return key;
    }

}
