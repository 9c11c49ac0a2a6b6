package com.alvefen.tclapplication.fragment.Filter;

public class FilterObject {
    private String id;
    private String name;
    private String type;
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

    public String getType() {
        return type;
    }

    public String getSizeName() {
        return sizeName;
    }

}
