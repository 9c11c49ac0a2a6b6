/*
 * Checks the API channel screen. The welcome screen's button starts it, and confirming without
 * changes writes back into the session the server, API and web address of the channel that matches
 * the stored API value. The first test runs inside an AppDriver that is closed at the end. The
 * second builds the screen directly on the session the application holds.
 */
package com.alvefen.tclapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alvefen.tclapplication.AppDriver;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.SplashScreen.WelcomeActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.localstorage.SessionManager;
import com.alvefen.tclapplication.testing.ScreenTap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The API channel switch, reached from the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class ApiChannelActivityTest {

    @Test
    public void theWelcomeScreenOpensTheSwitchWhichShowsTheStoredChannelAndConfirmsItsFields() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SessionManager session = MyApplication.getSessionManager();
            // The stored API value is what the screen is expected to pick its channel from.
            session.setBaseUrlServerApi("mobile_api3");
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            ScreenTap.on(welcome.findViewById(R.id.buttonApiChannelChange));
            // The tap only records the start; the intent is taken from the application's shadow
            // and then started through the driver.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ApiChannelActivity.class.getName(), started.getComponent().getClassName());

            ApiChannelActivity screen = (ApiChannelActivity) app.start(started);
            // Lets the screen's posted setup run before confirm is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            ScreenTap.on(screen.findViewById(R.id.btnConfirm));

            // dev3 is the channel whose API is the stored one: its server, API and web address.
            assertEquals("apiuat2.shop.example", session.getBaseUrlServer());
            assertEquals("mobile_api3", session.getBaseUrlServerApi());
            assertEquals("qa.shop.example/pwa", session.getBaseUrlServerWebPort());
        }
    }

    @Test
    public void theStoredProdChannelIsConfirmedAsProdNotPreProd() {
        SessionManager session = MyApplication.getSessionManager();
        // A server and API pair that the test expects to be confirmed unchanged, not replaced by
        // the pre-prod channel.
        session.setBaseUrlServer("api.shop.example");
        session.setBaseUrlServerApi("ios");
        ApiChannelActivity screen = Robolectric.buildActivity(ApiChannelActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ScreenTap.on(screen.findViewById(R.id.btnConfirm));

        // Both values must survive the confirm as they were stored.
        assertEquals("api.shop.example", session.getBaseUrlServer());
        assertEquals("ios", session.getBaseUrlServerApi());
    }
}
