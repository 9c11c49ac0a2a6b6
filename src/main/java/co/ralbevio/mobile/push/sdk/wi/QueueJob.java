/*
 * Runs a queue's head task as a one-time job instead of an alarm. startJob turns the job's Bundle
 * into a string map, runs onQueueTrigger on it, reports the job finished and then hands the
 * outcome to QueueAlarmListener.reportResult. The job and alarm paths therefore share the same
 * success, drop and retry rules.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;

import java.util.HashMap;
import java.util.Map;

/**
 * Job counterpart of QueueAlarmListener: runs the head task of a queue with the task's extras and
 * reports the outcome to the queue, which starts the next task or retries this one after the
 * back-off.
 */
public abstract class QueueJob implements MceSdkOneTimeJob<Bundle> {

    public QueueJob() {
    }

    public abstract QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras);

    public abstract QueueManger getQueueManger(Context context);

    public abstract BackOff getBackoff(Context context);

    @Override
    public boolean startJob(Context context, MceJobService service, Bundle params, JobParameters jobParameters, String jobId) {
        Map<String, String> extras = null;
        // With no params the extras stay null, unlike the alarm path, which always passes a map; a
        // non-String value reads as null.
        if (params != null) {
            extras = new HashMap<>();
            for (String key : params.keySet()) {
                extras.put(key, params.getString(key));
            }
        }
        QueueAlarmListener.QueuedOperationResult result = onQueueTrigger(context, extras);
        // The job ends (resetting its back-off on success) before the queue schedules the next run.
        service.reportJobFinished(jobParameters, params, this, jobId, result.isSuccess() || result.isClientError(), -1, true);
        QueueAlarmListener.reportResult(getQueueManger(context), result);
        return true;
    }

    @Override
    public void endJob(MceJobService service, Bundle params) {
    }

    /**
     * The back-off's steps in milliseconds.
     */
    @Override
    public long[] getBackoffPlan(Context context) {
        // Converts each step from minutes to milliseconds; for example, {1, 5} becomes {60000,
        // 300000}.
        long[] minutes = getBackoff(context).getBackOffTimeInMin();
        long[] plan = new long[minutes.length];
        for (int i = 0; i < minutes.length; i++) {
            plan[i] = minutes[i] * 60L * 1000L;
        }
        return plan;
    }

    @Override
    public boolean isThreaded() {
        return true;
    }
}
