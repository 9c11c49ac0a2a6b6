/*
 * Runs the cart-expiry dialog builder against a stub API server started for each test, with the
 * session's base URL, token and country list pointed at that server. Each test first stores the
 * cart the server returns, so the dialog reads the same cart it later changes. Listener calls are
 * recorded in order in clicks, and the session is read back afterwards to see what the dialog
 * stored or cleared. Extending goes over the network off the main thread, so waitFor alternates
 * looper idling with real sleeps until the dialog closes.
 */
package com.alvefen.tclapplication.customs.cart_popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.CartExpireClickListener;
import com.alvefen.tclapplication.application.MyApplication;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.ApiServer;

/**
 * The cart-expiry dialog as CartActivity and CheckoutActivity build it: the expired notice says so
 * and hands its button back to the caller; the reminder hands back its close, and its extend asks
 * the server for the ten more minutes it offers, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CartExpireDialogTest {

    /**
     * A fresh stub for each test, stopped in tearDown so its data never carries over to the next
     * test.
     */
    private ApiServer server;
    private Activity activity;
    /**
     * Shared by both listener methods, so the order of their calls is kept.
     */
    private final List<String> clicks = new ArrayList<>();
    private final CartExpireClickListener listener = new CartExpireClickListener() {
        @Override
        public void onCartExpireReminderDialogCloseClick() {
            clicks.add("reminder closed");
        }

        @Override
        public void onCartExpiredDialogCloseClick() {
            clicks.add("expired closed");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        MyApplication.getSessionManager().setBaseUrlServer(server.url());
        MyApplication.getSessionManager().setToken("token-sara-1");
        // The country list is stored as JSON text taken from the stub's own data.
        MyApplication.getSessionManager().setCountryCode(server.data().array("countries").toString());
        // setup() takes the activity through to resumed so it can host the dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void expiredNoticeSaysSoAndHandsItsButtonBack() {
        MyApplication.getSessionManager().setMyCartData(storedCart());
        // Type 2 builds the expired notice.
        new CartExpireDialogBuilder(activity, 2, "OPEN_FROM_CART", listener).build().show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.label_cart_expired), ((TextView) dialog.findViewById(R.id.tvMeassage)).getText().toString());

        dialog.findViewById(R.id.btnPositive).performClick();
        assertEquals(List.of("expired closed"), clicks);
        assertFalse(dialog.isShowing());
        // Closing the expired notice clears the stored cart to an empty string.
        assertEquals("", MyApplication.getSessionManager().getMyCartData());
    }

    @Test
    public void reminderHandsItsCloseBackAndExtendsTheCartOnce() throws Exception {
        MyApplication.getSessionManager().setMyCartData(storedCart());
        // Countdown in place before the reminder opens; the extension below replaces it with a
        // value taken from the server's cart, not from these 90 seconds.
        MyApplication.getSessionManager().setTimeCountdownCart(90, "test");
        // Type 1 builds the reminder, which offers close and an extension.
        new CartExpireDialogBuilder(activity, 1, "OPEN_FROM_CART", listener).build().show();
        Dialog reminder = ShadowDialog.getLatestDialog();
        reminder.findViewById(R.id.btnClose).performClick();
        assertEquals(List.of("reminder closed"), clicks);
        // Besides calling the listener, closing the reminder records that the user does not want
        // it shown again.
        assertTrue(MyApplication.getSessionManager().getUserDontWantToShowReminder());

        // A new dialog for the extend step; the closed one is not reused.
        new CartExpireDialogBuilder(activity, 1, "OPEN_FROM_CART", listener).build().show();
        Dialog extend = ShadowDialog.getLatestDialog();
        extend.findViewById(R.id.btn10MoreMin).performClick();
        waitFor(() -> !extend.isShowing());
        // The server counts extensions on the cart of user 1, which must now show one.
        assertEquals(1, server.data().find("carts", "user_id", "1").get("extended").getAsInt());
        // The stored cart was replaced by one marked cartExtended 1, so the dialog saved the
        // server's answer; the countdown check after this allows 10 seconds of slack for time
        // spent before it is read.
        assertEquals(1, new JSONObject(MyApplication.getSessionManager().getMyCartData()).getInt("cartExtended"));
        // Sara's bag had 18 of its 20 minutes left; the button's "10 more minutes" make it 28.
        assertEquals(28 * 60, MyApplication.getSessionManager().getTimeCountdownCart(), 10);

        // A second extension is refused, and the dialog drops the stored cart.
        new CartExpireDialogBuilder(activity, 1, "OPEN_FROM_CART", listener).build().show();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btn10MoreMin).performClick();
        waitFor(() -> !again.isShowing());
        // After the refusal the dialog closes as well, and the session's stored cart is now empty.
        assertEquals("", MyApplication.getSessionManager().getMyCartData());
    }

    /** Sara's cart as the splash keeps it: the "data" of the server's carts/items. */
    private String storedCart() {
        // Asks for the cart items for delivery with the same token the session holds.
        Request request = new Request.Builder()
                .url(server.url() + "/mobile_api/api/web/v3/carts/items?access-token=token-sara-1&delivery_method=delivery")
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Keeps only the data member, serialized back to JSON text, in the form the session
            // stores.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").toString();
        } catch (java.io.IOException e) {
            // A failed fetch fails the test at once instead of storing nothing.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the server's answer has reached the dialog. */
    private static void waitFor(BooleanSupplier condition) {
        // Waits at most ten seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The dialog got no answer from the server");
            }
            // Idling runs main-thread work posted by the network callback, and the real sleep that
            // follows lets the HTTP thread make progress between idles.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted wait counts as a failure.
                throw new AssertionError(e);
            }
        }
    }
}
