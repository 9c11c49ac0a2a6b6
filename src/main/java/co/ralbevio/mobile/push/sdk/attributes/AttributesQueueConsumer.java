package co.ralbevio.mobile.push.sdk.attributes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Consumes the queued attribute tasks when the queue alarm triggers.
 */
public class AttributesQueueConsumer extends QueueAlarmListener {

    /**
     * Initialize the consumer with unique ID
     */
    public AttributesQueueConsumer() {
        super(AttributesQueueConsumer.class.getName());
    }

    /**
     * Schedule the next alarm, either immediately or after the scheduling interval.
     *
     * @param context      application context
     * @param mAlarmMgr    alarm manager
     * @param alarmIntents pending intent
     * @param runNow       mark if message to start on the next alarm trigger
     */
    @Override
    public void scheduleAlarms(Context context, AlarmManager mAlarmMgr,
                               PendingIntent alarmIntents, boolean runNow) {
        // With runNow the alarm fires at the current elapsed time, so it triggers as soon as the
        // alarm manager allows; otherwise it waits one scheduling interval.
        long timeToStart = (runNow ? 0 : getSchedulingInterval(context));
        mAlarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + timeToStart, alarmIntents);
        // The logged value is an elapsed-realtime timestamp in milliseconds, not the interval
        // itself.
        Logger.d("AttributesIntentService", "Attributes service was scheduled with interval " + (SystemClock.elapsedRealtime() + timeToStart), "Attr", "Task");
    }

    /**
     * Sends the queued attribute task to the server once the SDK is registered.
     *
     * @param context       - application context
     * @param currentRecord the current record to perform.
     * @return the result of the queued operation.
     */
    @Override
    public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> currentRecord) {
        // Records are only sent while the SDK is registered; any other state reports failure,
        // leaving the record to be retried later.
        SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);
        if (SdkState.REGISTERED.equals(sdkState)) {
            Logger.d("AttributesIntentService", "Attributes onQueueTrigger was called", "Attr", "Task");
            if (currentRecord != null) {
                OperationResult operationResult = null;
                String actionType = currentRecord.get("ATTRIBUTES_ACTION_TYPE");
                String requestId = currentRecord.get("ATTRIBUTES_REQUEST_ID");
                Logger.d("AttributesIntentService", "Attributes action type: " + actionType, "Attr", "Task");
                // actionType must be present in the record, since a missing key makes this call
                // throw.
                if (actionType.equals(AttributesActionType.SET_ATTRIBUTES.name())) {
                    operationResult = setAttributes(context, currentRecord);
                } else if (actionType.equals(AttributesActionType.DELETE_ATTRIBUTES.name())) {
                    operationResult = deleteAttributes(context, currentRecord);
                }
                // If actionType matches neither enum name, operationResult is still null here and
                // this line throws.
                if (operationResult.isSuccess() && requestId != null) {
                    // The request callback fires only on success, so a failed attempt that later
                    // succeeds still gets exactly one callback per successful send.
                    AttributesClientImpl.sendCallback(requestId);
                }
                return new QueuedOperationResult(operationResult.isSuccess(), operationResult.getHttpResponse());
            } else {
                Logger.e("AttributesIntentService", "Extra is null in MCEAttributesListener.", "Attr", "Task");
                return new QueuedOperationResult(false);
            }
        } else {
            return new QueuedOperationResult(false);
        }
    }

    /**
     * Serialize payload and added it to message queue as message to process.
     *
     * @param context       Application context.
     * @param attributeList List of attributes to be consumed.
     * @param channel       True for message is marked as a channel registration type.
     * @param update        True for message is marked as an update type.
     * @param requestId     Optional request id for the completion callback.
     * @throws JSONException Upon serialization error including the specific reason.
     */
    public static void addToQueue(Context context, List<Attribute> attributeList, boolean channel, boolean update, String requestId) throws JSONException {
        // Records built here are always tagged as set actions; delete records must carry "keys"
        // and the delete action type instead.
        Map<String, String> record = createAttributesExtra(attributeList, channel, update);
        record.put("ATTRIBUTES_ACTION_TYPE", AttributesActionType.SET_ATTRIBUTES.name());
        if (requestId!= null){
            record.put("ATTRIBUTES_REQUEST_ID", requestId);
        }
        AttributesQueueManager queue = new AttributesQueueManager(context);
        // A new consumer instance is passed in, but the record lands in the shared attributes
        // queue held by AttributesQueueManager.
        queue.add(new AttributesQueueConsumer(), record);
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new AttributesQueueManager(context);
    }

    @Override
    public BackOff getBackoff(Context context) {
        return new AttrBackOff(context);
    }

    @Override
    public Class getJobClass(Context context) {
        return AttributesJob.class;
    }


    /**
     * Update attributes consumer.
     *
     * @param context     application context
     * @param extra       extras map
     * @return the operation result
     */
    public OperationResult setAttributes(Context context, Map<String, String> extra) {
        // Every failure is turned into an unsuccessful OperationResult rather than thrown, so the
        // queue can apply its back-off and retry.
        try {
            // Only the presence of these keys matters; createAttributesExtra adds them solely when
            // the flag is true, so any stored value means true.
            boolean isChannel = extra.containsKey("channels");
            boolean isUpdate = extra.containsKey("update");
            // The "attributes" entry holds the JSON array string written by createAttributesExtra.
            JSONArray attributesJSONArr = new JSONArray(extra.get("attributes"));
            List<Attribute> attributes = AttributeJson.fromJSONArray(attributesJSONArr);

            Logger.d("AttributesIntentService", "Set attributes will be sent to the server with " +
                    "isChannel = " + isChannel + " & isUpdate = " + isUpdate, "Attr", "Task");
            // The trailing true is passed to setAttributesNow on every call made from the queue.
            return ((AttributesClientImpl) MceSdk.getAttributesClient(true)).setAttributesNow(context, attributes, isChannel, isUpdate, true);
        } catch (MalformedURLException e) {
            Logger.e("AttributesIntentService", "Error while updating attributes with MCE. Malformed update URL.", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e("AttributesIntentService", "Error while updating attributes with MCE", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (JSONException e) {
            // A record whose JSON cannot be parsed fails every time it is retried.
            return new OperationResult(false, null, e);
        }
    }

    /**
     * Delete attributes consumer.
     * @param context - the application context
     * @param extra - extras that indicates the attributes
     * @return the operation system result
     */
    public OperationResult deleteAttributes(Context context, Map<String, String> extra) {
        try {
            boolean isChannel = extra.containsKey("channels");
            // The "keys" entry must be a JSON array string of attribute keys.
            JSONArray keysJsonArr = new JSONArray(extra.get("keys"));
            List<String> keys = MessagingManager.StringJson.fromJSONArray(keysJsonArr);
            Logger.d("AttributesIntentService", "Delete attributes will be sent to the server with " +
                    "isChannel = " + isChannel, "Attr", "Task");
            return ((AttributesClientImpl) MceSdk.getAttributesClient(true)).deleteAttributesNow(context, keys, isChannel, true);
        } catch (MalformedURLException e) {
            Logger.e("AttributesIntentService", "Error while updating attributes with MCE. Malformed update URL.", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e("AttributesIntentService", "Error while updating attributes with MCE", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (JSONException e) {
            return new OperationResult(false, null, e);
        }
    }

    /**
     * Builds the string-only record stored in the queue; false flags are left out entirely rather
     * than stored as "false".
     */
    public static Map<String, String> createAttributesExtra(List<Attribute> attributes, boolean isChannel, boolean isUpdate) throws JSONException {
        Map<String, String> extras = new HashMap<String, String>();

        JSONArray attributesJson = AttributeJson.toJSONArray(attributes);
        extras.put("attributes", attributesJson.toString());

            if (isChannel) {
                extras.put("channels", Boolean.TRUE.toString());
            }
            if (isUpdate) {
                extras.put("update", Boolean.TRUE.toString());
            }
        return extras;
    }

    /**
     * Retry delays in minutes grow from 1 to 90.
     */
    public class AttrBackOff extends BackOff {

        public AttrBackOff(Context context) {
            super(context);
        }

        @Override
        public long[] getBackOffTimeInMin() {
            // Delays in minutes: 1, 1, 2, 5, 10, 20, 30, 60, 90.
            return new long[]{1, 1, 2, 5, 10, 20, 30, 60, 90};
        }

        @Override
        public String getClassName() {
            return "AttrBackOff";
        }
    }

    /**
     * The constant names are stored in queued records, so renaming one orphans records already
     * queued.
     */
    public enum AttributesActionType {
        SET_ATTRIBUTES, DELETE_ATTRIBUTES
    }

}
