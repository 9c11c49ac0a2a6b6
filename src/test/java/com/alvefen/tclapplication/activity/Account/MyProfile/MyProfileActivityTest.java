/*
 * Robolectric tests that drive the profile screens against the server behind the `api` rule, and
 * check both that server's records and the app's stored user after each edit. `logIn` sets the
 * session before every test. Most tests change the server's data, call `loadProfile`, build
 * `MyProfileActivity`, act through clicks or `ScreenTap`, and poll with `waitFor` until the
 * server's answer has reached the app. The phone checks chain through shared helpers:
 * `verifyNewPrimaryFromMyAddress` calls `verifyNewPrimary`, which calls `enterCodes`. Several
 * tests keep references to server records and read them after a save, so they see what the server
 * writes into those objects.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvefen.tclapplication.AppDriver;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.VerifyPhoneFragment;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The profile screens save what the user edits on the server and keep the new profile. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    /**
     * As a JUnit rule it wraps each test, and every test reaches the server's records through
     * `api.server().data()`.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    @Before
    public void logIn() throws Exception {
        // `loadProfile` sends this same token when it asks for the profile, so the two values must
        // stay equal.
        MyApplication.getSessionManager().setToken("token-sara-1");
        MyApplication.getSessionManager().setCountryCode(
                "[{\"id\":225,\"name\":\"United Arab Emirates\",\"country_code\":\"AE\",\"dial_code\":\"+971\",\"nationality\":\"Emirati\"}]");
        MyApplication.getSessionManager().setAllBrands("[]");
        MyApplication.getSessionManager().setMultiCountry("AE");
    }

    /** Loads the profile from the server into the app's store, as the account home does. */
    private void loadProfile() throws Exception {
        // `execute()` runs the request on the test thread, so the kept profile is ready before any
        // activity is built. A null body would fail at the next line.
        JsonObject body = RetrofitUtils.retrofitV3().create(Apis.class)
                .getProfileV3("en", "AE", "1", "token-sara-1").execute().body();
        // The kept profile holds the server's data as it stood at this call, so a test must change
        // the server's data before calling this.
        ProfileResponse.keep(body.getAsJsonObject("data"));
    }

    @Test
    public void editedPersonalInfoIsSavedAndKept() throws Exception {
        // Builds a primary address (`primary` 1) whose country 225 and dial code +971 match the
        // session's country list.
        JsonObject address = new JsonObject();
        address.addProperty("id", 7);
        address.addProperty("user_id", 1);
        address.addProperty("street", "12 Marina Walk");
        address.addProperty("city", "Dubai");
        address.addProperty("state", "Dubai");
        address.addProperty("country_id", 225);
        address.addProperty("dial_code", "+971");
        address.addProperty("phone", "501234567");
        address.addProperty("primary", 1);
        // It is added before `loadProfile`, so the kept profile includes it.
        api.server().data().array("user_addresses").add(address);
        loadProfile();

        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        activity.findViewById(R.id.button_person_info).performClick();
        // Runs the main-looper work queued by the click, so the personal-info views exist before
        // they are looked up.
        idle();
        // `firstName` is a container; the text goes into the `editText` inside it.
        EditText firstName = activity.findViewById(R.id.firstName).findViewById(R.id.editText);
        firstName.setText("Sarah");
        activity.findViewById(R.id.btnSavePersonalInfo).performClick();

        // The stored user changes only after the server has answered the save, so the server's
        // record is checked after this wait.
        waitFor(() -> "Sarah".equals(MyApplication.getUserStorage().getLoggedUser().getFirstName()));
        assertEquals("Sarah", api.server().data().find("users", "id", "1").get("first_name").getAsString());
        assertEquals("Sarah", MyApplication.getUserStorage().getLoggedUser().getFirstName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGenderAndDateOfBirthTappedOnTheScreenAreSaved() throws Exception {
        loadProfile();
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        ScreenTap.on(activity.findViewById(R.id.button_person_info));
        ScreenTap.on(activity.findViewById(R.id.gender_male));
        ScreenTap.on(activity.findViewById(R.id.tvDateOfBirth));
        // Tapping the date of birth shows this picker as the most recent dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `updateDate` takes a zero-based month, so 10 is November, and the server should store
        // "1990-11-17".
        picker.updateDate(1990, 10, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScreenTap.on(activity.findViewById(R.id.btnSavePersonalInfo));

        // This is the server's own record for user 1; the wait re-reads it until the save has
        // updated it.
        JsonObject sara = api.server().data().find("users", "id", "1");
        waitFor(() -> "male".equals(sara.get("gender").getAsString()));
        assertEquals("1990-11-17", sara.get("date_of_birth").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDateOfBirthKeptInAnotherFormIsShownAsItIsWithTheRestOfPersonalInfo() throws Exception {
        api.server().data().find("users", "id", "1").addProperty("date_of_birth", "17/11/1990");
        loadProfile();
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        ScreenTap.on(activity.findViewById(R.id.button_person_info));

        assertEquals("17/11/1990", ((TextView) activity.findViewById(R.id.tvDateOfBirth)).getText().toString());
        // The phone number comes from the server's data, because this test never enters one.
        assertEquals("501234567", ((EditText) activity.findViewById(R.id.etPhoneNumber)).getText().toString());
        // Tapping a date kept in the other form must leave the personal-info form up with Save
        // still shown.
        ScreenTap.on(activity.findViewById(R.id.tvDateOfBirth));
        assertTrue(activity.findViewById(R.id.btnSavePersonalInfo).isShown());
    }

    @Test
    public void anAddressIsAddedAsThePrimaryOneWithThePhoneAndThenEdited() throws Exception {
        // The waits below expect exactly one address after the save, so this removal must leave
        // the server's list empty.
        api.server().data().array("user_addresses").remove(0);
        loadProfile();
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        activity.findViewById(R.id.button_my_address).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.firstName)).setText("Sara");
        ((EditText) activity.findViewById(R.id.lastName)).setText("Haddad");
        ((EditText) activity.findViewById(R.id.address)).setText("12 Marina Walk");
        ((EditText) activity.findViewById(R.id.city)).setText("Dubai");
        ((EditText) activity.findViewById(R.id.state)).setText("Dubai");
        View save = activity.findViewById(R.id.saveAddress);
        // Save must be shown and at least 24 px tall, so it is laid out where it can be tapped.
        assertTrue(save.isShown() && save.getHeight() >= 24);
        save.performClick();

        waitFor(() -> api.server().data().array("user_addresses").size() == 1);
        JsonObject saved = api.server().data().array("user_addresses").get(0).getAsJsonObject();
        assertEquals("12 Marina Walk", saved.get("street").getAsString());
        // The phone was not typed here; the new address carries the profile's number, so "+971"
        // joined with "501234567" is expected.
        assertEquals("+971 501234567", saved.get("dial_code").getAsString() + " " + saved.get("phone").getAsString());
        // The only address becomes the primary one.
        assertEquals(1, saved.get("primary").getAsInt());
        waitFor(() -> MyApplication.getUserStorage().getLoggedUser().getAddress().contains("Marina"));
        // The saved address must also be the local database's default address.
        assertEquals("12 Marina Walk", com.alvefen.tclapplication.localstorage.DatabaseHelper
                .getInstance(activity).getUserDefaultAddress().getStreet());

        // Opened again, the address is edited.
        MyProfileActivity again = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // A second activity opens the form again, now filled from the address saved above.
        again.findViewById(R.id.button_my_address).performClick();
        idle();
        ((EditText) again.findViewById(R.id.address)).setText("5 Palm Road");
        again.findViewById(R.id.saveAddress).performClick();
        // `saved` is the same server record, so the wait sees the edit once the server updates it.
        waitFor(() -> "5 Palm Road".equals(saved.get("street").getAsString()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAddressSavedWhileNoneIsPrimaryIsAdded() throws Exception {
        // `primary` is set to the string "0", so the profile loads with no primary address.
        api.server().data().array("user_addresses").get(0).getAsJsonObject().addProperty("primary", "0");
        loadProfile();
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        ScreenTap.on(activity.findViewById(R.id.button_my_address));
        ScreenTap.on(activity.findViewById(R.id.layoutCountry));
        // Picks the session's only country from the dialog that tapping the country row shows.
        ScreenTap.on(AppDriver.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "United Arab Emirates"));
        ((EditText) activity.findViewById(R.id.firstName)).setText("Sara");
        ((EditText) activity.findViewById(R.id.lastName)).setText("Haddad");
        ((EditText) activity.findViewById(R.id.address)).setText("5 Palm Road");
        ((EditText) activity.findViewById(R.id.city)).setText("Dubai");
        ((EditText) activity.findViewById(R.id.state)).setText("Dubai");
        ScreenTap.on(activity.findViewById(R.id.saveAddress));

        // The old address stays and the new one is appended, so the list grows to 2 with the new
        // street at index 1.
        waitFor(() -> api.server().data().array("user_addresses").size() == 2);
        assertEquals("5 Palm Road", api.server().data().array("user_addresses").get(1).getAsJsonObject().get("street").getAsString());
    }

    @Test
    public void aWrongCurrentPasswordShowsTheServersMessageAndTheNewOneOpensTheNextLogin() throws Exception {
        loadProfile();
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.button_change_password).getVisibility());
        profile.findViewById(R.id.button_change_password).performClick();
        // The started intent is passed to `buildActivity`, so the password screen receives the
        // profile's extras.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        // The first attempt uses a wrong current password, and the toast must carry the server's
        // message.
        changePassword(activity, "wrong-one");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The current password is incorrect.", ShadowToast.getTextOfLatestToast());
        // "Secret123" must be the server's current password for this user; after it succeeds the
        // screen finishes.
        changePassword(activity, "Secret123");
        waitFor(activity::isFinishing);

        // Logging in with "Newer789" shows that the server kept the new password.
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        idle();
        View tab = login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginRegisterActivity.LoginFragment).findFirst().get().getView();
        ((EditText) tab.findViewById(R.id.textField_email)).setText("sara@example.com");
        ((EditText) tab.findViewById(R.id.textField_password)).setText("Newer789");
        tab.findViewById(R.id.button_normal_login).performClick();
        waitFor(login::isFinishing);
        // The token the login stored must belong to user 1 on the server.
        assertEquals(1, api.server().data().userByToken(MyApplication.getSessionManager().getToken()).get("id").getAsInt());
    }

    private static void changePassword(ChangePasswordActivity activity, String current) {
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.editText_current_password)).setText(current);
        ((EditText) activity.findViewById(R.id.editText_new_password)).setText("Newer789");
        ((EditText) activity.findViewById(R.id.editText_confirm_new_password)).setText("Newer789");
        // The new and confirm fields hold the same value, which the later login uses.
        activity.findViewById(R.id.button_change_password).performClick();
    }

    @Test
    public void aPayoutApprovalWhosePhoneAwaitsItsCodeOpensTheCodeScreenWhichVerifiesIt() throws Exception {
        loadProfile();
        JsonObject phone = api.server().data().find("user_phones", "id", "102");
        phone.addProperty("verify_code", "4321");
        // The extras ask for payout approval, and `PRIMARY_TELEPHONE_ID` names record 102.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class)
                .putExtra("IS_APPROVE_PAYOUT", true)
                .putExtra("APPROVE_PAYOUT_TYPE", 222)
                .putExtra("PRIMARY_TELEPHONE_ID", "102");
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class, intent).setup().get();
        idle();
        // With these extras the activity opens `VerifyPhoneFragment` at once in its frame.
        assertEquals(VerifyPhoneFragment.class,
                activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMyProfile).getClass());

        ((EditText) activity.findViewById(R.id.codeVerify)).setText("4321");
        activity.findViewById(R.id.buttonVerify).performClick();

        // A correct code finishes the activity with `RESULT_OK` and marks the phone record
        // verified.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, phone.get("is_verified").getAsInt());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewPrimaryNumberIsVerifiedWithBothCodesFromPersonalInfoAndFromMyAddress() throws Exception {
        loadProfile();
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        ScreenTap.on(activity.findViewById(R.id.button_person_info));
        ((EditText) activity.findViewById(R.id.etPhoneNumber)).setText("501112233");
        ScreenTap.on(activity.findViewById(R.id.btnSavePersonalInfo));
        // Saving a changed number opens the two-code form once the server answers.
        waitFor(() -> activity.findViewById(R.id.codeVerifyOldPhone) != null);
        verifyNewPrimary(activity.getWindow().getDecorView(), "501112233");

        verifyNewPrimaryFromMyAddress(activity, "502223344");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewPrimaryNumberVerifiedFromMyAddressIsTheOneMyAddressShowsWhenOpenedAgain() throws Exception {
        loadProfile();
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        verifyNewPrimaryFromMyAddress(activity, "502223344");
        // The stored user's telephone changes only after the verification has gone through.
        waitFor(() -> MyApplication.getUserStorage().getLoggedUser().getTelephone().contains("502223344"));

        MyProfileActivity again = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        ScreenTap.on(again.findViewById(R.id.button_my_address));
        // In the first row of `phoneForm`, child 1 is the number field, as in
        // `verifyNewPrimaryFromMyAddress`.
        ViewGroup shown = (ViewGroup) ((ViewGroup) again.findViewById(R.id.phoneForm)).getChildAt(0);
        assertEquals("502223344", ((EditText) shown.getChildAt(1)).getText().toString());
    }

    /** My address's phone is changed to number and verified in the dialog that its save opens. */
    private void verifyNewPrimaryFromMyAddress(MyProfileActivity activity, String number) {
        ScreenTap.on(activity.findViewById(R.id.button_my_address));
        ViewGroup phoneRow = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.phoneForm)).getChildAt(0);
        ((EditText) phoneRow.getChildAt(1)).setText(number);
        ScreenTap.on(activity.findViewById(R.id.saveAddress));
        // From My address the code form opens in a dialog, so the wait lasts until the latest
        // dialog contains it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.codeVerifyOldPhone) != null);
        verifyNewPrimary(ShadowDialog.getLatestDialog().getWindow().getDecorView(), number);
    }

    /** A wrong code shows the error; the codes the server sent to both numbers make the new one the verified primary. */
    private void verifyNewPrimary(View screen, String number) {
        // "00000" is expected to match neither code, so the error text must appear.
        enterCodes(screen, "00000", "00000");
        TextView error = screen.findViewById(R.id.tvError);
        waitFor(error::isShown);
        assertEquals("The code is not correct. Please try again.", error.getText().toString());
        JsonObject old = null;
        JsonObject added = null;
        for (JsonElement each : api.server().data().array("user_phones")) {
            JsonObject phone = each.getAsJsonObject();
            if (number.equals(phone.get("phone").getAsString())) {
                added = phone;
            } else if (phone.get("is_primary").getAsInt() == 1) {
                old = phone;
            }
        }
        // Clears toasts, so only the toast from the correct codes can meet the wait.
        ShadowToast.reset();
        // The codes are read from the server's records, the ones it sent to each number.
        enterCodes(screen, old.get("verify_code").getAsString(), added.get("verify_code").getAsString());
        waitFor(() -> "Your phone number has been verified.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, old.get("is_primary").getAsInt());
        // The product is 1 only when the new record is both primary and verified.
        assertEquals(1, added.get("is_primary").getAsInt() * added.get("is_verified").getAsInt());
    }

    private static void enterCodes(View screen, String oldCode, String newCode) {
        // Each code field is tapped before its text is set, as a user would focus it.
        EditText oldField = screen.findViewById(R.id.codeVerifyOldPhone).findViewById(R.id.editText);
        ScreenTap.on(oldField);
        oldField.setText(oldCode);
        EditText newField = screen.findViewById(R.id.codeVerifyNewPhone).findViewById(R.id.editText);
        ScreenTap.on(newField);
        newField.setText(newCode);
        ScreenTap.on(screen.findViewById(R.id.buttonVerify));
    }

    private static void idle() {
        // Runs the tasks the main looper holds that are due now, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each wait, so one that already holds returns at once.
        // Otherwise the loop gives up after 10,000 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                // The 20 ms sleep gives other threads time to deliver the server's answer before
                // the looper runs again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
