package com.alvefen.tclapplication.object.multifilter;

public class MultifilterObject {
    private String id;
    private String name;
    private String key;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

}
