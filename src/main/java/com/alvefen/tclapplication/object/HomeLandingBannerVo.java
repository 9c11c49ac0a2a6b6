package com.alvefen.tclapplication.object;

public class HomeLandingBannerVo {
    private String id;
    private String name;
    private String image;
    private String target_type;
    private String title;
    private String priority;
    private String category_level;
    private String target_name;
    private String target_value;
    private String deep_link;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTarget_type() {
        return target_type;
    }

    public String getTitle() {
        return title;
    }

    public String getPriority() {
        return priority;
    }

    public String getCategory_level() {
        return category_level;
    }

    public String getTarget_name() {
        return target_name;
    }

    public String getTarget_value() {
        return target_value;
    }

    public String getDeep_link() {
        return deep_link;
    }

}
