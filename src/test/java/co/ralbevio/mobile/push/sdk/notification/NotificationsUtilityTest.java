/*
 * Robolectric tests that pass a push Bundle to NotificationsUtility.showNotification and check
 * what follows. The first checks the title, expanded text and action button shown, that a tap
 * opens SplashActivity and removes the notification, and that the events job then sends an
 * appOpened event carrying the push's attribution. The second notes the requests already waiting
 * in EventsClientImpl.REQUEST_ID_TO_CALLBACK, finds the appOpened request the tap adds, and checks
 * it is removed once the job has sent it. Both wait for registration and a pending events job
 * before pushing; the last test expects a push without an alert to throw JSONException.
 */
package co.ralbevio.mobile.push.sdk.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import co.ralbevio.mobile.push.sdk.StandInPush;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.events.EventsClientImpl;
import co.ralbevio.mobile.push.sdk.events.EventsJob;

import com.alvefen.tclapplication.activity.SplashScreen.SplashActivity;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiData;

/** The SDK's own notification for a push, and what tapping it does. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsUtilityTest {

    /**
     * Rule serving the push backend for each test; the tests that need registration call start on
     * it themselves.
     */
    @Rule
    public final StandInPush server = new StandInPush();

    @Test
    public void theSdkNotificationOfAPushOpensTheAppWhenTappedGoesAwayAndTheOpenIsReported() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.start();
        // Waits until the SDK is registered and an events job is pending, so that runPendingJob
        // below has a job to run.
        StandInPush.await("registration and its events job", () -> SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context))
                && server.pendingJob(EventsJob.class) != null);
        Bundle push = new Bundle();
        // The alert JSON has a subject, a message, an openApp default action and an expandable
        // text part with its own action; the checks expect the expandable part to give the big
        // text and the first action button.
        push.putString("alert", "{\"subject\":\"Sale\",\"message\":\"Up to 50%\",\"notification-action\":{\"type\":\"openApp\",\"name\":\"Open\"},"
                + "\"expandable\":{\"type\":\"text\",\"value\":\"All bags\",\"actions\":[{\"type\":\"openApp\",\"name\":\"See bags\"}]}}");
        push.putString("mce", "{\"attribution\":\"sale\",\"mailingId\":\"m-1\"}");
        NotificationsUtility.showNotification(context, push);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Sale", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("All bags", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("See bags", shown.actions[0].title.toString());

        // Sending the content intent plays the user's tap; idling the main looper lets its
        // handling finish before the checks.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        // An empty list shows the tap removed the notification.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // the events job sends the click
        server.runPendingJob(EventsJob.class);
        ApiData data = server.server().data();
        synchronized (data) {
            JsonObject event = data.array("push_events").get(0).getAsJsonObject();
            assertEquals("simpleNotification", event.get("type").getAsString());
            assertEquals("appOpened", event.get("name").getAsString());
            assertEquals("sale", event.get("attribution").getAsString());
        }
    }

    @Test
    public void theOpenReportedForATappedNotificationIsConfirmedToItsSenderOnceTheEventsJobHasSentIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.start();
        StandInPush.await("registration and its events job", () -> SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context))
                && server.pendingJob(EventsJob.class) != null);
        Set<String> waiting;
        // Ids already waiting before the push are copied, so that events queued by registration
        // are not mistaken for the open.
        synchronized (EventsClientImpl.REQUEST_ID_TO_CALLBACK) {
            waiting = new HashSet<>(EventsClientImpl.REQUEST_ID_TO_CALLBACK.keySet());
        }
        Bundle push = new Bundle();
        push.putString("alert", "{\"subject\":\"Sale\",\"message\":\"Up to 50%\",\"notification-action\":{\"type\":\"openApp\",\"name\":\"Open\"}}");
        push.putString("mce", "{\"attribution\":\"sale\",\"mailingId\":\"m-1\"}");
        NotificationsUtility.showNotification(context, push);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        // the open is queued with a request whose callback waits for the send
        String openRequest = null;
        synchronized (EventsClientImpl.REQUEST_ID_TO_CALLBACK) {
            for (Map.Entry<String, EventsClientImpl.EventCallbackHolder> request : EventsClientImpl.REQUEST_ID_TO_CALLBACK.entrySet()) {
                // A new id whose event is appOpened is the open queued by the tap; if several
                // matched, the last one seen is kept.
                if (!waiting.contains(request.getKey()) && "appOpened".equals(request.getValue().event.getName())) {
                    openRequest = request.getKey();
                }
            }
        }
        assertNotNull(openRequest);
        // Running the job sends the event; the server must then hold it and the request's callback
        // entry must be gone.
        server.runPendingJob(EventsJob.class);
        ApiData data = server.server().data();
        synchronized (data) {
            assertEquals("appOpened", data.array("push_events").get(0).getAsJsonObject().get("name").getAsString());
        }
        synchronized (EventsClientImpl.REQUEST_ID_TO_CALLBACK) {
            assertFalse(EventsClientImpl.REQUEST_ID_TO_CALLBACK.containsKey(openRequest));
        }
    }

    @Test(expected = JSONException.class)
    public void aPushWithoutAnAlertIsRefused() throws Exception {
        // Only the mce entry is set, and the test passes only if showNotification throws
        // JSONException for the missing alert.
        Bundle push = new Bundle();
        push.putString("mce", "{}");
        NotificationsUtility.showNotification(RuntimeEnvironment.getApplication(), push);
    }
}
