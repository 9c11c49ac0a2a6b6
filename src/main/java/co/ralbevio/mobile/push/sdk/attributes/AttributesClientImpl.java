/*
 * Implements the public attributes API by running set and delete requests against the server and
 * tying queued requests back to the caller's callback. updateUserAttributes stores the callback in
 * a static map under a random request id, then hands the attributes to QueuedAttributesClientImpl
 * with that id. When a queued attributes job succeeds, it calls sendCallback with the id, which
 * fires and drops the stored callback. setAttributesNow and deleteAttributesNow check that the
 * device has both a user id and a channel id, then delegate the HTTP work to AttributesManager.
 * AttributesOperationImpl wraps one immediate set or delete so it can be run as a Runnable and
 * report to its callback.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.util.AttributesUtil;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * This class implements the public attributes API of the SDK - send / delete  attributes from the server
 */
public class AttributesClientImpl implements AttributesClient {
    /**
     * Default executor for instances built with the no-argument constructor; as a single-thread
     * executor it runs submitted tasks one at a time, in order.
     */
    public static final Executor ATTRIBUTE_OPERATIONS_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Pending callbacks keyed by request id, shared by every instance; HashMap is not thread-safe,
     * so each access in this class is wrapped in synchronized on the map itself.
     */
    public static final Map<String, AttributesCallbackHolder> REQUEST_ID_TO_CALLBACK = new HashMap<>();

    public final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u00a9 Copyright Example Vendor Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor Corp.\n\n";

    /**
     * Holds the executor passed to the constructor; no method in this class reads it.
     */
    public Executor executor;

    public AttributesClientImpl() {
        this(ATTRIBUTE_OPERATIONS_EXECUTOR);
    }

    /**
     * Lets the caller supply an executor in place of the shared single-thread one.
     */
    public AttributesClientImpl(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void updateUserAttributes(final Context context,
                                     final List<Attribute> attributes,
                                     OperationCallback<AttributesOperation> callback) {
        // Stays null when no callback is given, so the queued request carries no id to report back
        // on.
        String requestId = null;

        if (callback != null) {
            // A fresh random UUID per call keeps concurrent requests from overwriting each other's
            // map entries.
            requestId = UUID.randomUUID().toString();

            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(
                        requestId,
                        new AttributesCallbackHolder
                                (callback,
                                        AttributesOperationImpl.createUpdateUserAttributesOperation(this, context, attributes, callback)
                                )
                );
            }
        }

        // Runs whether or not a callback was stored; with a callback, success is reported later
        // when sendCallback gets this same request id.
        QueuedAttributesClientImpl.setAttributes(context, attributes, false, true, requestId);
    }

    /**
     * An empty list returns success at once, with no registration check and no network call;
     * isQueued is passed on to AttributesManager, which broadcasts the operation only when it is
     * true.
     */
    public OperationResult setAttributesNow(Context context, List<Attribute> attributes, boolean isChannel, boolean isUpdate, boolean isQueued) throws JSONException, IOException {
        final String TAG = "AttributesClient";

        Logger.d(TAG, "SDK set attributes now was called with channel = " + isChannel + " & update = " + isUpdate, "Attr");
        if (attributes.isEmpty()) {
            return new OperationResult(true, null, null);
        }

        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        // Both ids are needed because the attribute URLs contain them; if either is missing, the
        // result is a failure with no response and no exception.
        if (registrationDetails.getUserId() != null && registrationDetails.getChannelId() != null) {
            String jsonAttributes = AttributesUtil.getAttributesAsString(attributes);
            return AttributesManager.setAttributes(context, isChannel, isUpdate, jsonAttributes, isQueued);
        } else {
            Logger.d(TAG, "User id or channel id are missing. Set attributes was canceled", "Attr");
            return new OperationResult(false, null, null);
        }
    }

    /**
     * Unlike setAttributesNow, there is no shortcut for an empty key list, so it still reaches
     * AttributesManager.
     */
    public OperationResult deleteAttributesNow(Context context, List<String> keys, boolean isChannel, boolean isQueued) throws JSONException, IOException {
        final String TAG = "AttributesClient";

        Logger.d(TAG, "SDK delete attributes now was called with channel = " + isChannel, "Attr");

        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        if (registrationDetails.getUserId() != null && registrationDetails.getChannelId() != null) {
            String jsonKeys = AttributesUtil.getAttributeKeysAsString(keys);
            return AttributesManager.deleteAttributes(context, isChannel, jsonKeys, isQueued);
        } else {
            Logger.d(TAG, "User id or channel id are missing. Delete attributes was canceled", "Attr");
            return new OperationResult(false, null, null);
        }
    }

    /**
     * Define parameters to update user attributes
     */
    public static class AttributesOperationImpl implements AttributesOperation, Runnable {
        public AttributesClientImpl client;
        public Context context;
        public List<Attribute> attributes;
        public List<String> attributeKeys;
        public Type type;
        public OperationCallback<AttributesOperation> callback;
        public boolean channel;

        public static AttributesOperationImpl createUpdateUserAttributesOperation(
                AttributesClientImpl client,
                Context context, List<Attribute> attributes,
                OperationCallback<AttributesOperation> callback) {
            // Keys are null and channel is false, so run() sends an update to the user-level
            // attributes URL.
            return new AttributesOperationImpl(client, context, attributes, null, Type.updateAttributes, callback, false);
        }


        public AttributesOperationImpl(AttributesClientImpl client, Context context,
                                       List<Attribute> attributes, List<String> keys, Type type,
                                       OperationCallback<AttributesOperation> callback, boolean channel) {
            this.client = client;
            this.context = context;
            this.attributes = attributes;
            this.attributeKeys = keys;
            this.type = type;
            this.callback = callback;
            this.channel = channel;
        }

        @Override
        public Type getType() {
            return type;
        }

        @Override
        public void run() {
            try {
                OperationResult result = null;

                switch (type) {
                    case updateAttributes:
                        // Passes isUpdate true, so AttributesManager POSTs, and isQueued false, so
                        // no broadcast is made.
                        result = client.setAttributesNow(context, attributes, channel, true, false);
                        break;
                    case deleteAttributes:
                        result = client.deleteAttributesNow(context, attributeKeys, channel, false);
                        break;
                }
                if (result.isSuccess()) {
                    callback.onSuccess(this, result);
                } else {
                    callback.onFailure(this, result);
                }
            } catch (Throwable e) {
                callback.onFailure(this, new OperationResult(false, null, e));
            }
        }
    }

    public static class AttributesCallbackHolder {
        public AttributesOperation attributesOperation;
        public OperationCallback<AttributesOperation> callback;

        public AttributesCallbackHolder(OperationCallback<AttributesOperation> callback, AttributesOperation attributesOperation) {
            this.attributesOperation = attributesOperation;
            this.callback = callback;
        }

        /**
         * Reports success with an empty result rather than the server's response, which this
         * holder never receives.
         */
        public void sendCallback() {
            callback.onSuccess(attributesOperation, new OperationResult(true, null, null));
        }
    }

    /**
     * Looks up, fires and removes the entry under one lock, so a callback fires at most once; an
     * unknown or already-used id does nothing, and the callback runs while the lock is held.
     */
    public static void sendCallback(String requestId) {
        synchronized (REQUEST_ID_TO_CALLBACK) {
            AttributesCallbackHolder callbackHolder = REQUEST_ID_TO_CALLBACK.get(requestId);
            if (callbackHolder != null) {
                callbackHolder.sendCallback();
                REQUEST_ID_TO_CALLBACK.remove(requestId);
            }
        }
    }
}
