/*
 * Contract for a push messaging service that is named, initialized with configuration and
 * registered.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

public interface MessagingService {

    String getServiceName();

    void initialize(Context context, MceSdkConfiguration config);

    boolean register(Context context);
}
