package co.ralbevio.mobile.push.sdk.events;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.event.EventsClient;
import co.ralbevio.mobile.push.sdk.util.MainThreadExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A concrete implementation of the {@link co.ralbevio.mobile.push.sdk.api.event.EventsClient}
 * interface.
 */
public class EventsClientImpl implements EventsClient {

    /**
     * Static and shared by all instances; every access is synchronized on the map itself.
     */
    public static final Map<String, EventCallbackHolder> REQUEST_ID_TO_CALLBACK = new HashMap<String, EventCallbackHolder>();

    public static final Executor EVENT_OPERATIONS_EXECUTOR = Executors.newSingleThreadExecutor();

    public Executor executor;


    /**
     * Creates a new {@code EventsClientImpl} object with the executor to use for
     * events operations.
     *
     * @param mainThread Indicates whether the main thread executor should be used or not.
     */
    public EventsClientImpl(boolean mainThread) {

        if (mainThread) {

            // execute all new MCE events operations on the main thread
            this.executor = new MainThreadExecutor();
        } else {

            // use the single-threaded executor for events operations
            this.executor = EVENT_OPERATIONS_EXECUTOR;
        }
    }

    @Override
    public void sendEvent(final Context context, final Event event,
                          final OperationCallback<Event> callback) {

        // Without a callback no request ID is added, and the event is queued unchanged.
        if (callback != null) {

            // generate unique request ID
            final String requestId = UUID.randomUUID().toString();

            // add request ID to event attributes
            event.addAttribute(new StringAttribute("MCE_REQUEST_ID",
                    requestId));

            // associate request ID with callback passed by the client
            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(requestId, new EventCallbackHolder(callback, event));
            }
        }

        // send the event
        MceSdk.getQueuedEventsClient().sendEvent(context, event);
    }



    /**
     * Runs at most once per request ID, because the entry is removed after the callback fires;
     * unknown IDs are ignored.
     */
    public static void sendCallback(final String requestId) {
        synchronized (REQUEST_ID_TO_CALLBACK) {
            EventCallbackHolder callbackHolder = REQUEST_ID_TO_CALLBACK.get(requestId);

            // do we have a holder? if so send callback
            if(callbackHolder != null){
                // The callback runs while the map lock is held, so a callback that blocks holds up
                // all other registrations.
                callbackHolder.sendCallback();
                // remove the callback from the map
                REQUEST_ID_TO_CALLBACK.remove(requestId);
            }
        }
    }
    /**
     * Holder class for a user callback and the event associated with it.
     *
     */
    public static class EventCallbackHolder {

        public OperationCallback<Event> callback;
        public Event event;

        public EventCallbackHolder(OperationCallback<Event> callback, Event event) {
            this.callback = callback;
            this.event = event;
        }

        public void sendCallback() {
            // Only success is ever reported; there is no failure path through this holder.
            this.callback.onSuccess(this.event, new OperationResult(true, null, null));
        }
    }

}
