/*
 * Describes one super sale as Gson reads it from an element of the super_sales result list, with
 * read-only getters. validFrom and validTo stay strings, so any date check needs parsing by the
 * caller.
 */
package com.alvefen.tclapplication.object.AppUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One super sale: its id, when it runs, and its banners in English and Arabic.
 */
public class Result {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("validFrom")
    @Expose
    private String validFrom;
    @SerializedName("validTo")
    @Expose
    private String validTo;
    @SerializedName("banner_en")
    @Expose
    private String banner_en;
    @SerializedName("banner_ar")
    @Expose
    private String banner_ar;
    @SerializedName("carousel_images")
    @Expose
    private CarouselImages carousel_images;

    public String getId() {
        return id;
    }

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

    public CarouselImages getCarousel_images() {
        return carousel_images;
    }

    /**
     * Carousel banners for the sale, read from the nested carousel_images object. Its own keys
     * banner_en and banner_ar map to the camel-case fields here, and it is null when that object
     * is absent.
     */
    public static class CarouselImages {

        @SerializedName("banner_en")
        @Expose
        private String bannerEn;
        @SerializedName("banner_ar")
        @Expose
        private String bannerAr;

        public String getBannerEn() {
            return bannerEn;
        }

        public String getBannerAr() {
            return bannerAr;
        }
    }
}
