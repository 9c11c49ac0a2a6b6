/*
 * Builds server URLs in two steps: getBaseUrl picks and trims the root, and buildURL joins that
 * root with path parts and an optional query.
 */
package co.ralbevio.mobile.push.sdk;

import co.ralbevio.mobile.push.sdk.api.Endpoint;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;

/**
 * Base of the SDK's URL builders.
 */
public class MceServerUrl {

    /**
     * The custom endpoint when one was set, otherwise the base URL of the configuration the SDK
     * was started with (the default one before a start). The builders add the API version
     * themselves, so a trailing "/3.0" is dropped.
     */
    public static String getBaseUrl() {
        String baseUrl = Endpoint.getInstance().getBaseUrl();
        // Endpoint's value wins. The configuration decides only when that value is null, and a
        // fresh default configuration is used when the SDK has not started.
        if (baseUrl == null) {
            MceSdkConfiguration configuration = RegistrationClientImpl.startedConfiguration;
            baseUrl = (configuration != null ? configuration : new MceSdkConfiguration()).getBaseUrl();
        }
        // Strips every trailing slash before the version check, so "host/3.0//" becomes "host/3.0"
        // and is then trimmed to "host".
        while (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        // At most one version suffix is removed, and only when it ends the URL after the slashes
        // are gone.
        if (baseUrl.endsWith("/3.0")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - "/3.0".length());
        }
        return baseUrl;
    }

    /**
     * Joins the parts with "/". Null and empty parts are left out; a part starting with "?" is a
     * query and is appended as it is.
     */
    public static String buildURL(String... parts) {
        StringBuilder url = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.length() == 0) {
                continue;
            }
            // A slash goes only between parts, and only when the text so far does not end in one.
            // For example ("host/", "v3", null, "?a=1") gives "host/" then "host/v3", skips the
            // null, and appends the query to give "host/v3?a=1".
            if (url.length() > 0 && !part.startsWith("?") && url.charAt(url.length() - 1) != '/') {
                url.append('/');
            }
            url.append(part);
        }
        return url.toString();
    }
}
