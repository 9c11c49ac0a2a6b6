package com.alvefen.tclapplication.object.tamara;

public class TamaraInitData {
    private boolean is_show;
    private String title_ar;
    private String title;
    private ModelBox modal_box;

    public boolean is_show() {
        return is_show;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public String getTitle() {
        return title;
    }

    public ModelBox getModal_box() {
        return modal_box;
    }

}
