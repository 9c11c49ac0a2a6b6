/*
 * Builds the events upload URL from the server base URL, the app key and the registered user and
 * channel IDs, each read from the registration client.
 */
package co.ralbevio.mobile.push.sdk.events;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

/**
 * Wrapper class for shared preferences for this package.
 */
public class EventsPreferences extends Preferences {

    /**
     * The URL builder used by the SDK to send events to the server.
     */
    public static final EventsUrl URL = new EventsUrl();

    public static class EventsUrl extends MceServerUrl {
        public final String getEventsUrl(final String base, Context context) {
            final RegistrationDetails regDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);

            // Segments are passed in path order: 3.0, apps, app key, events, users, user ID,
            // channels, channel ID. A null user or channel ID is passed through unchanged, so
            // sendEvents checks both IDs before calling.
            return buildURL(
                    base,
                    "3.0",
                    "apps",
                    MceSdk.getRegistrationClient().getAppKey(context),
                    "events",
                    "users",
                    regDetails.getUserId(),
                    "channels",
                    regDetails.getChannelId());
        }

        public final String getEventsUrl(Context context) {
            // The base comes from getBaseUrl, inherited from MceServerUrl.
            return getEventsUrl(getBaseUrl(),context);
        }
    }
}
