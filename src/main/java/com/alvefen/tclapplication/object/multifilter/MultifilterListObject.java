/*
 * Pairs one filter key with the list of picked values, which callers set and read through plain
 * accessors. getIds turns that list into one string in list order. The setter keeps the list it is
 * given rather than a copy, so later changes to that list show up in the next getIds call.
 */
package com.alvefen.tclapplication.object.multifilter;

import java.io.Serializable;
import java.util.List;

/**
 * The values chosen for one filter key (for example "brands" or "sizes") in the multi filter
 * screen.
 */
public class MultifilterListObject implements Serializable {
    private String key;
    private List<MultifilterObject> objects;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<MultifilterObject> getObjects() {
        return objects;
    }

    public void setObjects(List<MultifilterObject> objects) {
        this.objects = objects;
    }

    /**
     * The chosen values' ids joined with commas, for the listing query; "" when none.
     */
    public String getIds() {
        StringBuilder ids = new StringBuilder();
        if (objects != null) {
            for (MultifilterObject object : objects) {
                // A comma goes in only once the builder already holds an id, so it falls between
                // ids and never in front: ids "3" and "7" give "3,7", not ",3,7".
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(object.getId());
            }
        }
        return ids.toString();
    }
}
