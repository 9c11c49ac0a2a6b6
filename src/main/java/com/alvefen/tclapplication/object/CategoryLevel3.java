/*
 * Leaf level of the category tree. It can come from Gson or be built directly through its full
 * constructor. Only id, name and parent_id have getters, so the other values are held but cannot
 * be read back through this class.
 */
package com.alvefen.tclapplication.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A third-level product category.
 */
public class CategoryLevel3 {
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
     * Copies each argument into its field as given, so a null argument stays null, and the
     * argument order must match the parameter list exactly because all seven are strings.
     */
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
