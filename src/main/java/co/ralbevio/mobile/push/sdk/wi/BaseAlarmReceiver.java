/*
 * Turns an alarm broadcast back into its listener and runs it on a new thread. The listener is
 * re-created from the class name in the intent and the other string extras are collected into a
 * map. goAsync keeps the broadcast open and a partial wake lock keeps the CPU running; both are
 * released in a finally block whether the listener returns or throws.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the alarms set by AlarmScheduler and runs their listener off the main thread, holding a
 * wake lock for at most the listener's max age.
 */
public class BaseAlarmReceiver extends BroadcastReceiver {

    public static final String ACTION_PREFIX = "co.ralbevio.mobile.push.sdk.ALARM.";
    public static final String LISTENER_EXTRA = "co.ralbevio.mobile.push.sdk.ALARM_LISTENER";

    /**
     * Creates the listener named by its class name.
     */
    public static AlarmListener getListener(String className) throws Exception {
        // Throws, so onReceive logs and drops the alarm, when the class is missing, is not an
        // AlarmListener or has no public no-arg constructor.
        return (AlarmListener) Class.forName(className).newInstance();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final Context appContext = context.getApplicationContext();
        final AlarmListener listener;
        try {
            listener = getListener(intent.getStringExtra(LISTENER_EXTRA));
        } catch (Exception e) {
            Logger.e("BaseAlarmReceiver", "Failed to create alarm listener " + intent.getStringExtra(LISTENER_EXTRA), e, "Task");
            return;
        }
        final Map<String, String> extras = new HashMap<>();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Only String values are passed on, and the listener's own name is left out; an
                // extra of any other type is dropped.
                if (!LISTENER_EXTRA.equals(key) && bundle.get(key) instanceof String) {
                    extras.put(key, bundle.getString(key));
                }
            }
        }
        // goAsync lets the broadcast outlive onReceive until finish is called on the worker
        // thread.
        final PendingResult pendingResult = goAsync();
        PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
        final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mce:" + listener.getClass().getSimpleName());
        // A max age of zero or less falls back to one minute; the lock releases itself when that
        // time runs out, even if the work has not finished.
        wakeLock.acquire(listener.getMaxAge(appContext) > 0 ? listener.getMaxAge(appContext) : 60000L);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    trigger(appContext, listener, extras);
                } catch (Throwable t) {
                    Logger.e("BaseAlarmReceiver", "Alarm listener failed " + listener.getClass().getName(), t, "Task");
                } finally {
                    // The timeout may already have released the lock, and releasing a lock that is
                    // not held throws, hence the check.
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    if (pendingResult != null) {
                        pendingResult.finish();
                    }
                }
            }
        }).start();
    }

    public static void trigger(Context context, AlarmListener listener, Map<String, String> extras) {
        Logger.d("BaseAlarmReceiver", "Alarm triggered for " + listener.getClass().getName(), "Task");
        // A listener of neither kind is created and logged but does nothing.
        if (listener instanceof QueueAlarmListener) {
            ((QueueAlarmListener) listener).onTrigger(context, extras);
        } else if (listener instanceof WakefulAlarmListener) {
            ((WakefulAlarmListener) listener).onTrigger(context, extras);
        }
    }
}
