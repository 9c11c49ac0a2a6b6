/*
 * Drives the purchases screen end to end under Robolectric, with the StandInApi rule supplying the
 * server that the screen talks to. Each test signs a user in through the application-wide session
 * manager and user storage, builds the activity, then alternates taps with waitFor, which pumps
 * the main looper until asynchronous answers reach the adapters. Rows exist only after their
 * RecyclerViews are measured and laid out, which firstItem does by hand before a tap. Robolectric
 * does not launch started activities, so each one is read from the shadow, built from its intent,
 * and its result is fed back with receiveResult.
 */
package com.alvefen.tclapplication.activity.my_purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail.OrderDetailsActivity;
import com.alvefen.tclapplication.activity.my_purchase.fragment.TrackReturn.TrackReturnActivity;
import com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.Returned.NewReturnedFragmentAdapter;
import com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.cancelled.NewCancelledAdapter;
import com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.ongoing.NewOngoingOrderAdapter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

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
 * My purchases against the stand-in server: each tab lists the signed-in user's orders of its
 * kind, an item opens its order details, a delivered item is returned from the Completed tab, and
 * an expired session sends the user to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPurchasesActivityTest {

    /**
     * A JUnit rule field must be public; the tests also read and change the server's data through
     * it, as the return and cancel tests do.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    /**
     * Writes the token and a logged user with id 1 to application-wide stores, so every test calls
     * it before building an activity; the screen's first requests then carry this token.
     */
    private static void signIn(String token) {
        MyApplication.getSessionManager().setToken(token);
        User user = new User();
        user.setId(1);
        MyApplication.getUserStorage().setLoggedUser(user);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the Track link's size is real
    public void theTabsListTheUsersOrdersAndAnItemOpensItsDetails() {
        signIn("token-sara-1");
        // setup() takes the activity through create, start and resume to visible; all three lists
        // then fill asynchronously without any tab being opened.
        NewPurchasesActivity activity = Robolectric.buildActivity(NewPurchasesActivity.class).setup().get();
        RecyclerView ongoing = activity.findViewById(R.id.crOngoing);
        RecyclerView cancelled = activity.findViewById(R.id.crCancel);
        RecyclerView returned = activity.findViewById(R.id.crReturn);
        // Waits on all three lists together because they fill in no fixed order; if any stays
        // empty, the wait fails after ten seconds.
        waitFor(() -> ((NewOngoingOrderAdapter) ongoing.getAdapter()).getData().size() > 0
                && ((NewCancelledAdapter) cancelled.getAdapter()).getData().size() > 0
                && ((NewReturnedFragmentAdapter) returned.getAdapter()).getData().size() > 0);

        // Newest first; the other user's order is not among them.
        NewOngoingOrderAdapter ongoingOrders = (NewOngoingOrderAdapter) ongoing.getAdapter();
        assertEquals(2, ongoingOrders.getData().size());
        assertEquals("5002", ongoingOrders.getData().get(0).getId());
        assertEquals("5001", ongoingOrders.getData().get(1).getId());
        assertEquals("4001", ((NewCancelledAdapter) cancelled.getAdapter()).getData().get(0).getId());
        CompletedOrder returnedOrder = ((NewReturnedFragmentAdapter) returned.getAdapter()).getData().get(0);
        assertEquals("4002", returnedOrder.getId());
        // The returned status sits on the order's products, not on the order, so it is read from
        // the first product line.
        assertEquals("returned", returnedOrder.getOrderProduct().get(0).getStatus());

        // The first order's item's Track link opens the order details of an ongoing item.
        ScreenTap.on(firstItem(ongoing).findViewById(R.id.tvOngoingTrack));
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would not return it again.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), started.getComponent().getClassName());
        // TYPE 0 is what an ongoing item opens with, against 1 for a completed item in the next
        // test.
        assertEquals(0, started.getIntExtra("TYPE", -1));
        // The whole order and the tapped product travel as Serializable extras; 7002 is the
        // product line of order 5002 whose Track link was tapped.
        assertEquals("5002", ((CompletedOrder) started.getSerializableExtra("COMPLETED_ORDER")).getId());
        OrderProduct product = (OrderProduct) started.getSerializableExtra("SELECTED_ORDER_PRODUCT");
        assertEquals("7002", product.getProduct().getOrderProductId());
        assertNotNull(product.getOrderTracking());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the reason rows' size is real
    public void aDeliveredItemUnderCompletedIsReturnedWithItsReasonAndTrackingId() {
        signIn("token-sara-1");
        NewPurchasesActivity activity = Robolectric.buildActivity(NewPurchasesActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Confirms that index 1 is the Completed tab before openTab relies on that index.
        assertEquals(activity.getString(R.string.tab_purchases_completed), tabs.getTabAt(1).getText().toString());
        openTab(activity, 1);
        RecyclerView completed = activity.findViewById(R.id.crCompleted);
        // The Completed list uses the same adapter class as Ongoing, hence the cast to
        // NewOngoingOrderAdapter.
        waitFor(() -> ((NewOngoingOrderAdapter) completed.getAdapter()).getData().size() > 0);
        assertEquals("5003", ((NewOngoingOrderAdapter) completed.getAdapter()).getData().get(0).getId());

        // The ring's row opens its page as a completed item, which offers Return.
        ScreenTap.on(firstItem(completed));
        // Here the row starts details for a result, so the intent comes from
        // getNextStartedActivityForResult, and the page is built from it by hand.
        Intent details = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(1, details.getIntExtra("TYPE", -1));
        OrderDetailsActivity page = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        ScreenTap.on(page.findViewById(R.id.buttonReturn));
        // The picker lists the reasons loaded so far: as a user, wait for the loading spinner to go.
        waitFor(() -> page.findViewById(R.id.tvReason) != null && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        ScreenTap.on(page.findViewById(R.id.tvReason));
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_settings);
        // Picks the first reason listed; the server check at the end expects this to be the reason
        // saved.
        ScreenTap.on(reasons.getChildAt(0).findViewById(R.id.settingsName));
        // The first press of btnProcessReturn leads to the refund options, and the second submits
        // the return and finishes the page.
        ScreenTap.on(page.findViewById(R.id.btnProcessReturn));
        waitFor(() -> page.findViewById(R.id.rvRefundOptions) != null);
        ScreenTap.on(page.findViewById(R.id.btnProcessReturn));
        waitFor(page::isFinishing);

        // Back on the tabs, the ring is under Returned and asks for its parcel's tracking id.
        shadowOf(activity).receiveResult(details, Activity.RESULT_OK, null);
        // Index 3 is the Returned tab, whose list is crReturn.
        openTab(activity, 3);
        RecyclerView returned = activity.findViewById(R.id.crReturn);
        waitFor(() -> ((NewReturnedFragmentAdapter) returned.getAdapter()).getData().stream().anyMatch(order -> order.getId().equals("5003")));
        ScreenTap.on(firstItem(returned));
        Intent returnedDetails = shadowOf(activity).getNextStartedActivityForResult().intent;
        OrderDetailsActivity returnedPage = Robolectric.buildActivity(OrderDetailsActivity.class, returnedDetails).setup().get();
        ScreenTap.on(returnedPage.findViewById(R.id.buttonSubmitTrackId));
        Intent track = shadowOf(returnedPage).getNextStartedActivityForResult().intent;
        TrackReturnActivity trackReturn = Robolectric.buildActivity(TrackReturnActivity.class, track).setup().get();
        // Types the tracking id only once layoutProgress is gone, that is, after the tracking page
        // has loaded.
        waitFor(() -> trackReturn.findViewById(R.id.layoutProgress).getVisibility() == View.GONE);
        ((EditText) trackReturn.findViewById(R.id.tvEnterTrackingId)).setText("RET-104");
        ((EditText) trackReturn.findViewById(R.id.tvReenterTrackingId)).setText("RET-104");
        ScreenTap.on(trackReturn.findViewById(R.id.btnSubmit));
        waitFor(trackReturn::isFinishing);

        // Checks the server's data rather than the screen: the first product line of order 5003
        // must hold the new status, the chosen reason and the typed tracking id.
        JsonObject line = api.server().data().find("orders", "id", "5003").getAsJsonArray("order_product").get(0).getAsJsonObject();
        assertEquals("returned", line.get("status").getAsString());
        assertEquals("Item not as described", line.getAsJsonObject("return_request").get("reason").getAsString());
        assertEquals("RET-104", line.getAsJsonObject("order_tracking").get("tracking_id").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the Track link's size is real
    public void anOrderCancelledAfterTheScreenIsRecreatedLeavesTheOngoingTab() {
        signIn("token-sara-1");
        ActivityController<NewPurchasesActivity> controller = Robolectric.buildActivity(NewPurchasesActivity.class).setup();
        // Waits for the first load before recreating, so the recreated screen is known to start
        // from the same two orders.
        waitFor(() -> ((NewOngoingOrderAdapter) ((RecyclerView) controller.get().findViewById(R.id.crOngoing)).getAdapter()).getData().size() == 2);
        // Turned, the screen is made anew with the tabs it had.
        controller.recreate();
        // After recreate, controller.get() returns the new instance, so views must be looked up
        // again from it.
        NewPurchasesActivity activity = controller.get();
        RecyclerView ongoing = activity.findViewById(R.id.crOngoing);

        waitFor(() -> ((NewOngoingOrderAdapter) ongoing.getAdapter()).getData().size() == 2);

        // The order opened from it is cancelled, and comes back with that.
        ScreenTap.on(firstItem(ongoing).findViewById(R.id.tvOngoingTrack));
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Marks the item cancelled directly in the server's data in place of cancelling through
        // the details page; the RESULT_OK then makes the recreated screen reload, dropping 5002
        // and leaving 5001.
        api.server().data().find("orders", "id", "5002").getAsJsonArray("order_product").get(0).getAsJsonObject().addProperty("status", "cancelled");
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, null);
        waitFor(() -> ((NewOngoingOrderAdapter) ongoing.getAdapter()).getData().size() == 1);
        assertEquals("5001", ((NewOngoingOrderAdapter) ongoing.getAdapter()).getData().get(0).getId());
    }

    /** Taps a tab; its page slides in as the screen draws, which here is run to its end. */
    private static void openTab(NewPurchasesActivity activity, int position) {
        // Taps the tab's own view so the tab layout's listener moves the pager, which the next
        // line confirms.
        ScreenTap.on(((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(position).view);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(position, pager.getCurrentItem());
        // Idling for a second lets the pager's smooth scroll run out; computeScroll then applies
        // the final offset so the page's views are placed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pager.computeScroll();
    }

    /** The first item row of a tab's first order, laid out. */
    private static View firstItem(RecyclerView orders) {
        // measure(0, 0) passes unspecified specs so rows take their natural size; the layout then
        // gives a 1080 by 4000 box, and only after layout does the RecyclerView create and bind
        // child rows.
        orders.measure(0, 0);
        orders.layout(0, 0, 1080, 4000);
        // Each order row holds its own nested list of item rows, which needs the same measure and
        // layout before its first child exists.
        RecyclerView items = orders.getChildAt(0).findViewById(R.id.lvChildCompletedItem);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1000);
        return items.getChildAt(0);
    }

    @Test
    public void anExpiredSessionSendsTheUserToLogIn() {
        // The server refuses this token, and the screen must answer that by starting login and
        // finishing itself.
        signIn("token-no-longer-valid");
        NewPurchasesActivity activity = Robolectric.buildActivity(NewPurchasesActivity.class).setup().get();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for; each poll removes at
        // most one intent from the application's shadow, and the first one found is kept.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals(LoginRegisterActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Runs the main looper until the server's answers have reached the screen. */
    private static void waitFor(BooleanSupplier condition) {
        // Idling advances only the main looper's clock; the real sleep gives time to work done off
        // the main thread, such as the server's answer, before the next check.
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
