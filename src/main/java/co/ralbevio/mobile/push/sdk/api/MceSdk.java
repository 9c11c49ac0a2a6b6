/*
 * Hands out the SDK's clients and runs its lifecycle. Registration, queued events and
 * notifications each use one shared instance for the process. Attributes and events clients are
 * created anew on every call with the requested threading. stopSdk and restart change the stored
 * SDK state; restart calls stopSdk with data cleared, then starts again from the stored
 * configuration.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.alarm.AlarmHelper;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient;
import co.ralbevio.mobile.push.sdk.api.event.EventsClient;
import co.ralbevio.mobile.push.sdk.api.event.QueueEventsClient;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationClient;
import co.ralbevio.mobile.push.sdk.attributes.AttributesClientImpl;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueManager;
import co.ralbevio.mobile.push.sdk.attributes.StoredAttributeDatabase;
import co.ralbevio.mobile.push.sdk.events.EventsClientImpl;
import co.ralbevio.mobile.push.sdk.events.QueueEventsClientImpl;
import co.ralbevio.mobile.push.sdk.location.LocationEventsQueueManger;
import co.ralbevio.mobile.push.sdk.messaging.MessagingPreferences;
import co.ralbevio.mobile.push.sdk.notification.NotificationsClientImpl;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.registration.RegistrationPreferences;
import co.ralbevio.mobile.push.sdk.registration.RegistrationQueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.MainThreadExecutor;

/**
 * Entry point of the SDK.
 */
public class MceSdk {

    /**
     * The SDK version; Logger's tag is built from it, so it must not use Logger.
     */
    public static final String SDK_VERSION = "3.0.0";

    private static final RegistrationClientImpl REGISTRATION_CLIENT = new RegistrationClientImpl();

    private static final QueueEventsClient QUEUED_EVENTS_CLIENT = new QueueEventsClientImpl();

    private static final NotificationsClient NOTIFICATIONS_CLIENT = new NotificationsClientImpl();

    public static String getSdkVerNumber() {
        return SDK_VERSION;
    }

    public static RegistrationClient getRegistrationClient() {
        return REGISTRATION_CLIENT;
    }

    /**
     * @param mainThread whether the client's operations run on the main thread
     */
    public static AttributesClient getAttributesClient(boolean mainThread) {
        // Each call builds a new client. With mainThread set, the client's work goes to a
        // MainThreadExecutor; otherwise the client's no-argument constructor is used.
        return mainThread ? new AttributesClientImpl(new MainThreadExecutor()) : new AttributesClientImpl();
    }

    /**
     * @param mainThread whether the client's callbacks run on the main thread
     */
    public static EventsClient getEventsClient(boolean mainThread) {
        return new EventsClientImpl(mainThread);
    }

    public static QueueEventsClient getQueuedEventsClient() {
        return QUEUED_EVENTS_CLIENT;
    }

    public static NotificationsClient getNotificationsClient() {
        return NOTIFICATIONS_CLIENT;
    }

    /**
     * Stops the SDK's scheduled work. With clearData the device's registration, stored
     * attributes and queued registration, attribute and location tasks are forgotten, so a later
     * start registers anew.
     */
    static void stopSdk(Context context, boolean clearData) {
        Logger.i("MceSdk", "Stopping sdk, clear data: " + clearData, "SdLfck");
        // Alarms and jobs are cancelled whether or not data is cleared, so scheduled work stops in
        // both cases.
        AlarmHelper.disableSdkAlarms(context);
        if (clearData) {
            RegistrationPreferences.setChannelId(context, null);
            RegistrationPreferences.setUserId(context, null);
            MessagingPreferences.setRegistrationId(context, null);
            // Stored attributes and all three task queues are emptied together with the identity,
            // so no work queued under the old identity stays behind.
            StoredAttributeDatabase.clear(context);
            new RegistrationQueueManger(context).clearQueue();
            new AttributesQueueManager(context).clearQueue();
            new LocationEventsQueueManger(context).clearQueue();
        }
        // The state is written in both branches, so STOPPED can be read after any stop.
        RegistrationPreferences.setSdkState(context, SdkState.STOPPED);
    }

    /**
     * Registers the device again, with a new identity, using the configuration it was started
     * with.
     */
    static void restart(Context context) {
        Logger.i("MceSdk", "Restarting sdk", "SdLfck");
        stopSdk(context, true);
        // stopSdk leaves the state at STOPPED, so it is set to UNREGISTERED before start is
        // called.
        RegistrationPreferences.setSdkState(context, SdkState.UNREGISTERED);
        // Starts from the stored configuration, which is the default one when none was stored.
        REGISTRATION_CLIENT.start(context, SdkPreferences.getMceConfiguration(context));
    }
}
