package com.alvefen.tclapplication.object.tamara;

import java.util.List;

public class ModelBox {
    private String heading;
    private String subheading;
    private String footer_subheading;
    private String footer_text;
    private String footer;
    private String heading_ar;
    private String subheading_ar;
    private String footer_subheading_ar;
    private String footer_text_ar;
    private String footer_ar;
    private List<ModelBoxData> data;

    public String getHeading() {
        return heading;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getFooter_subheading() {
        return footer_subheading;
    }

    public String getFooter_text() {
        return footer_text;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeading_ar() {
        return heading_ar;
    }

    public String getSubheading_ar() {
        return subheading_ar;
    }

    public String getFooter_subheading_ar() {
        return footer_subheading_ar;
    }

    public String getFooter_text_ar() {
        return footer_text_ar;
    }

    public String getFooter_ar() {
        return footer_ar;
    }

    public List<ModelBoxData> getData() {
        return data;
    }

}
