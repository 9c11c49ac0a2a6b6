/*
 * Lets the job scheduler run the same registration tasks. It hands each task to
 * RegistrationIntentService.runTask and uses the same queue and back-off, so the job and alarm
 * paths share one task list and one retry schedule.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;
import co.ralbevio.mobile.push.sdk.wi.QueueJob;

import java.util.Map;

/**
 * Job counterpart of RegistrationIntentService.
 */
public class RegistrationJob extends QueueJob {

    @Override
    public QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras) {
        return RegistrationIntentService.runTask(context, extras);
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new RegistrationQueueManger(context);
    }

    @Override
    public BackOff getBackoff(Context context) {
        return new RegistrationIntentService.RegistrationBackOff(context);
    }
}
