/*
 * Opens PhoneNumberVerificationDialog for phone 102 against a local ApiServer and types a wrong
 * code, then the right one. The server row is given a known verify code first, so the test knows
 * which code is right. The callback passed to the dialog flips a flag, and the test checks that it
 * stays false after the wrong code and becomes true only after the right one. waitFor pumps the
 * main looper while the server's answers arrive.
 */
package com.alvefen.tclapplication.fragment.my_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

/** The phone code dialog checks the typed code with the server and tells its caller only when it is right. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberVerificationDialogTest {

    private ApiServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // A new server per test; tearDown stops it.
        server = ApiServer.start();
        MyApplication.getSessionManager().setBaseUrlServer(server.url());
        MyApplication.getSessionManager().setToken("token-sara-1");
        // create() alone is enough here: the activity only serves as the dialog's context.
        activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wrongCodeShowsTheErrorAndKeepsTheDialogOpenUntilTheRightCode() {
        // Puts a known code on row 102, so the test knows which code is correct.
        server.data().find("user_phones", "id", "102").addProperty("verify_code", "4821");
        // A one-element array, because the lambda cannot assign a local variable.
        boolean[] verified = {false};
        PhoneNumberVerificationDialog dialog = new PhoneNumberVerificationDialog(activity, "102", "+971",
                "559876543", () -> verified[0] = true);
        dialog.show();
        View error = dialog.findViewById(R.id.tvError);
        EditText code = dialog.findViewById(R.id.codeVerify);

        code.setText("1111");
        dialog.findViewById(R.id.buttonVerify).performClick();
        // The error view only becomes visible after the server has rejected the code.
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(verified[0]);
        assertTrue(dialog.isShowing());

        code.setText("4821");
        dialog.findViewById(R.id.buttonVerify).performClick();
        waitFor(() -> verified[0]);

        // The right code closes the dialog, and the server marks row 102 as verified.
        assertFalse(dialog.isShowing());
        assertEquals(1, server.data().find("user_phones", "id", "102").get("is_verified").getAsInt());
    }

    /** Runs the main looper until the server's answer has been handled. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // On timeout the loop just ends; the assertion after it then reports the failure.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Sets the interrupt flag again and keeps polling until the condition holds or the
                // deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }
}
