/*
 * A custom view that draws two rounded bars, a full-width track and a fill whose width is
 * proportional to progress. setProgress and setProgressColor each redraw at once. The height
 * defaults to 4dp unless the layout fixes another.
 */
package com.alvefen.tclapplication.activity.checkout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin bar under the cart timer: the part of the reservation time left, in percent (0 to
 * 100), drawn over a grey track in the timer's current colour.
 */
public class CartExpireProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts full, so the bar shows all the time left until the first update.
     */
    private int progress = 100;

    public CartExpireProgressBar(Context context) {
        this(context, null);
    }

    public CartExpireProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.BLACK);
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 draws as 100 and -5 draws as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 4dp in pixels; at a density of 2.75 that is 11 px.
        int defaultHeight = Math.round(4 * getResources().getDisplayMetrics().density);
        // Takes the whole width offered; with no constraint at all, the view falls back to its
        // suggested minimum width.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getSuggestedMinimumWidth() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height gives both bars fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The fill covers progress percent of the width; at a width of 400 px and progress 25, it
        // is 100 px wide.
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
