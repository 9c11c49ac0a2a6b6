/*
 * Drives the TLC cash screen against a local API server. setUp starts the server, points the
 * session's base URL at it and stores a signed-in user with a token. The test then waits on the
 * main looper until the history has arrived and checks the total, the overview list, the full list
 * behind View all, and the terms dialog opened from a transaction's link. tearDown stops the
 * server, so each test gets a server of its own.
 */
package com.alvefen.tclapplication.activity.Account.TlcCashHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.TlcCashTransactionTcDialog;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.ScreenTap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

/**
 * TLC cash from the account home: the balance the history adds up to, the latest transactions,
 * and all of them behind "View all", where a transaction's terms open from its T&C link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TlcCashActivityTest {

    /**
     * Created in setUp and stopped in tearDown; its url() becomes the session's base URL, so the
     * screen's requests reach it.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // Set before any activity is built, so the screen's requests go to this server and carry
        // this token.
        MyApplication.getSessionManager().setBaseUrlServer(server.url());
        MyApplication.getSessionManager().setToken("token-sara-1");
        // Stored as the logged user so the screen runs as signed in; only the id and shipping
        // country are filled.
        User user = new User();
        user.setId(1);
        user.setShippingCountry(1);
        MyApplication.getUserStorage().setLoggedUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the link's size is real
    public void listsTheLatestTransactionsAndAllOfThemBehindViewAll() {
        TlcCashActivity activity = Robolectric.buildActivity(TlcCashActivity.class).setup().get();
        RecyclerView overview = activity.findViewById(R.id.tlcCashHistoryOverviewList);
        // The test takes the overview list turning visible as the sign that the server's answer
        // has been applied.
        waitFor(() -> overview.getVisibility() == View.VISIBLE);

        // 30 from a refund and 25 - 15 of promotional cash.
        TextView total = activity.findViewById(R.id.tvTotalTlcCash);
        // The shown total goes through the app's currency format, so the expected text is built
        // with the same call; the session keeps the raw total as the string 40.0.
        assertEquals(AppSettings.currencyFormat(activity, 40.0), total.getText().toString());
        assertEquals("40.0", MyApplication.getSessionManager().getTlcCash().getTotal());
        // The two latest of the three transactions, on two days.
        assertEquals(2, overview.getAdapter().getItemCount());
        // The header above the overview is expected to be visible once there are transactions.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listHeaderLayout).getVisibility());

        // The tap swaps in the detail fragment; idling the main looper lets that fragment
        // transaction commit before its list is looked up.
        ScreenTap.on(activity.findViewById(R.id.tvViewAll));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView all = activity.findViewById(R.id.rvTlcCashTransactionDetail);
        // All three transactions, against the two shown in the overview.
        assertEquals(3, all.getAdapter().getItemCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutTlcCashHistory)
                instanceof TlcCashHistoryDetailFragment);

        // The welcome reward's terms open from its T&C link, as a user taps it.
        View decor = activity.getWindow().getDecorView();
        // Measured and laid out at the full screen size, so the link has real bounds before it is
        // searched for and tapped.
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
        ArrayList<View> links = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case;
        // exactly one transaction is expected to carry a T&C link.
        decor.findViewsWithText(links, activity.getString(R.string.view_tnc), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, links.size());
        ScreenTap.on(links.get(0));
        // ShadowDialog records the most recently shown dialog, which here should be the one the
        // tap opened.
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms instanceof TlcCashTransactionTcDialog && terms.isShowing());
        // The dialog's list holds two terms for this transaction.
        assertEquals(2, ((RecyclerView) terms.findViewById(R.id.rvTc)).getAdapter().getItemCount());
    }

    /** Runs the main looper until the server's answer has reached the screen. */
    private static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, because the answer comes from a server on another thread
        // and not from the paused looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The screen got no answer from the server");
            }
            // Advances the paused main looper by 20 ms so posted and delayed UI work runs, then
            // sleeps 20 ms of real time so the network side can progress; on timeout the test
            // fails instead of hanging.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
