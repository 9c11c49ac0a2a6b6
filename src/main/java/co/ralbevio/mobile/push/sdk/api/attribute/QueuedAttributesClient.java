package co.ralbevio.mobile.push.sdk.api.attribute;

/**
 * Responsible for managing user attributes.
 */
public interface QueuedAttributesClient {

}
