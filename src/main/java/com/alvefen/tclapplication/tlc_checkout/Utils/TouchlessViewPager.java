/*
 * A ViewPager that turns down every touch, so only code can change its page.
 */
package com.alvefen.tclapplication.tlc_checkout.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The card payment form's pager (card details, billing details): the user cannot swipe it; the
 * form moves between its pages with setCurrentItem.
 */
public class TouchlessViewPager extends ViewPager {

    public TouchlessViewPager(Context context) {
        super(context);
    }

    public TouchlessViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager never takes over a gesture, so the fields and buttons
        // inside a page still receive their touches.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false turns down the touches that reach the pager itself, so ViewPager's swipe
        // handling never runs.
        return false;
    }
}
