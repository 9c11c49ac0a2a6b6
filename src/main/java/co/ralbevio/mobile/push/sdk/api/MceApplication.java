/*
 * Registers lifecycle callbacks that record the resumed activity and drive sessions, then starts
 * the SDK again if an earlier process had started it. Session state flows through SessionManager
 * and the pause and resume times in SdkPreferences. A pause stamps the time and schedules the
 * session check task, and the next resume either starts, ends or continues the session. All
 * tracking is skipped unless the SDK is registered and sessions are enabled in the stored
 * configuration.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.registration.RegistrationPreferences;
import co.ralbevio.mobile.push.sdk.session.SessionManager;
import co.ralbevio.mobile.push.sdk.session.SessionTrackingTask;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;

/**
 * The SDK's application base: it follows which activity is in the foreground, tracks sessions
 * from activity pauses and resumes, and starts the SDK again with its stored configuration when
 * the process starts.
 */
public class MceApplication extends Application {

    /**
     * The field is static, so it holds a reference to the resumed activity until that same
     * activity pauses.
     */
    private static Activity currentForegroundActivity;

    public static Activity getCurrentForegroundActivity() {
        return currentForegroundActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new SessionTracker());
        initVerification(this);
    }

    /**
     * Starts the SDK with the stored configuration if it was started before (an app key is stored)
     * and not yet in this process.
     */
    static void initVerification(Context context) {
        // startedConfiguration prevents a second start in the same process. An empty app key means
        // the SDK was never started, and nothing is started here then.
        if (RegistrationClientImpl.startedConfiguration == null
                && RegistrationPreferences.getAppKey(context).length() > 0) {
            Logger.d("MceApplication", "Starting sdk with the stored configuration", "SdInit");
            MceSdk.getRegistrationClient().start(context, SdkPreferences.getMceConfiguration(context));
        }
    }

    public static class SessionTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            currentForegroundActivity = activity;
            Context context = activity.getApplicationContext();
            if (!SdkState.REGISTERED.equals(RegistrationPreferences.getSdkState(context))
                    || !SdkPreferences.isSessionTrackingEnabled(context)) {
                return;
            }
            Date now = new Date();
            SessionManager.SessionState session = SessionManager.getSessionState(context);
            // No stored start date means there is no current session, so this resume opens one at
            // the current time.
            if (session.getSessionStartDate() == null) {
                SessionManager.startSession(context, now);
            } else if (session.getSessionEndDate() != null) {
                // the app was away longer than the session timeout
                SessionManager.endSession(context, session, now);
            } else {
                // The session is still live, so the resume is stamped and the pause time is
                // cleared; a cleared pause time reads back as null.
                SdkPreferences.setLastResumeTime(context, now);
                SdkPreferences.setLastPauseTime(context, null);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // The field is cleared only when the paused activity is the one recorded, so a late
            // pause of an earlier activity does not erase a newer foreground activity.
            if (currentForegroundActivity == activity) {
                currentForegroundActivity = null;
            }
            Context context = activity.getApplicationContext();
            if (!SdkState.REGISTERED.equals(RegistrationPreferences.getSdkState(context))
                    || !SdkPreferences.isSessionTrackingEnabled(context)) {
                return;
            }
            // The pause time is stamped on every tracked pause, even when the session service is
            // off.
            SdkPreferences.setLastPauseTime(context, new Date());
            if (SdkPreferences.isSessionServiceEnabled(context)) {
                // The check task is scheduled on every tracked pause, and the activated flag
                // records that it was scheduled.
                MceSdkTaskScheduler.startOneTimeTask(context, SessionTrackingTask.getInstance(), null, true);
                SdkPreferences.setSessionServiceActivated(context, true);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
