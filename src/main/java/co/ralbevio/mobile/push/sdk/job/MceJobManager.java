/*
 * Turns SDK jobs into JobScheduler jobs. schedule writes the job class name, the one-time or
 * repeating type and the serialized parameters into persistable extras. MceJobService later uses
 * paramsFromExtras to read them back and rebuild the job and its parameters. One-time jobs are
 * delayed by a back-off index kept per class in Preferences; increaseBackoff raises it and
 * resetBackoff clears it.
 */
package co.ralbevio.mobile.push.sdk.job;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.property.PropertyJson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Schedules the SDK's jobs on the JobScheduler, to be run by MceJobService. Each job class has one
 * job id, so scheduling a job replaces the pending one of the same class. The parameters are kept
 * in the job's extras (a Bundle of strings, or an object's Property fields as JSON).
 */
public class MceJobManager {

    public static final String JOB_CLASS = "mceJobClass";
    public static final String JOB_TYPE = "mceJobType";
    public static final String PARAMS_CLASS = "mceJobParamsClass";
    public static final String PARAMS = "mceJobParams";
    public static final String ONE_TIME = "oneTime";
    public static final String REPEATING = "repeating";

    /**
     * String.hashCode depends only on the characters, so the id is the same in every process and
     * after a restart. This is what lets cancel find the job by class alone.
     */
    public static int getJobId(Class jobClass) {
        return jobClass.getName().hashCode();
    }

    public static String getBackoffKey(Class jobClass) {
        // One preference key per job class: "MceJobBackoff_" followed by the full class name.
        return "MceJobBackoff_" + jobClass.getName();
    }

    public static int getBackoffIndex(Context context, Class jobClass) {
        return Preferences.getInt(context, getBackoffKey(jobClass), 0);
    }

    /**
     * Moves the job class one step further along its back-off plan.
     */
    public static void increaseBackoff(Context context, Class jobClass) {
        Preferences.setInt(context, getBackoffKey(jobClass), getBackoffIndex(context, jobClass) + 1);
    }

    public static void resetBackoff(Context context, Class jobClass) {
        Preferences.setInt(context, getBackoffKey(jobClass), 0);
    }

    /**
     * No delay before the first failure, then the plan's steps; the last step repeats.
     */
    public static long getBackoffDelay(Context context, MceSdkOneTimeJob job) {
        // Worked example with plan {1000, 5000}: index 0 gives 0, index 1 gives 1000, index 2
        // gives 5000, and index 7 also gives 5000, since min caps the index at the plan length.
        int index = getBackoffIndex(context, job.getClass());
        long[] plan = job.getBackoffPlan(context);
        // A null or empty plan means a one-time job is never delayed, whatever the index.
        if (index == 0 || plan == null || plan.length == 0) {
            return 0;
        }
        return plan[Math.min(index, plan.length) - 1];
    }

    public static <T> void scheduleOneTimeJob(Context context, MceSdkOneTimeJob<T> job, T params) {
        scheduleOneTimeJobForLater(context, job, params, getBackoffDelay(context, job));
    }

    public static <T> void scheduleOneTimeJobForLater(Context context, MceSdkOneTimeJob<T> job, T params, long delay) {
        schedule(context, job.getClass(), ONE_TIME, params, delay);
    }

    /**
     * @param runNow whether the first run is due right away rather than after one interval
     */
    public static <T> void scheduleRepeatingJob(Context context, MceSdkRepeatingJob<T> job, T params, boolean runNow) {
        // Only the first delay is chosen here: either 0 or one full interval. Later runs are
        // scheduled by MceJobService.reportJobFinished.
        schedule(context, job.getClass(), REPEATING, params, runNow ? 0 : job.getRepeatingInterval(context));
    }

    public static void cancel(Context context, Class jobClass) {
        // Cancelling by the class id removes whichever job of that class is pending, one-time or
        // repeating.
        getJobScheduler(context).cancel(getJobId(jobClass));
        Logger.d("MceJobManager", "Cancelled job " + jobClass.getName(), "Task");
    }

    public static JobScheduler getJobScheduler(Context context) {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public static void schedule(Context context, Class jobClass, String type, Object params, long delay) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString(JOB_CLASS, jobClass.getName());
        extras.putString(JOB_TYPE, type);
        // Without params, no PARAMS_CLASS is written, and paramsFromExtras reads that back as null
        // parameters.
        if (params != null) {
            extras.putString(PARAMS_CLASS, params.getClass().getName());
            extras.putString(PARAMS, paramsToString(params));
        }
        // Every job waits for some network connection. A negative delay is raised to 0, so the job
        // runs as soon as the system allows.
        JobInfo jobInfo = new JobInfo.Builder(getJobId(jobClass), new ComponentName(context, MceJobService.class))
                .setMinimumLatency(Math.max(0, delay))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build();
        // The result is only logged; a failed schedule is not retried here.
        int result = getJobScheduler(context).schedule(jobInfo);
        Logger.d("MceJobManager", "Scheduled " + type + " job " + jobClass.getName() + " in " + delay + " ms, result " + result, "Task");
    }

    public static String paramsToString(Object params) {
        // A Bundle is stored as a JSON object of its values read with getString. A non-string
        // value reads as null, and JSONObject.put with null drops the key, so only string values
        // survive.
        if (params instanceof Bundle) {
            Bundle bundle = (Bundle) params;
            JSONObject json = new JSONObject();
            try {
                for (String key : bundle.keySet()) {
                    json.put(key, bundle.getString(key));
                }
            } catch (JSONException e) {
                // Rethrown unchecked so callers of schedule need not handle JSONException.
                throw new IllegalArgumentException(e);
            }
            return json.toString();
        }
        // Other objects go through PropertyJson, and paramsFromExtras turns the result back using
        // the stored class name.
        return PropertyJson.toJson(params);
    }

    public static Object paramsFromExtras(PersistableBundle extras) throws ClassNotFoundException, JSONException {
        String paramsClass = extras.getString(PARAMS_CLASS);
        // No stored class means the job was scheduled without parameters.
        if (paramsClass == null) {
            return null;
        }
        String params = extras.getString(PARAMS);
        // Bundles are recognised by the stored class name, mirroring paramsToString. A key holding
        // JSON null becomes a null string in the Bundle.
        if (Bundle.class.getName().equals(paramsClass)) {
            Bundle bundle = new Bundle();
            JSONObject json = new JSONObject(params);
            java.util.Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                bundle.putString(key, json.isNull(key) ? null : json.getString(key));
            }
            return bundle;
        }
        // Class.forName throws ClassNotFoundException if the parameter class cannot be found when
        // the job runs.
        return PropertyJson.fromJson(params, Class.forName(paramsClass));
    }
}
