/*
 * Square image tile: measuring passes the width spec in place of the height spec, so both sides
 * resolve the same way. The attribute constructor also crops the image to fill that square.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A square photo tile of the gallery grid: its height follows its width.
 */
public class CustomGalleryItem extends AppCompatImageView {

    public CustomGalleryItem(Context context) {
        super(context);
    }

    public CustomGalleryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
