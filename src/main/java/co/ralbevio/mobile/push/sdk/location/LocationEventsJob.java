/*
 * Queue job that handles location event tasks the same way as LocationEventsIntentService. It uses
 * the same registration check, the shared location events queue and the same backoff delays, and
 * hands the actual sending to LocationEventsIntentService.sendEvents.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;
import co.ralbevio.mobile.push.sdk.wi.QueueJob;

import java.util.Map;

public class LocationEventsJob extends QueueJob {

    @Override
    public QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, final Map<String, String> extra) {
        Logger.v("@Location.@IntentService.@Events", "onQueueTrigger was called", "Loc", "Evt", "Task");
        SdkState regState = MceSdk.getRegistrationClient().getSdkState(context);
        if(SdkState.REGISTERED.equals(regState)) {
            // The task extras are passed through, so an event encoded in them is sent together
            // with the stored events.
            return LocationEventsIntentService.sendEvents(context, extra);
        } else {
            Logger.d("@Location.@IntentService.@Events", "Location events onQueueTrigger was aborted - sdk state is not registered", "Loc", "Evt", "Task");
            return new QueueAlarmListener.QueuedOperationResult(false);
        }
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new LocationEventsQueueManger(context);
    }

    @Override
    public BackOff getBackoff(Context context) {
        return new GeofenceUbBackOff(context);
    }

    /**
     * Inner class with the same delays and class name as the service's GeofenceUbBackOff, so both
     * report the same backoff name.
     */
    public class GeofenceUbBackOff extends BackOff {

        public GeofenceUbBackOff(Context context) {
            super(context);
        }

        @Override
        public long[] getBackOffTimeInMin() {
            return new long[]{1, 1, 1, 2, 5, 10, 20};
        }

        @Override
        public String getClassName() {
            return "GeofenceUbBackOff";
        }
    }
}
