/*
 * Submits a return tracking id for the first line of order 4002 twice and checks that the server
 * keeps only the first. submit builds a fresh TrackReturnActivity from the same intent, waits for
 * its loading overlay to hide, fills both id fields with one value and clicks submit. The test
 * then waits either for the screen to finish with the id as its result, or for the error toast.
 * The stored order JSON is read afterwards to see what the server kept.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.TrackReturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.StandInApi;
import com.alvefen.tclapplication.utility.TlcGson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * A returned item's parcel: its tracking id and courier are sent to the server, which keeps them
 * on the item and asks for no other; a second one for the same item is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackReturnActivityTest {

    /**
     * A new rule instance for each test, so the refusal can only come from the first submission
     * made earlier in this same test.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    public void theTrackingIdIsKeptOnceAndASecondIsRefused() {
        MyApplication.getSessionManager().setToken("token-sara-1");
        User user = new User();
        user.setId(1);
        MyApplication.getUserStorage().setLoggedUser(user);
        // The server's own order object; after the first request it shows the saved tracking id
        // and courier.
        JsonObject stored = api.server().data().find("orders", "id", "4002");
        CompletedOrder order = TlcGson.gson().fromJson(stored, CompletedOrder.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackReturnActivity.class)
                .putExtra("ORDER_COMPLETED", order)
                .putExtra("ORDER_PRODUCT", order.getOrderProduct().get(0));

        TrackReturnActivity activity = submit(intent, "RET-123");
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The id comes back under the key OrderDetailsActivity reads when this screen's result
        // arrives.
        assertEquals("RET-123", shadowOf(activity).getResultIntent().getStringExtra("SUMBIT_TRACKING_ID"));
        JsonObject line = stored.getAsJsonArray("order_product").get(0).getAsJsonObject();
        assertEquals("RET-123", line.getAsJsonObject("order_tracking").get("tracking_id").getAsString());
        assertEquals("Aramex", line.getAsJsonObject("order_tracking").get("courier_name").getAsString());
        // The server also clears the item's flag that asks for a tracking id.
        assertFalse(line.get("is_show_submit_tracking_id").getAsBoolean());

        // The same intent still carries the order as it was before the first submission, so only
        // the server can refuse the second id.
        TrackReturnActivity again = submit(intent, "RET-456");
        // A refusal shows the generic request-error toast and leaves the screen open, and the
        // stored id stays RET-123.
        waitFor(() -> again.getString(R.string.msg_unexpected_sending_request).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals("RET-123", line.getAsJsonObject("order_tracking").get("tracking_id").getAsString());
    }

    private static TrackReturnActivity submit(Intent intent, String trackingId) {
        TrackReturnActivity activity = Robolectric.buildActivity(TrackReturnActivity.class, intent).setup().get();
        // The courier's name loads before the form can be used, so the overlay has to be gone
        // before the company field is read.
        waitFor(() -> activity.findViewById(R.id.layoutProgress).getVisibility() == View.GONE);
        assertEquals("Aramex", ((TextView) activity.findViewById(R.id.tvCompany)).getText().toString());
        ((EditText) activity.findViewById(R.id.tvEnterTrackingId)).setText(trackingId);
        ((EditText) activity.findViewById(R.id.tvReenterTrackingId)).setText(trackingId);
        activity.findViewById(R.id.btnSubmit).performClick();
        return activity;
    }

    /** Runs the main looper until the server's answer has reached the screen. */
    private static void waitFor(BooleanSupplier condition) {
        // Ten-second limit. The condition is tested before idling, so it returns at once if it
        // already holds; each round advances the looper 20 ms and sleeps 20 ms of real time.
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
