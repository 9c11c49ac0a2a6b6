/*
 * Immutable data for one guide row, plus a static helper that loads a picture with Glide.
 */
package com.alvefen.tclapplication.activity.product_detail.nyp_tnc;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One step of the make-an-offer guide (rv_item_nyp_guide): its picture and text.
 */
public class NypGuideStepViewModel {

    private final String title;
    private final String imageUrl;

    public NypGuideStepViewModel(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Glide fetches the url asynchronously and places the result in imageView. The load is tied to
     * the view's context.
     */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
