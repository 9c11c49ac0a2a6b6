/*
 * Carries everything needed to build one notification: its type and raw payload, subject and
 * message, tap action, icon URL and expandable content. It also holds sound, vibration and light
 * settings, along with the MceNotificationPayload. Every value is set once in the constructor and
 * returned unchanged by the getters. The fields are public, and the arrays are stored and returned
 * by reference, so editing a returned vibrate pattern or lights array changes this object too.
 */
package co.ralbevio.mobile.push.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.Expandable;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;

public class NotificationDetailsImpl implements NotificationDetails {
    public String type;
    public String payload;
    public String subject;
    public String message;
    public Action action;
    public String iconUrl;
    public Expandable expandable;
    /**
     * Boxed, so it can be null independently of soundEnabled; getSoundResourceId returns it as is.
     */
    public Integer soundResourceId;
    public long[] vibratePattern;
    public int[] lights;
    public boolean sensitive;
    public boolean highPriority;
    public boolean soundEnabled;
    public boolean vibrateEnabled;
    /**
     * Returned by isLightsEnabled.
     */
    public boolean lieghtsEnabled;
    /**
     * Returned by getNumber. The raw payload string has no getter in this class and is reachable
     * only through its public field.
     */
    public int number;

    public MceNotificationPayload mceNotificationPayload;

    /**
     * The parameter order differs from the field order: action comes before subject, and each
     * sound, vibrate and lights flag sits just before its value. Callers must follow this order.
     * Swapping neighbouring booleans such as sensitive and highPriority still compiles without
     * error.
     */
    public NotificationDetailsImpl(String type, String payload, Action action, String subject, String message, String iconUrl, Expandable expandable, boolean sensitive, boolean highPriority, boolean soundEnabled, Integer soundResourceId, boolean vibrateEnabled, long[] vibratePattern, boolean lieghtsEnabled, int[] lights, int number, MceNotificationPayload mceNotificationPayload) {
        this.type = type;
        this.payload = payload;
        this.action = action;
        this.subject = subject;
        this.message = message;
        this.iconUrl = iconUrl;
        this.expandable = expandable;
        this.sensitive = sensitive;
        this.highPriority = highPriority;
        this.mceNotificationPayload = mceNotificationPayload;
        this.soundEnabled = soundEnabled;
        this.soundResourceId = soundResourceId;
        this.vibrateEnabled = vibrateEnabled;
        this.vibratePattern = vibratePattern;
        this.lieghtsEnabled = lieghtsEnabled;
        this.lights = lights;
        this.number = number;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Action getAction() {
        return action;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Expandable getExpandable() {
        return expandable;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public MceNotificationPayload getMceNotificationPayload() {
        return mceNotificationPayload;
    }

    @Override
    public boolean isSensitive() {
        return sensitive;
    }

    @Override
    public boolean isHighPriority() {
        return highPriority;
    }

    @Override
    public Integer getSoundResourceId() {
        return soundResourceId;
    }

    @Override
    public boolean isVibrateEnabled() {
        return vibrateEnabled;
    }

    @Override
    public long[] getVibratePattern() {
        return vibratePattern;
    }

    @Override
    public boolean isLightsEnabled() {
        return lieghtsEnabled;
    }

    @Override
    public int[] getLights() {
        return lights;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
