/*
 * Plain holder for one filter value, filled by JSON parsing. Only the ticked flag can be changed,
 * and filterValues nests values of the same type, forming a tree of any depth.
 */
package com.alvefen.tclapplication.activity.filter;

import java.util.List;

/**
 * One value of a product-list filter criterion (a brand, a size, a category level), with the
 * values nested under it and whether the user has ticked it.
 */
public class CriteriasChildDO {

    private String id;
    private String name;
    private String key;
    private boolean selected;
    /**
     * Null when the server sends no nested values, so check before iterating.
     */
    private List<CriteriasChildDO> filterValues;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<CriteriasChildDO> getFilterValues() {
        return filterValues;
    }
}
