/*
 * Builds CustomCartCount and CustomButton directly, from the application context and a null
 * attribute set, then drives their setters and a click. The badge's layoutCounter starts as GONE
 * and follows setCounterVisibility, while setTextView fills the count text. The button's enabled
 * state is a flag for callers to read: it does not stop clicks from reaching the listener.
 */
package com.alvefen.tclapplication.customs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.alvefen.tclapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cart badge and the enabled state of the app's button. */
@RunWith(RobolectricTestRunner.class)
public class CartCountTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void badgeIsHiddenUntilTheScreenShowsACount() {
        CustomCartCount cartCount = new CustomCartCount(app, null);
        View counter = cartCount.findViewById(R.id.layoutCounter);
        assertEquals(View.GONE, counter.getVisibility());

        cartCount.setTextView("2");
        cartCount.setCounterVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, counter.getVisibility());
        // The text assertion reads the count view inside the badge, which setTextView filled
        // before the badge was shown.
        assertEquals("2", ((TextView) cartCount.findViewById(R.id.count)).getText().toString());

        cartCount.setCounterVisibility(View.GONE);
        assertEquals(View.GONE, counter.getVisibility());
    }

    @Test
    public void disabledButtonStillReportsClicksButSaysItIsDisabled() {
        CustomButton save = new CustomButton(app, null);
        // A one-element array lets the lambda increment a counter that it captures.
        int[] clicks = {0};
        save.setOnClickListener(v -> clicks[0]++);
        save.setEnable(false);
        // setEnable(false) leaves the click listener working, so callers have to check
        // isEnableClick themselves to honour the disabled state.
        save.performClick();
        assertEquals(1, clicks[0]);
        assertFalse(save.isEnableClick());
        save.setEnable(true);
        assertTrue(save.isEnableClick());
    }
}
