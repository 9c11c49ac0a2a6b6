package com.alvefen.tclapplication.object;

public class CategoryLevel1 {
    private String id;
    private String children;
    private String name;

    public String getId() {
        return id;
    }

    public String getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

}
