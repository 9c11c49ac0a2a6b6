package com.alvefen.tclapplication.object;

import java.io.Serializable;

public class ShopHomePoster implements Serializable {
    private String id;
    private String image;
    private String priority;
    private String type;
    private String target_type;
    private String target_value;
    private String target_name;
    private String title;
    private String category_level;
    private String deepLink;
    private String category_level1;
    private String category_level2;
    private String category_level3;
    private int collectionType;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public void setTarget_value(String target_value) {
        this.target_value = target_value;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTarget_type() {
        return target_type;
    }

    public String getTarget_value() {
        return target_value;
    }

    public void setCategory_level(String category_level) {
        this.category_level = category_level;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getTarget_name() {
        return target_name;
    }

    public int getCollectionType() {
        return collectionType;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCategory_level1(String category_level1) {
        this.category_level1 = category_level1;
    }

    public void setCategory_level2(String category_level2) {
        this.category_level2 = category_level2;
    }

    public void setCategory_level3(String category_level3) {
        this.category_level3 = category_level3;
    }

    public String getTitle() {
        return title;
    }

    public String getDeepLink() {
        return deepLink;
    }

}
