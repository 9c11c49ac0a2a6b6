/*
 * Shows a notification through the push SDK's own utility with a custom action, taps it, and
 * checks which screen opens. With a value in the action, DeepLinkingActivity opens, flagged as
 * opened for an action and carrying the action's payload as a serializable map. With no value,
 * HomeActivity opens. tapCustomAction builds the message, shows it, checks its icon, sends its
 * content intent and returns the next activity started.
 */
package com.alvefen.tclapplication.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import co.ralbevio.mobile.push.sdk.StandInPush;
import co.ralbevio.mobile.push.sdk.notification.NotificationsUtility;

import com.alvefen.tclapplication.activity.DeepLinking.DeepLinkingActivity;
import com.alvefen.tclapplication.activity.Main.HomeActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's notification action, registered with the push SDK when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class TlcNotificationActionTest {

    @Rule
    public final StandInPush push = new StandInPush();

    @Test
    public void tappingACustomActionOfTheSdkNotificationOpensTheDeepLinkScreenWithItsLink() throws Exception {
        String link = "inappluxurycloset://type=search&value=bags";
        // The value part is spliced into the action JSON after the name, with its leading comma
        // included, so an empty string leaves the action with no value key.
        Intent opened = tapCustomAction(",\"value\":\"" + link + "\"");
        assertEquals(DeepLinkingActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra(TlcNotificationAction.EXTRA_KEY_OPEN_FOR_ACTION, false));
        // The payload is a map of the action's fields, and its value entry holds the link.
        assertEquals(link, ((Map<?, ?>) opened.getSerializableExtra(TlcNotificationAction.EXTRA_KEY_PAYLOAD)).get("value"));
    }

    @Test
    public void aCustomActionWithNoValueOpensTheHomeScreen() throws Exception {
        assertEquals(HomeActivity.class.getName(), tapCustomAction("").getComponent().getClassName());
    }

    /** Shows an SDK notification whose custom action has the given value part, taps it and returns what opened. */
    private Intent tapCustomAction(String value) throws Exception {
        Context context = push.context;
        Bundle message = new Bundle();
        // The alert and mce have the same shape as a pushed message, but the action type is
        // custom.
        message.putString("alert", "{\"subject\":\"New in\",\"message\":\"Bags from Paris\","
                + "\"notification-action\":{\"type\":\"custom\",\"name\":\"Open\"" + value + "}}");
        message.putString("mce", "{\"attribution\":\"spring\",\"mailingId\":\"m-7\"}");
        NotificationsUtility.showNotification(context, message);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one notification is shown in each test, so the first is the one that was just
        // posted.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The app's icon, which a device needs to show the notification.
        assertNotEquals(0, shown.icon);
        shown.contentIntent.send();
        // The tap may start its activity through work posted to the main looper, so the looper is
        // idled before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
