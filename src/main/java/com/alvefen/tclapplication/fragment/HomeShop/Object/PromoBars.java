/*
 * Gson data holder for the promotion blocks of a shop page. HomeShopModel fills it with fromJson,
 * and other code reads it through getters only. PromoBars maps the topBarTitle and
 * promotionalBanner arrays by field name, while PromoGenericObject maps snake_case keys through
 * SerializedName.
 */
package com.alvefen.tclapplication.fragment.HomeShop.Object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The promotion blocks of a shop page: the top bar titles and the promotional banners.
 */
public class PromoBars {
    /**
     * With no SerializedName, the field names are the JSON keys, so renaming a field stops that
     * key from being parsed.
     */
    private List<PromoGenericObject> topBarTitle;
    private List<PromoGenericObject> promotionalBanner;

    public List<PromoGenericObject> getTopBarTitle() {
        return topBarTitle;
    }

    public List<PromoGenericObject> getPromotionalBanner() {
        return promotionalBanner;
    }

    /**
     * One promotion block: what it shows and where a tap leads (target type and value).
     */
    public static class PromoGenericObject {
        /**
         * Every value is held as a String, even priority and category_level. A key missing from
         * the JSON leaves its field null.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("image")
        private String image;
        @SerializedName("target_type")
        private String targetType;
        @SerializedName("target_value")
        private String targetValue;
        @SerializedName("category_level")
        private String categoryLevel;
        @SerializedName("priority")
        private String priority;
        @SerializedName("type")
        private String type;
        @SerializedName("action_title")
        private String actionTitle;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getTargetType() {
            return targetType;
        }

        public String getTargetValue() {
            return targetValue;
        }

        public String getCategoryLevel() {
            return categoryLevel;
        }

        public String getPriority() {
            return priority;
        }

        public String getType() {
            return type;
        }

        public String getActionTitle() {
            return actionTitle;
        }
    }
}
