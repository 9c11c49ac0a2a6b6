/*
 * Overrides both touch entry points of ViewPager so a single flag switches off swiping. Calls to
 * setCurrentItem in code are unaffected.
 */
package com.alvefen.tclapplication.customs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; pages still change through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Starts enabled, so the pager behaves as a normal ViewPager until setPagingEnabled(false).
     */
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, this returns false without calling super, so the pager never drags or
        // consumes the touch.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the pager never intercepts, so its pages' children still get their
        // touches.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
