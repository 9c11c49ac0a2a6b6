package com.alvefen.tclapplication.activity.MultipleProduct.object;

import com.alvefen.tclapplication.fragment.Filter.FilterListObject;
import com.alvefen.tclapplication.fragment.Filter.FilterObject;
import com.alvefen.tclapplication.object.multifilter.MultifilterListObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MPPQueryOption implements Serializable {
    private boolean applyFilter;
    private int currentFilter;
    private MPPCategory filterCategory;
    private MPPCategory mppCategory;
    private List<MPPCategory> mppCategoryList;
    private FilterListObject brandObjects;
    private FilterListObject sizeObjects;
    private FilterListObject colorObject;
    private FilterObject targetObject;
    private boolean fromSearchMPP;
    private String type;
    private String searchKey;
    private String sort_by;
    private String searchCategory;
    private boolean itemsInStockSelected;
    private String rangePriceObjects;
    private String addMultifilterObject;
    private String multifilterList;
    private String conditionObjects;
    private List filterSizeObjects;
    private String newSizeObject;
    private String listSizeIds;

    // NESTED FilterListObject
    // NESTED FilterObject
    // NESTED List
    // METHOD addMultifilterObject(MultifilterListObject): mppQueryOption.addMultifilterObject(sizesObject);

    public void setApplyFilter(boolean applyFilter) {
        this.applyFilter = applyFilter;
    }

    public String getMultifilterList() {
        return multifilterList;
    }

    public void setCurrentFilter(int currentFilter) {
        this.currentFilter = currentFilter;
    }

    public void setFilterCategory(MPPCategory filterCategory) {
        this.filterCategory = filterCategory;
    }

    public void setMppCategory(MPPCategory mppCategory) {
        this.mppCategory = mppCategory;
    }

    public void setMppCategoryList(List<MPPCategory> mppCategoryList) {
        this.mppCategoryList = mppCategoryList;
    }

    public void setBrandObjects(FilterListObject brandObjects) {
        this.brandObjects = brandObjects;
    }

    public void setSizeObjects(FilterListObject sizeObjects) {
        this.sizeObjects = sizeObjects;
    }

    public void setColorObject(FilterListObject colorObject) {
        this.colorObject = colorObject;
    }

    public void setTargetObject(FilterObject targetObject) {
        this.targetObject = targetObject;
    }

    public void setFromSearchMPP(boolean fromSearchMPP) {
        this.fromSearchMPP = fromSearchMPP;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSort_by(String sort_by) {
        this.sort_by = sort_by;
    }

    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }

    public MPPCategory getFilterCategory() {
        return filterCategory;
    }

    public FilterListObject getBrandObjects() {
        return brandObjects;
    }

    public FilterListObject getColorObject() {
        return colorObject;
    }

    public String getConditionObjects() {
        return conditionObjects;
    }

    public String getRangePriceObjects() {
        return rangePriceObjects;
    }

    public List getFilterSizeObjects() {
        return filterSizeObjects;
    }

    public boolean isItemsInStockSelected() {
        return itemsInStockSelected;
    }

    public boolean isApplyFilter() {
        return applyFilter;
    }

    public void setRangePriceObjects(String rangePriceObjects) {
        this.rangePriceObjects = rangePriceObjects;
    }

    public void setItemsInStockSelected(boolean itemsInStockSelected) {
        this.itemsInStockSelected = itemsInStockSelected;
    }

    public String getType() {
        return type;
    }

    public String getSort_by() {
        return sort_by;
    }

    public FilterObject getTargetObject() {
        return targetObject;
    }

    public MPPCategory getMppCategory() {
        return mppCategory;
    }

    public FilterListObject getSizeObjects() {
        return sizeObjects;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public List<MPPCategory> getMppCategoryList() {
        return mppCategoryList;
    }

    public String getSearchCategory() {
        return searchCategory;
    }

    public String getNewSizeObject() {
        return newSizeObject;
    }

    public String getListSizeIds() {
        return listSizeIds;
    }

}
