/*
 * Binds the generic tasks queue to the location events content URI and table name, so all queue
 * behaviour comes from TasksQueueImpl.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.db.Provider;
import co.ralbevio.mobile.push.sdk.queue.TasksQueueImpl;

/**
 * The location events tasks queue, kept in the LocationEventsQueue table through the SDK content provider.
 */
public class LocationEventsTasksQueue extends TasksQueueImpl {

    public LocationEventsTasksQueue(Context context) {
        // A new ContentUriData is built for each queue to derive the URI from the context.
        super(context, new Provider.ContentUriData(context).getLocationEventsContentURI(), "LocationEventsQueue");
    }
}
