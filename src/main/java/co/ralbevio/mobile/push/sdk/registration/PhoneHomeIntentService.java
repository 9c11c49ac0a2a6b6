/*
 * Schedules phone-home calls through the platform alarm service. The stored phone-home interval,
 * in hours, drives an inexact repeating wakeup alarm, and each firing phones home when the SDK is
 * registered. On API 21 and later, a firing that finds the SDK registered hands the work to the
 * job-based repeating PhoneHomeTask and cancels this alarm.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;
import co.ralbevio.mobile.push.sdk.wi.WakefulAlarmListener;

import java.util.Date;
import java.util.Map;

public class PhoneHomeIntentService extends WakefulAlarmListener {

    public PhoneHomeIntentService() {
        super(PhoneHomeIntentService.class.getName());
    }

    @Override
    public void scheduleAlarms(final Context context, final AlarmManager alarmManager, final PendingIntent alarmOperation, boolean isAppLaunch) {
        long interval = SdkPreferences.getPhoneHomeInterval(context);
        // Converts hours to milliseconds, e.g. 24 hours gives 24 × 3,600,000 = 86,400,000 ms.
        interval *= 60L * 60L * 1000L; // 1 hour has 60 minutes * 60 seconds * 1000
                                       // milliseconds
        long triggerTime = System.currentTimeMillis() + (isAppLaunch ? 0 : interval);
        // The first firing is set to the current elapsed realtime whatever isAppLaunch is;
        // triggerTime only feeds the log line below, and is now when isAppLaunch is true,
        // otherwise now plus the interval.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime(), interval, alarmOperation);
        Logger.d("PhoneHomeIntentService", "Phone Home service was scheduled with interval " + interval + " first call will begin at " + Iso8601.toPrintableString(new Date(triggerTime)));
    }

    @Override
    public long getMaxAge(Context context) {
        long interval = SdkPreferences.getPhoneHomeInterval(context);
        // Three times the stored interval times 1000, e.g. 24 gives 72,000; a zero or negative
        // product is clamped to 0.
        long maxAge = 3L * interval * 1000L;
        return maxAge > 0L ? maxAge : 0L;
    }

    @Override
    public void onWakefulTrigger(Context context, Map<String, String> data) {
        // Does nothing unless the state is REGISTERED, so an unregistered SDK keeps its alarm and
        // waits for the next firing.
        SdkState state = MceSdk.getRegistrationClient().getSdkState(context);
        if (SdkState.REGISTERED.equals(state)) {
            Logger.d("PhoneHomeIntentService", "Phone Home wakeful trigger was called");
            // Phones home with this service's application context rather than the passed context,
            // and ignores the boolean result.
            PhoneHomeManager.phoneHome(getApplicationContext());

            int osVersion = Build.VERSION.SDK_INT;
            // Starts the repeating job first and only then cancels this alarm, so phone-home keeps
            // a schedule throughout the switch.
            if (osVersion >= Build.VERSION_CODES.LOLLIPOP) {
                Logger.d("PhoneHomeIntentService", "Phone home service called on OS level " + osVersion + ". Reverting to job");
                MceSdkTaskScheduler.startRepeatingTask(context, PhoneHomeTask.getInstance(), null, false);
                new AlarmScheduler(context).cancel(context, this);
            }
        }
    }

    @Override
    public Class<?> getJobClass(Context context) {
        return PhoneHomeJob.class;
    }

}
