package co.ralbevio.mobile.push.sdk.api.event;

import android.content.Context;

/**
 * Interface to send event to be processed by MCE backend.
 */
public interface QueueEventsClient {

    /**
     * Sends an event to the backend for further processing.
     *
     * @param context
     *         SDK context.
     * @param event
     *         Has the custom event data and information needed to be processed by MCE backend
     */
    void sendEvent(Context context, Event event);
}
