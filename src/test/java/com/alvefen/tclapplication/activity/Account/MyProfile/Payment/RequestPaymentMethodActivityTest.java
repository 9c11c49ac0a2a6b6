/*
 * Checks adding payout methods against the server's payment_details rows. A bank transfer form,
 * chosen through a country dialog, is refused for a bad IBAN and stored otherwise. Each stored
 * method then waits in a code dialog until the code the server saved for it is typed. The second
 * test runs the same flow from the profile's Payment information screen through add and
 * saveAndVerify. It pauses and resumes the profile activity around each child screen and finally
 * reads the listed methods. waitFor and idle run the main looper while answers arrive from other
 * threads.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alvefen.tclapplication.AppDriver;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyProfile.MyProfileActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileResponse;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * A bank transfer payout method is saved only with an IBAN whose check digits are right; once its
 * code is verified its form closes, and a second method can be added from Payment information.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPaymentMethodActivityTest {

    /**
     * Holds the server data. New methods are appended to its payment_details array, so a count
     * taken before a save gives the index of the new row.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    /**
     * The token and the stored profile must be in place before any screen is built. The country
     * list here also carries a currency.
     */
    @Before
    public void logIn() throws Exception {
        MyApplication.getSessionManager().setToken("token-sara-1");
        ProfileResponse.keep(RetrofitUtils.retrofitV3().create(Apis.class)
                .getProfileV3("en", "AE", "1", "token-sara-1").execute().body().getAsJsonObject("data"));
        MyApplication.getSessionManager().setCountryCode("[{\"id\":225,\"name\":\"United Arab Emirates\",\"country_code\":\"AE\","
                + "\"dial_code\":\"+971\",\"currency\":\"AED\"}]");
    }

    @Test
    public void aBankTransferWithAWrongIbanIsRefusedAndWithTheRightOneSaved() {
        // Counted first, so the test can show the refused IBAN adds nothing and can find the new
        // row at this index.
        int before = api.server().data().array("payment_details").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestPaymentMethodActivity.class);
        intent.putExtra("REQUEST_PAYMENT_METHOD_TYPE", 101);
        // The screen is opened directly from an Intent with a type extra rather than through the
        // profile.
        RequestPaymentMethodActivity activity = Robolectric.buildActivity(RequestPaymentMethodActivity.class, intent).setup().get();
        activity.findViewById(R.id.buttonAddBankTransfer).performClick();
        idle();

        activity.findViewById(R.id.bankTransferCountry).performClick();
        idle();
        // Choosing the country shows the bank transfer form for that country, looked up next by
        // its id.
        AppDriver.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "United Arab Emirates").performClick();
        idle();

        View form = activity.findViewById(R.id.bankTransferFormForUAE);
        ((EditText) form.findViewById(R.id.holderName)).setText("Sara Haddad");
        ((EditText) form.findViewById(R.id.bankName)).setText("Emirates NBD");
        ((EditText) form.findViewById(R.id.swiftCode)).setText("EBILAEAD");
        ((EditText) form.findViewById(R.id.iBan)).setText("AE070331234567890123457");
        // This IBAN differs from the accepted one only in its last digit, so its check digits
        // fail. The screen then shows the wrong-key message in a dialog.
        activity.findViewById(R.id.buttonSubmit).performClick();
        waitFor(() -> shown(activity.getString(R.string.text_iban_invalid_wrong_key)));
        // The refused IBAN never reaches the server, so the row count is unchanged.
        assertEquals(before, api.server().data().array("payment_details").size());

        ((EditText) form.findViewById(R.id.iBan)).setText("AE070331234567890123456");
        activity.findViewById(R.id.buttonSubmit).performClick();
        waitFor(() -> api.server().data().array("payment_details").size() == before + 1);
        // The new row is at the old count. It holds the method name and the IBAN as typed, and
        // stays unverified until its code is entered.
        JsonObject saved = api.server().data().array("payment_details").get(before).getAsJsonObject();
        assertEquals("Bank Transfer", saved.get("payment_method").getAsString());
        assertEquals("AE070331234567890123456", saved.get("iban").getAsString());
        assertEquals(0, saved.get("is_verified").getAsInt());
        // the new method waits for the code sent to the user
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.codeVerify) != null);
        // The code dialog is still open because no code has been typed yet.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedBankTransferClosesItsFormAndAPayPalAddressIsAddedAfterIt() {
        // The controller is kept rather than only the activity, so the profile can be paused and
        // resumed around each child screen.
        ActivityController<MyProfileActivity> profile = Robolectric.buildActivity(MyProfileActivity.class).setup();
        ScreenTap.on(profile.get().findViewById(R.id.button_payment_info));

        RequestPaymentMethodActivity bank = add(profile, R.id.buttonAddBankTransfer);
        ScreenTap.on(bank.findViewById(R.id.bankTransferCountry));
        ScreenTap.on(AppDriver.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "United Arab Emirates"));
        View form = bank.findViewById(R.id.bankTransferFormForUAE);
        ((EditText) form.findViewById(R.id.holderName)).setText("Sara Haddad");
        ((EditText) form.findViewById(R.id.bankName)).setText("Emirates NBD");
        ((EditText) form.findViewById(R.id.swiftCode)).setText("EBILAEAD");
        ((EditText) form.findViewById(R.id.iBan)).setText("AE070331234567890123456");
        // The bank transfer is saved and verified first. Resuming the profile brings it back
        // before the second method is added from it.
        saveAndVerify(bank);
        profile.resume();

        RequestPaymentMethodActivity payPal = add(profile, R.id.buttonAddPaypal);
        ((EditText) ((android.view.ViewGroup) payPal.findViewById(R.id.payPalForm)).getChildAt(1)).setText("sara@example.com");
        saveAndVerify(payPal);
        profile.resume();
        // idleFor also moves the looper's clock on by 100 ms, so tasks posted with a short delay
        // run as well.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        // The visible texts of the payment list must hold the IBAN, and the PayPal address
        // followed by its Edit label.
        String listed = AppDriver.visibleTexts(profile.get().findViewById(R.id.recyclerViewPaymentMethod)).toString();
        assertTrue(listed, listed.contains("AE070331234567890123456") && listed.contains("sara@example.com, Edit"));
    }

    /** Taps Payment information's "Add payment method", then the method's button on the screen it opens. */
    private static RequestPaymentMethodActivity add(ActivityController<MyProfileActivity> profile, int method) {
        // The profile is paused by hand, as leaving it would do. The Intent it started is then
        // turned into the next activity.
        ScreenTap.on(profile.get().findViewById(R.id.buttonAddNewMethod));
        profile.pause();
        RequestPaymentMethodActivity activity = Robolectric.buildActivity(RequestPaymentMethodActivity.class,
                shadowOf(profile.get()).getNextStartedActivity()).setup().get();
        ScreenTap.on(activity.findViewById(method));
        return activity;
    }

    /** Saves the form, verifies it with the code the server sent and waits for the form to close. */
    private void saveAndVerify(RequestPaymentMethodActivity activity) {
        JsonArray methods = api.server().data().array("payment_details");
        // Index of the new row: with two methods already stored, the new one is at index 2, and
        // its verify_code is what gets typed.
        int before = methods.size();
        ScreenTap.on(activity.findViewById(R.id.buttonSubmit));
        // Waits for a dialog that is both showing and holds the code field, because the country
        // picker may still be the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.codeVerify) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.codeVerify)).setText(methods.get(before).getAsJsonObject().get("verify_code").getAsString());
        ScreenTap.on(code.findViewById(R.id.buttonVerify));
        // The form closes itself only after the server accepts the code.
        waitFor(activity::isFinishing);
    }

    /** Whether the latest dialog shows the text. */
    private static boolean shown(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog at all, or one already closed, counts as not shown.
        return dialog != null && dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text);
    }

    private static boolean contains(View view, String text) {
        return AppDriver.viewWithText(view, text) != null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper every 20 ms until the condition holds. The test fails with a timeout
     * after about 10 s.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
