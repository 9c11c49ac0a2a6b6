/*
 * The contract MceJobService drives for repeating jobs. startJob begins a run, endJob handles a
 * stop by the system, and getRepeatingInterval spaces the runs when no other delay is given.
 */
package co.ralbevio.mobile.push.sdk.job;

import android.app.job.JobParameters;
import android.content.Context;

/**
 * Work run by MceJobService again and again, every repeating interval.
 */
public interface MceSdkRepeatingJob<T> {

    /**
     * Each run is expected to end through the repeating reportJobFinished, which schedules the
     * next run.
     */
    boolean startJob(Context context, MceJobService service, T params, JobParameters jobParameters, String jobId);

    void endJob(MceJobService service, T params);

    /**
     * Milliseconds between two runs.
     */
    long getRepeatingInterval(Context context);

    boolean isThreaded();
}
