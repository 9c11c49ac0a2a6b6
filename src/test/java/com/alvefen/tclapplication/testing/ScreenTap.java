/*
 * Sets up the view tree so that a tap lands where a user's finger would, then sends it. on lays
 * the root out, scrolls the view's bounds into the window, and lays it out again before it reads
 * the centre. It then checks the view's visibility, size and position, and sends the touch pair to
 * the root.
 */
package com.alvefen.tclapplication.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Taps a view as a user does: the window is laid out at the screen's size, the view scrolled into
 * it where a scrolling parent allows, and a finger's down and up go through the window at the
 * view's centre. The view must show and be at least 24 px each way. A user's taps are further
 * apart than ButterKnife's one-click guard, so it is re-armed first.
 */
public final class ScreenTap {

    private ScreenTap() {
    }

    public static void on(View view) {
        View root = view.getRootView();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        layOut(root, screen);
        // The rectangle is in the view's own coordinates, and true asks for the scroll to happen
        // at once. The second layout then puts the children at their scrolled places before the
        // centre is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        layOut(root, screen);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a 100 × 40 view at (20, 300) in the window is tapped at (70, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue("not shown: " + view, view.isShown());
        // Rejects any view narrower or shorter than 24 px; for example, a 30 × 10 view fails.
        assertTrue("too small to tap: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() >= 24 && view.getHeight() >= 24);
        assertTrue("outside the screen: " + x + "," + y, x < screen.widthPixels && y < screen.heightPixels && x >= 0 && y >= 0);
        ButterKnifeClicks.enable();
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time, and the up comes 50 ms later, making a short tap
        // and not a long press. Sending them to the root lets the parents intercept them as they
        // would a real touch.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(View root, DisplayMetrics screen) {
        forceLayout(root);
        // The EXACTLY specs make the root fill the screen whatever its layout params say.
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
    }

    /** Lays every view out anew, also one a test laid out at another size. */
    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                forceLayout(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
