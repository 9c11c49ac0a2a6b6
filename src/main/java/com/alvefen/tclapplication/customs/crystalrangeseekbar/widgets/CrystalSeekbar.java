/*
 * The whole state is fraction, from 0 to 1. onDraw maps it onto the bar between two insets of one
 * thumb radius each. onTouchEvent sets it from the touch position and reports it to the listener.
 * setFraction sets it silently. The thumb and the filled part are drawn with the same paint, so
 * they always share a colour.
 */
package com.alvefen.tclapplication.customs.crystalrangeseekbar.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with one thumb that picks a value from 0 to 100 percent (the offer amount of the make
 * offer dialog). The part left of the thumb is highlighted; the user drags the thumb.
 */
public class CrystalSeekbar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float barHeight;
    private final float thumbDiameter;
    private float fraction = 0f;
    private OnSeekbarChangeListener listener;

    /** Told the thumb's place (0 to 1) whenever the user moves it. */
    public interface OnSeekbarChangeListener {
        void valueChanged(float fraction);
    }

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 4 * density;
        thumbDiameter = 20 * density;
        barPaint.setColor(Color.LTGRAY);
        highlightPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(Math.round(thumbDiameter), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float start = thumbDiameter / 2;
        float end = getWidth() - thumbDiameter / 2;
        rect.set(start, cy - barHeight / 2, end, cy + barHeight / 2);
        canvas.drawRect(rect, barPaint);
        // Example: width 220 and thumbDiameter 20 give start 10 and end 210, so a fraction of 0.5
        // puts the thumb at 110.
        float thumb = start + fraction * (end - start);
        rect.set(start, cy - barHeight / 2, thumb, cy + barHeight / 2);
        canvas.drawRect(rect, highlightPaint);
        canvas.drawCircle(thumb, cy, thumbDiameter / 2, highlightPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Keeps a scrolling parent from stealing the drag once the thumb is touched.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            float usable = getWidth() - thumbDiameter;
            // This is the inverse of the mapping in onDraw, clamped so that touches past either
            // end pin the thumb at 0 or 1. A view narrower than one thumb gives 0.
            fraction = usable <= 0 ? 0 : Math.max(0f, Math.min(1f, (event.getX() - thumbDiameter / 2) / usable));
            invalidate();
            // The listener hears every DOWN and MOVE, even when the fraction has not changed, e.g.
            // while dragging past an end.
            if (listener != null) listener.valueChanged(fraction);
        }
        // Returning true for every action while enabled keeps the MOVE stream coming to this view.
        return true;
    }

    public void setOnSeekbarChangeListener(OnSeekbarChangeListener listener) {
        this.listener = listener;
    }

    /** Puts the thumb at a place from 0 to 1 without telling the listener. */
    public void setFraction(float fraction) {
        // Uses the same 0 to 1 clamp as the touch path, so an out-of-range value just pins the
        // thumb at an end.
        this.fraction = Math.max(0f, Math.min(1f, fraction));
        invalidate();
    }
}
