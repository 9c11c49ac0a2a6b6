/*
 * Runs the phone-home exchange: a GET to the phone-home URL whose JSON reply brings local
 * registration data in line with the server's. The reply can change the repeat interval and
 * reschedule PhoneHomeTask, fill in or re-register the device token, restart or stop the SDK, and
 * replace the user and channel ids, reloading the inbox when either id changes. onAppStartup only
 * triggers a call when the stored interval is 0. stopSdk and restartSdk reach MceSdk's own methods
 * by reflection.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.messaging.MessagingPreferences;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxMessagesClient;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneHomeManager {

    /**
     * Needs a channel id, so an unregistered SDK never phones home from here. With an interval of
     * 0, no repeating task is kept (phoneHome cancels it when the server sends 0), so each startup
     * calls phoneHome once on a new background thread. A nonzero interval leaves the work to the
     * scheduled task and only logs.
     */
    public static void onAppStartup(Context context) {
        String channelId = MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId();
        Logger.d("PhoneHomeManager", "Phone home on startup - channel id: " + channelId);
        if (channelId != null) {
            long frequency = SdkPreferences.getPhoneHomeInterval(context);
            Logger.d("PhoneHomeManager", "Phone home frequency on startup: " + frequency);
            if (frequency == 0) {
                // Phone Home should be called on startup the first time, until will
                // communicate different value.
                Thread thread = new Thread() {

                    @Override
                    public void run() {
                        Logger.d("PhoneHomeManager", "Activating phone home on app startup");
                        phoneHome(context);
                    }
                };
                thread.start();
            } else {
                Logger.d("PhoneHomeManager", "Phone home frequency: " + frequency);
            }
        } else {
            Logger.d("PhoneHomeManager", "SDK not registered yet. No phone home");
        }
    }

    public static boolean phoneHome(Context context) {
        return phoneHome(context, false);
    }

    /**
     * Returns true when a 200 reply was handled to the end or led to a restart or stop. It returns
     * false on a non-200 status, a network or JSON failure, an aborted call during an appkey
     * update, or a reply missing its ids. Passing shouldRestart as true skips the appkey-update
     * check.
     */
    public static boolean phoneHome(Context context, boolean shouldRestart) {

        Logger.i("PhoneHomeManager", "Attempt to phone home.");

        if (!shouldRestart) {
            // Aborts while the stored old appkey value equals SdkState.UPDATING, so no reply can
            // overwrite registration data during that update.
            if (SdkState.UPDATING.equals(RegistrationPreferences.getOldAppKey(context))) {
                Logger.d("PhoneHomeManager", "SDK appkey is being updated. Aborting phone home");
                return false;
            }
        }

        long freq = SdkPreferences.getPhoneHomeInterval(context);

        try {
            // A non-200 status is logged and yields false. IOException, MalformedURLException and
            // JSONException are caught at the end and also yield false.
            HttpHelper.Response response = HttpHelper.get(RegistrationPreferences.URL
                    .getPhoneHomeUrl(context));

            if (response.getHttpResponseCode() == 200) {
                JSONObject json = new JSONObject(response.getResponseMessage());

                // optLong and optString return 0 and "" for missing keys instead of throwing, so a
                // reply without a frequency counts as a frequency of 0.
                long serverFrequency = json.optLong("phoneHomeFrequencyHours", 0);
                String serverRegistrationState = json.optString("registrationState");
                String serverDeviceToken = json.optString("deviceToken");
                String serverUserState = json.optString("userState");
                String serverChannelState = json.optString("channelState");
                String sdkToken =
                        MessagingPreferences.getRegistrationId(context);
                boolean wasRegisteredWithServer =
                        MessagingPreferences.isServerMessagingServiceRegistered(context);

                Logger.d("PhoneHomeManager", "Server registration state: "
                        + serverRegistrationState);
                Logger.d("PhoneHomeManager", "Server device token: " + serverDeviceToken);
                Logger.d("PhoneHomeManager", "Server user state: " + serverUserState);
                Logger.d("PhoneHomeManager", "Sdk device token: " + sdkToken);
                Logger.d("PhoneHomeManager", "SDK token was registered: "
                        + wasRegisteredWithServer);

                // Example: stored 24 and server 12 stores 12, cancels the task and starts it again
                // at the new interval. A server value of 0 cancels without restarting, which makes
                // onAppStartup phone home on each launch.
                if (serverFrequency != freq) {
                    // Set only if changed.
                    SdkPreferences.setPhoneHomeInterval(context, serverFrequency);
                    MceSdkTaskScheduler.cancel(context, PhoneHomeTask.getInstance());
                    if (serverFrequency != 0) {
                        MceSdkTaskScheduler.startRepeatingTask(context, PhoneHomeTask.getInstance(), null, false);
                    }
                }

                // When the SDK holds no token yet, it adopts the server's token as its own
                // registration id.
                if (sdkToken.length() == 0 && serverDeviceToken != null) {
                    Logger.d("PhoneHomeManager", "Updating device token from " + sdkToken
                            + " to " + serverDeviceToken);
                    MessagingPreferences.setRegistrationId(context,
                            serverDeviceToken);
                }

                // The checks run in a fixed order: unknown channel, deleted user, then
                // registration state. The first two return true right after acting, so the id
                // updates below are skipped for that reply.
                if ("unknown".equals(serverChannelState)) {
                    Logger.d("PhoneHomeManager", "Channel state is unknown...");
                    restartSdk(context);
                    return true;
                }
                // If the user is deleted at the server then restart or stop the SDK.
                if ("deleted".equals(serverUserState)) {
                    Logger.d("PhoneHomeManager", "User is deleted...");
                    // The GDPR flag is set on either path. Auto-reinitialize decides between a
                    // restart and a stop, and only the stop is also recorded with setSdkStopped.
                    RegistrationPreferences.setGdpr(context, true);

                    if (RegistrationPreferences.isAutoReinitialize(context)) {
                        restartSdk(context);
                    } else {
                        stopSdk(context);
                        RegistrationPreferences.setSdkStopped(context, true);
                    }
                    return true;
                }
                // A server-side "unregistered" with a local token forces a restart. With an empty
                // local token it falls through to the id checks.
                if ("unregistered".equals(serverRegistrationState)) {
                    if (sdkToken.length() > 0) {
                        // If the server registration state is unregistered but SDK registration state
                        // is still registered, we need to restart sdk
                        Logger.d(
                                "PhoneHomeManager",
                                "Device is unregistered on server and registered in SDK data. Restarting SDK...");
                        restartSdk(context);
                        return true;
                    }
                } else {
                    // check if the SDK token was registered properly with the server
                    if (wasRegisteredWithServer) {
                        // For any other state, once the token was registered, the server's token
                        // is stored as the server registration id. A mismatch with the local token
                        // queues a delivery channel registration update.
                        MessagingPreferences.setServerRegistrationId(
                                context, serverDeviceToken);
                        if (!sdkToken.equals(serverDeviceToken)) {
                            Logger.d("PhoneHomeManager", "Unmatched registration token. SDK: "
                                    + sdkToken + ", server: " + serverDeviceToken);
                            Logger.d("PhoneHomeManager",
                                    "Updating delivery channel registration...");
                            RegistrationIntentService.addToQueue(
                                context,
                                RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE
                            );
                        }
                    }
                }

                // All is good so far, now check if userId and channelId needs to be updated
                boolean shouldResetInbox = false;
                // getString throws JSONException for a missing key, which the catch below turns
                // into false. Changes already made above, such as the interval or token, stay
                // stored.
                String userId = json.getString("userId");
                if (userId != null) {
                    Logger.d("PhoneHomeManager", "Found user id in response: " + userId);
                    String currUserId = RegistrationPreferences.getUserId(context);
                    if (!userId.equals(currUserId)) {
                        Logger.d("PhoneHomeManager", "Replacing current user id: " + currUserId);
                        RegistrationPreferences.setUserId(context, userId);
                        shouldResetInbox = true;
                    }
                } else {
                    Logger.d("PhoneHomeManager", "No user id was found in response");
                    return false;
                }

                String channelId = json.getString("channelId");
                Logger.d("PhoneHomeManager", "Found channel id in response: " + channelId);
                if (channelId != null) {
                    String currChannelId = RegistrationPreferences.getChannelId(context);
                    if (!channelId.equals(currChannelId)) {
                        Logger.d("PhoneHomeManager",
                                "Replacing current channel id: " + currChannelId);
                        RegistrationPreferences.setChannelId(context, channelId);
                        shouldResetInbox = true;
                    }
                    // A change to either id stores both ids first, then broadcasts
                    // SDK_REGISTRATION_CHANGED, sets the MCE_CAN_SYNC_OVERRIDE flag and reloads
                    // inbox messages.
                    if (shouldResetInbox) {
                        MessagingManager.broadcastFeedback(context,
                                                           Constants.Feedback.BroadcastAction.SDK_REGISTRATION_CHANGED,
                                                           null, null);
                        Preferences.setBoolean(context, "MCE_CAN_SYNC_OVERRIDE", true);

                        InboxMessagesClient.loadInboxMessages(context, null);
                    }
                } else {
                    Logger.d("PhoneHomeManager", "No channel id was found in response");
                    return false;
                }

                return true;
            } else {
                Logger.e("PhoneHomeManager", "Error phoning home: " + response.toString());
                Logger.e("PhoneHomeManager", "HTTP CODE="+response.getHttpResponseCode() + " ," + "HTTP Response= "+response.getHttpResponseMessage());
            }
        } catch (JSONException ex) {
            Logger.e("PhoneHomeManager", "Error while phoning home", ex);
        } catch (MalformedURLException ex) {
            Logger.e("PhoneHomeManager",
                    "Error while phoning home. Malformed registration URL.", ex);
        } catch (IOException ex) {
            Logger.e("PhoneHomeManager", "Error while phoning home", ex);
        }

        return false;
    }

    public static void stopSdk(final Context context) {
        try {
            // Looks up MceSdk's declared stopSdk(Context, boolean), makes it callable even if
            // non-public, and invokes it with a null receiver, so it must be static; true is
            // passed as the second argument. Any exception is logged and not rethrown, including a
            // missing method or one thrown inside the call.
            Method method = MceSdk.class.getDeclaredMethod("stopSdk", new Class[] {Context.class, boolean.class});
            method.setAccessible(true);
            method.invoke(null, new Object[] {context, true});
        } catch (Exception ex) {
            Logger.e("PhoneHomeManager", "Failed to stop sdk", ex);
        }
    }

    public static void restartSdk(final Context context) {
        try {
            // Same reflective pattern for MceSdk's declared static restart(Context); any failure
            // is only logged, so callers still return true afterwards.
            Method method = MceSdk.class.getDeclaredMethod("restart", new Class[] {Context.class});
            method.setAccessible(true);
            method.invoke(null, new Object[] {context});
        } catch (Exception ex) {
            Logger.e("PhoneHomeManager", "Failed to restart sdk", ex);
        }
    }
}
