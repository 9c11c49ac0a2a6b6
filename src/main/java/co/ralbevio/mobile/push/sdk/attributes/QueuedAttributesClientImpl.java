/*
 * Queues attribute updates without blocking the caller. setAttributes first checks that the
 * registration details hold both a user id and a channel id. It then passes the list to
 * AttributesQueueConsumer.addToQueue on a single background thread, which serializes it and stores
 * it as a queue record. When either id is null, the request is only logged and dropped. A JSON
 * error while queuing is logged and never reaches the caller.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class QueuedAttributesClientImpl implements QueuedAttributesClient {

    /**
     * One worker thread runs tasks one at a time, in the order they were submitted, so records
     * from successive setAttributes calls enter the queue in call order.
     */
    public static final Executor ATTRIBUTE_OPERATIONS_EXECUTOR = Executors.newSingleThreadExecutor();
    public final String COPYRIGHT;

    public QueuedAttributesClientImpl() {
        COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    }

    /**
     * isChannel and isUpdate become the "channels" and "update" keys of the queued record. A
     * non-null requestId is stored with the record so the consumer can fire the completion
     * callback once the send succeeds.
     */
    public static void setAttributes(final Context context, final List<Attribute> attributes, final boolean isChannel, final boolean isUpdate, final String requestId)  {
        Logger.d("AttributesClient", "SDK set attributes was called with channel = " + isChannel + " & update = " + isUpdate, "Attr");

        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        // This check runs on the caller's thread, before any work is handed to the executor.
        if (registrationDetails.getUserId() != null && registrationDetails.getChannelId() != null) {
            ATTRIBUTE_OPERATIONS_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        AttributesQueueConsumer.addToQueue(context, attributes, isChannel, isUpdate, requestId);
                        Logger.d("AttributesClient", "Attributes service was initialized with set attributes", "Attr");
                    } catch (JSONException e) {
                        Logger.e("AttributesClient", "JSON error while creating attributes", e, "Attr");
                    }
                }
            });
        } else {
            Logger.d("AttributesClient", "User id or channel id are missing. Set attributes was canceled", "Attr");
        }
    }
}
