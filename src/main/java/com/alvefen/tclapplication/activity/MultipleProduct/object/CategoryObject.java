/*
 * Holds one chosen category: the level it was picked at, its name, and an id slot for each level
 * from 1 to 3. MPPCategory reads the slots through getId, both to join the ids of one level across
 * categories and to take each category's id at its own level.
 */
package com.alvefen.tclapplication.activity.MultipleProduct.object;

import java.io.Serializable;

public class CategoryObject implements Serializable {
    /**
     * The category's own level; MPPCategory asks getId for this level to get the category's id.
     */
    private int level;
    private String id_lv_1;
    private String id_lv_2;
    private String id_lv_3;
    private String name;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setId_lv_1(String id_lv_1) {
        this.id_lv_1 = id_lv_1;
    }

    public void setId_lv_2(String id_lv_2) {
        this.id_lv_2 = id_lv_2;
    }

    public void setId_lv_3(String id_lv_3) {
        this.id_lv_3 = id_lv_3;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_lv_1() {
        return id_lv_1;
    }

    public String getId_lv_2() {
        return id_lv_2;
    }

    public String getId_lv_3() {
        return id_lv_3;
    }

    int getLevel() {
        return level;
    }

    String getName() {
        return name;
    }

    /** The ids held for the given level (1 to 3). */
    String getId(int categoryLevel) {
        // Any level outside 1 to 3 gives null, including 0 when the level was never set.
        // MPPCategory skips that null when joining and passes it on as the id otherwise.
        switch (categoryLevel) {
            case 1:
                return id_lv_1;
            case 2:
                return id_lv_2;
            case 3:
                return id_lv_3;
            default:
                return null;
        }
    }
}
