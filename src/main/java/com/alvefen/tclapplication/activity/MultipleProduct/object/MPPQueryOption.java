/*
 * Carries a product listing request between screens as one Serializable value: the target and
 * search text, the sort key, and one field for each kind of filter, with multifilter groups kept
 * in a list that grows as groups are picked. Callers fill it through setters and read it back
 * through getters. No method here checks or combines the fields, except getListSizeIds, which
 * reads the size filter's ids. Writing it out needs every non-transient field's object to be
 * Serializable too, or Java throws NotSerializableException.
 */
package com.alvefen.tclapplication.activity.MultipleProduct.object;

import com.alvefen.tclapplication.fragment.Filter.FilterListObject;
import com.alvefen.tclapplication.fragment.Filter.FilterObject;
import com.alvefen.tclapplication.object.multifilter.MultifilterListObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a product listing (MPP) asks for: its target (category, brand, collection, search), the
 * sort order and the filters applied.
 */
public class MPPQueryOption implements Serializable {
    /**
     * Set only through setApplyFilter; no filter field in this class changes it.
     */
    private boolean applyFilter;
    /**
     * This field and fromSearchMPP have setters but no getters here; their values stay in the
     * object and travel with it when it is serialized.
     */
    private int currentFilter;
    private String type;
    private String searchKey;
    private String searchCategory;
    /**
     * Kept as the string the caller gives; nothing here limits it to a known set of sort keys.
     */
    private String sort_by;
    private boolean fromSearchMPP;
    private FilterObject targetObject;
    private MPPCategory mppCategory;
    private List<MPPCategory> mppCategoryList;
    private MPPCategory filterCategory;
    private FilterListObject brandObjects;
    private FilterListObject sizeObjects;
    private FilterListObject colorObject;
    /**
     * No setter or initializer in this class assigns this field, filterSizeObjects or
     * newSizeObject, so on a fresh instance their getters return null.
     */
    private FilterListObject conditionObjects;
    private FilterObject rangePriceObjects;
    private List<FilterObject> filterSizeObjects;
    /**
     * getListSizeIds reads this field; while it is null, that method returns the empty string
     * without calling getIds.
     */
    private FilterListObject newSizeObject;
    private boolean itemsInStockSelected;
    /**
     * Null until the first addMultifilterObject call creates it, so getMultifilterList can return
     * null.
     */
    private List<MultifilterListObject> multifilterList;

    public boolean isApplyFilter() {
        return applyFilter;
    }

    public void setApplyFilter(boolean applyFilter) {
        this.applyFilter = applyFilter;
    }

    public void setCurrentFilter(int currentFilter) {
        this.currentFilter = currentFilter;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchCategory() {
        return searchCategory;
    }

    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }

    public String getSort_by() {
        return sort_by;
    }

    public void setSort_by(String sort_by) {
        this.sort_by = sort_by;
    }

    public void setFromSearchMPP(boolean fromSearchMPP) {
        this.fromSearchMPP = fromSearchMPP;
    }

    public FilterObject getTargetObject() {
        return targetObject;
    }

    public void setTargetObject(FilterObject targetObject) {
        this.targetObject = targetObject;
    }

    public MPPCategory getMppCategory() {
        return mppCategory;
    }

    public void setMppCategory(MPPCategory mppCategory) {
        this.mppCategory = mppCategory;
    }

    public List<MPPCategory> getMppCategoryList() {
        return mppCategoryList;
    }

    public void setMppCategoryList(List<MPPCategory> mppCategoryList) {
        this.mppCategoryList = mppCategoryList;
    }

    public MPPCategory getFilterCategory() {
        return filterCategory;
    }

    public void setFilterCategory(MPPCategory filterCategory) {
        this.filterCategory = filterCategory;
    }

    public FilterListObject getBrandObjects() {
        return brandObjects;
    }

    public void setBrandObjects(FilterListObject brandObjects) {
        this.brandObjects = brandObjects;
    }

    public FilterListObject getSizeObjects() {
        return sizeObjects;
    }

    public void setSizeObjects(FilterListObject sizeObjects) {
        this.sizeObjects = sizeObjects;
    }

    public FilterListObject getColorObject() {
        return colorObject;
    }

    public void setColorObject(FilterListObject colorObject) {
        this.colorObject = colorObject;
    }

    public FilterListObject getConditionObjects() {
        return conditionObjects;
    }

    public FilterObject getRangePriceObjects() {
        return rangePriceObjects;
    }

    public void setRangePriceObjects(FilterObject rangePriceObjects) {
        this.rangePriceObjects = rangePriceObjects;
    }

    public List<FilterObject> getFilterSizeObjects() {
        return filterSizeObjects;
    }

    public FilterListObject getNewSizeObject() {
        return newSizeObject;
    }

    public boolean isItemsInStockSelected() {
        return itemsInStockSelected;
    }

    public void setItemsInStockSelected(boolean itemsInStockSelected) {
        this.itemsInStockSelected = itemsInStockSelected;
    }

    public List<MultifilterListObject> getMultifilterList() {
        return multifilterList;
    }

    /**
     * Adds a filter group chosen in the multi filter screen, once: a group already in the list
     * is not added again.
     */
    public void addMultifilterObject(MultifilterListObject multifilterListObject) {
        if (multifilterList == null) {
            multifilterList = new ArrayList<>();
        }
        // contains uses MultifilterListObject's equals, so an object equal to one already listed
        // is skipped. If that class keeps Object's equals, only the very same instance is skipped.
        // Example: adding group A, then B, then A again leaves [A, B].
        if (!multifilterList.contains(multifilterListObject)) {
            multifilterList.add(multifilterListObject);
        }
    }

    /**
     * The ids of the sizes chosen, comma-joined; "" when none.
     */
    public String getListSizeIds() {
        return newSizeObject != null ? newSizeObject.getIds() : "";
    }
}
