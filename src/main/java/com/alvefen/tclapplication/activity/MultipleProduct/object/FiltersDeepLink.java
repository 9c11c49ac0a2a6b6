/*
 * Carries one listing's filter values as strings, set one at a time: id, type, title, name, three
 * category level ids, availability, conditions, colours, brands, collections, price, sizes and
 * search text. Every field starts as null and holds exactly what its setter was given; nothing is
 * parsed or checked here.
 */
package com.alvefen.tclapplication.activity.MultipleProduct.object;

public class FiltersDeepLink {
    private String id;
    private String type;
    private String mppTitle;
    private String name;
    /**
     * One id per category level, the same three levels CategoryObject holds.
     */
    private String categoryLevelOneId;
    private String categoryLevelTwoId;
    private String categoryLevelThreeId;
    /**
     * Kept as text like every other field here, so a flag or a number arrives already formatted as
     * a string.
     */
    private String onlyAvailable;
    private String conditions;
    private String colours;
    private String brands;
    private String collections;
    /**
     * A single string, so any range has to be written into it by whoever sets it.
     */
    private String price;
    private String sizes;
    private String search;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMppTitle(String mppTitle) {
        this.mppTitle = mppTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategoryLevelOneId(String categoryLevelOneId) {
        this.categoryLevelOneId = categoryLevelOneId;
    }

    public void setCategoryLevelTwoId(String categoryLevelTwoId) {
        this.categoryLevelTwoId = categoryLevelTwoId;
    }

    public void setCategoryLevelThreeId(String categoryLevelThreeId) {
        this.categoryLevelThreeId = categoryLevelThreeId;
    }

    public void setOnlyAvailable(String onlyAvailable) {
        this.onlyAvailable = onlyAvailable;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public void setColours(String colours) {
        this.colours = colours;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public void setCollections(String collections) {
        this.collections = collections;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
