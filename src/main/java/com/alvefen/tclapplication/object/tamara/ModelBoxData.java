package com.alvefen.tclapplication.object.tamara;

public class ModelBoxData {
    private String icon;
    private String title;
    private String subtitle;
    private String title_ar;
    private String subtitle_ar;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public String getSubtitle_ar() {
        return subtitle_ar;
    }

}
