package co.ralbevio.mobile.push.sdk.location;

/**
 * A location the SDK reports to the application in location event feedback.
 */
public interface MceLocation {
}
