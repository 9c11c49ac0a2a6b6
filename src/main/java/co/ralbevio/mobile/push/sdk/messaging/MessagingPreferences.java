/*
 * Persists messaging registration state through the Preferences base. This covers the current and
 * previous registration ids, the server-side registration flag and id, an app version number and
 * an enabled flag. Registration id changes are also written to the logger profile.
 */
package co.ralbevio.mobile.push.sdk.messaging;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class MessagingPreferences extends Preferences {

    public static void setRegistrationId(Context context, String registerationId) {
        String oldRegistrationId = getRegistrationId(context);
        // Writes only on a real change: a non-null id differing from the stored one, or null while
        // an id is stored. Example: stored "abc" and new "xyz" sets REGISTERATION_ID to "xyz" and
        // OLD_REGISTRATION_ID to "abc". New "abc", or new null with nothing stored, changes
        // nothing.
        if ((registerationId != null && !oldRegistrationId.equals(registerationId)) || (registerationId == null && oldRegistrationId.length() != 0)) {
            setString(context, "REGISTERATION_ID", registerationId);
            setString(context, "OLD_REGISTRATION_ID", oldRegistrationId);
            Logger.writeToProfile("registrationId", registerationId);
            Logger.writeToProfile("previousRegistrationId", oldRegistrationId);
            Logger.d("MessagingPreferences", "Setting registration id to " + registerationId + " (old registration id: " + oldRegistrationId + ")", "MsgSvc");
        }
    }

    public static String getRegistrationId(Context context) {
        // Defaults to an empty string, so callers can call length() or equals() on the result
        // without a null check.
        return getString(context, "REGISTERATION_ID", "");
    }

    public static String getOldRegistrationId(Context context) {
        // Empty until setRegistrationId has replaced an earlier value at least once.
        return getString(context, "OLD_REGISTRATION_ID", "");
    }

    public static void setServerMessagingServiceRegistered(Context context, boolean serverMessagingServiceRegistered) {
        setBoolean(context, "SERVER_DELIVERY_CHANNEL_REGISTERED", serverMessagingServiceRegistered);
    }

    public static boolean isServerMessagingServiceRegistered(Context context) {
        return getBoolean(context, "SERVER_DELIVERY_CHANNEL_REGISTERED", false);
    }

    public static void setServerRegistrationId(Context context, String registrationId) {
        setString(context, "SERVER_REGISTRATION_ID", registrationId);
        Logger.writeToProfile("serverRegistrationId", registrationId);
    }

    public static void setApplicationVersionNumber(Context context, int applicationVersionNumber) {
        setInt(context, "applicationVersionNumber", applicationVersionNumber);
    }

    public static void setMessagingServiceEnabled(Context context, boolean isMessagingServiceEnabled) {
        setBoolean(context, "deliveryChannelEnabled", isMessagingServiceEnabled);
    }

    public static boolean isMessagingServiceEnabled(Context context) {
        // False until set, so messaging counts as disabled before any token has been reported.
        return getBoolean(context, "deliveryChannelEnabled", false);
    }

}
