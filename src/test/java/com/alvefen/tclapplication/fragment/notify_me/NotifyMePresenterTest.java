/*
 * Drives NotifyMePresenter against the server started by the StandInApi rule and records which
 * view callback fired. Each notifyMe call clears the outcome, sends the same request for product
 * 105 with the given token, and pumps the main looper until a callback sets the outcome. The three
 * calls in the test therefore run strictly one after another against the same server data, so the
 * second call sees what the first one saved.
 */
package com.alvefen.tclapplication.fragment.notify_me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Notify me" on a sold product: saved once, a second ask is a duplicate, an ended session is refused. */
@RunWith(RobolectricTestRunner.class)
public class NotifyMePresenterTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /**
     * Set only by the view callbacks. Null means no answer has come yet, and that is what keeps
     * the wait loop going.
     */
    private String outcome;
    /**
     * Written only on failure, so it keeps the last failure across calls until another failure
     * replaces it.
     */
    private MessageError error;

    private void notifyMe(String token) throws InterruptedException {
        outcome = null;
        NotifyMeRequest request = new NotifyMeRequest();
        request.setSearch("Marmont Small Shoulder Bag");
        request.setProduct_id("105");
        new NotifyMePresenter(new INotifyMeView() {
            @Override
            public void onNotifyMeSuccess(String message) {
                outcome = "saved";
            }

            @Override
            public void onNotifyMeDuplicate(String message) {
                outcome = "duplicate: " + message;
            }

            @Override
            public void onNotifyMeFailed(MessageError messageError) {
                outcome = "failed";
                error = messageError;
            }
        }).onNotifyMe(1, token, request);
        // Waits at most ten seconds; if no callback comes, outcome stays null and the next
        // assertion fails instead of the test hanging. Idling the main looper runs callbacks
        // posted there, and the sleep gives the network thread time to answer.
        long end = System.currentTimeMillis() + 10_000;
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aProductIsSavedOnceAndAnEndedSessionIsRefused() throws Exception {
        notifyMe("token-sara-1");
        assertEquals("saved", outcome);
        assertEquals("Marmont Small Shoulder Bag",
                api.server().data().array("saved_searches").get(0).getAsJsonObject().get("search").getAsString());

        // Same token and product again: the server already holds the saved search from the first
        // call, so the duplicate callback fires and carries the server's message.
        notifyMe("token-sara-1");
        assertEquals("duplicate: You will already be told when this item is back.", outcome);

        // A token the server does not know ends in the failure callback, whose code is the
        // session-expired one.
        notifyMe("no-such-token");
        assertEquals("failed", outcome);
        assertEquals(CommonError.SESSION_EXPIRED.getValue(), error.getCode());
    }
}
