/*
 * Starts an ApiServer for each test, points the session's base URL at it, and logs in a user with
 * id 1 and shipping country 1. It then launches VoucherActivity for a cart holding product 101
 * with a subtotal of 6,000. waitFor pumps the main looper until the voucher list has an adapter.
 * The test then lays out the window at 320 by 470 pixels so that the list creates its rows.
 * Finally it taps the SAVE200 row's check box and waits for the activity to finish, with the
 * voucher's code and value as its result.
 */
package com.alvefen.tclapplication.activity.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.ScreenTap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

/**
 * The voucher screen against the stand-in server: it lists the vouchers offered for the cart, and
 * a voucher picked from the list is checked by the server and handed back with its discount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class VoucherActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server and data.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // Points the session's base URL at this server before the activity starts, so the screen's
        // requests reach it.
        MyApplication.getSessionManager().setBaseUrlServer(server.url());
        MyApplication.getSessionManager().setToken("token-sara-1");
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
    public void listsTheCartsVouchersAndHandsBackThePickedOnesDiscount() {
        // These are the cart page's extras: one product id, and a subtotal and total of 6,000
        // each, which every offered voucher must be reachable at.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherActivity.class)
                .putExtra("PAGE_VALUE", "cart")
                .putExtra("product_ids", "101")
                .putExtra("PRODUCT_SUB_TOTAL", "6000")
                .putExtra("PRODUCT_TOTAL_AMOUNT", "6000")
                .putExtra("VOUCHER_CODE", "");
        ActivityController<VoucherActivity> controller = Robolectric.buildActivity(VoucherActivity.class, intent).setup();
        VoucherActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rvVoucherList);
        // The adapter appears only once the server's list has reached the screen, so its presence
        // marks the list as loaded.
        waitFor(() -> list.getAdapter() != null);

        // The expired voucher is not offered; the five others are, all reachable at 6,000.
        VoucherAdapter adapter = (VoucherAdapter) list.getAdapter();
        assertEquals(5, adapter.getItemCount());
        // isValid holds for every listed voucher, which agrees with the expired one being left
        // out.
        for (Voucher voucher : adapter.getItemList()) {
            assertTrue(voucher.isValid());
        }
        // The first item carries the eligible-vouchers header title taken from the app's string
        // resources.
        assertEquals(activity.getString(R.string.title_eligible_vouchers), adapter.getItemList().get(0).getHeaderTitle());

        // The shopper ticks SAVE200's check box on the screen (320 px wide): it must be big enough to tap.
        View window = activity.getWindow().getDecorView();
        // Without an exact measure and layout the RecyclerView creates no child rows, so
        // getChildCount would be 0 and box would stay null.
        window.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 320, 470);
        View box = null;
        // Only the rows laid out within the 470 px height exist as children, so SAVE200 has to
        // fall among them; if several rows matched, the last one would win.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("SAVE200".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvVoucherCode)).getText())) {
                box = list.getChildAt(i).findViewById(R.id.rbSelect);
            }
        }
        // The tap sends the voucher to the server for checking, so the test waits for finishing
        // instead of asserting it at once.
        ScreenTap.on(box);
        waitFor(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The default of 0 makes a missing VOUCHER_VALUE extra fail instead of passing unnoticed.
        assertEquals(200.0, shadow.getResultIntent().getDoubleExtra("VOUCHER_VALUE", 0), 0.001);
        assertEquals("SAVE200", shadow.getResultIntent().getStringExtra("VOUCHER_CODE"));
    }

    /** Runs the main looper until the server's answer has reached the screen. */
    private static void waitFor(BooleanSupplier condition) {
        // The pattern matches the presenter tests: a wall-clock deadline, looper idling so that
        // main-thread callbacks run, and a real sleep that lets the server's thread answer.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The screen got no answer from the server");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
