package co.ralbevio.mobile.push.sdk.zebra;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

/**
 * Manages preferences for Zebra
 */
 public class ZebraPreferences extends Preferences {

    /**
     * Holds the URL of the Zebra registration url of MCE.
     * Zebra resource name of app, user and device will be /dla/1.0/apps/{appKey}/users/{userId}/channels/{channelId}/register
     */
    public static final ZebraRegistrationUrl URL = new ZebraRegistrationUrl();


    /**
     * Passing null clears the stored ID. getZebraClientId then returns null, its default.
     */
    public static void setZebraClientId(Context context, String zebraClientId) {
        setString(context, "zebraClientId", zebraClientId);
    }

    public static String getZebraClientId(Context context) {
        return getString(context, "zebraClientId", null);
    }

    /**
     * Builds the registration endpoint from the app key and the user and channel IDs that the SDK
     * currently holds.
     */
    public static class ZebraRegistrationUrl extends MceServerUrl {

        /**
         * The URL depends on the current registration details. It has to be built again after the
         * user or channel changes, not cached.
         */
        public final String getZebraRegistrationUrl(String serverUrl, Context context) {
            RegistrationDetails registrationDetails =
                    MceSdk.getRegistrationClient().getRegistrationDetails(context);

            // Zebra resource name of app, user and device.

            final String zebraUrl =
                    buildURL( serverUrl, "dla", "1.0", "apps", MceSdk.getRegistrationClient().getAppKey(context),
                            "users", registrationDetails.getUserId(), "channels", registrationDetails.getChannelId(),
                            "register");

            return zebraUrl;
        }

        /**
         * Uses the base URL configured in MceServerUrl.
         */
        public final String getZebraRegistrationUrl(Context context) {
            return getZebraRegistrationUrl(getBaseUrl(), context);
        }
    }
}
