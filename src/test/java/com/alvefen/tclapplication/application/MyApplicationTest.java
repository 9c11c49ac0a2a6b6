/*
 * Boots MyApplication with the push SDK set up, through manifest metadata, to reach the server of
 * the StandInPush rule, and checks what the SDK registers there. startApp writes the app key and
 * base URL into the package's ApplicationInfo metadata before calling onCreate, so onCreate finds
 * them when it starts the SDK. The first test waits for registration and finds the device's
 * channel in the server's data. The second forces a phone home while the token upload is still
 * queued. It then drives the SDK's pending registration and attributes jobs until the server shows
 * the channel enabled and the user's attributes set. Finally it delivers an FCM message and checks
 * the notification that results.
 */
package com.alvefen.tclapplication.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import co.ralbevio.mobile.push.sdk.StandInPush;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.attributes.AttributesJob;
import co.ralbevio.mobile.push.sdk.attributes.AttributesTasksQueue;
import co.ralbevio.mobile.push.sdk.messaging.fcm.FcmMessagingService;
import co.ralbevio.mobile.push.sdk.registration.PhoneHomeManager;
import co.ralbevio.mobile.push.sdk.registration.RegistrationJob;
import co.ralbevio.mobile.push.sdk.registration.RegistrationPreferences;
import co.ralbevio.mobile.push.sdk.registration.RegistrationTasksQueue;

import com.google.firebase.messaging.RemoteMessage;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiData;

/** The app's start and the push SDK. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * Gives the context, the server and the pending-job helpers that both tests use.
     */
    @Rule
    public final StandInPush push = new StandInPush();

    /** Starts the app with the push SDK's manifest entries set to the stand-in server. */
    private void startApp() {
        Context context = push.context;
        // The mutable package info lets the test replace the metadata that the manifest would
        // otherwise supply.
        ApplicationInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        info.metaData.putString(MyApplication.PUSH_APP_KEY, StandInPush.APP_KEY);
        // The SDK's base URL is the server's root with a /3.0 path appended.
        info.metaData.putString(MyApplication.PUSH_BASE_URL, push.server().url() + "/3.0");
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    @Test
    public void theStartRegistersTheDeviceOnFcmAtThePushServerTheManifestNames() {
        Context context = push.context;
        startApp();

        // The SDK registers on its own threads, so the test polls the registration client until it
        // reports REGISTERED.
        StandInPush.await("registration", () -> SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context)));
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        // the messaging service is FCM, which gives the device a push token
        assertNotNull(details.getPushToken());
        ApiData data = push.server().data();
        // Locks the server's data while scanning it, because the server's threads may be writing
        // to it at the same time.
        synchronized (data) {
            JsonObject channel = null;
            // A linear scan for the channel whose id matches the device's; if several matched, the
            // last one would win.
            for (JsonElement element : data.array("push_channels")) {
                if (details.getChannelId().equals(element.getAsJsonObject().get("channel_id").getAsString())) {
                    channel = element.getAsJsonObject();
                }
            }
            assertNotNull(channel);
            // The channel carries the app key from the metadata, which shows the SDK read the
            // values that startApp set.
            assertEquals(StandInPush.APP_KEY, channel.get("app_key").getAsString());
        }
    }

    @Test
    public void aPhoneHomeBeforeTheTokenIsSentRestartsTheSdkAndTheTokenAndProfileStillReachTheServer() {
        Context context = push.context;
        startApp();
        // Waits for both a queued registration task and the REGISTERED state, so the phone home
        // below happens while the token upload is still pending.
        StandInPush.await("the registration, with the token upload queued", () -> new RegistrationTasksQueue(context).peek() != null
                && SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context)));
        // A phone home before the queued token upload has run: the server says unregistered while
        // the SDK holds a token, so the SDK registers anew. (The SDK's own phone home after its
        // first registration, on a thread of its own, may get there first.)
        PhoneHomeManager.phoneHome(context);
        StandInPush.await("the new registration", () -> SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context)));

        ApiData data = push.server().data();
        // Each poll runs any queued registration or attributes job that has a pending scheduled
        // job, so the queued work moves forward inside the wait. The condition holds only once the
        // server's channel is push-enabled and its user's attributes include is_logged_out.
        StandInPush.await("the token and the profile on the server", () -> {
            if (new RegistrationTasksQueue(context).peek() != null && push.pendingJob(RegistrationJob.class) != null) {
                push.runPendingJob(RegistrationJob.class);
            }
            if (new AttributesTasksQueue(context).peek() != null && push.pendingJob(AttributesJob.class) != null) {
                push.runPendingJob(AttributesJob.class);
            }
            synchronized (data) {
                // The channel id is read from the SDK's preferences on every poll, so it follows
                // whatever registration the SDK currently holds.
                JsonObject channel = data.find("push_channels", "channel_id", RegistrationPreferences.getChannelId(context));
                return channel.get("push_enabled").getAsBoolean()
                        && data.find("push_users", "user_id", channel.get("user_id").getAsString()).getAsJsonObject("attributes").has("is_logged_out");
            }
        });

        // The alert value is a JSON string; its subject is expected to become the notification's
        // title.
        Map<String, String> message = Map.of("alert", "{\"subject\":\"New in\",\"message\":\"Bags from Paris\"}");
        Robolectric.setupService(FcmMessagingService.class).onMessageReceived(new RemoteMessage("sender", "id-1", message, null));
        // Idling the main looper lets any work the service posted there run before the
        // notification manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first notification recorded, which in this test is the only one
        // expected.
        assertEquals("New in", shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
