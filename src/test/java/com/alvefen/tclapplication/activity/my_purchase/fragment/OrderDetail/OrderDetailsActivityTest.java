/*
 * Opens the order detail screen for the first line of an order held by the StandInApi rule's
 * server, and drives it through cancelling, returning, courier tracking and the return tracking
 * id. Each test goes through open, which signs in user 1, parses the server's stored order JSON
 * into a CompletedOrder and starts the activity with the order, its first product line and a type
 * code. The tests read stored again after a request, so they depend on it showing what the server
 * changed. waitFor pumps the main looper and sleeps, so answers that arrive asynchronously reach
 * the screen before the assertions run.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.fragment.TrackReturn.TrackReturnActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;
import com.alvefen.tclapplication.utility.TlcGson;
import com.google.gson.JsonObject;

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

/**
 * An order's item against the stand-in server: an unpaid ongoing item is cancelled once a reason
 * is given, with nothing to refund; a paid delivered item is returned through the refund screen,
 * its refund (less the restock fee, plus the TLC cash used) going to the card it was paid with.
 * Either request closes the screen with RESULT_OK and moves the item on the server. A shipped
 * item shows its courier's tracking; a returned item takes the tracking id submitted for it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    /**
     * JUnit builds a new test class instance for each test method, so every test gets its own rule
     * instance and server.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    /**
     * Set by open to the server's JSON for the opened order; the assertions after a request read
     * its order_product lines to see what the server saved.
     */
    private JsonObject stored;

    /**
     * Signs in before the activity is built, so the screen's requests go out with a session token
     * and user. The type extra decides which actions the screen offers: the tests pass 0 for the
     * unpaid and the shipped orders, 1 for the delivered one, 2 for the cancelled one and 3 for
     * the returned one.
     */
    private OrderDetailsActivity open(String orderId, int type) {
        MyApplication.getSessionManager().setToken("token-sara-1");
        User user = new User();
        user.setId(1);
        MyApplication.getUserStorage().setLoggedUser(user);
        // Finds the order by its id field in the orders collection and keeps the whole object, not
        // just the line, so later checks can reach order_product.
        stored = api.server().data().find("orders", "id", orderId);
        // Parsed with TlcGson so the CompletedOrder is built the way the app builds it from its
        // own responses.
        CompletedOrder order = TlcGson.gson().fromJson(stored, CompletedOrder.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("COMPLETED_ORDER", order)
                .putExtra("SELECTED_ORDER_PRODUCT", order.getOrderProduct().get(0))
                .putExtra("TYPE", type);
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests have been made before the test looks.
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void anUnpaidItemIsCancelledWithItsReason() {
        OrderDetailsActivity activity = open("5002", 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonCancel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.buttonReturn).getVisibility());
        // Order 5002 opened with type 0 is unpaid and still ongoing, so only cancel is offered and
        // there is no tracking id to submit.
        assertEquals(View.GONE, activity.findViewById(R.id.buttonSubmitTrackId).getVisibility());
        // Placed and confirmed, then shipped and delivered still to come.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rcTracking)).getAdapter().getItemCount());
        // The order's total shows (it sat in the installments' paid row, hidden for other orders).
        assertTrue(activity.findViewById(R.id.tvPaid).isShown());

        // The reason form appears asynchronously after the click, so the test polls until its
        // submit button exists and is visible.
        activity.findViewById(R.id.buttonCancel).performClick();
        waitFor(() -> activity.findViewById(R.id.btnProcessReturn) != null
                && activity.findViewById(R.id.btnProcessReturn).getVisibility() == View.VISIBLE);
        // No reason picked: the request is not sent.
        activity.findViewById(R.id.btnProcessReturn).performClick();
        // The string resource is trimmed before it is compared with the toast's text.
        assertEquals(activity.getString(R.string.select_a_issue).trim(), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((TextView) activity.findViewById(R.id.tvReason)).setText("Changed my mind");
        // Idling runs anything the text change posted before the submit reads the reason.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnProcessReturn).performClick();
        // Finishing is the only sign of a successful answer; if it never comes, waitFor throws
        // after ten seconds.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The server's copy is checked, not the screen, because the request must have set the
        // status, saved the reason and stamped cancelled_at.
        JsonObject line = stored.getAsJsonArray("order_product").get(0).getAsJsonObject();
        assertEquals("cancelled", line.get("status").getAsString());
        assertEquals("Changed my mind", line.getAsJsonObject("cancel_request").get("reason").getAsString());
        assertTrue(line.getAsJsonObject("order_tracking").has("cancelled_at"));
    }

    @Test
    public void aPaidDeliveredItemIsReturnedWithItsRefundToTheCard() {
        OrderDetailsActivity activity = open("5003", 1);
        // Order 5003 opened with type 1 is delivered and paid, so return is offered in place of
        // cancel.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonReturn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.buttonCancel).getVisibility());
        // Lets the screen's first answers settle before the return click.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.buttonReturn).performClick();
        // The return flow uses the same reason and submit view ids as the cancel flow; only the
        // tvWhy title tells them apart.
        waitFor(() -> activity.findViewById(R.id.tvReason) != null);
        assertEquals(activity.getString(R.string.why_return), ((TextView) activity.findViewById(R.id.tvWhy)).getText().toString());
        ((TextView) activity.findViewById(R.id.tvReason)).setText("Does not fit");
        shadowOf(Looper.getMainLooper()).idle();
        // Because money was paid, this submit opens the refund options instead of finishing the
        // screen.
        activity.findViewById(R.id.btnProcessReturn).performClick();

        // Money was paid: the refund screen offers the card it was paid with.
        waitFor(() -> activity.findViewById(R.id.rvRefundOptions) != null);
        RecyclerView options = activity.findViewById(R.id.rvRefundOptions);
        assertEquals(1, options.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        // The same id now finds the refund screen's submit button, which sends the return request.
        activity.findViewById(R.id.btnProcessReturn).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject line = stored.getAsJsonArray("order_product").get(0).getAsJsonObject();
        assertEquals("returned", line.get("status").getAsString());
        assertEquals("Pending", line.getAsJsonObject("order_tracking").get("item_refund_status").getAsString());
        JsonObject request = line.getAsJsonObject("return_request");
        assertEquals("Does not fit", request.get("reason").getAsString());
        assertEquals("Credit Card", request.get("payment_method").getAsString());
        // 1650 and its VAT, less the 5% restock fee, plus the 40 of TLC cash the order used.
        assertEquals(1650 + 82.5 - 82.5 + 40, request.get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void aCancelledItemOffersNoPaymentReturnCancelOrTrackingId() {
        OrderDetailsActivity activity = open("4001", 2);
        // Order 4001 with type 2 is cancelled; the loop checks that each action button is gone.
        for (int action : new int[]{R.id.buttonMakePayment, R.id.buttonReturn, R.id.buttonCancel, R.id.buttonSubmitTrackId}) {
            assertEquals(View.GONE, activity.findViewById(action).getVisibility());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the Track item link's size is real
    public void aShippedItemsCourierTrackingIsShown() {
        OrderDetailsActivity activity = open("5001", 0);
        RecyclerView steps = activity.findViewById(R.id.rcTracking);
        // measure(0, 0) passes UNSPECIFIED specs; measuring and laying out by hand creates the row
        // views, so getChildAt can index the steps from the top.
        steps.measure(0, 0);
        steps.layout(0, 0, 1080, 2000);
        // Placed, confirmed and shipped are reached; the shipped step can be tracked.
        View shipped = steps.getChildAt(2);
        // Only the reached shipped step, at index 2, shows the track link; the confirmed step at
        // index 1 does not.
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.tvTrackingTrack).getVisibility());
        assertEquals(View.GONE, steps.getChildAt(1).findViewById(R.id.tvTrackingTrack).getVisibility());

        ScreenTap.on(shipped.findViewById(R.id.tvTrackingTrack));
        // The tracking dialog opens asynchronously after the tap, so the test waits for it before
        // reading the courier and tracking id.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView courier = ShadowDialog.getLatestDialog().findViewById(R.id.tvCourierName);
        assertEquals("Aramex", courier.getText().toString());
        assertEquals("AX5001001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTrackingIdName)).getText().toString());
    }

    @Test
    public void aSubmittedReturnTrackingIdReachesTheReturnedItem() {
        OrderDetailsActivity activity = open("4002", 3);
        // Order 4002 with type 3 is returned but has no tracking id yet, so the submit button is
        // offered.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonSubmitTrackId).getVisibility());
        activity.findViewById(R.id.buttonSubmitTrackId).performClick();
        // The screen starts TrackReturnActivity for a result; the test hands back that result
        // itself instead of running the other screen.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TrackReturnActivity.class.getName(), started.getComponent().getClassName());

        // The result key has to match, letter for letter, the one TrackReturnActivity puts in its
        // result, which that screen's own test checks.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("SUMBIT_TRACKING_ID", "RET-123"));
        shadowOf(Looper.getMainLooper()).idle();
        // Once an id is in, the submit button hides and the tracking list is rebuilt with the id
        // as the second step's date text.
        assertEquals(View.GONE, activity.findViewById(R.id.buttonSubmitTrackId).getVisibility());
        RecyclerView steps = activity.findViewById(R.id.rcTracking);
        steps.measure(0, 0);
        steps.layout(0, 0, 1080, 2000);
        // Requested, then the tracking id step reached with the id.
        assertEquals("RET-123", ((TextView) steps.getChildAt(1).findViewById(R.id.tvTrackingDate)).getText().toString());
    }

    /**
     * Polls for up to ten seconds. Each round moves the main looper's clock on 20 ms, running the
     * tasks then due, and sleeps 20 ms of real time so answers from other threads can arrive. The
     * condition is tested first, so a condition that already holds returns without idling. An
     * interrupt fails the test.
     */
    private static void waitFor(BooleanSupplier condition) {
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
