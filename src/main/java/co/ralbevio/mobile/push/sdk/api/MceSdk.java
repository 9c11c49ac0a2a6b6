package co.ralbevio.mobile.push.sdk.api;

/**
 * Entry point of the SDK.
 */
public class MceSdk {

    /**
     * The SDK version; Logger's tag is built from it, so it must not use Logger.
     */
    public static final String SDK_VERSION = "3.0.0";

    public static String getSdkVerNumber() {
        return SDK_VERSION;
    }
}
