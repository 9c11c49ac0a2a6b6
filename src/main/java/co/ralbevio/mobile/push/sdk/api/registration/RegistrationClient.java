package co.ralbevio.mobile.push.sdk.api.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.SdkState;

/**
 * A client to initialise the SDK.
 * Use {@link co.ralbevio.mobile.push.sdk.api.MceSdk#getRegistrationClient()} to retrieve
 * the client.
 */
public interface RegistrationClient {

    /**
     * Register the device with a {@link MceSdkConfiguration}
     * @param context Context
     * @param configuration the SDK configuration
     */
    void start(Context context, MceSdkConfiguration configuration);

    /**
     * Retrieve the {@link co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails} for the device
     * @param context Context
     * @return RegistrationDetails
     */
    RegistrationDetails getRegistrationDetails(Context context);

    /**
     * Retrieve the appKey for the device that is currently registered
     * @param context Context
     * @return String AppKey
     */
    String getAppKey(Context context);

    /**
     * Retrieve the senderID for the device that is currently registered
     * @param context Context
     * @return String SenderID
     */
    String getSenderId(Context context);

    /**
     * Retrieve the {@link co.ralbevio.mobile.push.sdk.api.SdkState} for the device that is currently registered
     * @param context Context
     * @return SdkState
     */
    SdkState getSdkState(Context context);

}
