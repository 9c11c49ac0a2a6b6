/*
 * Clears the stored last-sync mark, then reports a failed load through the callback, if one was
 * given, on the caller's thread.
 */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * The inbox messages of the device's identity. This SDK has no inbox service to load them from:
 * loading starts the identity's inbox over (the last sync mark is dropped) and reports that no
 * messages could be loaded.
 */
public class InboxMessagesClient {

    public static void loadInboxMessages(Context context, OperationCallback<Void> callback) {
        Logger.d("InboxMessagesClient", "Inbox reset; no inbox service to load messages from", "Inbox");
        InboxPreferences.setLastSync(context, null);
        if (callback != null) {
            // The failure has no exception and a result whose success flag is false and whose
            // details are null, so callers get no error message.
            callback.onFailure(null, new OperationResult(false, null, null));
        }
    }
}
