/*
 * Logs user 1 in before each test, then drives HomeActivity against the StandInApi rule's server.
 * The first test hearts a product on the landing list, catches the UPDATE_WISHLIST_ADD local
 * broadcast, checks the server's stored ids, and then removes an item on the wishlist tab. The
 * second points the session at a host that cannot resolve, opens the tab, and retries from the
 * no-connection dialog twice: once still offline, then with the server's URL restored. row and
 * names lay lists out before reading them, and wishlist reads the server data under that data's
 * lock.
 */
package com.alvefen.tclapplication.fragment.home_fragment.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvefen.tclapplication.AppDriver;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.object.wishlist.Wishlist;
import com.alvefen.tclapplication.testing.LocalImagesOnly;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A product hearted on the home screen goes on the wishlist tab, and the tab's remove takes one off;
 * a wishlist that cannot load offline says so, and loads when retried online.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWishListFragmentTest {

    @Rule
    public final StandInApi api = new StandInApi();

    @Before
    public void logIn() {
        // Session and user state are set before any activity is built; user id 1 matches the
        // user_id that wishlist() looks up.
        MyApplication.getSessionManager().setToken("token-sara-1");
        MyApplication.getSessionManager().setUserLogin(true);
        User user = new User();
        user.setId(1);
        MyApplication.getUserStorage().setLoggedUser(user);
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aHeartedProductJoinsTheWishlistAndRemoveTakesOneOff() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView landing = home.findViewById(R.id.rvLIst);
        // row also searches nested lists, since this product sits in the editor's picks list
        // inside a landing row.
        waitUntil(() -> row(landing, R.id.productDescription, "Submariner Date 41mm") != null);
        // The wishlist tab hears of the added product by broadcast.
        List<Intent> told = new ArrayList<>();
        // Registered before the click, so the broadcast cannot be sent before anyone is listening.
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent);
            }
        }, new IntentFilter("UPDATE_WISHLIST_ADD"));
        row(landing, R.id.productDescription, "Submariner Date 41mm").findViewById(R.id.product_item_add_wish_list).performClick();
        waitUntil(() -> told.size() == 1);
        assertEquals("103", ((Wishlist) told.get(0).getSerializableExtra("JUST_ADDED_WISHLIST")).getId());
        // The server's wishlist already held 104; the hearted 103 is appended after it, giving
        // ["104", "103"].
        assertEquals(List.of("104", "103"), wishlist());

        // Index 3 is the wishlist tab.
        home.setCurrentItem(3, false);
        RecyclerView rows = home.findViewById(R.id.lvWishlist);
        waitUntil(() -> names(rows).size() == 2);
        // Each name is the brand and the product name joined by a newline, and the tab shows the
        // newest first: 103 then 104, the reverse of the server's order.
        assertEquals(List.of("Rolex\nSubmariner Date 41mm", "Cartier\nLove Ring Yellow Gold"), names(rows));

        // Removes 104, the pre-existing item, and then checks it is gone both on the server and
        // from the rows.
        row(rows, R.id.tvProductName, "Cartier\nLove Ring Yellow Gold").findViewById(R.id.btnRemoveWishlistProduct).performClick();
        waitUntil(() -> wishlist().size() == 1);
        assertEquals(List.of("103"), wishlist());
        assertEquals(List.of("Rolex\nSubmariner Date 41mm"), names(rows));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the tab has its size
    public void aWishlistThatCannotLoadOfflineSaysSoAndLoadsOnRetry() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Set after setup, so the landing page has already loaded from the working server; only
        // later requests go to the host that cannot resolve.
        MyApplication.getSessionManager().setBaseUrlServer("http://no-such-host.invalid"); // offline
        // The tap goes to the label's parent, the tab view itself, found by its text inside the
        // toolbar.
        ScreenTap.on((View) AppDriver.viewWithText(home.findViewById(R.id.myToolbar), "Wishlist").getParent()); // its tab
        waitUntil(() -> shownDialog() != null);
        assertEquals(home.getString(R.string.msg_no_internet_connection),
                ((TextView) shownDialog().findViewById(android.R.id.message)).getText().toString());

        // Retried still offline: the spinner turns while it tries, and stops as it fails again.
        SwipeRefreshLayout spinner = home.findViewById(R.id.swipe_refresh_layout);
        // The retry button of the dialog found again by shownDialog; the wait below then lets the
        // failed attempt finish.
        ScreenTap.on(shownDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> !spinner.isRefreshing());
        assertFalse(spinner.isRefreshing());

        // Restoring the URL before the second retry lets it reach the server; the dialog tapped
        // here is the one shown again after the previous failure.
        MyApplication.getSessionManager().setBaseUrlServer(api.server().url());
        ScreenTap.on(shownDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView rows = home.findViewById(R.id.lvWishlist);
        waitUntil(() -> names(rows).size() == 1);
        // Only 104 comes back, because this test hearts nothing.
        assertEquals(List.of("Cartier\nLove Ring Yellow Gold"), names(rows));
        assertFalse(spinner.isRefreshing());
    }

    /** The alert dialog that shows, or null. */
    private static AlertDialog shownDialog() {
        // The first dialog still showing wins; dismissed ones stay in Robolectric's list but are
        // skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private List<String> wishlist() {
        List<String> ids = new ArrayList<>();
        // The server changes its data on its own thread, holding the data's lock as it does.
        synchronized (api.server().data()) {
            // Copies the ids out as strings so that the caller never touches the live JSON outside
            // the lock.
            api.server().data().find("wishlists", "user_id", "1").getAsJsonArray("product_ids").forEach(id -> ids.add(id.getAsString()));
        }
        return ids;
    }

    /**
     * Lays the list out, then reads tvProductName from every child in order, so each child must be
     * a product row.
     */
    private static List<String> names(RecyclerView rows) {
        layout(rows);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvProductName)).getText().toString());
        }
        return names;
    }

    /** The row of a list (rows nested in it included) whose text view shows the text, or null. */
    private static View row(RecyclerView list, int textId, String text) {
        // Lays out before each search, nested lists included, so their children exist to be read.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView shown = child.findViewById(textId);
            if (shown != null && shown.getText().toString().equals(text)) {
                return child;
            }
            // Searches depth-first in child order, and the first matching row wins.
            if (child instanceof RecyclerView) {
                View inner = row((RecyclerView) child, textId, text);
                if (inner != null) {
                    return inner;
                }
            }
            // The editor's picks list sits inside its landing row, so it is reached by id and not
            // by the child's own type.
            RecyclerView nested = child.findViewById(R.id.rcEditorPick);
            if (nested != null) {
                View inner = row(nested, textId, text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // The unspecified height keeps the layout from being cut to a screen's height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after five seconds without an error, so a timeout shows up as the next
        // assertion's failure.
        long end = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
