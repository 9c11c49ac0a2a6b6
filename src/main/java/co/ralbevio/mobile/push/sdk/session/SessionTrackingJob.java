/*
 * Job-scheduler counterpart of SessionTrackingIntentService: startJob runs the same checkSession
 * only when the SDK is REGISTERED, then reports the job finished within the same call, whatever
 * the state was.
 */
package co.ralbevio.mobile.push.sdk.session;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class SessionTrackingJob implements MceSdkOneTimeJob<Object> {

    /**
     * MceSdkTaskScheduler only schedules jobs on Lollipop and above, which matches this
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean startJob(Context context, MceJobService service, Object jobParams, JobParameters params, String tag) {
        // Check state of the registration process
        SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);

        if (SdkState.REGISTERED.equals(sdkState)) {
            // We need to do session operations only, if the SDK is in state REGISTERED
            Logger.d("SessionTrackingJob", "Running session check from job");
            SessionTrackingIntentService.checkSession(context);
        }
        // Reported on every run, including when the check was skipped for an unregistered SDK.
        service.reportJobFinished(params, jobParams, this, tag, true, -1, true);
        return true;
    }

    @Override
    public void endJob(MceJobService service, Object params) {

    }

    @Override
    public long[] getBackoffPlan(Context context) {
        return null;
    }
    @Override
    public boolean isThreaded() {
        return true;
    }

}
