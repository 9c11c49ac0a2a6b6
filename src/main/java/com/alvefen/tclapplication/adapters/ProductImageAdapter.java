/*
 * A ViewPager adapter that builds each page as a plain ImageView, adds it to the container and
 * returns the view itself as the page key. destroyItem removes that same object, and
 * isViewFromObject matches by identity, so all three must keep treating the key as the view. The
 * list is held as given, so a change in its size must be followed by notifyDataSetChanged.
 */
package com.alvefen.tclapplication.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.object.product.ProductImage;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.List;

/**
 * The product screen's image slider: one page per image, drawn from the bytes DownloadThread
 * loaded or, without them, from the image's address. A tap reports the page's position.
 */
public class ProductImageAdapter extends PagerAdapter {

    public interface OnImageClickListener {
        void OnImageClick(int position);
    }

    private final Context context;
    private final List<ProductImage> productImages;
    private final OnImageClickListener listener;

    public ProductImageAdapter(Context context, List<ProductImage> productImages, OnImageClickListener listener) {
        this.context = context;
        this.productImages = productImages;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return productImages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ProductImage image = productImages.get(position);
        // Preloaded bytes win. A null or empty array falls back to loading the url through
        // Helpers, with background_none passed along.
        byte[] bytes = image.getBitmaps();
        if (bytes != null && bytes.length > 0) {
            // decodeByteArray returns null for bytes it cannot decode, which leaves the page
            // blank.
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else {
            Helpers.setImageWithGlide(context, image.getUrl(), imageView, R.drawable.background_none, false);
        }
        // The position is captured when the page is created, and the page keeps reporting it for
        // as long as it lives.
        imageView.setOnClickListener(v -> listener.OnImageClick(position));
        // The pager shows only what instantiateItem attaches here, filling the whole page.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
