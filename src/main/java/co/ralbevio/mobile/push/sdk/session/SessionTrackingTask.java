/*
 * Pairs the session alarm listener with the session job so MceSdkTaskScheduler can start whichever
 * suits the API level; INSTANCE is one shared instance.
 */
package co.ralbevio.mobile.push.sdk.session;

import co.ralbevio.mobile.push.sdk.task.MceSdkOneTimeTask;

public class SessionTrackingTask extends MceSdkOneTimeTask {

    public static SessionTrackingTask INSTANCE = new SessionTrackingTask();

    public SessionTrackingTask() {
        super(
                new SessionTrackingIntentService(),
                new SessionTrackingJob()
        );
    }

    public static SessionTrackingTask getInstance() {
        return INSTANCE;
    }
}
