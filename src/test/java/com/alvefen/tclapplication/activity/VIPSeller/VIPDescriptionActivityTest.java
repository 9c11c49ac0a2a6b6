/*
 * Checks VIPDescriptionActivity's call-me form. One country is stored in the session manager and
 * chosen as the user's, so the form shows that country's dial code, and the dial-code picker opens
 * a dialog. A too-short number is refused with an error text, and a valid one finishes the screen
 * after the server records it. The StandInApi rule supplies the server the request goes to, and
 * its data is read at the end.
 */
package com.alvefen.tclapplication.activity.VIPSeller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** The VIP seller's call-back request: a number of the chosen country reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class VIPDescriptionActivityTest {

    /**
     * The rule gives api.server(), whose vip_phones array is read after the request for the dial
     * code and number that were sent.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    public void aValidNumberIsSentAndAnInvalidOneIsRefused() throws Exception {
        // A one-entry country list in the session manager's JSON form. Its country_code matches
        // the user's code set on the next line, so the form starts with that entry's dial code.
        MyApplication.getSessionManager().setCountryCode("[{\"id\":225,\"name\":\"United Arab Emirates\",\"country_code\":\"AE\",\"dial_code\":\"+971\"}]");
        MyApplication.getSessionManager().setCurrentUserCountryCode("AE");
        VIPDescriptionActivity activity = Robolectric.buildActivity(VIPDescriptionActivity.class).setup().get();
        assertEquals("+971", ((TextView) activity.findViewById(R.id.dialCode)).getText().toString());
        EditText phone = activity.findViewById(R.id.editText_VIP_phone).findViewById(R.id.editText);
        // The dial code's picker opens the country list.
        ScreenTap.on(activity.findViewById(R.id.spinnerDialCode));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        ScreenTap.on(phone);
        // Two digits fail the screen's check. The error text must then be the invalid-phone
        // message, and nothing is sent.
        phone.setText("12");
        ScreenTap.on(activity.findViewById(R.id.button_call_me));
        assertEquals(activity.getString(R.string.msg_invalid_phone_num), ((TextView) activity.findViewById(R.id.tvErrorText)).getText().toString());

        phone.setText("501234567");
        ScreenTap.on(activity.findViewById(R.id.button_call_me));
        // The screen finishes only after the server answers, so the test waits instead of
        // asserting at once.
        waitUntil(activity::isFinishing);
        JsonObject request = api.server().data().array("vip_phones").get(0).getAsJsonObject();
        assertEquals("+971", request.get("dial_code").getAsString());
        assertEquals("501234567", request.get("phone_number").getAsString());
    }

    /**
     * Polls the condition for up to 10 seconds of wall time. Between checks it runs the main
     * looper's queued tasks and sleeps 10 ms, so the server's answer has time to arrive and its
     * callback can run. If the condition is still false at the deadline, it throws an
     * AssertionError.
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
