package com.alvefen.tclapplication.object.multifilter;

import java.util.ArrayList;
import java.util.List;

public class MultifilterListObject {
    private List<MultifilterObject> objects;
    private String key;
    private String ids;

    // NESTED List
    public void setObjects(List<MultifilterObject> objects) {
        this.objects = objects;
    }

    public List<MultifilterObject> getObjects() {
        return objects;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIds() {
        return ids;
    }

}
