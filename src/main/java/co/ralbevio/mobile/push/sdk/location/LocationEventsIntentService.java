/*
 * Stores geofence location events and delivers them to the server, with retries through a
 * persistent queue. sendLocationEvent adds an event to the LocationPreferences event store, tries
 * an immediate send on a new thread and enqueues a task in the location events queue. When that
 * task fires, onQueueTrigger here or in LocationEventsJob calls sendEvents if the SDK is
 * registered. sendEvents sends every stored event plus any event rebuilt from the task extras,
 * clears the store on success and broadcasts each sent event. Adding and sending share LOCK_OBJ,
 * and alarms use AlarmManager with the GeofenceUbBackOff schedule.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.events.EventJson;
import co.ralbevio.mobile.push.sdk.events.EventsManager;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Use QueueAlarmListener that will add a job to alarm manager
 */
public class LocationEventsIntentService extends QueueAlarmListener {

    /**
     * Both sendLocationEvent and sendEvents hold this lock. An event therefore cannot be stored
     * between reading the event list and clearing it after a successful send.
     */
    public static final Object LOCK_OBJ = new Object();

    private static final String LOG_TAG = "@Location.@IntentService.@Events";

    public LocationEventsIntentService() {
        super(LocationEventsIntentService.class.getName());
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean resetScheduled) {
        long schedulingInterval;
        if (resetScheduled) {
            schedulingInterval = 0l;
        } else {
            schedulingInterval = getSchedulingInterval(context);
        }
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + schedulingInterval, pendingIntent);
        Logger.v(LOG_TAG, "scheduled with interval " + schedulingInterval, "Loc", "Geo", "Task");
    }

    @Override
    public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extra) {
        // If the SDK is not registered, no send is attempted and the trigger reports failure.
        SdkState regState = MceSdk.getRegistrationClient().getSdkState(context);
        if(SdkState.REGISTERED.equals(regState)) {
            Logger.v(LOG_TAG, "onQueueTrigger was called", "Loc", "Geo", "Task");
            return sendEvents(context, extra);

        } else {
            return new QueuedOperationResult(false);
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

    @Override
    public Class getJobClass(Context context) {
        return LocationEventsJob.class;
    }

    public static class GeofenceUbBackOff extends BackOff {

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


    /**
     * The lock is held while the event is stored and the task is queued. The new thread's
     * sendEvents needs the same lock, so it waits until this method returns. The queued task has
     * empty extras, so it carries no event of its own and sends whatever the store holds when it
     * fires.
     */
    public static void sendLocationEvent(Context context, String eventType, String id, String name) {
        synchronized (LOCK_OBJ) {
            Event event = generateLocationEvent(eventType, id, name, System.currentTimeMillis());
            LocationPreferences.LocationEventsManager locationEventsManager = LocationPreferences.getLocationEventsManager(context);
            locationEventsManager.addEvent(context, event);
            Map<String, String> extra = new HashMap<>();
            // send events with a thread first
            sendLocationEventsInNewThread(context);
            // check if we have any pending
            try {
                LocationEventsQueueManger locationEventsQueueManger = new LocationEventsQueueManger(context);
                // If adding the task throws, the same add is tried once more in the catch. A
                // second failure propagates to the caller.
                locationEventsQueueManger.add(new LocationEventsIntentService(), extra);
            } catch (Throwable ex) {
                Logger.d(LOG_TAG, name + " event for location " + id + " send failed. Error is: " + ex + ". Initiating backoff plan...", "Loc", "Geo");
                LocationEventsQueueManger locationEventsQueueManger = new LocationEventsQueueManger(context);
                locationEventsQueueManger.add(new LocationEventsIntentService(), extra);
            }
        }
    }

    /**
     * Builds an event whose only attribute is the locationId string. For example, type "geofence",
     * name "enter" and the given time.
     */
    public static Event generateLocationEvent(String locationType, String id, String name, long timestamp) {
        StringAttribute locationId = new StringAttribute("locationId", id);
        List<Attribute> attributes = new LinkedList<>();
        attributes.add(locationId);
        return new Event(locationType, name, new Date(timestamp), attributes, null, null);


    }

    /**
     * Rebuilds an event only when the locationId, locationType, name and timestamp entries are all
     * present and the timestamp parses as a long. For example, "12345" parses, while "abc" is
     * logged and gives null.
     */
    public static Event getLocationEvent(Map<String, String> extra) {
        if(extra == null) {
            return null;
        }
        if (extra.containsKey("locationId")) {

            String locationId = extra.get("locationId");
            String locationType = extra.get("locationType");
            String eventName = extra.get("name");
            String timestamp = extra.get("timestamp");


            if (locationType != null && locationId != null && eventName != null && timestamp != null) {
                try {
                    long time = Long.parseLong(timestamp);
                    Logger.v(LOG_TAG, "queue trigger: name = " + eventName + " , id = " + locationId + ", timstamp = " + time, "Loc", "Geo");
                    return generateLocationEvent(locationType, locationId, eventName, time);
                } catch (Exception ex) {
                    Logger.e(LOG_TAG, "Failed to parse timestamp", ex, "Loc", "Geo");
                }
            }
        }
        return null;

    }


    public static void sendLocationEventsInNewThread(final Context context) {
        // Empty extras mean the thread sends only events already in the store. Any exception is
        // logged and not rethrown.
        Map<String, String> extra = new HashMap<>();
        Thread intentThread = new Thread() {
            @Override
            public void run() {
                try {
                    Logger.d(LOG_TAG, "Trying to send location events in a threaded task", "Loc", "Geo");
                    sendEvents(context, extra);
                } catch (Exception e) {
                    Logger.d(LOG_TAG, "Failed to send location events in a threaded task", e, "Loc", "Geo");
                }
            }
        };
        intentThread.start();
    }

    /**
     * An empty list reports success without any network call. On a failed or throwing send the
     * store is left as is, so the events go out on a later trigger.
     */
    public static QueuedOperationResult sendEvents(Context context, Map<String, String> extra) {

        synchronized (LOCK_OBJ) {
            LocationPreferences.LocationEventsManager locationEventsManager = LocationPreferences.getLocationEventsManager(context);
            List<Event> eventList = locationEventsManager.getLocationEvents();
            Event event = getLocationEvent(extra);
            if (event != null) {

                eventList.add(event);
            }
            if (!eventList.isEmpty()) {
                try {
                    Logger.d(LOG_TAG, "Trying to send location events: " + eventList, "Loc", "Geo");
                    OperationResult result = EventsManager.sendEvents(context, eventList);
                    if (result.isSuccess()) {
                        Logger.d(LOG_TAG, "Successful send of location events: " + eventList, "Loc", "Geo");
                        // The store is cleared before the broadcasts, so a broadcast failure
                        // cannot cause the events to be sent twice.
                        locationEventsManager.clear(context);

                        for (Event sentEvent : eventList) {
                            broadcastLocationEvent(context, sentEvent);
                        }

                        return new QueuedOperationResult(result.isSuccess());

                    } else {
                        if (result.getError() != null) {
                            Logger.e(LOG_TAG, "Failed to send location events " + result.getMessage(), result.getError(), "Loc", "Geo");
                        } else {
                            // When the result has no exception, the HTTP code and messages are
                            // added to the log if a response exists.
                            Logger.e(LOG_TAG, "Failed to send location events " + result.getMessage() + ((result.getHttpResponse() != null) ? " [" + result.getHttpResponse().getHttpResponseCode() + ", " + result.getHttpResponse().getHttpResponseMessage() + ", " + result.getHttpResponse().getResponseMessage() + "]" : ""), "Loc", "Geo");
                        }

                        return new QueuedOperationResult(false);
                    }
                } catch (Exception e) {
                    Logger.e(LOG_TAG, "Failed to send location event", e, "Loc", "Geo");

                    return new QueuedOperationResult(false);
                }
            } else {
               return new QueuedOperationResult(true);
            }
        }


    }

    /**
     * Each event is broadcast alone as a one-element JSON array, and any failure is only logged.
     */
    public static void broadcastLocationEvent(final Context context, final Event event) {
        try {
            Bundle extras = new Bundle();
            extras.putString("co.ralbevio.mobile.push.sdk.EVENTS", EventJson.toJSONArray(new Event[]{event}).toString());
            MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SEND_EVENTS, extras, null);
        } catch (Exception e) {
            Logger.e(LOG_TAG, "Failed to broadcast send location event event", e, "Loc", "Geo");
        }
    }

}
