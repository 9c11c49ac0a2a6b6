package com.alvefen.tclapplication.activity.MultipleProduct.object;

public class CategoryObject {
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

}
