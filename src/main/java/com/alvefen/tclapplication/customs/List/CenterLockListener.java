/*
 * When a horizontal list comes to rest, finds the visible child whose centre is closest to centerX
 * and smooth-scrolls by the gap to centre it. It then reports that child's adapter position if it
 * differs from the last one reported. The autoSet flag is re-armed by each drag and cleared by
 * each snap, so the snap's own stop does not trigger another snap. Lists whose layout manager is
 * not a LinearLayoutManager are left alone.
 */
package com.alvefen.tclapplication.customs.List;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list so that the child nearest centerX (in the list's coordinates) sits on
 * it when scrolling stops, and reports that child's adapter position. onTouching fires while the
 * user drags.
 */
public class CenterLockListener extends RecyclerView.OnScrollListener {

    private final int centerX;
    private final OnCenterLockChangeListener listener;
    /**
     * Starts true, so the first stop snaps even without a drag.
     */
    private boolean autoSet = true;
    /**
     * Lets onChanged fire only when the centred position actually changes, not on every stop.
     */
    private int lastCenterPosition = RecyclerView.NO_POSITION;

    public CenterLockListener(int centerX, OnCenterLockChangeListener listener) {
        this.centerX = centerX;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            autoSet = true;
            if (listener != null) listener.onTouching();
            return;
        }
        // Settling states are ignored. The fling after a drag snaps only once it reaches idle.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !autoSet) return;
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;

        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        View nearest = null;
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            if (child == null) continue;
            // Example: left 100 and right 300 give centre 200; with centerX 180 the distance is
            // 20.
            int childCenter = (child.getLeft() + child.getRight()) / 2;
            int distance = Math.abs(childCenter - centerX);
            if (distance < minDistance) {
                minDistance = distance;
                nearest = child;
            }
        }
        if (nearest == null) return;

        // Positive when the child's centre lies right of centerX. Scrolling by that amount moves
        // the content left, so a centre of 200 with centerX 180 scrolls 20 pixels.
        int offset = (nearest.getLeft() + nearest.getRight()) / 2 - centerX;
        // The snap scroll ends in another IDLE state; autoSet keeps it from snapping again.
        autoSet = false;
        if (offset != 0) recyclerView.smoothScrollBy(offset, 0);

        // Reported right away, before the smooth scroll finishes. A child with no adapter
        // position, NO_POSITION, is not reported.
        int position = recyclerView.getChildAdapterPosition(nearest);
        if (position != RecyclerView.NO_POSITION && position != lastCenterPosition) {
            lastCenterPosition = position;
            if (listener != null) listener.onChanged(position);
        }
    }

    public interface OnCenterLockChangeListener {
        void onChanged(int centerPosition);

        void onTouching();
    }
}
