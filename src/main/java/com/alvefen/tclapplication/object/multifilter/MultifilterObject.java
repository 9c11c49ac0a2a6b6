/*
 * Holds one picked filter option: the constructor sets its display name, its id and the key of its
 * filter, and only getters follow. MultifilterListObject reads getId to build its comma list.
 */
package com.alvefen.tclapplication.object.multifilter;

import java.io.Serializable;

/**
 * One value chosen in the multi filter screen, with the filter key it belongs to.
 */
public class MultifilterObject implements Serializable {
    private String name;
    private String id;
    private String key;

    public MultifilterObject(String name, String id, String key) {
        this.name = name;
        this.id = id;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
