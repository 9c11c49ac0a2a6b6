package com.alvefen.tclapplication.object;

import com.google.gson.annotations.SerializedName;

/**
 * A third-level product category.
 */
public class CategoryLevel3 {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("name_ar")
    private String name_ar;
    @SerializedName("parent_id")
    private String parent_id;
    @SerializedName("sizing")
    private String sizing;
    @SerializedName("gender_id")
    private String gender_id;
    @SerializedName("level")
    private String level;

    public CategoryLevel3(String id, String name, String name_ar, String parent_id, String sizing, String gender_id, String level) {
        this.id = id;
        this.name = name;
        this.name_ar = name_ar;
        this.parent_id = parent_id;
        this.sizing = sizing;
        this.gender_id = gender_id;
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParent_id() {
        return parent_id;
    }
}
