package com.alvefen.tclapplication.object.MultipleProduct;

import java.util.ArrayList;
import java.util.List;

public class MultipleProductResponse {
    private List<MultipleProduct> multipleProducts;
    private String redirection;
    private String meta;
    private String sortOptions;
    private String banner;

    // NESTED List
    public List<MultipleProduct> getMultipleProducts() {
        return multipleProducts;
    }

    public String getRedirection() {
        return redirection;
    }

    public String getMeta() {
        return meta;
    }

    public String getSortOptions() {
        return sortOptions;
    }

    public String getBanner() {
        return banner;
    }

}
