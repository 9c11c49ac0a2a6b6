/*
 * Queues registration tasks as string maps that hold the task type name, and runs them when the
 * queue fires. An alarm set here and RegistrationJob both end in runTask. The result of each task
 * tells the queue whether it succeeded, and failed tasks are retried on the RegistrationBackOff
 * schedule. Tasks are stored through RegistrationQueueManger, so the type is written as its enum
 * name and read back with valueOf.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;
import co.ralbevio.mobile.push.sdk.zebra.ZebraManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the queued registration work: getting a push token, updating the registration with the
 * server and registering the Zebra client id. A failed task is retried after a back-off.
 */
public class RegistrationIntentService extends QueueAlarmListener {

    private static final String TAG = "RegistrationIntentService";

    public static final String REGISTRATION_TYPE = "REGISTRATION_TYPE";

    public enum RegistrationType {
        ZEBRA_REGISTRATION,
        DELIVERY_CHANNEL_REGISTRATION,
        DELIVERY_CHANNEL_REGISTRATION_UPDATE,
        SDK_REGISTRATION_UPDATE
    }

    public RegistrationIntentService() {
        super(RegistrationIntentService.class.getName());
    }

    public static void addToQueue(Context context, RegistrationType registrationType) {
        Logger.d(TAG, "Queueing registration task " + registrationType, "SdReg", "Task");
        Map<String, String> extras = new HashMap<>();
        // Stored by name because extras hold only strings, so renaming an enum constant makes
        // tasks already queued under the old name unknown.
        extras.put(REGISTRATION_TYPE, registrationType.name());
        new RegistrationQueueManger(context).add(new RegistrationIntentService(), extras);
    }

    /**
     * Runs one registration task; an unknown or missing type is done with at once.
     */
    public static QueuedOperationResult runTask(Context context, Map<String, String> extras) {
        String typeName = extras == null ? null : extras.get(REGISTRATION_TYPE);
        RegistrationType type;
        try {
            // valueOf throws NullPointerException for a null name and IllegalArgumentException for
            // an unknown one; both are caught below.
            type = RegistrationType.valueOf(typeName);
        } catch (RuntimeException e) {
            Logger.e(TAG, "Unknown registration task " + typeName, "SdReg", "Task");
            // Reported as success so the queue drops a task that can never run instead of retrying
            // it.
            return new QueuedOperationResult(true);
        }
        Logger.d(TAG, "Running registration task " + type, "SdReg", "Task");
        switch (type) {
            case ZEBRA_REGISTRATION:
                return new QueuedOperationResult(ZebraManager.updateZebraClientId(context));
            case DELIVERY_CHANNEL_REGISTRATION:
                return new QueuedOperationResult(MessagingManager.register(context));
            // DELIVERY_CHANNEL_REGISTRATION_UPDATE and SDK_REGISTRATION_UPDATE both land here and
            // run the same server update; the HTTP response goes with the result.
            default:
                OperationResult result = RegistrationManager.updateRegistration(context, null);
                return new QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
        }
    }

    @Override
    public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras) {
        return runTask(context, extras);
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent alarmIntent, boolean runNow) {
        // runNow fires the alarm at once; otherwise the scheduling interval is added to elapsed
        // time, which keeps counting during sleep, and the alarm wakes the device.
        long timeToStart = runNow ? 0 : getSchedulingInterval(context);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + timeToStart, alarmIntent);
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new RegistrationQueueManger(context);
    }

    @Override
    public BackOff getBackoff(Context context) {
        return new RegistrationBackOff(context);
    }

    @Override
    public Class getJobClass(Context context) {
        return RegistrationJob.class;
    }

    public static class RegistrationBackOff extends BackOff {

        public RegistrationBackOff(Context context) {
            super(context);
        }

        @Override
        public String getClassName() {
            return "RegistrationBackOff";
        }

        @Override
        public long[] getBackOffTimeInMin() {
            // Retry waits in minutes, shortest first, growing from 1 to 90.
            return new long[]{1, 1, 2, 5, 10, 20, 30, 60, 90};
        }
    }
}
