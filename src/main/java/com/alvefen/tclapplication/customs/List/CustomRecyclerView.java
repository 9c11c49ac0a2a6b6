/*
 * Overrides both touch entry points of RecyclerView so one flag turns off scrolling by touch,
 * while scrolls made in code still run.
 */
package com.alvefen.tclapplication.customs.List;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose touch scrolling can be switched off; smoothScrollBy and
 * smoothScrollToPosition still move it.
 */
public class CustomRecyclerView extends RecyclerView {

    /**
     * Starts enabled, so the list behaves as a normal RecyclerView until setScrollEnabled(false).
     */
    private boolean scrollEnabled = true;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When disabled, this returns false without calling super, so touches never start a drag
        // or fling.
        return scrollEnabled && super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When disabled, the list never intercepts, so item views still receive their own taps.
        return scrollEnabled && super.onInterceptTouchEvent(e);
    }
}
