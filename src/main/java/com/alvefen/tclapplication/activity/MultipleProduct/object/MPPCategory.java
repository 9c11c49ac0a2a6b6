/*
 * Groups the chosen categories of a listing and turns them into three forms: comma-joined ids per
 * level, the name shown for the chosen filter, and a FilterListObject for the filter screen. None
 * of these conversions reads the level field. Each one works from the categories' own levels and
 * ids.
 */
package com.alvefen.tclapplication.activity.MultipleProduct.object;

import com.alvefen.tclapplication.fragment.Filter.FilterListObject;
import com.alvefen.tclapplication.fragment.Filter.FilterObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A category choice for a listing: the deepest level chosen (1 to 3) and the categories, each
 * holding comma-joined ids per level.
 */
public class MPPCategory implements Serializable {
    private int level;
    private List<CategoryObject> mppCategories;

    public void setLevel(int level) {
        this.level = level;
    }

    public List<CategoryObject> getMppCategories() {
        return mppCategories;
    }

    public void setMppCategories(List<CategoryObject> mppCategories) {
        this.mppCategories = mppCategories;
    }

    /**
     * The ids chosen at the given level (1 to 3), comma-joined over the categories; "" when none.
     */
    public String getCategoryLevel(int categoryLevel) {
        StringBuilder ids = new StringBuilder();
        // A null category list gives "", the same as an empty one.
        if (mppCategories != null) {
            for (CategoryObject category : mppCategories) {
                String id = category.getId(categoryLevel);
                // Null and empty ids are skipped: categories whose level-2 ids are "12", "" and
                // "15" give "12,15" for level 2.
                if (id != null && !id.isEmpty()) {
                    // A comma is added only between ids, never at the start or the end.
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(id);
                }
            }
        }
        return ids.toString();
    }

    /**
     * The name of the first category, as shown for the chosen filter; "" when there is none.
     */
    public String getFilterName() {
        // A null list, an empty list or a null first name all give "".
        if (mppCategories == null || mppCategories.isEmpty() || mppCategories.get(0).getName() == null) {
            return "";
        }
        return mppCategories.get(0).getName();
    }

    /**
     * The categories as filter values: each one's id at its own level, its name and its level as
     * the type.
     */
    public FilterListObject getFilterListObject() {
        List<FilterObject> objects = new ArrayList<>();
        if (mppCategories != null) {
            for (CategoryObject category : mppCategories) {
                FilterObject object = new FilterObject();
                // Each category contributes its id at its own level, so a level-2 category gives
                // id_lv_2. A level that was never set (0) gives a null id.
                object.setId(category.getId(category.getLevel()));
                object.setName(category.getName());
                object.setType(category.getLevel());
                objects.add(object);
            }
        }
        // A null category list still yields a FilterListObject, holding an empty list of objects.
        FilterListObject filterListObject = new FilterListObject();
        filterListObject.setObjects(objects);
        return filterListObject;
    }
}
