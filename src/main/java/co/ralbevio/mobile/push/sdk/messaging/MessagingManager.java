/*
 * Picks one messaging service implementation from a static map keyed by the configured service
 * type and keeps it in a shared static field. That field holds a silent placeholder until
 * initialiseComponents runs, so a custom service must be registered before that call to be chosen.
 * Incoming messages pass through location and OS-notification checks, then a feedback broadcast
 * and, if enabled, a shown notification. Token reports are serialized on a shared lock, stored in
 * preferences, broadcast, and may queue a registration update. Sender id changes from new
 * configuration are detected and saved here too.
 */
package co.ralbevio.mobile.push.sdk.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingService;
import co.ralbevio.mobile.push.sdk.location.LocationManager;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences;
import co.ralbevio.mobile.push.sdk.messaging.fcm.Fcm;
import co.ralbevio.mobile.push.sdk.messaging.gcm.Gcm;
import co.ralbevio.mobile.push.sdk.notification.NotificationsUtility;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class MessagingManager {

    private static final String LOG_TAG = "MessagingManager";

    /**
     * Lock object for reportToken's read, compare and write of the stored token; it is public, so
     * other code can join the same critical section.
     */
    public static final Object MESSAGING_SYNC = new Object();

    public static void registerCustomMessagingService(MessagingService messagingService) {
        // Only consulted when setMessagingServiceImpl runs, so registering after initialization
        // does not change the active service.
        NAME_TO_MESSAGING_SERVICE.put(MceSdkConfiguration.MessagingService.custom, messagingService);
    }

    public static class UnknownMessagingService implements MessagingService {

        /**
         * Only this class creates instances; isEnabledInMCEProperties recognises them with
         * instanceof.
         */
        private UnknownMessagingService() {
        }

        @Override
        public void initialize(Context context, MceSdkConfiguration mceSdkProperties) {
            Logger.e(LOG_TAG, "No messaging service found", "MsgSvc");
        }

        @Override
        public boolean register(Context context) {
            // Each call logs an error; registration reports false and the name is null.
            Logger.e(LOG_TAG, "No messaging service found", "MsgSvc");
            return false;
        }

        @Override
        public String getServiceName() {
            Logger.e(LOG_TAG, "No messaging service found", "MsgSvc");
            return null;
        }
    }

    // Placeholder service used until the SDK has been configured
    public static class SdkNotInitialized implements MessagingService {

        /**
         * Used only as the initial value of the shared messagingService field, and treated as "not
         * enabled" by isEnabledInMCEProperties.
         */
        private SdkNotInitialized() {
        }

        @Override
        public void initialize(Context context, MceSdkConfiguration mceSdkProperties) {
        }

        @Override
        public boolean register(Context context) {
            return false;
        }

        @Override
        public String getServiceName() {
            return null;
        }
    }

    /**
     * Starts with fcm and gcm entries; the custom key is present only after
     * registerCustomMessagingService.
     */
    public static final Map<MceSdkConfiguration.MessagingService, MessagingService> NAME_TO_MESSAGING_SERVICE = new HashMap<>();

    static {
        NAME_TO_MESSAGING_SERVICE.put(MceSdkConfiguration.MessagingService.fcm, new Fcm());
        NAME_TO_MESSAGING_SERVICE.put(MceSdkConfiguration.MessagingService.gcm, new Gcm());
    }

    /**
     * Shared by every static method here; replaced by setMessagingServiceImpl and read back
     * through getMessagingServiceImpl.
     */
    public static MessagingService messagingService = new SdkNotInitialized();

    public static void initialiseComponents(Context context, MceSdkConfiguration mceSdkProperties) {
        setMessagingServiceImpl(context, mceSdkProperties.getMessagingService());
        // Reads back the instance just chosen, so an unknown type still gets initialize called,
        // which only logs an error.
        MessagingService messagingService = getMessagingServiceImpl(context);
        if (messagingService != null) {
            messagingService.initialize(context, mceSdkProperties);
        }
    }

    public static void setMessagingServiceImpl(Context context, MceSdkConfiguration.MessagingService MessagingService) {
        if (NAME_TO_MESSAGING_SERVICE.containsKey(MessagingService)) {
            // A type not in the map falls through to a new UnknownMessagingService rather than
            // leaving the previous service in place.
            messagingService = NAME_TO_MESSAGING_SERVICE.get(MessagingService);
        } else {
            messagingService = new UnknownMessagingService();
        }
    }

    //just a wrapper, real MessagingService will return if it handes it or not.
    public static boolean register(Context context) {
        return getMessagingServiceImpl(context).register(context);
    }

    //just a wrapper, real MessagingService will return it's own name.
    public static String getServiceName(Context context) {
        return getMessagingServiceImpl(context).getServiceName();
    }

    /**
     * Checks whether a known messaging service is configured. Before initialization, falls back to
     * whether the configuration names a messaging service.
     */
    public static boolean isEnabledInMCEProperties(Context context, MceSdkConfiguration mceSdkProperties) {
        boolean inMceProperties;
        MessagingService messagingService = getMessagingServiceImpl(context);

        if (messagingService == null) {
            // With no instance, the result rests only on whether the configuration names any
            // service type.
            inMceProperties = mceSdkProperties.getMessagingService() != null;
        } else {
            // A service set by configuration counts as enabled unless it is the placeholder or the
            // unknown fallback.
            inMceProperties = !(messagingService instanceof SdkNotInitialized || messagingService instanceof UnknownMessagingService);
        }

        return inMceProperties;
    }

    public static String getAppKey(Context context, MceSdkConfiguration mceSdkProperties) {
        return mceSdkProperties.getAppKey();
    }

    public static void handleReceivedMassages(Context context, android.content.Intent intent) {
        // Location tasks and OS notification status are checked before the notifications-enabled
        // test, so they run for every received message.
        if (LocationPreferences.isEnableLocations(context)) {
            LocationManager.verifyLocationTasks(context, true);
        }

        NotificationsUtility.checkOsNotificationsStatus(context);

        Logger.i(LOG_TAG, "Message received from messaging service servers", "MsgSvc");
        boolean sendGcmFeedback = MceSdk.getNotificationsClient().isNotificationEnabled(context);
        if (sendGcmFeedback) {
            Logger.i(LOG_TAG, "Message from messaging service servers is processed", "MsgSvc");

            Bundle extras = intent.getExtras();
            // The message-received feedback is broadcast before any notification is attempted, so
            // listeners see it even if parsing then fails.
            broadcastFeedback(context, Constants.Feedback.BroadcastAction.MESSAGE_RECEIVED, extras, null);

            if (MceSdk.getNotificationsClient().isDefaultNotificationsEnabled(context)) {
                Logger.d(LOG_TAG, "Showing notification", "MsgSvc");

                try {
                    NotificationsUtility.showNotification(context, extras);
                } catch (JSONException e) {
                    Logger.e(LOG_TAG, "Failed to parse notification payload.", e, "MsgSvc");
                    // On a parse failure, the string overload forwards the whole original intent's
                    // action, package and extras.
                    broadcastFeedback(context, Constants.Feedback.BroadcastAction.ILLEGAL_MESSAGE_RECEIVED.toString(), intent);
                }
            } else {

                Logger.d(LOG_TAG, "Message received from messaging service servers. Default notification is disabled", "MsgSvc");
            }
        } else {
            Logger.i(LOG_TAG, "Message received from messaging service servers. Notifications are disabled.", "MsgSvc");
        }
    }

    //return the messagingService this is the one we where configured, or if its unknown...
    public static MessagingService getMessagingServiceImpl(Context context) {
        return messagingService;
    }


    public static boolean hasRegistrationToken(Context context) {
        String registrationId = MessagingPreferences.getRegistrationId(context);
        // Relies on getRegistrationId defaulting to an empty string, so no stored token yields
        // false instead of an exception.
        return registrationId.length() > 0;
    }

    public static String getRegistrationId(Context context) {

        // If there is no channelId, messaging service is not supported. Return null
        String channelId = RegistrationClientImpl.getChannelId(context);
        if (channelId == null) {
            return null;
        }

        // If messaging service is enabled, return the registration ID. Otherwise return empty String
        if (MessagingPreferences.isMessagingServiceEnabled(context)) {
            // Three outcomes overall: null with no channel id, the stored id when messaging is
            // enabled, otherwise an empty string.
            return ((RegistrationClientImpl) MceSdk.getRegistrationClient()).getStoredRegistrationId(context);
        } else {
            return "";
        }
    }

    public static void reportToken(Context context, String newToken) {
        // The lock keeps two concurrent reports from both reading the same old token and both
        // broadcasting.
        synchronized (MESSAGING_SYNC) {
            String oldToken = MessagingPreferences.getRegistrationId(context);
            Logger.d(LOG_TAG, "Token reported: " + newToken + ". Current token is " + oldToken, "MsgSvc");

            // compareTokens is true when the two values differ, with null handled on either side;
            // equal tokens skip all the work below.
            boolean tokenChanged = compareTokens(newToken, oldToken);

            if (tokenChanged) {
                MessagingPreferences.setRegistrationId(context, newToken);
                // The enabled flag is derived from what was just stored. Example: old "" and new
                // "abc" stores "abc", sets enabled to true and broadcasts registration feedback.
                MessagingPreferences.setMessagingServiceEnabled(context, hasRegistrationToken(context));

                Logger.d(LOG_TAG, "Broadcasting messaging service token: " + newToken, "MsgSvc", "BrdCst", "SdReg");
                broadcastFeedback(context, Constants.Feedback.BroadcastAction.DELIVERY_CHANNEL_REGISTERED, null, null);

                String oldAppKey = RegistrationClientImpl.getOldAppKey(context);
                // While an old app key is recorded, no registration update is queued; otherwise an
                // update is queued only when a channel id already exists.
                if (oldAppKey != null) {
                    Logger.d(LOG_TAG, "Switching appkeys, ignoring messaging service registration update.", "MsgSvc");
                } else if (MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() != null) {
                    //in case that we are already registered then lets try to re-register
                    Logger.d(LOG_TAG, "Token update detected after registration - updating registration", "MsgSvc", "SdReg");
                    RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.SDK_REGISTRATION_UPDATE);
                }
            }
        }
    }

    public static void broadcastFeedback(Context context, String feedbackKey, Intent gcmIntent) {
        Intent broadcast = new Intent();
        // Restricting the broadcast to the app's own package keeps it within the app.
        broadcast.setPackage(context.getPackageName());

        broadcast.setAction("co.ralbevio.mobile.push.sdk.NOTIFIER");
        broadcast.putExtra("FEEDBACK_KEY", feedbackKey);
        broadcast.putExtra("co.ralbevio.mobile.push.sdk.INTENT_ACTION", gcmIntent.getAction());
        broadcast.putExtra("co.ralbevio.mobile.push.sdk.INTENT_PACKAGE", gcmIntent.getPackage());
        broadcast.putExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS", gcmIntent.getExtras());

        context.sendBroadcast(broadcast);
    }

    public static void broadcastFeedback(Context context, Constants.Feedback.BroadcastAction feedback, Bundle extras, String id) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("co.ralbevio.mobile.push.sdk.NOTIFIER");
        intent.putExtra("FEEDBACK_KEY", feedback.toString());
        if (extras != null) {
            intent.putExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS", extras);
        }
        // The error id is put even when null; extras are added only when present.
        intent.putExtra("co.ralbevio.mobile.push.sdk.ERROR_ID_EXTRA", id);

        context.sendBroadcast(intent);
    }


    public static boolean compareTokens(String currentToken, String newToken) {
        boolean changed;

        if (currentToken == null) {
            // Example: null and "abc" give true, null and null give false, "abc" and "abc" give
            // false.
            changed = newToken != null;
        } else {
            changed = !currentToken.equals(newToken);
        }
        return changed;
    }

    public static boolean handleUpdatedConfig(MceSdkConfiguration properties, Context context) {
        // Stores the new senderId and returns true if it changed
        RegistrationClientImpl registrationClient = ((RegistrationClientImpl) MceSdk.getRegistrationClient());
        String oldSenderId = registrationClient.getSenderId(context);

        String newSenderId = properties.getSenderId();

        Logger.d(LOG_TAG, "Comparing senderIds: current: " + oldSenderId + ", new: " + newSenderId,
                "MsgSvc", "MsgSvc", "MsgSvc");

        if (oldSenderId != null) {
            // Example: stored "x" and new null differ, so null is stored and true is returned;
            // stored null and new null return false without writing.
            if (!oldSenderId.equals(newSenderId)) {
                registrationClient.setSenderId(context, newSenderId);
                Logger.d(LOG_TAG, "Sender id update was detected");
                return true;
            } else {
                return false;
            }
        } else if (newSenderId != null) {
            // If senderId was not previously defined and now it is, we need to save it
            registrationClient.setSenderId(context, newSenderId);
            Logger.d(LOG_TAG, "Sender id update was detected");
            return true;
        } else {
            return false;
        }
    }

    public static class StringJson {

        public static JSONArray toJSONArray(List<String> list) throws JSONException {
            // Null in gives null out; element order is kept.
            if (list == null) {
                return null;
            }

            JSONArray jsonArray = new JSONArray();
            for (String item : list) {
                jsonArray.put(item);
            }

            return jsonArray;
        }

        public static List<String> fromJSONArray(JSONArray jsonArray) throws JSONException {
            if (jsonArray == null) {
                return null;
            }

            List<String> list = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is read with org.json's getString, which may throw JSONException.
                list.add(jsonArray.getString(i));
            }

            return list;
        }
    }
}
