/*
 * Runs the periodic events upload as a job on API 21 and above, at the same events interval the
 * alarm path uses. Each run sends all queued events when the SDK is registered and then reports
 * itself finished.
 */
package co.ralbevio.mobile.push.sdk.events;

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
public class EventsJob implements MceSdkRepeatingJob<Object> {
    @Override
    public boolean startJob(Context context, MceJobService jobService, Object object, JobParameters jobParameters, String action) {
            Logger.d(EventsJob.class.getSimpleName(), "Events wakeful trigger was called from job", "Evt", "Task");
            // sanity check to see if we are registered
            SdkState state = MceSdk.getRegistrationClient().getSdkState(context);

            if (SdkState.REGISTERED.equals(state)) {
                EventsManager.sendAllEvents(context);
            }
            // The job is reported finished whether or not the SDK was registered. The result of
            // sendAllEvents is never checked, so a failed upload also reports finished.
            jobService.reportJobFinished(jobParameters, object, this, action, -1, true);
            return true;
    }

    @Override
    public long getRepeatingInterval(Context context) {
        return SdkPreferences.getEventsInterval(context);
    }

    @Override
    public void endJob(MceJobService jobService, Object object) {
        //do nothing
    }

    @Override
    public boolean isThreaded() {
        // Marks the job as threaded. startJob does blocking database and network work.
        return true;
    }
}
