/*
 * Binds the generic task queue to the attributes table and its content URI. The constructor only
 * passes these values, so all queue behaviour comes from TasksQueueImpl.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.db.Provider;
import co.ralbevio.mobile.push.sdk.queue.TasksQueueImpl;

/**
 * The attributes tasks queue, kept in the MCEAttributesQueue table through the SDK content provider.
 */
public class AttributesTasksQueue extends TasksQueueImpl {

    public AttributesTasksQueue(Context context) {
        super(context, new Provider.ContentUriData(context).getAttributesTasksContentURI(), "MCEAttributesQueue");
    }
}
