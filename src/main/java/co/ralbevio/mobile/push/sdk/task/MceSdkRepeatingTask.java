/*
 * Holds an alarm listener and a repeating job for the same work; MceSdkTaskScheduler schedules or
 * cancels the job on Lollipop and above, and the listener on older versions.
 */
package co.ralbevio.mobile.push.sdk.task;

import co.ralbevio.mobile.push.sdk.job.MceSdkRepeatingJob;
import co.ralbevio.mobile.push.sdk.wi.AlarmListener;

public abstract class MceSdkRepeatingTask {

    public AlarmListener listener;
    public MceSdkRepeatingJob job;

    public MceSdkRepeatingTask(AlarmListener listener,
                               MceSdkRepeatingJob job) {

        this.listener = listener;
        this.job = job;
    }

    public AlarmListener getListener() {
        return listener;
    }

    public MceSdkRepeatingJob getJob() {
        return job;
    }
}
