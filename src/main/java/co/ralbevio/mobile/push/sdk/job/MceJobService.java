/*
 * The entry point JobScheduler calls for every SDK job. It rebuilds the job object and its
 * parameters from the extras MceJobManager wrote, then calls the job's startJob, either inline or
 * on a new thread. Once the job is created, onStartJob returns true, so the system keeps the job
 * alive until a reportJobFinished call with finish set. That call also schedules the next run of a
 * repeating job, or the requested rerun of a one-time job. onStopJob builds a fresh job instance
 * for endJob rather than using the running one.
 */
package co.ralbevio.mobile.push.sdk.job;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.PersistableBundle;

import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.lang.reflect.Method;

/**
 * Runs the jobs scheduled by MceJobManager. A job reports its end through reportJobFinished.
 */
public class MceJobService extends JobService {

    /**
     * A job may run in a new process: like a received push (FcmMessagingService), it first has the
     * SDK started again with its stored configuration, so it talks to the configured server.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            // initVerification is reached by reflection with access checks turned off and called
            // as a static method. Any failure is only logged, and the job still starts.
            Method initVerification = MceApplication.class.getDeclaredMethod("initVerification", Context.class);
            initVerification.setAccessible(true);
            initVerification.invoke(null, getApplicationContext());
        } catch (Exception e) {
            Logger.e("MceJobService", "Failed to init sdk", e, "Task");
        }
        return startJob(params.getExtras(), params);
    }

    /**
     * Creates the job named in the extras and starts it with its parameters.
     */
    public boolean startJob(PersistableBundle extras, final JobParameters params) {
        final String jobClass = extras.getString(MceJobManager.JOB_CLASS);
        final Object job;
        final Object data;
        try {
            // newInstance needs a public no-arg constructor. If the class or parameters cannot be
            // rebuilt, returning false tells the system no work is running.
            job = Class.forName(jobClass).newInstance();
            data = MceJobManager.paramsFromExtras(extras);
        } catch (Exception e) {
            Logger.e("MceJobService", "Failed to create job " + jobClass, e, "Task");
            return false;
        }
        // Appending the current time gives each run its own id in the logs, for example the class
        // name, "_" and the milliseconds.
        final String jobId = jobClass + "_" + System.currentTimeMillis();
        Logger.d("MceJobService", "Starting job " + jobId, "Task");
        Runnable start = new Runnable() {
            @Override
            public void run() {
                try {
                    // Catching Throwable keeps a failing job from taking down the thread it runs
                    // on, including the main thread in the inline case.
                    if (job instanceof MceSdkRepeatingJob) {
                        ((MceSdkRepeatingJob) job).startJob(getApplicationContext(), MceJobService.this, data, params, jobId);
                    } else {
                        ((MceSdkOneTimeJob) job).startJob(getApplicationContext(), MceJobService.this, data, params, jobId);
                    }
                } catch (Throwable t) {
                    Logger.e("MceJobService", "Job failed " + jobId, t, "Task");
                }
            }
        };
        // isThreaded decides whether startJob runs on a new thread or directly on the thread that
        // called onStartJob.
        boolean threaded = job instanceof MceSdkRepeatingJob ? ((MceSdkRepeatingJob) job).isThreaded() : ((MceSdkOneTimeJob) job).isThreaded();
        if (threaded) {
            new Thread(start).start();
        } else {
            start.run();
        }
        // Returning true tells the system work is still going on until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        try {
            // The job and parameters are rebuilt from the same extras, the way startJob does it.
            Object job = Class.forName(params.getExtras().getString(MceJobManager.JOB_CLASS)).newInstance();
            Object data = MceJobManager.paramsFromExtras(params.getExtras());
            if (job instanceof MceSdkRepeatingJob) {
                ((MceSdkRepeatingJob) job).endJob(this, data);
            } else {
                ((MceSdkOneTimeJob) job).endJob(this, data);
            }
        } catch (Exception e) {
            Logger.e("MceJobService", "Failed to stop job", e, "Task");
        }
        // Returning false asks the system not to reschedule the stopped job; the SDK's own
        // schedules decide the next run.
        return false;
    }

    /**
     * Ends a run of a repeating job and schedules its next run.
     *
     * @param nextRunDelay milliseconds until the next run, or -1 for the job's repeating interval
     * @param finish       whether the job is reported finished to the system
     */
    public void reportJobFinished(JobParameters params, Object data, MceSdkRepeatingJob job, String jobId, long nextRunDelay, boolean finish) {
        // Example: with an interval of 900000, nextRunDelay -1 gives 900000, while 0 schedules the
        // next run at once.
        long delay = nextRunDelay >= 0 ? nextRunDelay : job.getRepeatingInterval(getApplicationContext());
        // The next run is scheduled before jobFinished, so it exists even when finish is false.
        MceJobManager.schedule(getApplicationContext(), job.getClass(), MceJobManager.REPEATING, data, delay);
        Logger.d("MceJobService", "Repeating job finished " + jobId + ", next run in " + delay + " ms", "Task");
        if (finish && params != null) {
            // false means no system retry; reruns come only from the SDK's own scheduling.
            jobFinished(params, false);
        }
    }

    /**
     * Ends a run of a one-time job. Success resets the job's back-off.
     *
     * @param rescheduleDelay milliseconds until the job runs again with the same parameters, or -1
     *                        for no further run
     * @param finish          whether the job is reported finished to the system
     */
    public void reportJobFinished(JobParameters params, Object data, MceSdkOneTimeJob job, String jobId, boolean success, int rescheduleDelay, boolean finish) {
        if (success) {
            // Only success resets the back-off. A failure leaves the index unchanged, since this
            // method never raises it.
            MceJobManager.resetBackoff(getApplicationContext(), job.getClass());
        }
        if (rescheduleDelay >= 0) {
            // The given delay is used as is, bypassing the back-off delay that scheduleOneTimeJob
            // would add.
            MceJobManager.scheduleOneTimeJobForLater(getApplicationContext(), job, data, rescheduleDelay);
        }
        Logger.d("MceJobService", "One time job finished " + jobId + ", success: " + success, "Task");
        if (finish && params != null) {
            jobFinished(params, false);
        }
    }
}
