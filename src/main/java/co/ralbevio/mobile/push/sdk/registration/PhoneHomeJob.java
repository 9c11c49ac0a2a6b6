/*
 * Job-scheduler counterpart of the alarm service for API 21 and later. It repeats at the stored
 * phone-home interval converted to milliseconds, phones home on each run when the SDK is
 * registered, and reports itself finished at the end of every run.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkRepeatingJob;
import co.ralbevio.mobile.push.sdk.util.Logger;

@TargetApi(21)
public class PhoneHomeJob implements MceSdkRepeatingJob<Object> {

    @Override
    public long getRepeatingInterval(Context context) {
        long interval = SdkPreferences.getPhoneHomeInterval(context);
        // Hours to milliseconds, e.g. 12 gives 43,200,000 ms; a stored 0 gives 0.
        interval *= 60L * 60L * 1000L; // 1 hour has 60 minutes * 60 seconds * 1000 milliseconds
        return interval;
    }

    @Override
    public boolean startJob(Context context, MceJobService service, Object data, JobParameters params, String jobId){
        SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);
        if (SdkState.REGISTERED.equals(sdkState)) {
            Logger.d("PhoneHomeJob", "Phone Home wakeful trigger was called from job");
            PhoneHomeManager.phoneHome(context);
        }
        // Reached whether or not phone-home ran, so every start is reported finished; phoneHome's
        // boolean result is not used.
        service.reportJobFinished(params, data, this, jobId, -1L, true);
        return true;
    }

    @Override
    public void endJob(MceJobService service, Object data) {
        // nothing to do
    }

    @Override
    public boolean isThreaded() {
        return true;
    }

}
