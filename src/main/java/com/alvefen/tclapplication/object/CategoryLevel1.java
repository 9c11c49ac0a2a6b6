package com.alvefen.tclapplication.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A top-level product category and its subcategories, from the stored category tree.
 */
public class CategoryLevel1 {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("children")
    private List<CategoryLevel2> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CategoryLevel2> getChildren() {
        return children;
    }
}
