/*
 * Extends the plain action with text input. Either the system input or the custom input from
 * getCustomInput collects the text, and handleAction receives it with the action's details and
 * tracking ids.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import java.util.Map;

/**
 * A notification action that takes text input from the user.
 */
public interface MceInputNotificationAction extends MceNotificationAction {

    void handleAction(Context context, String inputText, String type, String name, String attribution, String mailingId, Map<String, String> payload, boolean isForeground);

    /**
     * The custom input to show instead of the system remote input, or null.
     */
    MceCustomNotificationInput getCustomInput();
}
