/*
 * A Robolectric test of the international country screen. It seeds the session with a JSON list of
 * countries and starts the activity. It then lays out the grid at a fixed width and checks which
 * continent and countries are shown. Save stays disabled until a tile is tapped, and saving stores
 * that tile's country code and currency as the shipping settings before the screen closes.
 */
package com.alvefen.tclapplication.activity.MultiCountry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.AppDriver;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.testing.ScreenTap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The international screen: the first continent's countries, and the saved choice becomes the shipping country. */
@RunWith(RobolectricTestRunner.class)
public class InternationalActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the tiles' names as a device does
    public void savesTheCountryPickedInTheFirstContinent() {
        // The list is read from the session when the activity starts, so it must be stored first.
        // India's "Asia" and Hong Kong's "asia" form one continent holding two countries, and
        // Europe holds only France; Asia sorts before Europe, so it is the continent that appears.
        MyApplication.getSessionManager().setCountryCode("["
                + "{\"id\":75,\"name\":\"France\",\"country_code\":\"FR\",\"currency\":\"EUR\",\"continent\":\"Europe\"},"
                + "{\"id\":99,\"name\":\"India\",\"country_code\":\"IN\",\"currency\":\"INR\",\"continent\":\"Asia\"},"
                + "{\"id\":96,\"name\":\"Hong Kong\",\"country_code\":\"HK\",\"currency\":\"HKD\",\"continent\":\"asia\"}]");
        InternationalActivity activity = Robolectric.buildActivity(InternationalActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // A RecyclerView makes no child views until it is measured and laid out. The width is
        // exactly 1080 and the height is unbounded, so every tile is bound at once and can be read
        // and tapped.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());

        // Continents are told apart ignoring case; the first one, by name, is shown first.
        assertEquals("Asia", ((TextView) activity.findViewById(R.id.continentName)).getText().toString());
        assertEquals(Arrays.asList("India", "Hong Kong"), AppDriver.visibleTexts(grid));
        CustomButton save = activity.findViewById(R.id.buttonSave);
        // No country is picked yet, so the save button must refuse clicks.
        assertFalse(save.isEnableClick());

        // Child 1 is Hong Kong, by the order asserted just above.
        ScreenTap.on(grid.getChildAt(1));
        assertTrue(save.isEnableClick());
        save.performClick();
        // ButterKnife's click debouncing is app-wide until the main looper runs again.
        shadowOf(Looper.getMainLooper()).idle();

        // Both values come from the Hong Kong entry of the seeded JSON: code HK and currency HKD.
        assertEquals("HK", MyApplication.getSessionManager().getShippingCountry());
        assertEquals("HKD", MyApplication.getSessionManager().getCurrencySettings());
        assertTrue(activity.isFinishing());
    }
}
