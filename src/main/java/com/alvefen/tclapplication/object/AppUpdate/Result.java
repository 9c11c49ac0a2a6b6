package com.alvefen.tclapplication.object.AppUpdate;

public class Result {
    private String validFrom;
    private String validTo;
    private String banner_en;
    private String banner_ar;
    private String carousel_images;
    private String id;

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getBanner_en() {
        return banner_en;
    }

    public String getBanner_ar() {
        return banner_ar;
    }

    public String getCarousel_images() {
        return carousel_images;
    }

    public String getId() {
        return id;
    }

}
