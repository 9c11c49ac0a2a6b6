package co.ralbevio.mobile.push.sdk.api.notification;

import java.util.Set;

/**
 * Interface that represents action sent from backend to client app.
 */
public interface Action {
    /**
     * Returns name of this action.
     * <p>
     * Name of this action can be used to inform in notification what action will be performed
     * when user taps it.
     */
    String getName();

    /**
     * Returns type of action defined in push message. Type represent action on client app side.
     */
    String getType();

    /**
     * Set of keys of the action payload.
     */
    Set<String> getPayloadKeys();

    /**
     * Get value for an associated key name.
     */
    String getPayloadValue(String key);
}
