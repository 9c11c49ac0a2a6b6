/*
 * Base for alarm listeners that do their work directly in onWakefulTrigger and keep the context of
 * the latest trigger.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.content.Context;

import java.util.Map;

/**
 * An alarm listener whose trigger runs while BaseAlarmReceiver holds a wake lock.
 */
public abstract class WakefulAlarmListener implements AlarmListener {

    public final String name;
    /**
     * Null until the first onTrigger, so getApplicationContext works only after a trigger has run;
     * each trigger overwrites it.
     */
    public Context context;

    public WakefulAlarmListener(String name) {
        this.name = name;
    }

    public abstract void onWakefulTrigger(Context context, Map<String, String> extras);

    /**
     * Runs the trigger; the context is kept for getApplicationContext.
     */
    public void onTrigger(Context context, Map<String, String> extras) {
        this.context = context;
        onWakefulTrigger(context, extras);
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    @Override
    public String toString() {
        return name;
    }
}
