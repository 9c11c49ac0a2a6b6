package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.queue.QueueManger;

/**
 * Manager the attributes queue.
 */
public class AttributesQueueManager extends QueueManger {

    /**
     * Lazily created shared queue; every manager instance wraps this same queue.
     */
    public static AttributesTasksQueue attributesQueueInstance;

    /**
     * Generates the attributes queue singleton.
     *
     * @param context context
     * @return the attributes queue singleton instance.
     */
    public static final synchronized AttributesTasksQueue getMCEAttributesQueue(Context context) {
        // Synchronized so concurrent first calls cannot create two queues over the same table.
        if (attributesQueueInstance == null) {
            attributesQueueInstance = new AttributesTasksQueue(context);
        }
        return attributesQueueInstance;
    }

    /**
     * Instantiate a new attributes queue management
     *
     * @param context context
     */
    public AttributesQueueManager(Context context) {
        super(context, getMCEAttributesQueue(context));
    }
}
