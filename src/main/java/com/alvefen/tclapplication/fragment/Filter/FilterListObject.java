package com.alvefen.tclapplication.fragment.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterListObject {
    private List<FilterObject> objects;
    private String categorySizeID;
    private String ids;

    // NESTED List
    public void setObjects(List<FilterObject> objects) {
        this.objects = objects;
    }

    public void setCategorySizeID(String categorySizeID) {
        this.categorySizeID = categorySizeID;
    }

    public List<FilterObject> getObjects() {
        return objects;
    }

    public String getCategorySizeID() {
        return categorySizeID;
    }

    public String getIds() {
        return ids;
    }

}
