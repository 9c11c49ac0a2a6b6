/*
 * Re-arms ButterKnife's click guard by setting the static enabled field of its debouncing listener
 * through reflection.
 */
package com.alvefen.tclapplication.testing;

import java.lang.reflect.Field;

/**
 * ButterKnife's click listeners take one click until a task they post to the main looper runs
 * again; Robolectric drops that task when a test ends, which would leave every later ButterKnife
 * click of the run ignored. A test that clicks calls enable() first.
 */
public final class ButterKnifeClicks {

    private ButterKnifeClicks() {
    }

    public static void enable() {
        try {
            // The class is named by string, so a renamed class or field shows up at run time as an
            // IllegalStateException that fails the calling test at once.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the object argument is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
