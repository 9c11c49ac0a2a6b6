/*
 * Serializable value for one filter choice: the caller sets id, name and the int type, while
 * sizeName has no setter here and stays null on objects built through these setters.
 */
package com.alvefen.tclapplication.fragment.Filter;

import java.io.Serializable;

public class FilterObject implements Serializable {
    private String id;
    private String name;
    private int type;
    private String sizeName;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
