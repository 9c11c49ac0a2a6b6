package com.tortazo.threatmetrix.tmxprofiling;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.net.Uri;

/**
 * Proxy detector class
 * This is used to obtain the proxy server details on API level 23 and above
 */
public class ProxyDetector {
    private static final String logTag = Logging.tagFor(ProxyDetector.class);

    /**
     * Only static use is intended, so instances cannot be created.
     */
    private ProxyDetector() {
    }

    @TargetApi(23)
    public static String getProxyAddress(AppContextHolder context) {
        // Get the default proxy
        Object connService = context.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing or unexpected service yields null rather than a ClassCastException.
        ConnectivityManager connMan = connService instanceof ConnectivityManager ? (ConnectivityManager) connService : null;
        if (connMan == null) {
            return null;
        }
        ProxyInfo info = connMan.getDefaultProxy();
        if (info == null) {
            return null;
        }

        // Get the proxy host and port
        String hostName = info.getHost();
        int port = info.getPort();

        // Excluded hosts fall through to the PAC URL check
        if (Strings.isNotEmpty(hostName) && port > 0 && !HostFilter.isExcluded(hostName)) {

            Logging.Logger.debug(logTag, "proxy information "+hostName+':'+port);
            return hostName+':'+port;

        } else {

            // If we have a PAC URL rather than a proxy server then return that instead
            Uri pacFileUrl = info.getPacFileUrl();

            if (pacFileUrl != null) {
                String pacUrl = pacFileUrl.toString();
                Logging.Logger.debug(logTag, "proxy information "+pacUrl);
                // An empty PAC string is treated the same as no proxy, so callers only ever get
                // null or a non-empty value.
                if (Strings.isNotEmpty(pacUrl))
                    return pacUrl;
            }
        }
        return null;
    }
}
