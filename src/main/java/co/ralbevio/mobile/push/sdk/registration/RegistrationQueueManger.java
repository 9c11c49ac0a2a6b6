/*
 * Lazily creates one shared RegistrationTasksQueue and hands it to the QueueManger base class.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.queue.QueueManger;

public class RegistrationQueueManger extends QueueManger {

	public static RegistrationTasksQueue rqInstance = null;

	/**
	 * Synchronized, so concurrent first calls create only one queue, built with the Context of the
	 * first caller.
	 */
	public static final synchronized RegistrationTasksQueue getRegistrationQueue(
			Context c) {
		if (rqInstance == null) {
			rqInstance = new RegistrationTasksQueue(c);
		}
		return rqInstance;
	}

	public RegistrationQueueManger(Context context) {

		super(context, getRegistrationQueue(context));
	}
}
