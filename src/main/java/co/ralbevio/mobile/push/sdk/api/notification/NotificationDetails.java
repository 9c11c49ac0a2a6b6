package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * Represents notification which was sent from backend.
 */
public interface NotificationDetails {
    /**
     * Get type of notification.
     */
    String getType();

    /**
     * Check if this message can be seen by lock screen user.
     */
    boolean isSensitive();

    /**
     * Check if this message has high priority for display.
     */
    boolean isHighPriority();

    /**
     * Get message expandable.
     */
    Expandable getExpandable();

    /**
     * Get sound resource id for this notification.
     */
    Integer getSoundResourceId();

    /**
     * Check if lights are enabled for this notification.
     */
    boolean isLightsEnabled();

    /**
     * Get color array for enabled lights.
     */
    int[] getLights();

    /**
     * Check if vibrate is enabled for this notification.
     */
    boolean isVibrateEnabled();

    /**
     * Get vibrate pattern array for enabled vibrate.
     */
    long[] getVibratePattern();

    /**
     * Get subject to be used as notification title.
     */
    String getSubject();

    /**
     * Get message to be used as notification text.
     */
    String getMessage();

    /**
     * Icon to be displayed in notification.
     */
    String getIconUrl();

    /**
     * Get Action that should be executed when user selects notification.
     */
    Action getAction();

    /**
     * Get number used to identify the notification.
     */
    int getNumber();

    /**
     * Payload data of the message.
     */
    MceNotificationPayload getMceNotificationPayload();
}
