/*
 * A Robolectric test of the first country screen. The screen loads its featured countries from the
 * StandInApi server. The test polls the main looper until the grid has an adapter, lays the grid
 * out, and checks the tiles in order. It then taps Kuwait and checks that Kuwait's code, currency
 * and server id were written to the session and user storage, and that the screen finishes.
 */
package com.alvefen.tclapplication.activity.MultiCountry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.AppDriver;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.testing.LocalImagesOnly;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The first country screen: the server's featured countries, and a choice that becomes the shipping country. */
@RunWith(RobolectricTestRunner.class)
public class MultiCountryActivityTest {

    /**
     * This rule's server answers the screen's request for countries, and its data is read back at
     * the end to find Kuwait's id.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    public void listsTheFeaturedCountriesAndStoresTheChosenOne() throws Exception {
        // The screen's header image names a fixed address; it is not fetched.
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
        MultiCountryActivity activity = Robolectric.buildActivity(MultiCountryActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The countries arrive asynchronously, and the adapter is only set once they do. The loop
        // idles the main looper so posted results run, and sleeps so background work can make
        // progress. After 10 seconds it simply stops, and the assertions below then fail.
        long end = System.currentTimeMillis() + 10_000;
        while (grid.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The grid is measured and laid out so it creates child views for every tile; until then
        // getChildCount is 0.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());

        // Five featured countries fill no whole row of three, so the grid ends with the
        // International tile in place of the footer.
        assertEquals(Arrays.asList("Kuwait", "Saudi Arabia", "United Arab Emirates", "United Kingdom", "United States",
                        activity.getString(R.string.text_international)),
                AppDriver.visibleTexts(grid));
        // The rest-of-countries footer is hidden because the International tile took its place.
        assertEquals(View.GONE, activity.findViewById(R.id.containRestCountry).getVisibility());

        // Kuwait is found by its name rather than its position, so the tap does not depend on the
        // tile order checked above.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.countryName)).getText().toString().equals("Kuwait")) {
                grid.getChildAt(i).performClick();
            }
        }
        assertEquals("KW", MyApplication.getSessionManager().getShippingCountry());
        assertEquals("KW", MyApplication.getSessionManager().getMultiCountrySelection());
        assertEquals("KWD", MyApplication.getSessionManager().getCurrencySettings());
        assertEquals(api.server().data().find("countries", "country_code", "KW").get("id").getAsInt(),
                MyApplication.getUserStorage().getCountryID());
        assertTrue(activity.isFinishing());
    }
}
