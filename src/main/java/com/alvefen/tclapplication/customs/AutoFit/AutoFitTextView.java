/*
 * Fits one line of text to the view's width by measuring it with a copy of the paint. The largest
 * size is used when the text fits at that size; otherwise a binary search between the smallest and
 * largest sizes picks one. Fitting runs whenever the text or the width changes.
 */
package com.alvefen.tclapplication.customs.AutoFit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvefen.tclapplication.R;

/**
 * A one-line text view that shrinks its text size, between app:minTextSize and app:maxTextSize
 * (the size the layout gives by default), until the text fits its width. app:precision is the
 * step of the search in pixels; app:sizeToFit="false" turns the fitting off.
 */
public class AutoFitTextView extends AppCompatTextView {

    private float minTextSize;
    private float maxTextSize;
    private float precision = 0.5f;
    private boolean sizeToFit = true;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's own text size becomes the default largest size, read before the attributes
        // can override it.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
                context.getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFitTextView);
            try {
                maxTextSize = a.getDimension(R.styleable.AutoFitTextView_maxTextSize, maxTextSize);
                minTextSize = a.getDimension(R.styleable.AutoFitTextView_minTextSize, minTextSize);
                precision = a.getFloat(R.styleable.AutoFitTextView_precision, precision);
                sizeToFit = a.getBoolean(R.styleable.AutoFitTextView_sizeToFit, sizeToFit);
            } finally {
                a.recycle();
            }
        }
        // Keeps the search range non-empty when the smallest size is set above the largest.
        if (minTextSize > maxTextSize) minTextSize = maxTextSize;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // While the view is unmeasured its width is 0 and refitText returns at once; onSizeChanged
        // fits the text once a width is known.
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) refitText(w);
    }

    private void refitText(int width) {
        if (!sizeToFit || width <= 0 || maxTextSize <= 0) return;
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) return;
        String text = getText().toString();
        // A copy, so measuring at trial sizes does not change the paint that draws the text.
        TextPaint paint = new TextPaint(getPaint());
        float low = minTextSize;
        float high = maxTextSize;
        paint.setTextSize(high);
        if (paint.measureText(text) > available) {
            // Binary search for the largest size that still fits.
            while (high - low > Math.max(precision, 0.1f)) {
                float mid = (low + high) / 2;
                paint.setTextSize(mid);
                if (paint.measureText(text) > available) high = mid;
                else low = mid;
            }
            // low is the largest tried size that fitted, or the smallest size if none did; that
            // size is used even if the text still overflows.
            high = low;
        }
        // Skips the call, and the relayout it would cause, when the size is already right.
        if (high != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, high);
        }
    }
}
