/*
 * Measures itself as a square and draws SLICES equal pie wedges inside its padding, alternating
 * the colours of COLORS. Eight slices of 45 degrees each alternate black and light grey, starting
 * at the 3 o'clock direction.
 */
package com.alvefen.tclapplication.customs.FortuneWheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The fortune wheel's disc: a circle split into equal slices of alternating colours, under the
 * wheel's cursor and spin button (tlc_wheel_layout).
 */
public class PieView extends View {

    private static final int SLICES = 8;
    private static final int[] COLORS = {Color.BLACK, Color.LTGRAY};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public PieView(Context context) {
        super(context);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the smaller side so the wheel stays round. When one side is 0, for example 300 by
        // 0, the larger side is used, giving 300 by 300.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // 360 / 8 = 45 degrees per slice.
        float sweep = 360f / SLICES;
        for (int i = 0; i < SLICES; i++) {
            // i % 2 alternates the two colours, so even slices are black and odd ones light grey.
            paint.setColor(COLORS[i % COLORS.length]);
            // Angle 0 is at 3 o'clock and angles grow clockwise. useCenter true draws closed
            // wedges rather than arcs.
            canvas.drawArc(bounds, i * sweep, sweep, true, paint);
        }
    }
}
