/*
 * Opens the sell tab on a freshly built HomeActivity, waits until the session manager holds the
 * brands fetched from the server, and compares them with the server's brands. It then taps the
 * tab's two entries and checks the activity each one starts.
 */
package com.alvefen.tclapplication.fragment.home_fragment.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.activity.SellItem.SellItemActivity;
import com.alvefen.tclapplication.activity.VIPSeller.VIPDescriptionActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The sell tab on a first start: it stores the server's brands for the wizard; its entries open the wizard and the VIP sellers' page. */
@RunWith(RobolectricTestRunner.class)
public class HomeSellFragmentTest {

    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the entries' words as a device does
    public void theSellTabStoresTheBrandsAndOpensTheWizard() throws Exception {
        // Index 4 of the home pager is the sell tab, whose opening triggers the brands fetch.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.setCurrentItem(4, false);
        // The wait is up to 10 seconds. idleFor advances the looper clock by 50 ms each round, so
        // delayed posts run as well as ready ones.
        long end = System.currentTimeMillis() + 10_000;
        while (MyApplication.getSessionManager().getAllBrands().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The session keeps the brands as the JSON text of the server's brands array, so the check
        // compares the two strings exactly.
        assertEquals(api.server().data().array("brands").toString(), MyApplication.getSessionManager().getAllBrands());

        ScreenTap.on(home.findViewById(R.id.layoutLessThanTen));
        // getNextStartedActivity removes the intent it returns, so the second query below sees
        // only the activity started by the second tap.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SellItemActivity.class.getName(), started.getComponent().getClassName());
        // The wizard is told which path it was opened from through the SELL_VIA extra, expected
        // here to be TLC.
        assertEquals("TLC", started.getStringExtra("SELL_VIA"));

        ScreenTap.on(home.findViewById(R.id.layoutMoreThanTen));
        assertEquals(VIPDescriptionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
