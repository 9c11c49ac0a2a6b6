/*
 * Sets and cancels the alarms of AlarmListener classes and records in shared preferences every
 * listener class an alarm was set for. schedule builds a broadcast intent to BaseAlarmReceiver,
 * wraps it in a pending intent, records the class name and then lets the listener set the actual
 * alarms. The pending intent is keyed by the listener's class through the intent action, so
 * scheduling and cancelling the same class always address the same alarm, whatever the extras.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Sets and cancels the alarms of alarm listeners. Each listener class has one alarm, a broadcast
 * to BaseAlarmReceiver that names the listener and carries the extras.
 */
public class AlarmScheduler {

    public static final String SCHEDULED_LISTENERS = "scheduledAlarmListeners";

    public final Context context;

    public AlarmScheduler(Context context) {
        // The application context is kept when there is one, so a short-lived context such as an
        // Activity is not held by this object.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Intent getAlarmIntent(Context context, AlarmListener listener, Map<String, String> extras) {
        Intent intent = new Intent(context, BaseAlarmReceiver.class);
        // The action makes the intent, and so the pending intent, unique per listener class.
        intent.setAction(BaseAlarmReceiver.ACTION_PREFIX + listener.getClass().getName());
        intent.putExtra(BaseAlarmReceiver.LISTENER_EXTRA, listener.getClass().getName());
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                intent.putExtra(extra.getKey(), extra.getValue());
            }
        }
        return intent;
    }

    public static PendingIntent getPendingIntent(Context context, Intent intent) {
        // Every alarm uses request code 0, so the action is what tells them apart;
        // FLAG_UPDATE_CURRENT swaps the extras of a pending intent that already exists instead of
        // creating a second one.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * @param replace whether an alarm already set for the listener is cancelled first
     * @param extras  passed back to the listener when the alarm fires
     * @param runNow  whether the first trigger is due right away
     */
    public void schedule(AlarmListener listener, boolean replace, Map<String, String> extras, boolean runNow) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = getPendingIntent(context, getAlarmIntent(context, listener, extras));
        if (replace) {
            alarmManager.cancel(pendingIntent);
        }
        Logger.d("AlarmScheduler", "Scheduling alarm for " + listener.getClass().getName() + " runNow: " + runNow, "Task");
        // The name is recorded before the listener sets its alarms, so it is listed even if
        // scheduleAlarms throws.
        addScheduledListener(context, listener.getClass().getName());
        listener.scheduleAlarms(context, alarmManager, pendingIntent, runNow);
    }

    /**
     * The class names of all listeners an alarm was ever set for, so all can be cancelled.
     */
    public static Set<String> getScheduledListeners(Context context) {
        // The set returned by shared preferences must not be modified in place, so a copy is
        // returned; it is empty when nothing is stored.
        return new HashSet<>(Preferences.getSharedPref(context).getStringSet(SCHEDULED_LISTENERS, new HashSet<String>()));
    }

    public static void addScheduledListener(Context context, String className) {
        Set<String> listeners = getScheduledListeners(context);
        // add returns false for a name already present, which skips the write; commit writes
        // synchronously on the calling thread.
        if (listeners.add(className)) {
            Preferences.getSharedPref(context).edit().putStringSet(SCHEDULED_LISTENERS, listeners).commit();
        }
    }

    public void cancel(Context context, AlarmListener listener) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Extras play no part when pending intents are matched, so this finds the alarm whatever
        // extras it was set with; the class name stays in the scheduled set.
        PendingIntent pendingIntent = getPendingIntent(context, getAlarmIntent(context, listener, null));
        alarmManager.cancel(pendingIntent);
        Logger.d("AlarmScheduler", "Cancelled alarm for " + listener.getClass().getName(), "Task");
    }
}
