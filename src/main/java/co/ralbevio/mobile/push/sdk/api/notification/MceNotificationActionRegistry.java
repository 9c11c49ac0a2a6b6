package co.ralbevio.mobile.push.sdk.api.notification;

import co.ralbevio.mobile.push.sdk.notification.MceNotificationActionImpl;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MceNotificationActionRegistry {
    /**
     * ConcurrentHashMap rejects null keys, so a null type throws NullPointerException on put or
     * remove.
     */
    public static final Map<String, MceNotificationAction> TYPE_TO_ACTION = new ConcurrentHashMap<>();
    public static final MceNotificationAction DEFAULT_ACTION = new MceNotificationActionImpl();
    public static final Set<String> STANDARD_MCE_ACTION_TYPES = new HashSet<>();
    public static MceNotificationAction unknownAction = null;

    static {
        // Types treated as built-in when no custom handler is registered for them.
        STANDARD_MCE_ACTION_TYPES.add("dial");
        STANDARD_MCE_ACTION_TYPES.add("custom");
        STANDARD_MCE_ACTION_TYPES.add("openApp");
        STANDARD_MCE_ACTION_TYPES.add("url");
    }

    /**
     * Register custom MceNotification Action; a null action removes the registration
     * @param type
     *        the action type
     * @param notificationAction
     *        {@link MceNotificationAction}
     */
    public static void registerNotificationAction(String type, MceNotificationAction notificationAction) {
        // A null action unregisters the type instead of storing null, which the map would reject.
        if (notificationAction == null)
            TYPE_TO_ACTION.remove(type);
        else
            TYPE_TO_ACTION.put(type, notificationAction);
    }

    /**
     * Retrieve the notification action
     * @param type
     *        the action type
     * @return {@link MceNotificationAction}
     */
    public static MceNotificationAction getNotificationAction(String type) {
        // A registered handler always takes precedence over the built-in types.
        MceNotificationAction action = TYPE_TO_ACTION.get(type);
        if (action == null) {
            if (!STANDARD_MCE_ACTION_TYPES.contains(type)) {
                action = unknownAction;
            }

            if (action == null) {
                action = DEFAULT_ACTION;
            }
        }

        return action;
    }

    /**
     * Get all actions
     * @return set of the registered actions
     */
    public static Set<MceNotificationAction> getAllActions() {
        // Returns a copy, so callers can iterate while others register actions. The default action
        // is included only if it was registered explicitly.
        return new HashSet<>(TYPE_TO_ACTION.values());
    }

}
