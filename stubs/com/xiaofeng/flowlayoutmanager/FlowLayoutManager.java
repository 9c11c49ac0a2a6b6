/*
 * Stands in for com.xiaofeng.android:flowlayoutmanager (not served by the Maven registry): a
 * RecyclerView layout manager that places its items side by side and wraps to a new row when the
 * row is full, rows starting on the left or the right side.
 */
package com.xiaofeng.flowlayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private Alignment alignment = Alignment.LEFT;
    private boolean autoMeasure = true;

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
        requestLayout();
    }

    /** With auto measure on, the RecyclerView takes the height of all the rows. */
    @Override
    public void setAutoMeasureEnabled(boolean enabled) {
        autoMeasure = enabled;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int start = getPaddingLeft();
        int end = getWidth() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            if (x > 0 && start + x + width > end) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            int left = alignment == Alignment.LEFT ? start + x : end - x - width;
            layoutDecoratedWithMargins(child, left, y, left + width, y + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
