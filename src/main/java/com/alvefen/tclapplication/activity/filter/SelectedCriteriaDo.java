/*
 * An immutable record of a ticked value. It is Serializable, so it can go into an Intent or
 * Bundle; its three String fields serialise without extra work.
 */
package com.alvefen.tclapplication.activity.filter;

import java.io.Serializable;

/**
 * A value the user has ticked in a filter criterion: the name shown, the value id and the query
 * key it is sent under.
 */
public class SelectedCriteriaDo implements Serializable {
    private final String name;
    private final String criteriaId;
    private final String key;

    public SelectedCriteriaDo(String name, String criteriaId, String key) {
        this.name = name;
        this.criteriaId = criteriaId;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getCriteriaId() {
        return criteriaId;
    }

    public String getKey() {
        return key;
    }
}
