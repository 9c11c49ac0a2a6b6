/*
 * Drives the contact-us dialog on the about screen. A form without its message is refused with a
 * toast and stays open. Once the message is filled, the form is sent and the server behind the api
 * rule records exactly one message. Dialog buttons are clicked directly, and waitUntil pumps the
 * main looper until the dialog closes.
 */
package com.alvefen.tclapplication.activity.Account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.testing.StandInApi;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** About us: the contact-us form reaches the server; a form with an empty field is not sent. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /**
     * The rule provides the server whose data the test reads back after sending.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    public void contactUsSendsTheMessage() throws Exception {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        activity.findViewById(R.id.buttonContactUs).performClick();
        // Runs what the button click posted to the main looper, so the dialog exists before the
        // test fetches it as the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.contactName)).setText("Lena Weber");
        ((EditText) form.findViewById(R.id.contactEmail)).setText("lena@example.com");

        // Only the name and e-mail fields are filled, so the positive button must be refused with
        // the fields-required toast.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.msg_contact_us_fields_required), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.contactMessage)).setText("Is this bag still available?");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits for the dialog to close before it reads the server's data and the latest
        // toast.
        waitUntil(() -> !form.isShowing());

        JsonArray messages = api.server().data().array("contact_messages");
        // One message, not two, shows that the earlier refused click sent nothing.
        assertEquals(1, messages.size());
        assertEquals("Is this bag still available?", messages.get(0).getAsJsonObject().get("message").getAsString());
        assertEquals("Thank you, we will get back to you soon.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls the condition, running the main looper's pending work and sleeping 10 ms between
     * tries. It throws AssertionError once 10 000 ms have passed, and a condition that is already
     * true returns at once without idling.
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
