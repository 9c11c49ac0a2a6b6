/*
 * Starts the SDK and reads back its registration data, all of it kept in preferences. start copies
 * the configuration into preferences and into the static startedConfiguration, then sets up the
 * messaging and registration managers. After that it hands the token request and server
 * registration to a background thread. The getters read the same preferences, so each answer shows
 * what the last start or registration stored. A stopped SDK still takes the new settings, but
 * start does no token or registration work for it.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.content.pm.PackageManager;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.messaging.MessagingPreferences;
import co.ralbevio.mobile.push.sdk.notification.NotificationPreferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Starts the SDK with a configuration and answers what the device is registered as.
 */
public class RegistrationClientImpl implements RegistrationClient {

    private static final String TAG = "RegistrationClient";

    /**
     * The configuration of the last start in this process; its base URL is the server the SDK
     * talks to.
     */
    public static MceSdkConfiguration startedConfiguration;

    /**
     * Stores the configuration, sets up the messaging service and, off the caller's thread, gets
     * a push token and registers the device unless it is registered already.
     */
    @Override
    public void start(Context context, MceSdkConfiguration configuration) {
        // The application context is kept because the background thread can outlive the caller,
        // and holding an Activity there would leak it.
        final Context appContext = context.getApplicationContext();
        // Static and not synchronised, so each start replaces the value for the whole process.
        startedConfiguration = configuration;
        SdkPreferences.setMceConfiguration(appContext, configuration);
        RegistrationPreferences.setAppKey(appContext, configuration.getAppKey());
        RegistrationPreferences.setInvalidateExistingUser(appContext, configuration.isInvalidateExistingUser());
        RegistrationPreferences.setAutoReinitialize(appContext, configuration.isAutoReinitialize());
        NotificationPreferences.enableGroupByAttribution(appContext, configuration.isGroupNotificationsByAttribution());
        MessagingManager.handleUpdatedConfig(configuration, appContext);
        MessagingManager.initialiseComponents(appContext, configuration);
        RegistrationManager.init(appContext);
        RegistrationPreferences.setSdkInitiated(appContext, true);
        // A first start has no stored state; UNREGISTERED makes the thread below register the
        // device, and any existing state is left as it is.
        if (RegistrationPreferences.getSdkState(appContext) == null) {
            RegistrationPreferences.setSdkState(appContext, SdkState.UNREGISTERED);
        }
        // The check comes after every preference is written, so a stopped SDK keeps the new
        // configuration but gets no token or registration.
        if (RegistrationPreferences.isSdkStopped(appContext)) {
            Logger.d(TAG, "Sdk was stopped. Not starting", "SdLfck");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs before the server step in the same thread, so registration starts only
                    // after the token request returns, whatever its result.
                    if (!MessagingManager.hasRegistrationToken(appContext)) {
                        MessagingManager.register(appContext);
                    }
                    // Only an UNREGISTERED device registers; any other state counts as registered
                    // and only reports the app startup.
                    if (SdkState.UNREGISTERED.equals(RegistrationPreferences.getSdkState(appContext))) {
                        RegistrationManager.register(appContext);
                    } else {
                        PhoneHomeManager.onAppStartup(appContext);
                    }
                } catch (Throwable t) {
                    Logger.e(TAG, "Sdk start failed", t, "SdLfck");
                }
            }
        }).start();
    }

    @Override
    public RegistrationDetails getRegistrationDetails(final Context context) {
        return new RegistrationDetails() {
            @Override
            public String getPushToken() {
                String token = MessagingPreferences.getRegistrationId(context);
                // An empty stored id means there is no token yet, and it is reported as null.
                return token.length() == 0 ? null : token;
            }

            @Override
            public String getChannelId() {
                return RegistrationPreferences.getChannelId(context);
            }

            @Override
            public String getUserId() {
                return RegistrationPreferences.getUserId(context);
            }
        };
    }

    @Override
    public String getAppKey(Context context) {
        return RegistrationPreferences.getAppKey(context);
    }

    @Override
    public String getSenderId(Context context) {
        return RegistrationPreferences.getSenderId(context);
    }

    public void setSenderId(Context context, String senderId) {
        RegistrationPreferences.setSenderId(context, senderId);
    }

    @Override
    public SdkState getSdkState(Context context) {
        return RegistrationPreferences.getSdkState(context);
    }

    /**
     * Unlike getPushToken, returns the stored id unchanged, an empty one included.
     */
    public String getStoredRegistrationId(Context context) {
        return MessagingPreferences.getRegistrationId(context);
    }

    public static String getChannelId(Context context) {
        return RegistrationPreferences.getChannelId(context);
    }

    public static String getOldAppKey(Context context) {
        return RegistrationPreferences.getOldAppKey(context);
    }

    /**
     * Records the application version the device was registered with.
     */
    public static void setRegisteredVersion(Context context) {
        // If the package lookup fails, only the error is logged and no version is stored.
        try {
            RegistrationPreferences.setRegisteredVersion(context,
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "Package not found", e);
        }
    }
}
