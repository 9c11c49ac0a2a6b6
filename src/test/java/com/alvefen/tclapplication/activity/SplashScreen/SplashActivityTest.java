/*
 * Drives the app from its launcher through SplashActivity with an AppDriver whose server answers
 * the start's requests, and checks which screen the splash starts next and what it passes on. Each
 * test gets a fresh AppDriver in setUp and closes it in tearDown, so server data one test edits
 * does not reach the next. The cases are a first start through welcome to home, a user who chose
 * to skip login going straight home, a version answer lacking its multi-country flag, and an
 * unreachable server. In both failure cases an error dialog shows, and its positive button retries
 * the start.
 */
package com.alvefen.tclapplication.activity.SplashScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvefen.tclapplication.AppDriver;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.utility.Helpers;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServer;

/** The app's start: the launcher loads the configuration, then the welcome pager or the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Shared by every test; it is created in setUp and closed in tearDown, so each test has its
     * own server data and launch state.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures "Not ready to sign up?" as a device does
    public void firstStartGoesFromTheLauncherThroughWelcomeToHomeWithItsTabs() throws Exception {
        Activity splash = app.start(app.launcherIntent());
        assertEquals(SplashActivity.class, splash.getClass());

        // nextStarted waits up to the given milliseconds for the next started activity's intent;
        // the failure tests below treat null as nothing started in that time.
        Intent welcomeIntent = app.nextStarted(10_000);
        assertEquals(WelcomeActivity.class.getName(), welcomeIntent.getComponent().getClassName());
        // The configuration and currencies came from the server (the currency request runs beside
        // the configuration's, so it may answer after the welcome screen is started), and the
        // version check's answer is passed on.
        for (int i = 0; i < 100 && MyApplication.getSessionManager().getCurrencyList().isEmpty(); i++) {
            // Up to 100 rounds of 50 ms, about 5 seconds, for the currency list to fill. The loop
            // ends as soon as the list is non-empty, and the assertion after it fails if it never
            // fills.
            app.runFor(50);
        }
        assertFalse(MyApplication.getSessionManager().getCurrencyList().isEmpty());
        // The expected value is read from the server's app_version object, so editing
        // latestVersion in the server data changes what the VERSION extra must hold.
        assertEquals(app.server.data().object("app_version").get("latestVersion").getAsString(),
                welcomeIntent.getStringExtra("VERSION"));

        Activity welcome = app.start(welcomeIntent);
        // Tapping the not-ready-to-sign-up text must start HomeActivity within one second.
        ScreenTap.on(welcome.findViewById(R.id.tvNotReadyToSignUp));
        Intent homeIntent = app.nextStarted(1_000);
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());

        HomeActivity home = (HomeActivity) app.start(homeIntent);
        ViewGroup tabs = home.findViewById(R.id.myToolbar);
        // The home toolbar holds five tab views, and the first one's tvTab shows the home title
        // string.
        assertEquals(5, tabs.getChildCount());
        assertEquals(home.getString(R.string.title_home),
                ((TextView) tabs.getChildAt(0).findViewById(R.id.tvTab)).getText().toString());
    }

    @Test
    public void aUserWhoSkippedLoginStartsOnTheHomeScreen() throws Exception {
        // Set before the launch, so the splash reads the skip choice and starts home rather than
        // the welcome pager.
        MyApplication.getSessionManager().setUserWantToSkipLogin(true);
        app.start(app.launcherIntent());

        Intent next = app.nextStarted(10_000);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The start also keeps what later screens read: the conditions' names and the category tree.
        for (int i = 0; i < 100 && (MyApplication.getSessionManager().getConditionData().isEmpty()
                || MyApplication.getSessionManager().getAllCategories().isEmpty()); i++) {
            // This is the same bounded wait as above, but for both the condition data and the
            // category tree, since either may be stored after home is started.
            app.runFor(50);
        }
        // The Helpers read what the start stored: condition id 1 maps to that name, and the tree
        // has four top-level categories.
        assertEquals("Pristine", Helpers.getConditionById(1));
        assertEquals(4, Helpers.getCategoryLevel1s().size());
    }

    @Test
    public void aVersionCheckWithoutTheMultiCountryFlagShowsAnErrorWhoseRetryGoesOn() throws Exception {
        JsonObject version = app.server.data().object("app_version");
        // The flag is removed from the live server data, so the splash's version check fails. The
        // same object is edited again below before the retry.
        version.remove("allowMultiCountry");
        app.start(app.launcherIntent());

        // Null within two seconds means the splash started nothing and stayed on screen.
        assertNull(app.nextStarted(2_000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);

        // The flag is put back before the retry, so the second version check passes. button1 is
        // the dialog's positive button, and it repeats the start, which now reaches welcome.
        version.addProperty("allowMultiCountry", "1");
        ScreenTap.on(dialog.findViewById(android.R.id.button1));
        Intent next = app.nextStarted(10_000);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnreachableServerKeepsTheSplashWithAnErrorUntilARetryReachesIt() throws Exception {
        // Stopping the driver's server makes every request of the start fail.
        app.server.stop();
        app.start(app.launcherIntent());

        assertNull(app.nextStarted(2_000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(dialog.getContext().getString(R.string.msg_unexpected_error), message.getText().toString());

        // A new server is started, and its url is stored in the session manager before the retry,
        // so the retried requests go to it. The finally block stops it even when an assertion
        // fails.
        ApiServer server = ApiServer.start();
        try {
            MyApplication.getSessionManager().setBaseUrlServer(server.url());
            dialog.findViewById(android.R.id.button1).performClick();
            Intent next = app.nextStarted(10_000);
            assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
