package com.alvefen.tclapplication.object;

public class CategoryLevel2 {
    private String id;
    private String children;
    private String parent_id;
    private String name;

    public String getId() {
        return id;
    }

    public String getChildren() {
        return children;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getName() {
        return name;
    }

}
