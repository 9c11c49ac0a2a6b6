/*
 * Calls OrderDetailPresenter against the StandInApi server with a recording view, once for a
 * delivery that belongs to the given token and once for one that does not. The view keeps
 * whichever callback arrives, so waitFor stops on either field being set and the asserts then tell
 * success from failure. No user is signed in here; the token is passed straight to
 * getTrackingDetails.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvefen.tclapplication.DeliveryTrackingResponse;
import com.alvefen.tclapplication.DeliveryTrackingVo;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The courier's tracking the order details show: the user's delivery, and not another's. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailPresenterTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /**
     * Records the presenter's answer: success fills tracking and events, failure fills error, and
     * all stay null until a callback arrives.
     */
    private static class View implements IOrderDetailsView {
        DeliveryTrackingResponse tracking;
        List<DeliveryTrackingVo> events;
        MessageError error;

        @Override
        public void onGetTrackingDetailsSuccess(DeliveryTrackingResponse deliveryTrackingResponse, List<DeliveryTrackingVo> deliveryTrackingVoList) {
            tracking = deliveryTrackingResponse;
            events = deliveryTrackingVoList;
        }

        @Override
        public void onFailure(MessageError messageError) {
            error = messageError;
        }
    }

    @Test
    public void theUsersDeliveryIsTrackedAndAnothersIsNotFound() {
        View view = new View();
        // The presenter reports only to the view it was built with, and the token is passed with
        // each call.
        OrderDetailPresenter presenter = new OrderDetailPresenter(view);
        presenter.getTrackingDetails("DLV-5001", "token-sara-1");
        waitFor(() -> view.tracking != null || view.error != null);
        assertNull(view.error);
        assertEquals(3, view.tracking.getStatus());
        assertEquals("Aramex", view.tracking.getCourierName());
        assertEquals("AX5001001", view.tracking.getTrackingId());
        // The events arrive as the second callback argument, apart from the response object, and
        // are checked on their own.
        assertEquals(3, view.events.size());
        assertEquals("Riyadh", view.events.get(2).getLocation());

        View other = new View();
        // A fresh view and presenter keep the first call's stored result from ending this wait at
        // once.
        new OrderDetailPresenter(other).getTrackingDetails("DLV-6001", "token-sara-1");
        waitFor(() -> other.tracking != null || other.error != null);
        assertNull(other.tracking);
        // A delivery that is not this token's comes back as a failure carrying RESULT_ERROR and
        // the server's message, not as an empty success.
        assertEquals(CommonError.RESULT_ERROR.getValue(), other.error.getCode());
        assertEquals("Delivery not found.", other.error.getMessage());
    }

    /**
     * Same polling as the activity test: looper idling for posted callbacks, a real sleep for work
     * off the main thread, and a ten-second limit.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("No answer from the server");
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
