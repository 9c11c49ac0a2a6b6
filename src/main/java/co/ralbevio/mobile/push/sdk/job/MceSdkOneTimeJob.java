package co.ralbevio.mobile.push.sdk.job;

import android.app.job.JobParameters;
import android.content.Context;

/**
 * Work run once by MceJobService. Jobs are re-created from their class name, so they need a
 * public no-arg constructor. T is the type of the job parameters.
 */
public interface MceSdkOneTimeJob<T> {

    /**
     * Starts the job; it reports its end through the service's reportJobFinished.
     */
    boolean startJob(Context context, MceJobService service, T params, JobParameters jobParameters, String jobId);

    /**
     * Called when the system stops the job before it finished.
     */
    void endJob(MceJobService service, T params);

    /**
     * Delays in milliseconds for the back-off steps, or null for none.
     */
    long[] getBackoffPlan(Context context);

    /**
     * Whether startJob runs on its own thread instead of the main thread.
     */
    boolean isThreaded();
}
