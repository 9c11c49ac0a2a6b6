/*
 * Serializable together with its FilterObject entries; both the picked list and the category size
 * id stay null until set.
 */
package com.alvefen.tclapplication.fragment.Filter;

import java.io.Serializable;
import java.util.List;

/**
 * The values chosen for one listing filter (brands, colours, conditions, sizes).
 */
public class FilterListObject implements Serializable {
    private List<FilterObject> objects;
    private String categorySizeID;

    public List<FilterObject> getObjects() {
        return objects;
    }

    public void setObjects(List<FilterObject> objects) {
        this.objects = objects;
    }

    public String getCategorySizeID() {
        return categorySizeID;
    }

    public void setCategorySizeID(String categorySizeID) {
        this.categorySizeID = categorySizeID;
    }

    /**
     * The chosen values' ids joined with commas, for the listing query; "" when none.
     */
    public String getIds() {
        StringBuilder ids = new StringBuilder();
        if (objects != null) {
            for (FilterObject object : objects) {
                // Puts a comma only before the second and later ids, so ids 3, 7 and 9 give
                // "3,7,9" with no trailing comma; a null or empty list gives "", and a null id is
                // written as "null".
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(object.getId());
            }
        }
        return ids.toString();
    }
}
