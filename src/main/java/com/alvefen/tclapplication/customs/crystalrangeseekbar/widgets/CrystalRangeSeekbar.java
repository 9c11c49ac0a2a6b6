/*
 * Maps values linearly onto the view width, with each end inset by a thumb radius so both thumbs
 * are always drawn whole. valueToX and xToValue convert between value and position, and xToValue
 * also clamps the result and snaps it to steps. The constructor reads the layout attributes and
 * then clamps the selection so that minValue ≤ selectedMin ≤ selectedMax ≤ maxValue. Touch
 * handling keeps that order. On DOWN the nearer thumb is chosen and recorded in draggingLeft. DOWN
 * and MOVE then move that thumb to the touched value and redraw.
 */
package com.alvefen.tclapplication.customs.crystalrangeseekbar.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvefen.tclapplication.R;

/**
 * A bar with two thumbs that pick a range between min_value and max_value (a price range). The
 * part of the bar between the thumbs is highlighted; the user drags the nearer thumb.
 */
public class CrystalRangeSeekbar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leftThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rightThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float minValue = 0f;
    private float maxValue = 100f;
    private float selectedMin;
    private float selectedMax;
    private float steps = 0f;
    private float barHeight;
    private float cornerRadius;
    private float thumbDiameter;
    private boolean touchEnabled = true;
    private boolean draggingLeft;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 4 * density;
        thumbDiameter = 20 * density;
        cornerRadius = barHeight / 2;
        int barColor = Color.LTGRAY;
        int highlightColor = Color.BLACK;
        int leftThumbColor = Color.BLACK;
        int rightThumbColor = Color.BLACK;
        // Without attributes the selection starts as the whole range; with attributes these
        // defaults are replaced by min_start_value and max_start_value.
        selectedMin = minValue;
        selectedMax = maxValue;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CrystalRangeSeekbar);
            try {
                minValue = a.getFloat(R.styleable.CrystalRangeSeekbar_min_value, minValue);
                maxValue = a.getFloat(R.styleable.CrystalRangeSeekbar_max_value, maxValue);
                selectedMin = a.getFloat(R.styleable.CrystalRangeSeekbar_min_start_value, minValue);
                selectedMax = a.getFloat(R.styleable.CrystalRangeSeekbar_max_start_value, maxValue);
                steps = a.getFloat(R.styleable.CrystalRangeSeekbar_steps, 0f);
                barHeight = a.getDimension(R.styleable.CrystalRangeSeekbar_bar_height, barHeight);
                // The default corner radius follows the bar height as read from the attributes,
                // not the density-based default.
                cornerRadius = a.getDimension(R.styleable.CrystalRangeSeekbar_corner_radius, barHeight / 2);
                thumbDiameter = a.getDimension(R.styleable.CrystalRangeSeekbar_thumb_diameter, thumbDiameter);
                barColor = a.getColor(R.styleable.CrystalRangeSeekbar_bar_color, barColor);
                highlightColor = a.getColor(R.styleable.CrystalRangeSeekbar_bar_highlight_color, highlightColor);
                leftThumbColor = a.getColor(R.styleable.CrystalRangeSeekbar_left_thumb_color, leftThumbColor);
                rightThumbColor = a.getColor(R.styleable.CrystalRangeSeekbar_right_thumb_color, rightThumbColor);
                touchEnabled = a.getBoolean(R.styleable.CrystalRangeSeekbar_seek_bar_touch_enabled, true);
            } finally {
                a.recycle();
            }
        }
        barPaint.setColor(barColor);
        highlightPaint.setColor(highlightColor);
        leftThumbPaint.setColor(leftThumbColor);
        rightThumbPaint.setColor(rightThumbColor);
        selectedMin = clamp(selectedMin);
        // selectedMax is never left below selectedMin: a start range of 80 to 50 becomes 80 to 80,
        // a zero-width selection.
        selectedMax = Math.max(selectedMin, clamp(selectedMax));
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float valueToX(float value) {
        float radius = thumbDiameter / 2;
        float range = maxValue - minValue;
        // When minValue equals maxValue, every value maps to the left inset instead of dividing by
        // zero.
        float fraction = range == 0 ? 0 : (value - minValue) / range;
        // Example: width 220, thumbDiameter 20, range 0 to 100, value 25 gives 10 + 0.25 × 200 =
        // 60.
        return radius + fraction * (getWidth() - thumbDiameter);
    }

    private float xToValue(float x) {
        float usable = getWidth() - thumbDiameter;
        float fraction = usable <= 0 ? 0 : (x - thumbDiameter / 2) / usable;
        float value = clamp(minValue + fraction * (maxValue - minValue));
        // Snapping counts steps from minValue: with min 0 and steps 10, a raw 37 becomes
        // round(3.7) × 10 = 40. It is clamped again because rounding up can pass maxValue when the
        // range is not a multiple of steps.
        if (steps > 0) value = clamp(minValue + Math.round((value - minValue) / steps) * steps);
        return value;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is taken from the spec as given; the height asks for one thumb diameter unless
        // the parent's spec limits it.
        setMeasuredDimension(width, resolveSize(Math.round(thumbDiameter), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        // The track runs between the two thumb-centre limits, so it ends exactly where a thumb at
        // min or max is centred.
        rect.set(thumbDiameter / 2, cy - barHeight / 2, getWidth() - thumbDiameter / 2, cy + barHeight / 2);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, barPaint);
        float left = valueToX(selectedMin);
        float right = valueToX(selectedMax);
        rect.set(left, cy - barHeight / 2, right, cy + barHeight / 2);
        canvas.drawRect(rect, highlightPaint);
        canvas.drawCircle(left, cy, thumbDiameter / 2, leftThumbPaint);
        canvas.drawCircle(right, cy, thumbDiameter / 2, rightThumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // When both thumbs sit on the same value, the side of the touch decides which one
                // moves: left of them moves the left thumb, otherwise the right, so the two can be
                // pulled apart. In all other cases the nearer thumb is chosen, and a tie goes to
                // the left one.
                draggingLeft = selectedMin == selectedMax ? x < valueToX(selectedMin)
                        : Math.abs(x - valueToX(selectedMin)) <= Math.abs(x - valueToX(selectedMax));
                // Stops a scrolling parent from taking over a horizontal drag once a thumb has
                // been picked.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch.
            case MotionEvent.ACTION_MOVE:
                float value = xToValue(x);
                // The dragged thumb stops at the other thumb instead of crossing it, which keeps
                // selectedMin ≤ selectedMax.
                if (draggingLeft) selectedMin = Math.min(value, selectedMax);
                else selectedMax = Math.max(value, selectedMin);
                invalidate();
                return true;
            default:
                // UP and CANCEL are consumed without changing anything; draggingLeft stays set
                // until the next DOWN.
                return true;
        }
    }
}
