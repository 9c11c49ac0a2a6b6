/*
 * Queues an event locally instead of sending it at once.
 */
package co.ralbevio.mobile.push.sdk.events;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.event.QueueEventsClient;

/**
 * Keeps events in the events table; the repeating events task sends them to the server.
 */
public class QueueEventsClientImpl implements QueueEventsClient {

    @Override
    public void sendEvent(Context context, Event event) {
        // The event is only stored here; the false flag is passed to EventsManager.addEvent
        // unchanged.
        EventsManager.addEvent(context, event, false);
    }
}
