/*
 * The application implements this to show its own input, given the action's type, name, tracking
 * ids and payload.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import java.util.Map;

/**
 * Shows the application's own input for an input notification action.
 */
public interface MceCustomNotificationInput {

    void createCustomInput(Context context, String type, String name, String attribution, String mailingId, Map<String, String> payload);
}
