package co.ralbevio.mobile.push.sdk.api.registration;

/**
 * Encapsulates the push token, channel identifier and user identifier of this device.
 */
public interface RegistrationDetails {

    /**
     * Retrieve the push token for the device
     * @return String deviceToken
     */
    String getPushToken();

    /**
     * Retrieve the channel ID for the device
     * @return String channelId
     */
    String getChannelId();

    /**
     * Retrieve the userId for the device
     * @return String userId
     */
    String getUserId();

}
