/*
 * Runs queued attribute requests when the queue fires, supplying its own back-off schedule and
 * queue manager. onQueueTrigger requires non-null extras and a registered SDK, then reads the
 * action type from the extras and sends the request to setAttributes or deleteAttributes. Those
 * methods rebuild the attributes or keys from JSON strings in the extras and call the attributes
 * client's immediate methods with isQueued set to true. On success with a request id, the caller's
 * stored callback is fired, and the success flag and HTTP response go back to the queue.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;
import co.ralbevio.mobile.push.sdk.wi.QueueJob;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A job to update the attributes
 */
public class AttributesJob extends QueueJob {

    public enum AttributesActionType {SET_ATTRIBUTES, DELETE_ATTRIBUTES}

    /**
     * Back-off used by attribute jobs; it differs from the base class only in its name and its
     * delay table.
     */
    public class AttrBackOff extends BackOff {

        public AttrBackOff(Context context) {
            super(context);
        }

        @Override
        public String getClassName() {
            return "AttrBackOff";
        }

        @Override
        public long[] getBackOffTimeInMin() {
            // Retry delays in minutes, nine steps rising from 1 to 90.
            return new long[]{1, 1, 2, 5, 10, 20, 30, 60, 90};
        }
    }

    @Override
    public BackOff getBackoff(Context context) {
        return new AttrBackOff(context);
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new AttributesQueueManager(context);
    }

    @Override
    public QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extra) {
        final String TAG = "AttributesJob";

        Logger.d(TAG, "Attributes onQueueTrigger was called", "Attr", "Task");
        if (extra != null) {
            // Nothing is sent unless the SDK reports REGISTERED; any other state gives a failed
            // result.
            if (!SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context))) {
                Logger.d(TAG, "Attributes onQueueTrigger was aborted - sdk state is not registered", "Attr", "Task");
                return new QueueAlarmListener.QueuedOperationResult(false);
            }
            OperationResult result = null;
            String actionType = extra.get("ATTRIBUTES_ACTION_TYPE");
            // Extras with no action type are reported as success without any request being made.
            if (actionType == null) {
                return new QueueAlarmListener.QueuedOperationResult(true);
            } else {
                String requestId = extra.get("ATTRIBUTES_REQUEST_ID");
                Logger.d(TAG, "Attributes action type: " + actionType, "Attr", "Task");
                if (actionType.equals(AttributesActionType.SET_ATTRIBUTES.name())) {
                    result = setAttributes(context, extra);
                } else if (actionType.equals(AttributesActionType.DELETE_ATTRIBUTES.name())) {
                    result = deleteAttributes(context, extra);
                }

                // Only a successful request with a request id fires the caller's callback; a
                // failure leaves the entry in place in AttributesClientImpl's map.
                if (result.isSuccess() && requestId != null) {
                    AttributesClientImpl.sendCallback(requestId);
                }
                // Passes the HTTP response along with the success flag, so the queue side gets the
                // server's answer as well as the outcome.
                return new QueueAlarmListener.QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
            }
        } else {
            Logger.e(TAG, "Extra is null in MCEAttributesListener.", "Attr", "Task");
            return new QueueAlarmListener.QueuedOperationResult(false);
        }
    }

    public OperationResult setAttributes(Context context, Map<String, String> extra) {
        final String TAG = "AttributesJob";
        boolean isChannel = false;
        boolean isUpdate = false;
        List<Attribute> attributes = null;

        try {
            // Only the presence of the "channels" and "update" keys matters; their values are
            // ignored.
            if (extra.containsKey("channels")) {
                isChannel = true;
            }

            if (extra.containsKey("update")) {
                isUpdate = true;
            }
            // The "attributes" extra must hold a JSON array string; if it does not parse, the
            // JSONException branch returns a failure.
            attributes = AttributeJson.fromJSONArray(new JSONArray(extra.get("attributes")));

            Logger.d(TAG, "Set attributes will be sent to the server with isChannel = " + isChannel + " & isUpdate = " + isUpdate, "Attr", "Task");
            // The cast requires MceSdk to return an AttributesClientImpl, since only that class
            // has setAttributesNow.
            AttributesClientImpl client = (AttributesClientImpl) MceSdk.getAttributesClient(true);
            return client.setAttributesNow(context, attributes, isChannel, isUpdate, true);
        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (JSONException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        }
    }

    public OperationResult deleteAttributes(Context context, Map<String, String> extra) {
        final String TAG = "AttributesJob";
        boolean isChannel = false;
        List<String> keys = null;

        try {
            if (extra.containsKey("channels")) {
                isChannel = true;
            }
            // Keys come from the "keys" extra as a JSON array of strings; delete has no "update"
            // flag.
            keys = MessagingManager.StringJson.fromJSONArray(new JSONArray(extra.get("keys")));

            Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannel, "Attr", "Task");
            AttributesClientImpl client = (AttributesClientImpl) MceSdk.getAttributesClient(true);
            return client.deleteAttributesNow(context, keys, isChannel, true);
        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (JSONException e) {
            // A key list that fails to parse returns a failure without logging.
            return new OperationResult(false, null, e);
        }
    }
}
