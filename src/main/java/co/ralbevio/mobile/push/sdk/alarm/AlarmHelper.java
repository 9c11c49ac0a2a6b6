/*
 * Stops the SDK's background work in two passes: first the alarms of every listener the alarm
 * scheduler has recorded, then the pending jobs that target the SDK's job service.
 */
package co.ralbevio.mobile.push.sdk.alarm;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;
import co.ralbevio.mobile.push.sdk.wi.BaseAlarmReceiver;

/**
 * Turns off the SDK's scheduled work when its storage fails.
 */
public class AlarmHelper {

    /**
     * Cancels every alarm the SDK has set and every job MceJobService would run.
     */
    public static void disableSdkAlarms(Context context) {
        Logger.e("AlarmHelper", "Disabling SDK alarms and jobs", "Task");
        AlarmScheduler scheduler = new AlarmScheduler(context);
        for (String listenerClass : AlarmScheduler.getScheduledListeners(context)) {
            // Each listener is cancelled in its own try, so a failure is logged and the remaining
            // alarms are still cancelled.
            try {
                scheduler.cancel(context, BaseAlarmReceiver.getListener(listenerClass));
            } catch (Exception e) {
                Logger.e("AlarmHelper", "Failed to cancel alarm of " + listenerClass, e, "Task");
            }
        }
        JobScheduler jobScheduler = MceJobManager.getJobScheduler(context);
        for (JobInfo job : jobScheduler.getAllPendingJobs()) {
            // Jobs are matched by service class name, so jobs the app scheduled for its own
            // services stay pending.
            if (MceJobService.class.getName().equals(job.getService().getClassName())) {
                jobScheduler.cancel(job.getId());
            }
        }
    }
}
