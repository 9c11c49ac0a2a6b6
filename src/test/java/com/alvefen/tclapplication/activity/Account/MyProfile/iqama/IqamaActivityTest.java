/*
 * Follows the iqama from the profile screen. The profile chooses which iqama screen to open and
 * passes it as the IqamaType extra, read here from the Intent it started, and IqamaActivity is
 * built from that Intent. The first test has no iqama: it saves one, then checks the server row,
 * the shown details and the type given on reopening. The second seeds an expired iqama and renews
 * it, which appends a second row. The user's country is set to SA on the server before the profile
 * is fetched for SA.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.iqama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

/**
 * The iqama the user gives from the profile is checked on the screen, kept by the server and then
 * shown, also when the profile opens it again.
 */
@RunWith(RobolectricTestRunner.class)
public class IqamaActivityTest {

    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aShortIdIsRefusedAndAFullOneWithItsExpirySavedAndShown() throws Exception {
        MyApplication.getSessionManager().setToken("token-sara-1");
        // The country is changed on the server row before the profile is fetched, so the stored
        // profile carries SA.
        api.server().data().find("users", "id", "1").addProperty("country_code", "SA");
        ProfileResponse.keep(RetrofitUtils.retrofitV3().create(Apis.class)
                .getProfileV3("en", "SA", "1", "token-sara-1").execute().body().getAsJsonObject("data"));
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        profile.findViewById(R.id.buttonIqamaDetails).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        // With no iqama stored, the profile asks for type 101.
        assertEquals(101, intent.getIntExtra("IqamaType", 0));
        IqamaActivity activity = Robolectric.buildActivity(IqamaActivity.class, intent).setup().get();

        EditText id = activity.findViewById(R.id.etIqamaId);
        // Five digits are refused by the screen itself, before any call: the error is checked with
        // no wait.
        id.setText("21234");
        activity.findViewById(R.id.btnSubmitIqamaDetail).performClick();
        TextView idError = activity.findViewById(R.id.tvIqamaIdErrorMsg);
        assertEquals(View.VISIBLE, idError.getVisibility());
        assertEquals(activity.getString(R.string.iqama_id_invalid_msg), idError.getText().toString());

        id.setText("2123456789");
        ScreenTap.on(activity.findViewById(R.id.tvExpiryDate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 2;
        // Months count from zero, so 4 is the fifth month. Two years ahead keeps the expiry in the
        // future.
        picker.updateDate(year, 4, 20);
        ScreenTap.on(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        ScreenTap.on(activity.findViewById(R.id.btnSubmitIqamaDetail));

        JsonObject user = api.server().data().find("users", "id", "1");
        // The user row has no iqamas array before the first save, so its presence means the save
        // has arrived.
        waitFor(() -> user.has("iqamas"));
        JsonObject saved = user.getAsJsonArray("iqamas").get(0).getAsJsonObject();
        assertEquals("2123456789", saved.get("iqma_id").getAsString());
        Calendar expiry = Calendar.getInstance();
        // expiry is kept in seconds, so it is turned into milliseconds before the year is read.
        expiry.setTimeInMillis(saved.get("expiry").getAsLong() * 1000);
        assertEquals(year, expiry.get(Calendar.YEAR));
        // After saving, the screen switches to showing the details, and the id text appears only
        // then.
        waitFor(() -> activity.findViewById(R.id.tvIqamaId) != null);
        assertEquals("2123456789", ((TextView) activity.findViewById(R.id.tvIqamaId)).getText().toString());
        // The expiry is shown day/month/year with two-digit parts, so month index 4 reads 05.
        assertEquals("20/05/" + year, ((TextView) activity.findViewById(R.id.tvIqamaExpire)).getText().toString());
        // The screen stays open after saving.
        assertFalse(activity.isFinishing());

        // Opened again from the profile, the saved iqama's details show.
        profile.findViewById(R.id.buttonIqamaDetails).performClick();
        // With an iqama now saved, the profile asks for type 102.
        assertEquals(102, shadowOf(profile).getNextStartedActivity().getIntExtra("IqamaType", 0));
    }

    @Test
    public void anExpiredIqamaIsRenewedFromItsScreen() throws Exception {
        MyApplication.getSessionManager().setToken("token-sara-1");
        JsonObject user = api.server().data().find("users", "id", "1");
        user.addProperty("country_code", "SA");
        JsonObject expired = new JsonObject();
        expired.addProperty("iqma_id", "2123456789");
        // 1000000 seconds after the epoch lies long in the past, so this iqama has expired.
        expired.addProperty("expiry", 1000000L);
        user.add("iqamas", new JsonArray());
        user.getAsJsonArray("iqamas").add(expired);
        ProfileResponse.keep(RetrofitUtils.retrofitV3().create(Apis.class)
                .getProfileV3("en", "SA", "1", "token-sara-1").execute().body().getAsJsonObject("data"));
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        profile.findViewById(R.id.buttonIqamaDetails).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        // An expired iqama makes the profile ask for type 103.
        assertEquals(103, intent.getIntExtra("IqamaType", 0));
        IqamaActivity activity = Robolectric.buildActivity(IqamaActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.etIqamaId)).setText("2123456780");
        activity.findViewById(R.id.tvExpiryDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // One year ahead, month index 0, so the new expiry is in the future.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picked date reach the screen before the submit button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Submit is a button the user sees and can tap.
        View submit = activity.findViewById(R.id.btnSaveIqamaDetails);
        // performClick also works on hidden views, so this checks that submit is shown and at
        // least 24 pixels tall.
        assertTrue(submit.isShown() && submit.getHeight() >= 24);
        submit.performClick();
        // Renewing appends a second row after the expired one rather than replacing it.
        waitFor(() -> user.getAsJsonArray("iqamas").size() == 2);
        assertEquals("2123456780", user.getAsJsonArray("iqamas").get(1).getAsJsonObject().get("iqma_id").getAsString());
    }

    /**
     * Runs the main looper every 20 ms until the condition holds. The test fails after about 10 s.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
