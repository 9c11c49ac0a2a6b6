/*
 * Base for alarm listeners that process a queue one task per trigger. A subclass does the work in
 * onQueueTrigger and supplies the queue and the back-off. onTrigger passes the outcome to
 * reportResult, which tells the QueueManger to move on or retry. QueueJob uses the same
 * reportResult, so both paths treat outcomes alike.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Map;

/**
 * An alarm listener that works through the head task of a queue. A successful trigger removes
 * the task and starts the next one; a failed one retries it after the listener's back-off.
 */
public abstract class QueueAlarmListener implements AlarmListener {

    public final String name;

    public QueueAlarmListener(String name) {
        this.name = name;
    }

    public abstract QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras);

    public abstract QueueManger getQueueManger(Context context);

    public abstract BackOff getBackoff(Context context);

    @Override
    public abstract Class<? extends MceSdkOneTimeJob> getJobClass(Context context);

    /**
     * Runs the head task and reports the outcome to the queue.
     */
    public void onTrigger(Context context, Map<String, String> extras) {
        QueuedOperationResult result = onQueueTrigger(context, extras);
        reportResult(getQueueManger(context), result);
    }

    /**
     * A failure the server answered with a client error (4xx) is not retried, since the same
     * request would fail again; the task is dropped like a finished one.
     */
    public static void reportResult(QueueManger queueManger, QueuedOperationResult result) {
        // For example, a response of 404 counts as a client error and the task is dropped, while
        // 503 or no response at all goes to failed() for a retry.
        if (result.isSuccess()) {
            queueManger.success();
        } else if (result.isClientError()) {
            Logger.w("QueueAlarmListener", "Dropping task the server refused: " + result.getResponse().getHttpResponseCode());
            queueManger.success();
        } else {
            queueManger.failed();
        }
    }

    /**
     * The delay before the next attempt, from the back-off.
     */
    public long getSchedulingInterval(Context context) {
        return getBackoff(context).getBackoffInMs();
    }

    /**
     * increaseBackOff and cancelBackOff only pass through to the BackOff from getBackoff, so their
     * effect depends on that object.
     */
    public void increaseBackOff(Context context) {
        getBackoff(context).increaseBackoff();
    }

    public void cancelBackOff(Context context) {
        getBackoff(context).resetBackOff();
    }

    /**
     * Long enough for a request with the HttpHelper timeouts.
     */
    @Override
    public long getMaxAge(Context context) {
        // 5 × 60 × 1000 = 300000 ms, which becomes the wake lock timeout in BaseAlarmReceiver.
        return 5L * 60L * 1000L;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Outcome of one queued operation: whether it succeeded and, when there was one, the HTTP
     * response.
     */
    public static class QueuedOperationResult {

        public final boolean success;
        public final HttpHelper.Response response;

        public QueuedOperationResult(boolean success) {
            this(success, null);
        }

        public QueuedOperationResult(boolean success, HttpHelper.Response response) {
            this.success = success;
            this.response = response;
        }

        public boolean isSuccess() {
            return success;
        }

        public HttpHelper.Response getResponse() {
            return response;
        }

        public boolean isClientError() {
            // True for codes 400 to 499; false when there is no response, so a failure without a
            // response is always retried.
            return response != null && response.getHttpResponseCode() >= 400 && response.getHttpResponseCode() < 500;
        }
    }
}
