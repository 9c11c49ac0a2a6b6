/*
 * Lifecycle states of the SDK, from stopped through registered to updating.
 */
package co.ralbevio.mobile.push.sdk.api;

public enum SdkState {
    STOPPED, UNREGISTERED, REGISTERED, UPDATING
}
