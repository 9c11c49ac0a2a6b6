/*
 * Stores the registration settings through the Preferences base class's typed get and set calls,
 * each under its own string key, and builds the server URLs for registration, time zone updates
 * and phone home. Defaults differ by key: sender id and app key default to an empty string, while
 * channel id, user id, old app key and SDK state default to null. Writes to the channel id and
 * user id are also copied to the Logger profile. The device id is not stored at all and is read
 * from Android's ANDROID_ID on each call.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.provider.Settings;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class RegistrationPreferences extends Preferences {

    private static final String SENDER_ID = "SENDER_ID";

    private static final String APP_KEY = "APP_KEY";

    private static final String CHANNEL_ID = "channelId";

    private static final String USER_ID = "userId";

    public static String OLD_APP_KEY = "oldAppKey";

    private static final String REGISTERED_SDK_VER = "registeredSdkVer";

    private static final String LAST_UPDATED_OS_VER = "lastUpdatedOSVer";

    private static final String LAST_UPDATED_SDK_VER = "lastUpdatedSDKVer";

    private static final String INVALIDATE_EXISTING_USER = "invalidateExistingUser";

    private static final String AUTO_REINITIALIZE = "autoReinitialize";

    private static final String SDK_STOPPED = "sdkStopped";

    private static final String REGISTERED_VERSION = "registeredVersion";

    private static final String SDK_INITIATED = "sdkInitiated";

    private static final String SDK_STATE = "sdkState";

    private static final String GDPR = "gdpr";

    /**
     * A single shared URL builder, used by RegistrationManager for every server address.
     */
    public static final RegistrationUrl URL = new RegistrationUrl();

    public static void setSenderId(Context c, String senderId) {
        setString(c, SENDER_ID, senderId);
    }

    public static String getSenderId(Context c) {
        return getString(c, SENDER_ID, "");
    }

    public static void setAppKey(Context c, String appKey) {
        setString(c, APP_KEY, appKey);
    }

    public static String getAppKey(Context c) {
        return getString(c, APP_KEY, "");
    }

    public static String getDeviceId(Context c) {
        // This value can be null, and it is put into the install id of both registration bodies.
        return Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setOldAppKey(Context c, String appKey) {
        setString(c, OLD_APP_KEY, appKey);
    }

    public static String getOldAppKey(Context c) {
        // The null default matters: updateRegistration tries phone home or a full registration
        // only while this is null.
        return getString(c, OLD_APP_KEY, null);
    }

    public static void setChannelId(Context c, String channelId) {
    	setString(c, CHANNEL_ID, channelId);
		Logger.writeToProfile(CHANNEL_ID, channelId);
    }

    public static String getChannelId(Context c) {
        // Null means no channel id has been stored yet. register treats null or empty as a first
        // registration.
        return getString(c, CHANNEL_ID, null);
    }

    public static void setRegisteredSdkVer(Context c, String ver) {
    	setString(c, REGISTERED_SDK_VER, ver);
    }
    
    public static void setLastUpdatedOSVer(Context c, int ver) {
    	setInt(c, LAST_UPDATED_OS_VER, ver);
    }

    public static void setLastUpdatedSDKVer(Context c, String ver) {
    	setString(c, LAST_UPDATED_SDK_VER, ver);
    }

    public static void setUserId(Context c, String userId) {
    	setString(c, USER_ID, userId);
		Logger.writeToProfile(USER_ID, userId);
    }

    public static String getUserId(Context c) {
        return getString(c, USER_ID, null);
    }

    public static void setInvalidateExistingUser(Context c, boolean value) {
        setBoolean(c, INVALIDATE_EXISTING_USER, value);
    }

    public static boolean isInvalidateExistingUser(Context c) {
        return getBoolean(c, INVALIDATE_EXISTING_USER, false);
    }

    public static void setAutoReinitialize(Context c, boolean value) {
        setBoolean(c, AUTO_REINITIALIZE, value);
    }

    public static boolean isAutoReinitialize(Context c) {
        // Defaults to true when the key was never written, unlike the other boolean flags, which
        // default to false.
        return getBoolean(c, AUTO_REINITIALIZE, true);
    }

    public static void setGdpr(Context c, boolean value) {
        setBoolean(c, GDPR, value);
    }

    public static boolean isGdpr(Context c) {
        return getBoolean(c, GDPR, false);
    }

    public static void setSdkStopped(Context c, boolean value) {
        setBoolean(c, SDK_STOPPED, value);
    }

    public static boolean isSdkStopped(Context c) {
        return getBoolean(c, SDK_STOPPED, false);
    }

    public static void setRegisteredVersion(Context c, int version) {
        setInt(c, REGISTERED_VERSION, version);
    }

    public static void setSdkInitiated(Context c, boolean value) {
        setBoolean(c, SDK_INITIATED, value);
    }

    public static void setSdkState(Context c, SdkState sdkState) {
        Logger.d("RegistrationPreferences", "Sdk state is set to " + sdkState, "SdLfck");
        // The enum is stored by its name, and getSdkState turns it back with valueOf. A stored
        // name that is not an SdkState constant would make valueOf throw IllegalArgumentException.
        setString(c, SDK_STATE, sdkState.name());
    }

    public static SdkState getSdkState(Context c) {
        String sdkStateName = getString(c, SDK_STATE, null);
        // Returns null when the key was never stored, which register's state check treats like any
        // state other than UNREGISTERED.
        return sdkStateName == null ? null : SdkState.valueOf(sdkStateName);
    }

    /**
     * Builds paths by passing version "3.0" and the path segments in order to buildURL. Each
     * overload without a server URL uses getBaseUrl.
     */
    public static class RegistrationUrl extends MceServerUrl {

        public final String getRegistrationUrl(String serverUrl, Context c) {
            return getRegistrationUrl(serverUrl, c, null);
        }

        public final String getRegistrationUrl(String serverUrl, Context c, String appKey) {
            // A null appKey falls back to the stored key. For example, getRegistrationUrl(c, null)
            // with "A" stored uses "A", while passing "B" uses "B" whatever is stored.
            appKey = appKey != null ? appKey : RegistrationPreferences.getAppKey(c);
            return buildURL(serverUrl, "3.0", "registration", "gcm", appKey);
        }

        public final String getRegistrationUrl(Context c, String appKey) {
            return getRegistrationUrl(getBaseUrl(), c, appKey);
        }

        public final String getRegistrationUrl(Context c) {
            return getRegistrationUrl(getBaseUrl(), c);
        }

        public final String getTimezoneUpdateUrl(String serverUrl, Context c) {
            // The stored app key, user id and channel id are placed in the path, so before
            // registration the user and channel segments are built from null values.
            return buildURL(serverUrl, "3.0", "apps", RegistrationPreferences.getAppKey(c), "users", RegistrationPreferences.getUserId(c), "channels", RegistrationPreferences.getChannelId(c), "timezoneId");
        }

        public final String getTimezoneUpdateUrl(Context c) {
            return getTimezoneUpdateUrl(getBaseUrl(), c);
        }

        public final String getPhoneHomeUrl(String serverUrl, Context c) {
            // Unlike the other URLs, phone home takes its app key and ids from the registration
            // client exposed by MceSdk, not directly from these preferences.
            RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(c);
            return buildURL(serverUrl, "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(c),"users", registrationDetails.getUserId(), "channels", registrationDetails.getChannelId(), "admin");
        }

        public final String getPhoneHomeUrl(Context c) {
            return getPhoneHomeUrl(getBaseUrl(), c);
        }
    }

}
