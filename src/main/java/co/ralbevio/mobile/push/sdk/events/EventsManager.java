/*
 * Queues events in the database and posts them to the server as one JSON object of the form
 * {"events": [...]}. sendAllEvents reads every stored row and posts it. On success it deletes all
 * rows and then fires the callbacks that EventsClientImpl registered by request ID. sendEvents
 * with a list posts events directly without touching the database. addEvent stores one event and
 * can flush the whole queue at once. Failures return an unsuccessful OperationResult, except that
 * sendEvents can throw.
 */
package co.ralbevio.mobile.push.sdk.events;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventsManager {

    /**
     * Returns success both when the upload is accepted and when there is nothing to send. A null
     * from getAllEvents counts as nothing to send.
     */
    public static OperationResult sendAllEvents(Context context)
    {
        try {
            Logger.d(EventsManager.class.getSimpleName(), "Trying to send all events","Evt");
            EventsDataAccess eventsDbManager = new EventsDataAccess(context);

            ArrayList<EventsDataAccess.DbEvent> events = eventsDbManager.getAllEvents();

            if (events != null && events.size()>0) {
                Logger.d(EventsManager.class.getSimpleName(), "Found events: " + events.size(), "Evt");

                try {
                    JSONObject eventsJson = createEventsJSONObject(events);

                    OperationResult result = sendEvents(context, eventsJson, true);
                    // On success the rows are deleted first and the callbacks fired after. If the
                    // delete throws IOException, the catch below returns failure and no callbacks
                    // fire, even though the server already accepted the batch.
                    if (result.isSuccess()) {
                        // success, so remove all events
                        eventsDbManager.removeAllEvents();

                        // Callbacks come from the request IDs stored with the events in this
                        // list; events queued without a callback have none.
                        for (EventsDataAccess.DbEvent evt : events) {
                            if (evt.getRequestId() != null) {
                                EventsClientImpl.sendCallback(evt.getRequestId());
                            }
                        }
                    } else {
                        Logger.e(EventsManager.class.getSimpleName(), "Failed to send all events","Evt");
                    }
                    // On failure the rows stay stored and are sent again on a later run.
                    return result;
                } catch (IOException e) {
                    Logger.e(EventsManager.class.getSimpleName(), "Error while trying to send all events", e,"Evt");
                    Logger.event(Logger.LogEvent.MCE_SEND_EVENTS, "failed","Evt");
                    // Only IOException from the delete or the post is caught here. JSON and parse
                    // errors go to the outer handlers.
                    return new OperationResult(false, null, e);
                }

            } else {
                Logger.d(EventsManager.class.getSimpleName(), "No events to send.","Evt");
            }
        } catch (JSONException e) {
            Logger.e(EventsManager.class.getSimpleName(), "error in events Json",e,"Evt");
            return new OperationResult(false, null, e);
        } catch (ParseException e) {
            Logger.e(EventsManager.class.getSimpleName(), "error in events parsing",e,"Evt");
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            // A DB read or delete failure reports false, as do JSON and parse errors.
            return new OperationResult(false, null, e);
        }
        return new OperationResult(true, null, null);
    }

    /**
     * toDbEvent strips a trailing MCE_REQUEST_ID attribute from each event. Those IDs are
     * therefore not in the posted JSON, and this path fires no callbacks.
     */
    public static OperationResult sendEvents(Context context, List<Event> events) throws Exception {
        Logger.d(EventsManager.class.getSimpleName(), "Sending events: " + events,"Evt");
        ArrayList<EventsDataAccess.DbEvent> eventList = new ArrayList<EventsDataAccess.DbEvent>();
        for (Event evt : events) {
            eventList.add(EventsDataAccess.toDbEvent(evt));
        }
        JSONObject eventsJson = createEventsJSONObject(eventList);

        // Passing false skips the feedback broadcast. Nothing is stored or deleted on this path.
        return sendEvents(context, eventsJson, false);
    }

    public static OperationResult sendEvents(Context context, JSONObject json, boolean removeEvents) throws IOException {
        RegistrationDetails rd = MceSdk.getRegistrationClient().getRegistrationDetails(context);

        // Both IDs are path segments of the events URL. Without them the post is skipped, and a
        // failure with no response or exception is returned.
        if (rd.getChannelId() == null || rd.getUserId() == null) {
            Logger.i(EventsManager.class.getSimpleName(), "Device not registered - not sending the following events json: " + json.toString(),"Evt");
            return new OperationResult(false, null, null);
        }

        Logger.i(EventsManager.class.getSimpleName(), "Sending the following events json: " + json.toString(),"Evt");
        HttpHelper.Response response = HttpHelper.postJson(EventsPreferences.URL.getEventsUrl(context), json.toString());

        // Example: a 202 or a 204 counts as success whatever the message says. A 200 counts only
        // if the response message is "SUCCESS" in any letter case.
        if (response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED
                || response.getHttpResponseCode() == HttpURLConnection.HTTP_NO_CONTENT
                || response.getResponseMessage().equalsIgnoreCase("SUCCESS")) {
            Logger.i(EventsManager.class.getSimpleName(), "events sent successfully","Evt");

            if (removeEvents) {
                // send the broadcast feedback containing all the events that was fired
                try {
                    Bundle eventsBundle = new Bundle();
                    // Reads back the array that createEventsJSONObject stored under "events". JSON
                    // without that array throws here, and the send is reported as failed.
                    eventsBundle.putString("co.ralbevio.mobile.push.sdk.EVENTS", json.getJSONArray("events").toString());
                    MessagingManager.broadcastFeedback(context,
                            Constants.Feedback.BroadcastAction.SEND_EVENTS,
                            eventsBundle,
                            null);
                } catch (Exception e) {
                    Logger.e(EventsManager.class.getSimpleName(), "Failed to broadcast send events event", e,"Evt");
                    // The server has already accepted the events, but failure is returned.
                    // sendAllEvents then keeps the rows, and they are posted again on the next
                    // run.
                    return new OperationResult(false, response, e);
                }
            }
            return new OperationResult(true, response, null);
        } else {
            return new OperationResult(false, response, null);
        }
    }

    public static OperationResult addEvent(Context context, Event event, boolean flush) {
        try {
            Logger.d(EventsManager.class.getSimpleName(), "Adding " + event.getType() + " event with name = " + event.getName(),"Evt");
            EventsDataAccess eventsDbManager = new EventsDataAccess(context);

            eventsDbManager.addEvent(event);
            if (flush) {
                // With flush set, the result is that of uploading the whole queue, not just this
                // event. Without flush, success only means the row was stored.
                return sendAllEvents(context);
            }
        } catch (IOException e) {
            return new OperationResult(false, null, e);
        }
        return new OperationResult(true, null, null);
    }

    public static JSONObject createEventsJSONObject(ArrayList<EventsDataAccess.DbEvent> events) throws JSONException, ParseException {
        JSONObject obj = new JSONObject();

        // "events" is the key that sendEvents reads back for the feedback broadcast.
        obj.put("events", EventJson.toJSONArrayFromDbEvents(events));

        return obj;
    }
}
