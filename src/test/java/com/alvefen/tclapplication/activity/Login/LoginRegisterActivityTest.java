/*
 * Exercises the login and sign-up screen end to end against the API rule's server. Each test
 * reaches the screen either through the splash and welcome screens or directly with an IS_LOGIN
 * extra. It then fills one tab's email and password, taps that tab's button and polls the main
 * looper until a toast appears or the activity finishes. Results are checked on the screen and in
 * the server's own data, through the user that the session's token belongs to. Both tabs'
 * fragments exist in the activity at once, so a tab's view is found by its fragment class.
 */
package com.alvefen.tclapplication.activity.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.activity.SplashScreen.SplashActivity;
import com.alvefen.tclapplication.activity.SplashScreen.WelcomeActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Log in and sign up against the stand-in server, as a user taps through the two tabs. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {

    /**
     * A JUnit rule that gives each test its server; its data is what serverUserOfSessionToken and
     * the user counts read.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    public void signUpRefusesEmptyOrInvalidFieldsAndATakenEmailThenMakesTheAccount() throws Exception {
        LoginRegisterActivity activity = fromLauncher(R.id.button_register);
        View register = tab(activity, LoginRegisterActivity.RegisterFragment.class);

        // Three local checks in turn (empty email, malformed email, then empty password), each
        // reported as the error on its field.
        fill(register, "", "Secret123", R.id.button_normal_register);
        assertEquals(activity.getString(R.string.msg_empty_email_address), emailField(register).getError());
        fill(register, "not-an-email", "Secret123", R.id.button_normal_register);
        assertEquals(activity.getString(R.string.msg_invalid_email_address), emailField(register).getError());
        fill(register, "new.user@example.com", "", R.id.button_normal_register);
        assertEquals(activity.getString(R.string.msg_empty_password),
                ((EditText) register.findViewById(R.id.textField_password)).getError());

        // An email the server already holds: the server's message comes back as a toast, and the
        // session's token belongs to no server user.
        fill(register, "sara@example.com", "Another123", R.id.button_normal_register);
        // fill resets the toast record, so any toast seen here came from this attempt.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Email \"sara@example.com\" has already been taken.", ShadowToast.getTextOfLatestToast());
        assertNull(serverUserOfSessionToken());

        // The chosen gender goes out with the sign-up and is read back from the server's new user.
        ScreenTap.on(register.findViewById(R.id.gender_female));
        fill(register, "new.user@example.com", "Chosen456", R.id.button_normal_register);
        // The activity finishes once the account is made and home has been started.
        waitUntil(activity::isFinishing);

        JsonObject user = serverUserOfSessionToken();
        assertEquals("new.user@example.com", user.get("email").getAsString());
        assertEquals("female", user.get("gender").getAsString());
        assertTrue(MyApplication.getSessionManager().isUserLogin());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The password chosen opens the next login.
        LoginRegisterActivity again = open(0);
        fill(tab(again, LoginRegisterActivity.LoginFragment.class), "new.user@example.com", "Chosen456", R.id.button_normal_login);
        waitUntil(again::isFinishing);
        assertEquals("new.user@example.com", serverUserOfSessionToken().get("email").getAsString());
    }

    @Test
    public void logInKeepsTheServersTokenAndAWrongPasswordShowsTheServersMessage() throws Exception {
        LoginRegisterActivity activity = fromLauncher(R.id.button_login);
        View login = tab(activity, LoginRegisterActivity.LoginFragment.class);

        // A wrong password keeps the activity open and shows the server's message.
        fill(login, "omar@example.com", "wrong-one", R.id.button_normal_login);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Incorrect email or password.", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        fill(login, "omar@example.com", "Pass4567", R.id.button_normal_login);
        waitUntil(activity::isFinishing);
        // The token kept in the session is one the server issued to user 2.
        assertEquals(2, serverUserOfSessionToken().get("id").getAsInt());
        // An email and password login records the platform as tlc.
        assertEquals("tlc", MyApplication.getSessionManager().getPlatform());
        // The profile follows the login into the user store.
        waitUntil(() -> "Omar".equals(MyApplication.getUserStorage().getLoggedUser().getFirstName()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the sign-in buttons' words as a device does
    public void googleSignInGoesThroughTheSignInScreenToTheServer() throws Exception {
        LoginRegisterActivity activity = open(0);
        ScreenTap.on(tab(activity, LoginRegisterActivity.LoginFragment.class).findViewById(R.id.button_google_login));

        // The Google button starts the sign-in screen for a result. That activity is built from
        // the same intent, and its result is handed back to the login screen as Android would
        // deliver it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), request.intent.getComponent().getClassName());
        SignInHubActivity signIn = Robolectric.buildActivity(SignInHubActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());

        waitUntil(activity::isFinishing);
        // The account signed into carries the Google test account's email, and the platform
        // becomes google.
        assertEquals("gg.tester@example.com", serverUserOfSessionToken().get("email").getAsString());
        assertEquals("google", MyApplication.getSessionManager().getPlatform());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the sign-in buttons' words as a device does
    public void facebookSignInMakesTheAccountOnce() throws Exception {
        LoginRegisterActivity activity = open(1);
        ScreenTap.on(tab(activity, LoginRegisterActivity.RegisterFragment.class).findViewById(R.id.button_facebook_login));
        waitUntil(activity::isFinishing);

        JsonObject user = serverUserOfSessionToken();
        assertEquals("fb.tester@example.com", user.get("email").getAsString());
        assertEquals("fb", MyApplication.getSessionManager().getPlatform());
        // User count after the first Facebook sign-in; the second sign-in must leave it unchanged.
        int users = api.server().data().array("users").size();

        LoginRegisterActivity again = open(0);
        ScreenTap.on(tab(again, LoginRegisterActivity.LoginFragment.class).findViewById(R.id.button_facebook_login));
        waitUntil(again::isFinishing);
        // Same server id and no new user, so the second Facebook sign-in reuses the existing
        // account.
        assertEquals(user.get("id"), serverUserOfSessionToken().get("id"));
        assertEquals(users, api.server().data().array("users").size());
    }

    /**
     * A caller waiting on the login (NL_ACTION) hears of it once the user's profile is in, and the
     * user stays in the shop.
     */
    @Test
    public void aLoginAskedForByAScreenIsAnnouncedToIt() throws Exception {
        // A user who chose to skip login earlier; with this flag the test expects no home screen
        // to be started after logging in.
        MyApplication.getSessionManager().setUserWantToSkipLogin(true);
        // Index 0 receives the action code from the broadcast and index 1 the id of the user
        // stored when it arrives; it is an array so the anonymous receiver can write to it.
        int[] heard = {0, 0};
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .registerReceiver(new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(android.content.Context context, Intent intent) {
                        heard[0] = intent.getIntExtra("NL_ACTION", -1);
                        heard[1] = MyApplication.getUserStorage().getLoggedUser().getId();
                    }
                }, new android.content.IntentFilter("NL_BROADCAST"));
        // The NL_ACTION value passed in is expected back in the broadcast unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class).putExtra("NL_ACTION", 4343);
        LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();

        fill(tab(activity, LoginRegisterActivity.LoginFragment.class), "sara@example.com", "Secret123", R.id.button_normal_login);
        // The login's answer is handled while the server is held, so the profile comes after it.
        Thread.sleep(500);
        synchronized (api.server().data()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitUntil(activity::isFinishing);
        assertEquals(4343, heard[0]);
        // The broadcast arrived after the profile was stored: the logged user already had id 1.
        assertEquals(1, heard[1]);
        // No screen was started, so the user stays where they were.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The launcher's splash, then the welcome screen's button. */
    private static LoginRegisterActivity fromLauncher(int welcomeButton) throws Exception {
        // An installed app is signed; the welcome screen reads its signature.
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        android.content.pm.PackageInfo info = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // Gives the installed package info a single signature, so the welcome screen's lookup
        // finds one.
        info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0123")};
        shadowOf(pm).installPackage(info);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the welcome screen only after its work is done, so the test peeks
        // until a start is recorded and then takes it.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        // The welcome button records a start of the login screen with its extras, and the screen
        // is then built from that same intent.
        welcome.findViewById(welcomeButton).performClick();
        next = shadowOf(welcome).getNextStartedActivity();
        return Robolectric.buildActivity(LoginRegisterActivity.class, next).setup().get();
    }

    private static LoginRegisterActivity open(int isLogin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class).putExtra("IS_LOGIN", isLogin);
        return Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
    }

    /** The view of the given tab (the pager keeps both). */
    private static View tab(LoginRegisterActivity activity, Class<? extends Fragment> type) {
        // Idling first lets the pager attach its fragments; a missing tab fails the test with the
        // fragment's class name.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static EditText emailField(View tab) {
        return tab.findViewById(R.id.textField_email);
    }

    private static void fill(View tab, String email, String password, int button) {
        // Clears the toast record, so waits on the latest toast see only what this submit
        // produces.
        ShadowToast.reset();
        emailField(tab).setText(email);
        ((EditText) tab.findViewById(R.id.textField_password)).setText(password);
        tab.findViewById(button).performClick();
    }

    private JsonObject serverUserOfSessionToken() {
        // Null when the session's token matches no server user, as after the refused sign-up.
        return api.server().data().userByToken(MyApplication.getSessionManager().getToken());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of real time, alternating a full looper idle with a 10 ms sleep so the
        // server can answer; on timeout the test fails.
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
