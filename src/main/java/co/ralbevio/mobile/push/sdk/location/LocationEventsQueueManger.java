/*
 * Ties every LocationEventsQueueManger to one LocationEventsTasksQueue, created lazily on first
 * use. The synchronized getter makes sure only one queue is created, even when several threads ask
 * at once.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.queue.QueueManger;

public class LocationEventsQueueManger extends QueueManger {
    public static LocationEventsTasksQueue letqInstance;

    public static final synchronized LocationEventsTasksQueue getLocationEventsQueue(Context context) {
        if (letqInstance == null) {
            letqInstance = new LocationEventsTasksQueue(context);
        }
        return letqInstance;
    }


    public LocationEventsQueueManger(Context context) {
        super(context, getLocationEventsQueue(context));
    }
}
