package co.ralbevio.mobile.push.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Work that AlarmScheduler runs when its alarm fires (through BaseAlarmReceiver). Listeners are
 * re-created from their class name, so they need a public no-arg constructor.
 */
public interface AlarmListener {

    /**
     * Sets the alarm(s) that fire the given intent.
     *
     * @param runNow whether the first trigger is due right away
     */
    void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent alarmIntent, boolean runNow);

    /**
     * The longest time, in milliseconds, one trigger may keep the device awake.
     */
    long getMaxAge(Context context);

    /**
     * The job that does the same work through the job scheduler.
     */
    Class<?> getJobClass(Context context);
}
