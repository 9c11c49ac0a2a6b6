/*
 * Holds one process-wide base URL for SDK requests; getInstance creates it lazily under
 * synchronization and setCustomEndpoint sets it.
 */
package co.ralbevio.mobile.push.sdk.api;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.net.URL;

public class Endpoint {

    public String baseURL;

    public static Endpoint instance;

    public static synchronized Endpoint getInstance() {
        if (instance == null) {
            instance = new Endpoint();
        }
        return instance;
    }

    public void setCustomEndpoint(String url) {
        try {
            if (url != null) {
                // Only the protocol and host are kept, dropping any port and path. A malformed URL
                // is logged and leaves the previous value in place.
                URL u = new URL(url);
                baseURL = u.getProtocol() + "://" + u.getHost();
            } else {
                baseURL = null;
            }
        } catch (Exception e) {
            Logger.e("Endpoint", "Bad base url " + url, e, "SdLfck", "SdInit");
        }
    }

    public String getBaseUrl() {
        return baseURL;
    }
}
