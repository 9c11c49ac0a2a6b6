/*
 * Stores a poster's display data and tap target as plain fields, each with a getter and a setter.
 * The one exception is collectionType, which has only a getter. Every field is a String or an int,
 * so Java serialization of a ShopHomePoster needs no other class to be Serializable. Values that
 * look numeric, such as priority and the per-level category ids, are kept as text and never
 * parsed, compared or validated here. Setting one field never changes another, so callers must
 * keep related fields, such as target type and value, consistent themselves.
 */
package com.alvefen.tclapplication.object;

import java.io.Serializable;

/**
 * A shop poster or banner and where a tap on it leads: the target type and value, and for
 * category targets the category ids per level.
 */
public class ShopHomePoster implements Serializable {
    private String id;
    private String title;
    private String name;
    private String image;
    /**
     * Kept as text; this class never parses or compares it.
     */
    private String priority;
    private String type;
    /**
     * Separate from the three per-level ids below, and nothing here checks that it agrees with
     * which of them are set.
     */
    private String category_level;
    private String deepLink;
    private String target_name;
    /**
     * target_type and target_value are stored independently as text, and the class does not check
     * that a value suits its type.
     */
    private String target_type;
    private String target_value;
    private String category_level1;
    private String category_level2;
    private String category_level3;
    /**
     * search, sizes and brands are single Strings that are never split or checked here.
     */
    private String search;
    private String sizes;
    private String brands;
    /**
     * A plain int with no setter, so a poster built through its setters always reports 0.
     */
    private int collectionType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory_level() {
        return category_level;
    }

    public void setCategory_level(String category_level) {
        this.category_level = category_level;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getTarget_value() {
        return target_value;
    }

    public void setTarget_value(String target_value) {
        this.target_value = target_value;
    }

    public String getCategory_level1() {
        return category_level1;
    }

    public void setCategory_level1(String category_level1) {
        this.category_level1 = category_level1;
    }

    public String getCategory_level2() {
        return category_level2;
    }

    public void setCategory_level2(String category_level2) {
        this.category_level2 = category_level2;
    }

    public String getCategory_level3() {
        return category_level3;
    }

    public void setCategory_level3(String category_level3) {
        this.category_level3 = category_level3;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSizes() {
        return sizes;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public int getCollectionType() {
        return collectionType;
    }
}
