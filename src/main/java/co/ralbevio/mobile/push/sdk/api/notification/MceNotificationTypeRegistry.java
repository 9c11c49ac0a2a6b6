package co.ralbevio.mobile.push.sdk.api.notification;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MceNotificationTypeRegistry {
    private static final String CLASS_TAG = "MceNotificationTypeRegistry";

    /**
     * Registered MceNotification types by name {@link MceNotificationType}
     */
    public static final Map<String, MceNotificationType> NAME_TO_TYPE = new ConcurrentHashMap<>();

    /**
     * Register MceNotification Type; a null type removes the registration
     * @param name
     *        name of type
     * @param payloadType
     *        {@link MceNotificationType}
     */
    public static void registerNotificationType(String name, MceNotificationType payloadType) {
        // Logged before the change, including removals where payloadType is null.
        Logger.d(CLASS_TAG, "Registering notification type name " + name + " with type " + payloadType);
        // A null type unregisters the name, because the map cannot hold null values. A null name
        // throws.
        if (payloadType == null)
            NAME_TO_TYPE.remove(name);
        else
            NAME_TO_TYPE.put(name, payloadType);
    }

    /**
     * Returns MceNotificationType based on name {@link MceNotificationType}
     * @param name
     *        name of type
     * @return {@link MceNotificationType}
     */
    public static MceNotificationType getNotificationType(String name) {
        // Returns null for an unregistered name.
        return NAME_TO_TYPE.get(name);
    }
}
