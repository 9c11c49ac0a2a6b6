/*
 * Gives the attribution and mailing id used to track a message.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * The tracking data of a push message.
 */
public interface MceNotificationPayload {

    String getAttribution();

    String getMailingId();
}
