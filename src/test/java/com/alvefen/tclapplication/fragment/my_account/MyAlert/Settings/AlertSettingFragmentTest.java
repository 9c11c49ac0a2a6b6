/*
 * Opens MyAlertActivity against a local ApiServer and checks how the alert settings screen loads,
 * edits and saves a user's alert settings. setUp points the session at the server, logs in user 1,
 * builds the activity and waits until the settings the server holds have been applied to the check
 * views. The tests click those views and read the result back from the server's alert_settings row
 * through setting. Every asynchronous step is awaited with waitFor, which pumps the main looper
 * and fails after 10 seconds.
 */
package com.alvefen.tclapplication.fragment.my_account.MyAlert.Settings;

import com.alvefen.tclapplication.testing.ButterKnifeClicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.AlertMe.MyAlertActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomAlertSettingsCircleChecked;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.object.User;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

/**
 * My alerts from the account home: the settings the server holds are shown, a change is saved to
 * the server, and the screen's rules on what may be saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AlertSettingFragmentTest {

    /**
     * A new server for each test, started in setUp and stopped in tearDown, so one test's saves
     * never leak into the next.
     */
    private ApiServer server;
    private MyAlertActivity activity;
    private CustomAlertSettingsCircleChecked phone;
    private CustomAlertSettingsCircleChecked email;
    private CustomAlertSettingsCircleChecked whenAvailable;
    private CustomAlertSettingsCircleChecked onceADay;
    private CustomButton save;

    @Before
    public void setUp() throws Exception {
        ButterKnifeClicks.enable();
        server = ApiServer.start();
        // The base URL and the token must be set before the activity is built, because the
        // activity asks for the settings during setup.
        MyApplication.getSessionManager().setBaseUrlServer(server.url());
        MyApplication.getSessionManager().setToken("token-sara-1");
        User user = new User();
        user.setId(1);
        user.setShippingCountry(1);
        // User id 1 is the user_id that setting() looks up in the server's alert_settings.
        MyApplication.getUserStorage().setLoggedUser(user);

        // setup() takes the activity through create, start and resume. The settings request it
        // sends there returns later.
        activity = Robolectric.buildActivity(MyAlertActivity.class).setup().get();
        phone = activity.findViewById(R.id.checkPhone);
        email = activity.findViewById(R.id.checkEmail);
        whenAvailable = activity.findViewById(R.id.receiveAlertWhenAvailable);
        onceADay = activity.findViewById(R.id.receiveAlertOnceADay);
        save = activity.findViewById(R.id.buttonSaveNotification);
        // Sara's saved settings: by phone, when an item is available.
        waitFor(phone::isChecked);
        assertTrue(whenAvailable.isChecked());
        assertFalse(email.isChecked());
        assertFalse(onceADay.isChecked());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savesTheChangedSettingsToTheServer() {
        // Save stays disabled until the choices differ from what was loaded.
        assertFalse(save.isEnableClick());
        email.performClick();
        onceADay.performClick();
        assertTrue(email.isChecked());
        assertTrue(onceADay.isChecked());
        assertFalse(whenAvailable.isChecked());
        assertTrue(save.isEnableClick());

        save.performClick();
        // Saving is asynchronous, so the test polls the server's row until the email flag changes
        // before it checks the other fields.
        waitFor(() -> setting("receive_on_email") == 1);
        assertEquals(1, setting("receive_on_phone"));
        assertEquals(1, setting("once_a_day"));
        assertEquals(0, setting("when_item_available"));
        // After the server answers, the saved choices become the new baseline and save is disabled
        // again.
        waitFor(() -> !save.isEnableClick());
    }

    @Test
    public void aChannelNeedsAFrequencyAndTurningAllOffIsConfirmed() {
        // A channel without a frequency is not saved.
        whenAvailable.performClick();
        assertFalse(whenAvailable.isChecked());
        // The save is refused with a toast, and the server row still has when_item_available at 1.
        save.performClick();
        // Runs the looper so the toast posted by the click is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.alert_save_alert_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, setting("when_item_available"));

        // Without a channel no frequency can be picked; all off is saved once confirmed.
        phone.performClick();
        assertFalse(phone.isChecked());
        onceADay.performClick();
        // With no channel checked, clicking a frequency leaves it unchecked.
        assertFalse(onceADay.isChecked());
        save.performClick();
        // Turning everything off opens a confirmation AlertDialog. Only its positive button sends
        // the save.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> setting("receive_on_phone") == 0);
        assertEquals(0, setting("when_item_available"));
    }

    private int setting(String key) {
        // Holds the store's monitor during the lookup, so the read does not interleave with any
        // writer that locks the same object.
        synchronized (server.data()) {
            JsonObject settings = server.data().find("alert_settings", "user_id", "1");
            // getAsInt fails if the row lacks the key, so each key read here must exist in the
            // server's row.
            return settings.get(key).getAsInt();
        }
    }

    /** Runs the main looper until the server's answer has reached the screen. */
    private static void waitFor(BooleanSupplier condition) {
        // Unlike the loop in MppPresenterTest, this one fails with its own message once the 10
        // second deadline passes.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The screen got no answer from the server");
            }
            // idleFor moves the looper clock forward 20 ms and runs the tasks due in that window,
            // including delayed ones.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
