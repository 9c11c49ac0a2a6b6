/*
 * Sends a single event and reports its outcome, with the event itself, through the callback.
 */
package co.ralbevio.mobile.push.sdk.api.event;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.OperationCallback;

/**
 * A client to send events to the server.
 */
public interface EventsClient {

    void sendEvent(Context context, Event event, OperationCallback<Event> callback);
}
