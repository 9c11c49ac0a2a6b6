package com.alvefen.tclapplication.fragment.Filter;

public class FilterColor {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
