/*
 * Top of a three-level category tree read by Gson: each CategoryLevel1 holds CategoryLevel2
 * children, which in turn hold CategoryLevel3 children. Callers walk the tree through getChildren,
 * which returns null when the JSON has no children key.
 */
package com.alvefen.tclapplication.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A top-level product category and its subcategories, from the stored category tree.
 */
public class CategoryLevel1 {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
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
