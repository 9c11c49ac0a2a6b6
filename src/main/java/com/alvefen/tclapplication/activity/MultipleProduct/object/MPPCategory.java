package com.alvefen.tclapplication.activity.MultipleProduct.object;

import java.util.ArrayList;
import java.util.List;

public class MPPCategory {
    private int level;
    private List<CategoryObject> mppCategories;
    private String filterListObject;
    private String categoryLevel;
    private String filterName;

    // NESTED List
    public String getFilterListObject() {
        return filterListObject;
    }

    public List<CategoryObject> getMppCategories() {
        return mppCategories;
    }

    // METHOD getCategoryLevel(int): if (applyFilterOption.getMppCategory().getCategoryLevel(3) != null &&

    public String getFilterName() {
        return filterName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMppCategories(List<CategoryObject> mppCategories) {
        this.mppCategories = mppCategories;
    }

}
