/*
 * Runs the periodic upload of queued events from a repeating alarm. The alarm repeats at the
 * events interval from SdkPreferences. Each firing sends all stored events if the SDK is
 * registered. On API 21 and above, that firing hands the work to the repeating EventsTask and
 * cancels this alarm, so later uploads run as a job.
 */
package co.ralbevio.mobile.push.sdk.events;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;
import co.ralbevio.mobile.push.sdk.wi.WakefulAlarmListener;

import java.util.Map;

public class EventsAlarmListener extends WakefulAlarmListener {

    public EventsAlarmListener() {
        super(EventsAlarmListener.class.getName());
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager alarm, PendingIntent alarmIntent, boolean isPrimaryProcess) {
        long interval = SdkPreferences.getEventsInterval(context);
        // The start time is the current elapsed time, so the first trigger is due at once. Inexact
        // repeating lets the system batch later triggers, and the wakeup type fires even while the
        // device sleeps.
        alarm.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), interval,
                alarmIntent);

        Logger.d("EventsIntentService", "Events service was scheduled with interval " + interval, "Evt", "Task");
    }

    @Override
    public long getMaxAge(Context context) {
        // The max age equals the send interval.
        long maxAge = SdkPreferences.getEventsInterval(context);
        return maxAge;
    }

    @Override
    public void onWakefulTrigger(Context context, Map<String, String> extras) {

        // sanity check to see if we are registered
        SdkState state = MceSdk.getRegistrationClient().getSdkState(context);
        // Nothing is sent unless the SDK is registered, because the events URL is built from the
        // user and channel IDs.
        if (SdkState.REGISTERED.equals(state)) {
            Logger.d("EventsIntentService", "Events wakeful trigger was called", "Evt", "Task");

            //Send batched events to cloud
            EventsManager.sendAllEvents(context);


            if (Build.VERSION.SDK_INT >= 21) {
                Logger.d("EventsIntentService", "Events service called on OS level " + Build.VERSION.SDK_INT + ". Reverting to job", "Evt", "Task");
                // The job is started before the alarm is cancelled, so the switch never leaves
                // both stopped.
                MceSdkTaskScheduler.startRepeatingTask(context, EventsTask.getInstance(), null, false);
                AlarmScheduler scheduler = new AlarmScheduler(context);
                scheduler.cancel(context, this);
            }
        }
    }

    @Override
    public Class getJobClass(Context context) {
        return EventsJob.class;
    }


}
