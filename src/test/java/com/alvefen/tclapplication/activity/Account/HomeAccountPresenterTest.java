/*
 * Exercises the account presenter and its model against the server, recording each callback in a
 * View whose outcome string names the last callback. The profile test checks what the presenter
 * stores in user storage and the session manager. The logout test then reuses the ended token and
 * expects the profile call to fail with the session-expired code. waitUntil pumps the main looper
 * until a callback has set the outcome.
 */
package com.alvefen.tclapplication.activity.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** What the account home rests on: the profile it shows, and the logout that ends the token. */
@RunWith(RobolectricTestRunner.class)
public class HomeAccountPresenterTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /** Records what the presenter reports, as the account home would show it. */
    private static class View implements IHomeAccountView {
        /**
         * A real activity built by Robolectric is returned from getActivity and also passed to
         * logout, for calls that need a context.
         */
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        /**
         * Set by every callback; null means no answer yet, which is what waitUntil polls for.
         */
        String outcome;
        MessageError error;

        @Override
        public void onProfileSuccess() {
            outcome = "profile";
        }

        @Override
        public void onProfileFailure(MessageError error) {
            outcome = "profile failed";
            this.error = error;
        }

        @Override
        public void onSuccess() {
            outcome = "logged out";
        }

        @Override
        public void onFailure(MessageError error) {
            outcome = "logout failed";
            this.error = error;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }
    }

    @Test
    public void theProfileIsStoredWithTheStoreCredit() throws Exception {
        View view = new View();
        // The call returns at once, and its result comes later through one of the View's
        // callbacks.
        new HomeAccountPresenter(view, new HomeAccountModel()).getProfile("token-sara-1", 0, 1);
        waitUntil(() -> view.outcome != null);

        assertEquals("profile", view.outcome);
        assertEquals("Sara", MyApplication.getUserStorage().getLoggedUser().getFirstName());
        assertEquals("Haddad", MyApplication.getUserStorage().getLoggedUser().getLastName());
        assertEquals(1700000000L, MyApplication.getUserStorage().getLoggedUser().getCreatedAt());
        // The store-credit total is kept as a string with two decimals, so the server's 40 is read
        // back as 40.00.
        assertEquals("40.00", MyApplication.getSessionManager().getTlcCash().getTotal());
    }

    @Test
    public void afterLogoutTheTokenOpensNoProfile() throws Exception {
        View view = new View();
        HomeAccountPresenter presenter = new HomeAccountPresenter(view, new HomeAccountModel());
        presenter.logout(view.activity, "token-sara-1", "");
        // Logout must report success before the server-side token is checked.
        waitUntil(() -> view.outcome != null);
        assertEquals("logged out", view.outcome);
        assertNull(api.server().data().userByToken("token-sara-1"));

        // Cleared so the wait below waits for the second answer, not the earlier logout.
        view.outcome = null;
        presenter.getProfile("token-sara-1", 0, 1);
        waitUntil(() -> view.outcome != null);
        assertEquals("profile failed", view.outcome);
        // The raw code is mapped through CommonError.fromInt, so the test checks the error
        // category rather than a number.
        assertEquals(CommonError.SESSION_EXPIRED, CommonError.fromInt(view.error.getCode()));
    }

    /**
     * Polls the condition, idling the main looper and sleeping 10 ms between tries, and fails with
     * AssertionError after 10 000 ms.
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
