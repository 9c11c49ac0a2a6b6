/*
 * Exercises CartActivity against an ApiServer started for each test. The session holds a logged-in
 * user with id 1 and shipping country 225, plus the server's country list. Each test waits for the
 * bag's two items to be listed, then acts as a user would: removing items, moving one to the
 * wishlist, taking a voucher result, reading the store-credit lines, ticking pay-and-reserve, or
 * starting with an expired token. Assertions read both the screen and the server's carts and
 * wishlists data. takeOutFirstItem and shownChoice handle the bag being listed anew while a tap is
 * pending.
 */
package com.alvefen.tclapplication.activity.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.voucher.VoucherActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

/**
 * The cart against the stand-in server: Sara's bag lists its items and the time left, an item taken out of it,
 * removed or moved to the wishlist, leaves the bag on the server and on the screen, the voucher
 * picked for the bag is applied, the emptied bag's Start shopping closes it, and an expired session goes to login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CartActivityTest {

    /**
     * Started in setUp and stopped in tearDown. Its data is the cart the screen loads, and it is
     * also where removals and wishlist moves are checked.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // The base url must be stored before any activity is built, so that all of the screen's
        // requests go to this server.
        MyApplication.getSessionManager().setBaseUrlServer(server.url());
        MyApplication.getSessionManager().setToken("token-sara-1");
        MyApplication.getSessionManager().setUserHasLogin(true);
        MyApplication.getSessionManager().setCountryCode(server.data().array("countries").toString());
        User user = new User();
        // User id 1 is the user_id that cart() and the wishlist test use to find this user's
        // records on the server.
        user.setId(1);
        user.setShippingCountry(225);
        MyApplication.getUserStorage().setLoggedUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so Remove's size is real
    public void listsTheBagAndEmptiesIt() {
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lvMyCartNormal);
        // The bag loads asynchronously and the adapter is null until the first answer, so the wait
        // checks for null before counting the two items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The bag shows the time left to buy it, as minutes and seconds.
        TextView timeLeft = activity.findViewById(R.id.tvCartExpirationTime);
        // The shown text is the assertion's message, so a failure reports what the timer read. The
        // pattern requires two-digit minutes and seconds, for example 09:05.
        assertTrue(timeLeft.getText().toString(), timeLeft.isShown() && timeLeft.getText().toString().matches("\\d\\d:\\d\\d"));

        // Kept to detect a relisting. The screen sets a new adapter each time it lists the bag, so
        // adapter identity, not the count alone, shows that the server's answer has arrived.
        RecyclerView.Adapter<?> full = list.getAdapter();
        takeOutFirstItem(list, R.id.rl_remove);
        // The bag is listed anew once the server has answered for the item left; a tap before
        // that would be lost with the row it was on.
        waitFor(() -> list.getAdapter() != full && list.getAdapter().getItemCount() == 1);
        // cart() reads the user's product_ids on the server, so this proves the removal reached
        // the server and not just the screen.
        assertEquals(1, cart().size());

        // The emptied bag shows its message in place of the list, the totals and checkout.
        takeOutFirstItem(list, R.id.rl_remove);
        View empty = activity.findViewById(R.id.layoutNoItem);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutItem).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutCheckout).getVisibility());
        assertTrue(empty.isShown());
        assertEquals(activity.getString(R.string.label_cart_empty),
                ((TextView) activity.findViewById(R.id.tvEmptyShoppingCart)).getText().toString());
        // Start shopping closes the bag.
        ScreenTap.on(activity.findViewById(R.id.btnShopping));
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so Remove's size is real
    public void movesAnItemToTheWishlist() {
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lvMyCartNormal);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The first row's product id is taken before the move, so it can be looked for in the
        // wishlist afterwards.
        String moved = String.valueOf(((CartAdapter) list.getAdapter()).getMyCarts().get(0).getpId());

        takeOutFirstItem(list, R.id.rl_move_to_wishlist);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, cart().size());
        boolean listed = false;
        // Finds the wishlist record of user 1. The loop ORs each comparison, so listed ends true
        // if the moved id appears anywhere in product_ids.
        for (JsonElement id : server.data().find("wishlists", "user_id", "1").getAsJsonArray("product_ids")) {
            listed |= id.getAsString().equals(moved);
        }
        assertTrue(listed);
    }

    @Test
    public void appliesTheVoucherPickedForTheBag() {
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lvMyCartNormal);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.applyVoucherLayout).performClick();
        Intent voucherScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoucherActivity.class.getName(), voucherScreen.getComponent().getClassName());
        // The voucher screen receives the bag's product ids joined by commas, in row order.
        assertEquals("101,104", voucherScreen.getStringExtra("product_ids"));

        // receiveResult delivers RESULT_OK with a code and value as if from VoucherActivity, so no
        // voucher screen is built. The code must then show in the applied layout and be stored as
        // the last applied voucher.
        shadowOf(activity).receiveResult(voucherScreen, Activity.RESULT_OK,
                new Intent().putExtra("VOUCHER_CODE", "SAVE200").putExtra("VOUCHER_VALUE", 200.0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appliedVoucherLayout).getVisibility());
        assertEquals("SAVE200", ((TextView) activity.findViewById(R.id.tvVoucherCode)).getText().toString());
        assertEquals("SAVE200", MyApplication.getSessionManager().getLastAppliedVoucherCode());
    }

    @Test
    public void showsTheTlcCashSaraMayUseAndTheCashTheBagEarns() {
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        TextView use = activity.findViewById(R.id.tvUserTlcCashDetail);
        TextView earn = activity.findViewById(R.id.tvProductTlcCashDetail);
        // Both lines are filled only after the server's answer, so the test waits until neither is
        // empty.
        waitFor(() -> use.getText().length() > 0 && earn.getText().length() > 0);

        // Her 40 of store credit is less than the bag's price; the bag earns 2% of 14,500 + 1,650.
        assertTrue(use.getText().toString(), use.getText().toString().contains(AppSettings.currencyFormat(activity, 40.0)));
        // The worked number: (14,500 + 1,650) × 2% = 16,150 × 0.02 = 323. Both expected strings
        // use currencyFormat, the same formatting the screen uses, so contains matches whatever
        // symbol and separators it adds.
        assertTrue(earn.getText().toString(), earn.getText().toString().contains(AppSettings.currencyFormat(activity, 323.0)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the boxes' size is real
    public void theSecondItemPutInPayAndReserveSendsTheFirstBackToTheBag() {
        // Product 104 is marked in the server data before the screen loads, so its row can be
        // ticked for pay-and-reserve as well.
        server.data().find("products", "id", "104").addProperty("havePayAndReserve", true);
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lvMyCartNormal);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String first = String.valueOf(((CartAdapter) list.getAdapter()).getMyCarts().get(0).getpId());
        String second = String.valueOf(((CartAdapter) list.getAdapter()).getMyCarts().get(1).getpId());

        RecyclerView.Adapter<?> tapped = list.getAdapter();
        ScreenTap.on(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cbPayAndReserve));
        // If no confirm button is showing and the adapter has changed, the tap was lost to a
        // relisting. It is then repeated on the new row.
        if (shownChoice(android.R.id.button1) == null && list.getAdapter() != tapped) {
            // Listed anew under the finger, as in takeOutFirstItem; a user ticks the new row.
            ScreenTap.on(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cbPayAndReserve));
        }
        // button1 is the confirmation dialog's positive button.
        ScreenTap.on(shownChoice(android.R.id.button1));
        ScreenTap.on(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbPayAndReserve));

        // The first is now the one paid in part, and the second is back with the bag's items.
        RecyclerView installment = activity.findViewById(R.id.lvMyCartInstallment);
        // lvMyCartInstallment holds the pay-and-reserve item and lvMyCartNormal holds the rest.
        // Both are checked straight after the taps, with no wait.
        assertEquals(1, installment.getAdapter().getItemCount());
        assertEquals(first, String.valueOf(((CartInstallmentAdapter) installment.getAdapter()).getMyCarts().get(0).getpId()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(second, String.valueOf(((CartAdapter) list.getAdapter()).getMyCarts().get(0).getpId()));
    }

    @Test
    public void anExpiredSessionGoesToLogin() {
        // A token the server rejects. peekNextStartedActivity sees the started intent without
        // consuming it, so getNextStartedActivity can still read it on the next line.
        MyApplication.getSessionManager().setToken("expired-token");
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps, as a user, the first row's remove button, then the given choice of the dialog it opens. */
    private static void takeOutFirstItem(RecyclerView list, int choice) {
        // The whole window is measured and laid out at the display's size, so the row and its
        // remove button have real positions and sizes for the tap.
        View root = list.getRootView();
        DisplayMetrics screen = list.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        // The adapter before the tap is kept so the method can tell whether the bag was listed
        // anew while the tap was pending.
        RecyclerView.Adapter<?> tapped = list.getAdapter();
        ScreenTap.on(list.getChildAt(0).findViewById(R.id.btnRemoveCartProduct));
        if (shownChoice(choice) == null && list.getAdapter() != tapped) {
            // The bag was listed anew under the finger (the start asks for it twice), taking the
            // row and its pending click with it; a user taps the new row.
            ScreenTap.on(list.getChildAt(0).findViewById(R.id.btnRemoveCartProduct));
        }
        // If no showing dialog contains the choice, shownChoice returns null and this call throws,
        // failing the test here.
        shownChoice(choice).performClick();
    }

    /** The choice in a shown dialog; the bag's loading dialog may have shown after the choice dialog, as the server answered. */
    private static View shownChoice(int choice) {
        // Goes through every dialog shown, in order, and keeps the last one still showing that
        // contains the id. A loading dialog shown later without that id therefore does not hide
        // the choice. Returns null if none qualifies.
        View chosen = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            chosen = dialog.isShowing() && dialog.findViewById(choice) != null ? dialog.findViewById(choice) : chosen;
        }
        return chosen;
    }

    private JsonArray cart() {
        // Reads the product_ids of the carts record whose user_id is 1 in the server data.
        return server.data().find("carts", "user_id", "1").getAsJsonArray("product_ids");
    }

    /** Runs the main looper until the server's answer has reached the screen. */
    private static void waitFor(BooleanSupplier condition) {
        // Checks first, so it returns at once if the condition already holds. Otherwise each round
        // idles 20 ms of looper time and sleeps 20 ms, and it throws after 10 seconds. An
        // interrupt is turned into an AssertionError because the callers declare no checked
        // exception.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The screen got no answer from the server");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
