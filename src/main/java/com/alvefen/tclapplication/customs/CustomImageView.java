/*
 * Lets the normal image view measure first, then replaces one measured side with a value derived
 * from the other through a ratio read from XML attributes. A ratio of zero or less, which includes
 * every view built in code, leaves the normal measurement untouched.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alvefen.tclapplication.R;

/**
 * An image view that keeps a fixed aspect ratio (width / height) when the layout sets
 * app:aspectRatio. app:priority says which side the layout fixes: 0 (default) the width, so the
 * height follows it; 1 the height, so the width follows it.
 */
public class CustomImageView extends AppCompatImageView {

    public static final int PRIORITY_WIDTH = 0;
    public static final int PRIORITY_HEIGHT = 1;

    private float aspectRatio = 0f;
    private int priority = PRIORITY_WIDTH;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomImageView);
        try {
            aspectRatio = a.getFloat(R.styleable.CustomImageView_aspectRatio, 0f);
            priority = a.getInt(R.styleable.CustomImageView_priority, PRIORITY_WIDTH);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Zero is the default when the attribute is missing; the check also keeps the division
        // below from dividing by zero.
        if (aspectRatio <= 0f) return;
        if (priority == PRIORITY_HEIGHT) {
            int height = getMeasuredHeight();
            setMeasuredDimension(Math.round(height * aspectRatio), height);
        } else {
            int width = getMeasuredWidth();
            // Example: width 300 and ratio 1.5 give height round(300 / 1.5) = 200; with height
            // priority, height 200 gives width round(200 * 1.5) = 300.
            setMeasuredDimension(width, Math.round(width / aspectRatio));
        }
    }
}
