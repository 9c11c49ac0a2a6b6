package com.alvefen.tclapplication.object;

public class CategoryLevel3 {
    private String id;
    private String parent_id;
    private String name;

    public String getId() {
        return id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getName() {
        return name;
    }

}
