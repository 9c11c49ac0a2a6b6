package co.ralbevio.mobile.push.sdk.task;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;

import java.util.Map;

/**
 * This class will start/cancel Jobs if SDK version is >= LOLLIPOP,
 * otherwise it will start/cancel Alarms.
 */
public class MceSdkTaskScheduler {

    public static String TAG = "MceSdkTaskScheduler";

    /**
     * Starts Job or Alarm in order to perform one time operation
     *
     * @param context App Context
     * @param task    MceSdkOneTimeTask to perform
     * @param extras  Extras to pass
     * @param retry   flag passed on to the alarm scheduler
     */
    public static void startOneTimeTask(Context context, MceSdkOneTimeTask task, Map<String, String> extras, boolean retry) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Bundle bundle = null;
                // Null extras pass a null bundle to the job rather than an empty one.
                if (extras != null) {
                    bundle = new Bundle();
                    for (String key : extras.keySet()) {
                        bundle.putString(key, extras.get(key));
                    }
                }
                // Exceptions from job scheduling are logged and swallowed, so callers get no
                // failure signal.
                MceJobManager.scheduleOneTimeJob(context, task.getJob(), bundle);
            } catch (Exception e) {
                Logger.e(TAG, "Failed to start one time job " + task.getClass(), e);
            }
        } else {
            try {
                Logger.d(TAG, "Start alarm for one time task: " + task.getListener());
                AlarmScheduler scheduler = new AlarmScheduler(context);
                scheduler.schedule(task.getListener(), true, extras, retry);
            } catch (Exception e) {
                Logger.e(TAG, "Failed to start one time service " + task.getClass(), e);
            }
        }
    }

    /**
     * Starts Job or Alarm in order to perform repeating operation
     *
     * @param context App Context
     * @param task    MceSdkRepeatingTask to perform
     * @param extras  Extras to pass
     * @param retry   flag passed on to the job or alarm scheduler
     */
    public static void startRepeatingTask(Context context, MceSdkRepeatingTask task, Map<String, String> extras, boolean retry) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // The extras are not passed to the repeating job; only the alarm path uses them.
                MceJobManager.scheduleRepeatingJob(context, task.getJob(), null, retry);
            } catch (Exception e) {
                Logger.e(TAG, "Failed to start repeating job " + task.getClass(), e);
            }
        } else {
            try {
                Logger.d(TAG, "Start alarm for one time task: " + task.getListener());
                AlarmScheduler scheduler = new AlarmScheduler(context);
                scheduler.schedule(task.getListener(), true, extras, retry);
            } catch (Exception e) {
                Logger.e(TAG, "Failed to start service " + task.getClass(), e);
            }
        }
    }

    /**
     * Cancels Job or Alarm in order to stop repeating operation
     *
     * @param context App Context
     * @param task    MceSdkRepeatingTask to stop
     */
    public static void cancel(Context context, MceSdkRepeatingTask task) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Jobs are cancelled by job class, so every task sharing that job class is
                // affected.
                MceJobManager.cancel(context, task.getJob().getClass());
            } catch (Exception e) {
                Logger.e(TAG, "Failed to cancel repeating job " + task.getClass(), e);
            }
        } else {
            try {
                Logger.d(TAG, "Cancel alarm for repeating task: " + task.getListener());
                AlarmScheduler scheduler = new AlarmScheduler(context);
                scheduler.cancel(context, task.getListener());
            } catch (Exception e) {
                Logger.e(TAG, "Failed to start service " + task.getClass(), e);
            }
        }
    }

    /**
     * Starts Job or Alarm in order to perform queued one time operation.
     * Queued operation will use exponential back off, in order to increase
     * waiting period after each failed attempt.
     *
     * @param context   App Context
     * @param task      MceSdkOneTimeTask to perform
     * @param extras    Extras to pass
     * @param isPeriodic If activity period should be increased
     */
    public static void startQueuedTask(Context context, MceSdkOneTimeTask task, Map<String, String> extras, boolean isPeriodic) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                if (isPeriodic) {
                    // Backoff is raised before scheduling so the new job uses the longer delay;
                    // the periodic path schedules without retry.
                    MceJobManager.increaseBackoff(context, task.getJob().getClass());
                    MceSdkTaskScheduler.startOneTimeTask(context, task, extras, false);
                } else {
                    MceSdkTaskScheduler.startOneTimeTask(context, task, extras, true);
                }
            } catch (Exception e) {
                Logger.e(TAG, "Failed to starting queued job " + task.getClass(), e);
            }
        } else {
            try {
                // On the alarm path the listener must be a QueueAlarmListener; any other type
                // fails the cast and is only logged.
                QueueAlarmListener listener = (QueueAlarmListener) task.getListener();
                if (isPeriodic) {
                    listener.increaseBackOff(context);
                } else {
                    // A non-periodic start resets the backoff, then schedules with retry set.
                    listener.cancelBackOff(context);
                }
                AlarmScheduler scheduler = new AlarmScheduler(context);
                scheduler.schedule(listener, true, extras, !isPeriodic);
            } catch (Exception e) {
                Logger.e(TAG, "Failed to start queued service " + task.getClass(), e);
            }
        }
    }

    /**
     * Cancels Job or Alarm in order to cancel queued one time operation
     *
     * @param context App Context
     * @param task    MceSdkOneTimeTask to cancel, it should be same as task passed ot scheduler
     */
    public static void cancelQueuedTask(Context context, MceSdkOneTimeTask task) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Cancels by job class, so the task passed must use the same job class as the one
                // scheduled.
                MceJobManager.cancel(context, task.getJob().getClass());
            } catch (Exception e) {
                Logger.e(TAG, "Failed to starting queued job " + task.getClass(), e);
            }
        } else {
            try {
                AlarmScheduler scheduler = new AlarmScheduler(context);
                scheduler.cancel(context, task.getListener());
            } catch (Exception e) {
                Logger.e(TAG, "Failed to cancel queued service " + task.getClass(), e);
            }
        }
    }

}
