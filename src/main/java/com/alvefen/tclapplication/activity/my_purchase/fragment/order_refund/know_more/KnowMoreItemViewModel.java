/*
 * Holds the fixed text and picture address of one list row and hands them back through plain
 * getters. Its only behaviour is loadImage, which passes a picture address to Glide to fetch and
 * draw into an ImageView.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.know_more;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One row of the refund "know more" list (know_more_item): icon, title, description, and a
 * divider under every row but the last.
 */
public class KnowMoreItemViewModel {

    private final String title;
    private final String description;
    private final String image;
    private final boolean showDivider;

    public KnowMoreItemViewModel(String title, String description, String image, boolean showDivider) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.showDivider = showDivider;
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

    public boolean getShowDivider() {
        return showDivider;
    }

    /**
     * This method is static and takes both the target view and the address. Glide is started from
     * the view's own Context and loads the address straight into that same view.
     */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
