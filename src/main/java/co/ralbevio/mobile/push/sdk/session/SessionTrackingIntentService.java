/*
 * Runs the session timeout check from an alarm: on trigger, if the SDK is REGISTERED, checkSession
 * ends any stored session whose state already has an end date and then clears the session-service
 * flag. scheduleAlarms arms one RTC alarm a tracking interval from now, and getMaxAge returns that
 * same interval. SessionTrackingJob is the job-based twin that calls the same checkSession.
 */
package co.ralbevio.mobile.push.sdk.session;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.WakefulAlarmListener;

import java.util.Calendar;
import java.util.Map;

public class SessionTrackingIntentService extends WakefulAlarmListener {

    public SessionTrackingIntentService() {
        super(SessionTrackingIntentService.class.getName());
    }

    @Override
    public void onWakefulTrigger(Context context, Map<String, String> requestExtras) {
        // Check state of the registration process
        SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);

        if (SdkState.REGISTERED.equals(sdkState)) {
            // We need to do session operations only, if the SDK is in state REGISTERED
            checkSession(context);
        }
    }

    /**
     * getSessionState gives an end date when the last pause is older than the session duration
     * with tracking enabled, or whenever a start exists with tracking disabled.
     */
    public static void checkSession(Context context) {

        // Callers sharing one Context object run one at a time, so a session is not ended twice
        // from the same state.
        synchronized (context) {

            SessionManager.SessionState currentSessionState = SessionManager.getSessionState(context);

            Logger.d("SessionTrackingIntentService", "Session tracking alarm was called. Session state ["
                + Iso8601.toPrintableString(currentSessionState.getSessionStartDate()) + " - "
                + Iso8601.toPrintableString(currentSessionState.getSessionEndDate()) + "]");

            // Check if the session had timed out and endSession() was not called yet.
            if (currentSessionState.getSessionStartDate() != null && currentSessionState.getSessionEndDate() != null) {
                // Close the session by triggering the session end event
                Logger.d("SessionTrackingIntentService", "Session timed out - ending session");
                // Null means no follow-up session is started; all three stored session times are
                // cleared first.
                SessionManager.endSession(context, currentSessionState, null);
            }

            Logger.d("SessionTrackingIntentService", "Session tracking service done - deactivating");
            // Cleared on every run, even when no session was ended.
            SdkPreferences.setSessionServiceActivated(context, false);
        }
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent intent, boolean retry) {

        Calendar calendar = Calendar.getInstance();

        long plannedTime = SdkPreferences.getSessionTrackingInterval(context);
        long nextAlarmTime = System.currentTimeMillis() + plannedTime;

        calendar.setTimeInMillis(nextAlarmTime);
        // RTC uses wall-clock time and does not wake a sleeping device.
        alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), intent);

        Logger.d("SessionTrackingIntentService", "Session tracking service was scheduled after " + plannedTime + " with the date " + calendar.getTime());
    }

    @Override
    public long getMaxAge(Context context) {
        return SdkPreferences.getSessionTrackingInterval(context);
    }

    @Override
    public Class getJobClass(Context context) {
        return SessionTrackingJob.class;
    }
}
