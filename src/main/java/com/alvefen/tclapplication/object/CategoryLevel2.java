/*
 * Middle level of the category tree: Gson fills id, names, parent link, sizing, gender and level
 * from JSON, and fills children with the CategoryLevel3 entries under it. Every value, ids and
 * level included, is kept as a string, so comparing with integer ids elsewhere needs parsing.
 */
package com.alvefen.tclapplication.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A second-level product category and its subcategories.
 */
public class CategoryLevel2 {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("name_ar")
    private String name_ar;
    @Expose
    @SerializedName("parent_id")
    private String parent_id;
    @Expose
    @SerializedName("sizing")
    private String sizing;
    @Expose
    @SerializedName("gender_id")
    private String gender_id;
    @Expose
    @SerializedName("level")
    private String level;
    /**
     * Null rather than empty when the JSON carries no children key, so check it before iterating.
     */
    @Expose
    @SerializedName("children")
    private List<CategoryLevel3> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_ar() {
        return name_ar;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getSizing() {
        return sizing;
    }

    public String getGender_id() {
        return gender_id;
    }

    public String getLevel() {
        return level;
    }

    public List<CategoryLevel3> getChildren() {
        return children;
    }
}
