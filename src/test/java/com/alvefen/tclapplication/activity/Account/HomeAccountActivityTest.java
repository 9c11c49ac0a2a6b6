/*
 * Exercises the account home screen and the settings screen it opens under Robolectric, against a
 * test server whose data each test can read or edit. The @Before method stores a token and a
 * logged-in user with only an id, so the name, email and store credit must come from the server's
 * profile. Each test builds an activity and polls with waitUntil, idling the main looper, until
 * the server's answers are shown. It then taps views and checks the activity started next, values
 * saved in the session manager, or the server's own data. openSettings stores the country and
 * currency lists the settings screen reads before reaching that screen from the account screen.
 */
package com.alvefen.tclapplication.activity.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.AlertMe.MyAlertActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.MyProfileActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.Settings.LanguageActivity;
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.TlcCashActivity;
import com.alvefen.tclapplication.activity.SplashScreen.SplashActivity;
import com.alvefen.tclapplication.activity.SplashScreen.WelcomeActivity;
import com.alvefen.tclapplication.activity.my_purchase.NewPurchasesActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** The account home of a logged-in user, filled from the server's profile. */
@RunWith(RobolectricTestRunner.class)
public class HomeAccountActivityTest {

    /**
     * Each test reaches its server and data through api.server(); edits made there are in place
     * before the first screen is built.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    @Before
    public void loggedInAsSara() {
        // The server's data must hold this token: the logout test checks afterwards that
        // userByToken no longer finds it.
        MyApplication.getSessionManager().setToken("token-sara-1");
        MyApplication.getSessionManager().setUserLogin(true);
        MyApplication.getSessionManager().setTlcCashEnable(1);
        // Only the id is set here, so the name and email the first test reads can only appear once
        // the profile request has answered.
        com.alvefen.tclapplication.object.User user = new com.alvefen.tclapplication.object.User();
        user.setId(1);
        MyApplication.getUserStorage().setLoggedUser(user);
    }

    @Test
    public void showsTheNameStoreCreditAndTheMenuRows() throws Exception {
        HomeAccountActivity activity = Robolectric.buildActivity(HomeAccountActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.textView_user_name);
        // Waits for the surname because the profile arrives asynchronously; reading the field
        // earlier would see whatever the layout held before the answer.
        waitUntil(() -> name.getText().toString().contains("Haddad"));

        // Compared literally, so the two spaces between the names are part of the expected text.
        assertEquals("Sara  Haddad", name.getText().toString());
        assertEquals("sara@example.com", ((TextView) activity.findViewById(R.id.textView_user_email)).getText().toString());
        // Her account's date (1700000000 s), as the time zone shows it.
        String since = ((TextView) activity.findViewById(R.id.tvSince)).getText().toString();
        // The pattern allows two neighbouring days because the day shown depends on the JVM's
        // default time zone.
        assertTrue(since, since.matches("Member since 1[45] Nov 2023"));
        // The store credit row shows the server's 40 US dollars in the app's currency.
        waitUntil(() -> texts(activity.findViewById(R.id.button_tlc_cash)).contains(AppSettings.currencyFormat(activity, 40)));

        // Each row pairs a clickable view id with the activity its click must start.
        Object[][] rows = {
                {R.id.button_my_items, MyItemsActivity.class},
                {R.id.button_my_purchases, NewPurchasesActivity.class},
                {R.id.button_my_profile, MyProfileActivity.class},
                {R.id.button_my_alert, MyAlertActivity.class},
                {R.id.button_tlc_cash, TlcCashActivity.class},
                {R.id.button_setting_language, LanguageActivity.class},
                {R.id.button_about_us, AboutUsActivity.class},
        };
        for (Object[] row : rows) {
            // Each click should start exactly one activity; getNextStartedActivity removes it from
            // the queue, so every row reads its own intent, and a row that starts nothing fails on
            // a null intent.
            activity.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logOutEndsTheServersSessionAndGoesBackToWelcome() throws Exception {
        HomeAccountActivity activity = Robolectric.buildActivity(HomeAccountActivity.class).setup().get();
        // Log out asks for confirmation first; the test answers with the dialog's positive button.
        activity.findViewById(R.id.button_log_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // peek leaves the intent queued, so the next line can still take it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // Checks the server side too: the token no longer maps to a user, so logging out reached
        // the server and not only the local session.
        assertNull(api.server().data().userByToken("token-sara-1"));
        assertFalse(MyApplication.getSessionManager().isUserLogin());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the row's size is real
    public void settingsShipToOpensTheCountryListAndTakesTheCountryTapped() throws Exception {
        LanguageActivity settings = openSettings(api.server().data().array("currencies"));
        ScreenTap.on(settings.findViewById(R.id.contain_shipping_country));
        // The country picker opens as a dialog, which is then the latest one ShadowDialog reports.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_settings);
        // Row index 1 of the dialog's list; the expected name ties this test to the order of the
        // server's country list.
        ScreenTap.on(countries.getChildAt(1).findViewById(R.id.settingsName));
        assertEquals("Saudi Arabia", ((TextView) settings.findViewById(R.id.shippingCountry)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the row's size is real
    public void settingsShipToACountryWhoseCurrencyIsNotListedSavesItAndKeepsTheCurrency() throws Exception {
        com.google.gson.JsonArray currencies = api.server().data().array("currencies");
        currencies.remove(3); // the Kuwaiti dinar: the list the app keeps does not offer it
        LanguageActivity settings = openSettings(currencies);
        TextView currency = settings.findViewById(R.id.currencyName);
        // The currency text before any change is kept as the expected value, both on screen and in
        // the saved settings.
        String shown = currency.getText().toString();
        ScreenTap.on(settings.findViewById(R.id.contain_shipping_country));
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_settings);
        // Row index 2, expected to be Kuwait, whose currency was removed from the kept list above.
        ScreenTap.on(countries.getChildAt(2).findViewById(R.id.settingsName));
        assertEquals("Kuwait", ((TextView) settings.findViewById(R.id.shippingCountry)).getText().toString());
        // The shown currency stays because the kept list has no currency for the new country to
        // switch to.
        assertEquals(shown, currency.getText().toString());

        ScreenTap.on(settings.findViewById(R.id.save_settings));
        // The country is stored as a two-letter code only after the save request completes, hence
        // the wait.
        waitUntil(() -> "KW".equals(MyApplication.getSessionManager().getSettingsShippingCountry()));
        assertEquals(shown, MyApplication.getSessionManager().getCurrencySettings());
        // With only the country changed, the screen finishes on save, without the restart prompt
        // the next test sees.
        assertTrue(settings.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the rows' sizes are real
    public void settingsNewCountryAndLanguageAreBothSavedAndTheRestartPromptRestartsTheApp() throws Exception {
        LanguageActivity settings = openSettings(api.server().data().array("currencies"));
        ScreenTap.on(settings.findViewById(R.id.contain_shipping_country));
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_settings);
        ScreenTap.on(countries.getChildAt(1).findViewById(R.id.settingsName)); // Saudi Arabia
        ScreenTap.on(settings.findViewById(R.id.contain_language));
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_settings);
        ScreenTap.on(languages.getChildAt(1).findViewById(R.id.settingsName)); // Arabic

        ScreenTap.on(settings.findViewById(R.id.save_settings));
        // Taken right after the save tap and before any waiting, while the restart prompt is the
        // latest dialog.
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        waitUntil(() -> "SA".equals(MyApplication.getSessionManager().getSettingsShippingCountry()));
        assertTrue(restart.isShowing());
        // The screen stays open while the prompt waits for an answer.
        assertFalse(settings.isFinishing());

        ScreenTap.on(restart.getButton(DialogInterface.BUTTON_POSITIVE));
        // Language and currency are saved only after the positive answer; SAR goes with the
        // country picked.
        assertEquals(settings.getString(R.string.Arabic), MyApplication.getSessionManager().getAppsLanguage());
        assertEquals("SAR", MyApplication.getSessionManager().getCurrencySettings());
        // Restarting the app means starting SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the row's size is real
    public void settingsSaveThatCannotReachTheServerTakesTheLoadingAwayAndKeepsTheScreen() throws Exception {
        LanguageActivity settings = openSettings(api.server().data().array("currencies"));
        ScreenTap.on(settings.findViewById(R.id.contain_shipping_country));
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_settings);
        ScreenTap.on(countries.getChildAt(1).findViewById(R.id.settingsName));

        MyApplication.getSessionManager().setBaseUrlServer("http://127.0.0.1:1"); // no server answers there
        ScreenTap.on(settings.findViewById(R.id.save_settings));
        // Read at once, so the test holds the loading dialog that the save shows and not a later
        // one.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertNull(loading.findViewById(R.id.recyclerView_settings)); // the loading dialog, not the country list
        // The failed request must dismiss the loading dialog; a dialog left showing would make
        // this wait time out.
        waitUntil(() -> !loading.isShowing());
        assertFalse(settings.isFinishing());
        // The picked country is still shown after the failure.
        assertEquals("Saudi Arabia", ((TextView) settings.findViewById(R.id.shippingCountry)).getText().toString());
    }

    /** The settings row of the account screen, once it shows her name, with these currencies kept by the app. */
    private LanguageActivity openSettings(com.google.gson.JsonArray currencies) throws InterruptedException {
        // Countries are stored as the raw JSON array text and currencies wrapped in an object
        // under a "currencies" key, the shapes these tests store for the settings screen to read.
        MyApplication.getSessionManager().setCountryCode(api.server().data().array("countries").toString());
        MyApplication.getSessionManager().setCurrencyList("{\"currencies\":" + currencies + "}");
        HomeAccountActivity activity = Robolectric.buildActivity(HomeAccountActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.textView_user_name);
        // The same wait as in the first test, so the account screen has loaded before settings is
        // opened from it.
        waitUntil(() -> name.getText().toString().contains("Haddad"));
        activity.findViewById(R.id.button_setting_language).performClick();
        // Built from the intent the account screen started, so the settings screen gets the same
        // extras as in the app.
        LanguageActivity settings = Robolectric.buildActivity(LanguageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        return settings;
    }

    /**
     * Collects, depth first, the text of every TextView under view, buttons included since they
     * are TextViews; other leaf views add nothing. The first test uses it to find the formatted
     * store credit among a row's labels.
     */
    private static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Polls the condition every 10 ms for up to 10 s, idling the main looper between checks so
     * that work posted to it, such as UI updates from finished requests, runs. A condition already
     * true returns without idling, and a timeout throws AssertionError.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
