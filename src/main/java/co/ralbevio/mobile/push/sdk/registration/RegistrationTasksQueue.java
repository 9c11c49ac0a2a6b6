/*
 * Points the generic task queue at the registration content URI and table name; all storage logic
 * lives in TasksQueueImpl.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.db.Provider;
import co.ralbevio.mobile.push.sdk.queue.TasksQueueImpl;

/**
 * The registration tasks queue, kept in the RegistrationQueue table through the SDK content provider.
 */
public class RegistrationTasksQueue extends TasksQueueImpl {

    public RegistrationTasksQueue(Context context) {
        super(context, new Provider.ContentUriData(context).getRegistrationTasksContentURI(), "RegistrationQueue");
    }
}
