/*
 * A plain mutable bean with no logic. Helpers.convertDeeplinkIntoObject fills it from a link, and
 * DeepLinkingActivity hands it to deepLinkAction. Every value is kept as the text it came as,
 * including price and the availability flag, and nothing is parsed or checked here.
 */
package com.alvefen.tclapplication.activity.DeepLinking;

/**
 * A deep link taken apart: its type (the screen), value, listing title and listing filters. It is
 * kept as JSON in the session while the app restarts through the splash screen.
 */
public class DeepLinking {
    /**
     * Which screen the link targets; value is what that screen is given to show.
     */
    private String type;
    private String value;
    private String mppTitle;
    /**
     * A primitive, so it reads false whenever the link didn't set it.
     */
    private boolean fromTopBarTitle;
    /**
     * The category filters per level, kept as the link gave them.
     */
    private String categoryLevelOneIds;
    private String categoryLevelTwoIds;
    private String categoryLevelThreeIds;
    private String sizes;
    private String colours;
    private String conditions;
    private String brands;
    private String price;
    private String onlyAvailable;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMppTitle() {
        return mppTitle;
    }

    public void setMppTitle(String mppTitle) {
        this.mppTitle = mppTitle;
    }

    public void setFromTopBarTitle(boolean fromTopBarTitle) {
        this.fromTopBarTitle = fromTopBarTitle;
    }

    public String getCategoryLevelOneIds() {
        return categoryLevelOneIds;
    }

    public void setCategoryLevelOneIds(String categoryLevelOneIds) {
        this.categoryLevelOneIds = categoryLevelOneIds;
    }

    public String getCategoryLevelTwoIds() {
        return categoryLevelTwoIds;
    }

    public void setCategoryLevelTwoIds(String categoryLevelTwoIds) {
        this.categoryLevelTwoIds = categoryLevelTwoIds;
    }

    public String getCategoryLevelThreeIds() {
        return categoryLevelThreeIds;
    }

    public void setCategoryLevelThreeIds(String categoryLevelThreeIds) {
        this.categoryLevelThreeIds = categoryLevelThreeIds;
    }

    public String getSizes() {
        return sizes;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    /**
     * The remaining filters have setters only, so they go into the bean and its stored form but
     * are not read back through this class.
     */
    public void setColours(String colours) {
        this.colours = colours;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOnlyAvailable(String onlyAvailable) {
        this.onlyAvailable = onlyAvailable;
    }
}
