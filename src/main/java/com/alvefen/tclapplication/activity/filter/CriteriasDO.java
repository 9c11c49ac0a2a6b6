/*
 * Holds one filter criterion as parsed from JSON, plus two screen-only fields. The transient
 * fields are skipped by Gson, so the user's ticks and the open or closed state never travel to or
 * from the server. The price bounds are the only parsed fields that can be overwritten, which lets
 * a price input replace them.
 */
package com.alvefen.tclapplication.activity.filter;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A filter criterion of the product list as the server gives it (search/criterias): its query
 * key, name, kind (filter_type: category_filter, price_filter, ...), its values and, for a price,
 * the range applied; with the values the user has ticked and whether it is open on screen.
 */
public class CriteriasDO {
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    @SerializedName("filter_type")
    private String filterType;
    @SerializedName("filterValues")
    private List<CriteriasChildDO> filterValues;
    /**
     * Price bounds are kept as the strings sent; nothing here checks that they are numbers or that
     * min is below max.
     */
    @SerializedName("applied_min")
    private String appliedMin;
    @SerializedName("applied_max")
    private String appliedMax;
    /**
     * The keys decide identity: putting a value under an existing key replaces it but keeps its
     * place. LinkedHashMap iterates in the order keys were first added.
     */
    private transient LinkedHashMap<String, SelectedCriteriaDo> selectedCriteriaDoList = new LinkedHashMap<>();
    private transient boolean expand;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getFilterType() {
        return filterType;
    }

    public List<CriteriasChildDO> getFilterValues() {
        return filterValues;
    }

    public String getAppliedMin() {
        return appliedMin;
    }

    public void setAppliedMin(String appliedMin) {
        this.appliedMin = appliedMin;
    }

    public String getAppliedMax() {
        return appliedMax;
    }

    public void setAppliedMax(String appliedMax) {
        this.appliedMax = appliedMax;
    }

    public LinkedHashMap<String, SelectedCriteriaDo> getSelectedCriteriaDoList() {
        // Recreated if a caller set it to null, so this getter never returns null.
        if (selectedCriteriaDoList == null) {
            selectedCriteriaDoList = new LinkedHashMap<>();
        }
        return selectedCriteriaDoList;
    }

    public void setSelectedCriteriaDoList(LinkedHashMap<String, SelectedCriteriaDo> selectedCriteriaDoList) {
        this.selectedCriteriaDoList = selectedCriteriaDoList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
