package com.alvefen.tclapplication.testing;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Taps a view as a user would: the window is laid out at the screen's size, and the view must
 * show, be at least 24 px each way on the screen, and lie under no other view at its middle; then
 * it is clicked.
 */
public final class UserTap {

    private UserTap() {
    }

    public static void tap(View view) {
        View root = view.getRootView();
        forceLayout(root);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        String name = view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : String.valueOf(view);
        Rect shown = new Rect();
        assertTrue(name + " does not show", view.isShown() && view.getGlobalVisibleRect(shown));
        assertTrue(name + " is too small to tap: " + shown.width() + "x" + shown.height(), shown.width() >= 24 && shown.height() >= 24);
        View over = over(view, shown.centerX(), shown.centerY());
        assertTrue(name + " lies under " + over, over == null);
        view.performClick();
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                forceLayout(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A view drawn after the view or one of its parents that shows at (x, y) in the window. */
    private static View over(View view, int x, int y) {
        Rect bounds = new Rect();
        for (View in = view; in.getParent() instanceof ViewGroup; in = (View) in.getParent()) {
            ViewGroup parent = (ViewGroup) in.getParent();
            for (int i = parent.indexOfChild(in) + 1; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                if (sibling.isShown() && sibling.getGlobalVisibleRect(bounds) && bounds.contains(x, y)) {
                    return sibling;
                }
            }
        }
        return null;
    }
}
