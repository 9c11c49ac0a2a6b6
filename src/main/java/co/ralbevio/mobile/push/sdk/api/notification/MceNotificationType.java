package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * A notification type registered by name in {@link MceNotificationTypeRegistry}.
 */
public interface MceNotificationType {
}
