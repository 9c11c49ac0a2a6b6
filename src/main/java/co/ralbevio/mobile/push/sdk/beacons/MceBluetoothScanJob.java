/*
 * Runs Bluetooth beacon scanning as a self-rescheduling chain of one-time jobs.
 * startBluetoothScanning stores a fresh random task id and schedules the first job; each job runs
 * only if its id still matches the stored one, scans for a duration chosen by whether an activity
 * is in the foreground, with an IBeaconDetector listening, and its finish task then reports the
 * job done, schedules the next job with the same properties after the matching interval and
 * records the next scan time. initBluetoothScanning restarts the chain when no id is stored or the
 * recorded next scan time is long past. Storing a new id, or clearing it, ends any older chain at
 * its next run.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.UUID;

public class MceBluetoothScanJob implements MceSdkOneTimeJob<MceBluetoothScanTaskProperties> {

    @Override
    public void endJob(MceJobService service,
                       MceBluetoothScanTaskProperties properties) {

    }

    @Override
    public long[] getBackoffPlan(Context context) {
        return null;
    }

    @Override
    public boolean isThreaded() {
        return false;
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean startJob(final Context context,
                            final MceJobService mceJobService,
                            final MceBluetoothScanTaskProperties parameters,
                            final JobParameters jobParameters,
                            final String jobId) {
        // When the SDK is stopped or unregistered no scan is made; the job is reported finished
        // with the rescheduling flag set and returns true.
        SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);
        if (SdkState.STOPPED.equals(sdkState) || SdkState.UNREGISTERED.equals(sdkState)) {
            boolean endTaskWithRescheduling = true;
            mceJobService.reportJobFinished(jobParameters, parameters, this, jobId, endTaskWithRescheduling, -1, true);
            return true;
        }

        final String taskId = parameters.getTaskId();
        String currentBluetoothScanId = IBeaconsPreferences.getCurrentBluetoothScanId(context);


        Logger.d("@Location.@Bluetooth.@Scanner", "Starting bluetooth scanner job: task id: " + taskId + ", current task id: " + currentBluetoothScanId, "Bcn",
                "Task");

        // Returning false without reporting the job finished ends this chain, since nothing
        // schedules a follow-up job.
        if (currentBluetoothScanId == null) {
            Logger.d("@Location.@Bluetooth.@Scanner", "No bluetooth scanner task detected. Aborting", "Bcn", "Task");

            return false;
        }

        // Only the most recently started scan chain may run
        if (!taskId.equals(currentBluetoothScanId)) {
            Logger.d("@Location.@Bluetooth.@Scanner", "Not current scan id " + taskId + " (" + currentBluetoothScanId + "). Aborting", "Bcn", "Task");

            return false;
        }

        // The handler is bound to the looper of the thread calling startJob, so the delayed finish
        // task runs on that same thread.
        final Handler handler = new Handler();

        final BluetoothScanFinishTask finishTask = new BluetoothScanFinishTask(context) {
            @Override
            public void run() {
                Logger.d("@Location.@Bluetooth.@Scanner", "Bluetooth scanner scan stop task is called for " + taskId, "Bcn", "Task");

                // Foreground state is read again here, so the next interval follows the state at
                // the end of the scan, not at its start.
                boolean foreground = MceApplication.getCurrentForegroundActivity() != null;
                scanner.stopScan(successful);
                mceJobService.reportJobFinished(jobParameters, parameters, MceBluetoothScanJob.this, jobId, true, -1, true);
                Context context = this.context;
                long  scanInterval =
                        (foreground ?
                                IBeaconsPreferences.getBluetoothForegroundScanInterval(context) :
                                IBeaconsPreferences.getBluetoothBackgroundScanInterval(context))
                                + 1;
                Logger.d("@Location.@Bluetooth.@Scanner", "Scheduling next bluetooth scan: foreground = " + foreground + " scanInterval = " + scanInterval, "Bcn",
                        "Task");
                // Reusing the same properties keeps the same task id, so the chain continues only
                // while that id is still the stored current one.
                MceJobManager.scheduleOneTimeJobForLater(this.context, new MceBluetoothScanJob(), parameters, scanInterval);
                long nextScanTime = System.currentTimeMillis() + scanInterval;
                Logger.d("@Location.@Bluetooth.@Scanner", "Next bluetooth scan task is scheduled to " + Iso8601.toPrintableString(new Date(nextScanTime)), "Bcn", "Task");
                IBeaconsPreferences.setBluetoothNextScanTime(this.context, nextScanTime);
            }
        };

        // Example with defaults: in the foreground the scan lasts 5000 + 1 = 5001 ms, in the
        // background 30000 + 1 = 30001 ms.
        boolean foreground = MceApplication.getCurrentForegroundActivity() != null;
        long scanDuration = 1 + (foreground ?
                IBeaconsPreferences.getBluetoothForegroundScanDuration(context) :
                IBeaconsPreferences.getBluetoothBackgroundScanDuration(context));

        Logger.d("@Location.@Bluetooth.@Scanner", "Bluetooth scan is foreground = " + foreground + ", duration = " + scanDuration, "Bcn",
                "Task");

        MceSdkBluetoothScanner scanner = new MceSdkBluetoothScanner(context, handler, finishTask);
        // The scanner must be set before the finish task can run, because its run method stops the
        // scanner.
        finishTask.setScanner(scanner);

        scanner.addScannerListener(new IBeaconDetector(context));
        if (scanner.startScan(foreground)) {
            handler.postDelayed(finishTask, scanDuration);
        }
        else {
            // If the scan cannot start, finishing runs at once, so the job is still reported and
            // the next scan is still scheduled.
            finishTask.run();
        }

        return true;
    }

    public static void initBluetoothScanning(Context context)  {
        String currentBluetoothScanId = IBeaconsPreferences.getCurrentBluetoothScanId(context);
        Logger.d("@Location.@Bluetooth.@Scanner", "Bluetooth scanning init " + currentBluetoothScanId, "Bcn");
        if (currentBluetoothScanId != null) {
            long nextScanTime = IBeaconsPreferences.getBluetoothNextScanTime(context);
            // With no recorded time (-1) the gap is the current time plus 1, far above the limit,
            // so the chain is restarted.
            long gap = System.currentTimeMillis() - nextScanTime;
            Logger.d("@Location.@Bluetooth.@Scanner", "Next bluetooth scan task was scheduled to " + Iso8601.toPrintableString(new Date(nextScanTime)) + ". Gap is " + gap, "Bcn");
            // 54,000,000 ms is 15 hours; a smaller overdue gap leaves the existing chain to
            // continue on its own.
            if (gap > 54000000L) {
                Logger.d("@Location.@Bluetooth.@Scanner", "Gap is too big, reinitializing bluetooth scan", "Bcn");

                startBluetoothScanning(context);
            }
        }
        else {
            startBluetoothScanning(context);
        }
    }

    public static void startBluetoothScanning(Context context) {
        String taskId = UUID.randomUUID().toString();
        Logger.d("@Location.@Bluetooth.@Scanner", "Initializing a new bluetooth scanning with task id " + taskId, "Bcn");
        // The new id is stored before the job is scheduled, so the first job passes the current-id
        // check and every older chain aborts.
        IBeaconsPreferences.setCurrentBluetoothScanId(context, taskId);
        MceBluetoothScanTaskProperties properties = new MceBluetoothScanTaskProperties(taskId);
        MceJobManager.scheduleOneTimeJob(context, new MceBluetoothScanJob(), properties);
        long nextScanTime = System.currentTimeMillis() + 1000; // small delay of 1 sec
        Logger.d("@Location.@Bluetooth.@Scanner", "Next bluetooth scan task is scheduled to " + Iso8601.toPrintableString(new Date(nextScanTime)), "Bcn");
        IBeaconsPreferences.setBluetoothNextScanTime(context, nextScanTime);
    }
}
