/*
 * Holds three string-keyed maps, one for each category level, for the product listing; each map is
 * null until its setter runs.
 */
package com.alvefen.tclapplication.activity.MultipleProduct.object;

import com.alvefen.tclapplication.object.CategoryLevel1;
import com.alvefen.tclapplication.object.CategoryLevel2;
import com.alvefen.tclapplication.object.CategoryLevel3;

import java.util.HashMap;

public class MPPHashMap {
    /**
     * Setters store the caller's map and getters return that same reference, so a change made
     * through either side is seen by both; no copy is made.
     */
    private HashMap<String, CategoryLevel1> lv1;
    private HashMap<String, CategoryLevel2> lv2;
    private HashMap<String, CategoryLevel3> lv3;

    public void setLv1(HashMap<String, CategoryLevel1> lv1) {
        this.lv1 = lv1;
    }

    public void setLv2(HashMap<String, CategoryLevel2> lv2) {
        this.lv2 = lv2;
    }

    public void setLv3(HashMap<String, CategoryLevel3> lv3) {
        this.lv3 = lv3;
    }

    public HashMap<String, CategoryLevel1> getLv1() {
        return lv1;
    }

    public HashMap<String, CategoryLevel2> getLv2() {
        return lv2;
    }

    public HashMap<String, CategoryLevel3> getLv3() {
        return lv3;
    }
}
