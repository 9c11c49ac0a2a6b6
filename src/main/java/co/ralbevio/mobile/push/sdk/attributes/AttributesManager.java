/*
 * Sends attribute set and delete requests to the server and records accepted changes in the local
 * attribute store. Each request is first filtered through StoredAttributeDatabase; a null filter
 * result counts as success and nothing is sent. A device without both a user id and a channel id
 * gets a failed result. The request goes to the channel or user attributes URL, and only HTTP 202
 * counts as success. After a success the stored attributes are updated, and queued requests also
 * broadcast an attributes-operation event built by the bundle helpers. Broadcast and storage
 * errors are logged and do not turn a success into a failure.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttributesManager {

    public static OperationResult setAttributes(final Context context, boolean isChannel, boolean isUpdate, String attributesString, boolean isPassedQueue) throws IOException {
        final String TAG = "AttributesManager";

        // Filtering happens before the registration check, so a null filter result returns success
        // even on an unregistered device.
        String filteredAttributesData = StoredAttributeDatabase.filterAttributesData(context, attributesString);
        if (filteredAttributesData == null) {
            return new OperationResult(true, null, null);
        }
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);

        if (registrationDetails.getChannelId() != null && registrationDetails.getUserId() != null) {
            String url;
            if (isChannel) {
                url = AttributesPreferences.URL.getChannelAttributesUrl(context);
            } else {
                url = AttributesPreferences.URL.getUserAttributesUrl(context);
            }

            HttpHelper.Response respond;
            // A full set (isUpdate false) uses PUT; an update uses POST, which is what
            // AttributesClientImpl's immediate path always requests.
            if (!isUpdate) {
                respond = HttpHelper.sendJson(url, "PUT", filteredAttributesData);
            } else {
                respond = HttpHelper.postJson(url, filteredAttributesData);
            }
            // Any other status fails, e.g. 200 or 204 give a failed result; a null response also
            // fails, with null as the response.
            if (respond != null && respond.getHttpResponseCode() == 202) {
                Logger.d(TAG, "Set attributes was successfully sent to the server: " + respond.getHttpResponseCode(), "Attr", "SrvA");
                // Only requests that came through the queue broadcast the event; the immediate
                // Runnable path passes false here.
                if (isPassedQueue) {
                    try {
                        Bundle bundle = generateSetAttributeOperationBundle(filteredAttributesData);
                        broadcastAttributesOperationEvent(context, bundle);
                    } catch (JSONException e) {
                        Logger.e(TAG, "Failed to broadcast set attributes operation", e, "Attr");
                    }
                }
                try {
                    StoredAttributeDatabase.Helper helper = StoredAttributeDatabase.getHelper(context);
                    // Stores the "attributes" array from the filtered JSON, so the filtered string
                    // must be an object with that key or storing is skipped and logged.
                    helper.storeAttributes(new JSONObject(filteredAttributesData).getJSONArray("attributes"));
                    Logger.d(TAG, "Stored attributes state: " + helper.getAllStoredAttributes(), "Attr", "SrvA");
                } catch (JSONException e) {
                    Logger.e(TAG, "Failed to store attributes: " + filteredAttributesData, e, "Attr");
                }
                return new OperationResult(true, respond, null);
            } else {
                return new OperationResult(false, respond, null);
            }
        } else {
            Logger.i(TAG, "Device not registered - not sending attributes", "Attr");
            return new OperationResult(false, null, null);
        }
    }


    public static OperationResult deleteAttributes(final Context context, boolean isChannel, String keysString, boolean isPassedQueue) throws IOException {
        final String TAG = "AttributesManager";

        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        if (registrationDetails.getChannelId() != null && registrationDetails.getUserId() != null) {
            // Here filtering comes after the registration check, the reverse of setAttributes.
            String filteredKeysData = StoredAttributeDatabase.filterAttributesKeysData(context, keysString);
            if (filteredKeysData == null) {
                return new OperationResult(true, null, null);
            }
            Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannel, "Attr");
            // Sends the filtered keys as a JSON body with a DELETE request to the channel or user
            // URL chosen by isChannel.
            HttpHelper.Response respond = HttpHelper.deleteJson(isChannel ? AttributesPreferences.URL.getChannelAttributesUrl(context) : AttributesPreferences.URL.getUserAttributesUrl(context), filteredKeysData);
            if (respond != null && respond.getHttpResponseCode() == 202) {
                Logger.d(TAG, "Delete attributes was successfully sent to the server: " + respond.getHttpResponseCode(), "Attr", "SrvA");
                try {
                    StoredAttributeDatabase.Helper helper = StoredAttributeDatabase.getHelper(context);
                    // Removes the accepted keys from the local store; a JSON error here is
                    // swallowed and the delete is still reported as successful.
                    helper.deleteAttribute(new JSONObject(filteredKeysData).getJSONArray("keys"));
                    Logger.d(TAG, "Stored attributes state: " + helper.getAllStoredAttributes(), "Attr");
                } catch (JSONException e) {
                }
                // Unlike setAttributes, the local store is updated before the broadcast.
                if (isPassedQueue) {
                    try {
                        Bundle bundle = generateDeleteAttributeOperationBundle(filteredKeysData);
                        broadcastAttributesOperationEvent(context, bundle);
                    } catch (JSONException e) {
                        Logger.e(TAG, "Failed to broadcast set attributes operation", e, "Attr");
                    }
                }

                return new OperationResult(true, respond, null);
            } else {
                return new OperationResult(false, respond, null);
            }
        } else {
            Logger.i(TAG, "Device not registered - not deleting attributes");
            return new OperationResult(false, null, null);
        }
    }

    /**
     * Expects a JSON object with an "attributes" array, e.g. {"attributes":[...]} gives a bundle
     * whose OPERATION_TYPE is "updateAttributes" and whose ATTRIBUTES is that array's JSON text;
     * any other shape throws JSONException.
     */
    public static Bundle generateSetAttributeOperationBundle(String attributesString) throws JSONException {
        JSONArray jsonAttributes = new JSONObject(attributesString).getJSONArray("attributes");

        Bundle bundle = new Bundle();
        bundle.putString("co.ralbevio.mobile.push.sdk.OPERATION_TYPE", AttributesOperation.Type.updateAttributes.name());
        bundle.putString("co.ralbevio.mobile.push.sdk.ATTRIBUTES", jsonAttributes.toString());
        return bundle;
    }

    /**
     * Same shape as the set bundle, but reads the "keys" array and stores it under ATTRIBUTE_KEYS
     * with type "deleteAttributes".
     */
    public static Bundle generateDeleteAttributeOperationBundle(String keysString) throws JSONException {
        JSONArray jsonKeys = new JSONObject(keysString).getJSONArray("keys");

        Bundle bundle = new Bundle();
        bundle.putString("co.ralbevio.mobile.push.sdk.OPERATION_TYPE", AttributesOperation.Type.deleteAttributes.name());
        bundle.putString("co.ralbevio.mobile.push.sdk.ATTRIBUTE_KEYS", jsonKeys.toString());
        return bundle;
    }

    /**
     * Sends the bundle as ATTRIBUTES_OPERATION feedback through MessagingManager, passing null as
     * its last argument.
     */
    public static void broadcastAttributesOperationEvent(Context context, Bundle bundle) throws JSONException {
        MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.ATTRIBUTES_OPERATION, bundle, null);
    }
}
