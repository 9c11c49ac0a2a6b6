/*
 * Checks what the app does with the push SDK's feedback and messages, using the SDK rule's context
 * and server. On registration the receiver's AttributesJob sends the user's profile to the server
 * as user attributes. An incoming FCM message becomes a notification on channel 101, and its tap
 * starts DeepLinkingActivity with the message's link and mce fields. The notification tests feed
 * messages straight to FcmMessagingService and read what the shadow NotificationManager holds.
 */
package com.alvefen.tclapplication.ibm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import co.ralbevio.mobile.push.sdk.StandInPush;
import co.ralbevio.mobile.push.sdk.attributes.AttributesJob;
import co.ralbevio.mobile.push.sdk.messaging.fcm.FcmMessagingService;
import co.ralbevio.mobile.push.sdk.registration.RegistrationPreferences;

import com.alvefen.tclapplication.activity.DeepLinking.DeepLinkingActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiData;

/** The app's receiver of the push SDK's feedback, reached through the SDK's own broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class MyMceBroadcastReceiverTest {

    /**
     * Supplies the context, the server whose data the first test reads, and the pending jobs it
     * runs.
     */
    @Rule
    public final StandInPush push = new StandInPush();

    @Test
    public void onRegistrationTheUsersProfileGoesToTheServerAsUserAttributes() {
        // Starting registration leads the receiver to schedule an AttributesJob. The test waits
        // until that job is pending, then runs it by hand so it takes effect within the test.
        push.start();
        StandInPush.await("the receiver's attributes task", () -> push.pendingJob(AttributesJob.class) != null);
        push.runPendingJob(AttributesJob.class);

        ApiData data = push.server().data();
        // The job reaches the server off the test thread, so the wait and the reads hold the lock
        // on data and do not interleave with a writer that locks it too. The appearance of
        // is_logged_out marks the upload as done.
        StandInPush.await("the attributes on the server", () -> {
            synchronized (data) {
                return userAttributes(data).has("is_logged_out");
            }
        });
        synchronized (data) {
            JsonObject attributes = userAttributes(data);
            // No user is logged in, so the profile goes up as logged out with an empty email,
            // seven attributes in all.
            assertEquals("1", attributes.get("is_logged_out").getAsString());
            assertEquals("", attributes.get("Email").getAsString());
            assertEquals(7, attributes.size());
        }
    }

    @Test
    public void aPushMessageShowsTheAppsNotificationWhoseTapOpensTheDeepLinkScreen() throws Exception {
        Context context = push.context;
        // Gives the SDK a stored channel id before the message arrives.
        RegistrationPreferences.setChannelId(context, "a-channel");
        Map<String, String> message = new HashMap<>();
        // The alert JSON carries the title (subject), the body and a url action. The mce JSON
        // carries the attribution and mailing id that must reach the opened screen as extras.
        message.put("alert", "{\"subject\":\"New in\",\"message\":\"Bags from Paris\","
                + "\"notification-action\":{\"type\":\"url\",\"name\":\"Open\",\"value\":\"tlc://product/42\"}}");
        message.put("mce", "{\"attribution\":\"spring\",\"mailingId\":\"m-7\"}");
        Robolectric.setupService(FcmMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", "id-1", message, null));
        // Runs the work the service posted to the main looper, where the notification is shown.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        // Other notifications may be present, so only those on the app's channel 101 count; the
        // last one found is kept.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if ("101".equals(notification.getChannelId())) {
                shown = notification;
            }
        }
        assertNotNull(shown);
        assertEquals("New in", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Sending the content intent acts as the tap, and the shadow application records the
        // activity that it starts.
        shown.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeepLinkingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("tlc://product/42", opened.getStringExtra("payload"));
        assertEquals("spring", opened.getStringExtra("attribution"));
        assertEquals("m-7", opened.getStringExtra("mailingId"));
    }

    @Test
    public void eachOfTwoNotificationsOpensItsOwnMessagesLink() throws Exception {
        Context context = push.context;
        RegistrationPreferences.setChannelId(context, "a-channel");
        // Two messages that differ only in product number, title and mailing id.
        for (String product : new String[]{"42", "43"}) {
            Map<String, String> message = new HashMap<>();
            message.put("alert", "{\"subject\":\"Product " + product + "\",\"message\":\"New in\","
                    + "\"notification-action\":{\"type\":\"url\",\"value\":\"tlc://product/" + product + "\"}}");
            message.put("mce", "{\"attribution\":\"spring\",\"mailingId\":\"m-" + product + "\"}");
            Robolectric.setupService(FcmMessagingService.class)
                    .onMessageReceived(new RemoteMessage("sender", "id-" + product, message, null));
            // idleFor also moves the looper's clock on by a second while it runs due tasks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The messages come at different moments, as a notification's id takes the moment.
            Thread.sleep(5);
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Taps only the notification titled Product 42. If the second message had replaced the
        // first, or the two intents had been merged, the extras read below would be product 43's.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if ("Product 42".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                notification.contentIntent.send();
            }
        }
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tlc://product/42", opened.getStringExtra("payload"));
        assertEquals("m-42", opened.getStringExtra("mailingId"));
    }

    /**
     * Finds the attributes of the user that owns the first push channel. It reads that channel's
     * user_id, then scans push_users for a match, and throws AssertionError instead of returning
     * null when none matches.
     */
    private static JsonObject userAttributes(ApiData data) {
        String userId = data.array("push_channels").get(0).getAsJsonObject().get("user_id").getAsString();
        for (JsonElement user : data.array("push_users")) {
            if (userId.equals(user.getAsJsonObject().get("user_id").getAsString())) {
                return user.getAsJsonObject().getAsJsonObject("attributes");
            }
        }
        throw new AssertionError("no user " + userId);
    }
}
