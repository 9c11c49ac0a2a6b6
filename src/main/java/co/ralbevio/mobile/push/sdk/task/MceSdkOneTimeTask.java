/*
 * Holds an alarm listener and a one-time job for the same work; MceSdkTaskScheduler uses the job
 * on Lollipop and above and the listener below.
 */
package co.ralbevio.mobile.push.sdk.task;

import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.wi.AlarmListener;

public abstract class MceSdkOneTimeTask {

    public AlarmListener listener;
    public MceSdkOneTimeJob job;

    public MceSdkOneTimeTask(AlarmListener listener,
                             MceSdkOneTimeJob job) {

        this.listener = listener;
        this.job = job;
    }

    public AlarmListener getListener() {
        return listener;
    }

    public MceSdkOneTimeJob getJob() {
        return job;
    }
}
