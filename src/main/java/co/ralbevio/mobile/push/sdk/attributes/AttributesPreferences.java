/*
 * Builds the server URLs for user and channel attributes from a base URL, the API version "3.0",
 * the app key and the registered user id, plus the channel id for channel URLs.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

/**
 * Preferences used for the attributes package.
 */
public class AttributesPreferences extends Preferences {

    /**
     * One shared builder instance used by AttributesManager to choose between the channel and user
     * endpoints.
     */
    public static final AttributesUrl URL = new AttributesUrl();

    public static class AttributesUrl extends MceServerUrl {
        public final String getChannelAttributesUrl(String baseUrl, Context context) {
            RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            // Path segments in order: base, 3.0, apps, app key, users, user id, channels, channel
            // id, attributes; each call reads fresh registration details.
            return buildURL(baseUrl, "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context), "users", registrationDetails.getUserId(), "channels", registrationDetails.getChannelId(), "attributes");
        }

        public final String getUserAttributesUrl(String baseUrl,Context context) {
            RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            return buildURL(baseUrl, "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context), "users", registrationDetails.getUserId(), "attributes");
        }
        /**
         * The single-argument forms use the base URL from MceServerUrl.getBaseUrl().
         */
        public final String getChannelAttributesUrl(Context context) {
            return getChannelAttributesUrl(getBaseUrl(), context);
        }
        public final String getUserAttributesUrl(Context context) {
            return getUserAttributesUrl(getBaseUrl(), context);
        }
    }
}
