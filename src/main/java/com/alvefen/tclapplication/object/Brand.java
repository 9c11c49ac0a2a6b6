/*
 * Holds a brand read from JSON (name, id and category_id) plus three fields that only the setters
 * fill: a header flag and two character strings that callers set when they build a display list.
 */
package com.alvefen.tclapplication.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brand {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Has no JSON key of its own and stays false until setHeader is called.
     */
    private boolean header;
    private String firstCharacter;
    private String displayCharacter;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setFirstCharacter(String firstCharacter) {
        this.firstCharacter = firstCharacter;
    }

    public void setDisplayCharacter(String displayCharacter) {
        this.displayCharacter = displayCharacter;
    }

    public boolean isHeader() {
        return header;
    }

    public String getDisplayCharacter() {
        return displayCharacter;
    }
}
