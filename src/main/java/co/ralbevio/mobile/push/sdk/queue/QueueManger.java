package co.ralbevio.mobile.push.sdk.queue;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.alarm.AlarmHelper;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.task.MceSdkOneTimeTask;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;
import co.ralbevio.mobile.push.sdk.wi.BaseAlarmReceiver;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * this class  responsible for handling the tasksQueue
 * the Queue depends on success/failed callbacks to submit the next task
 */
public abstract class QueueManger {
    /**
     * the queue that save the tasks
     */
    public TasksQueue tasksQueue;
    /**
     * application context
     */
    public Context context;
    /**
     * One lock shared by every QueueManger subclass, so add, success and failed on any queue never
     * interleave with each other.
     */
    public static final Object lock = new Object();

    /**
     * init the queue
     *
     * @param context application context
     * @param tt      the tasks queue
     */
    public QueueManger(Context context, TasksQueue tt) {
        this.context = context;
        this.tasksQueue = tt;
    }

    /**
     * disable the sdk alarms
     */
    public final void disableSDK() {
        AlarmHelper.disableSdkAlarms(context);
    }

    /**
     * add a new task to the queue
     *
     * @param listener  alarm listener (contain callback for task procedure)
     * @param extraInfo info for the task
     */
    public void add(QueueAlarmListener listener, Map<String, String> extraInfo) {
        // Any Throwable here, including from the listener or the store, turns off all SDK alarms
        // instead of leaving the queue half updated.
        try {
            synchronized (lock) {
                if (extraInfo == null) {
                    extraInfo = new HashMap<>();
                }
                long taskTime = System.currentTimeMillis();
                Logger.d("QueueManger", "Setting task time for " + "listener " + listener.getClass().getName() + " to " + taskTime + " (" + Iso8601.toPrintableString(new Date(taskTime)) + ")");
                // The enqueue time is stored as a decimal string so isExpired can compare it with
                // the last clear time after a round trip through JSON.
                extraInfo.put("QUEUE_TIME_KEY", "" + taskTime);
                extraInfo.put("QUEUE_TASK_ID", UUID.randomUUID().toString());
                JSONObject json;
                json = new JSONObject(extraInfo);

                // Only the task that lands in an empty queue starts an alarm; later tasks wait
                // until success() removes the head before them.
                if (isQueueEmpty()) {
                    Logger.d("QueueManger", "____ (Add) Queue is empty for Listener: " + listener.getClass().getName() + ", Start alarm ____");
                    addToQueue(listener.getClass().getName(), json);
                    startAlarm(listener, true, extraInfo, false); //first task is success
                } else {
                    Logger.d("QueueManger", "____ (Add) Queue is not empty, just add task for Listener:" + listener.getClass().getName() + " to the Queue ----");
                    addToQueue(listener.getClass().getName(), json);
                }
            }
        } catch (Throwable t) {
            disableSDK();
        }
    }

    /**
     * create the queued task for the listener
     *
     * @return task
     */
    public static QueuedTask getTask(Context context, QueueAlarmListener shellAlarmListener) throws Exception {
        MceSdkOneTimeJob job = shellAlarmListener.getJobClass(context).newInstance();
        return new QueuedTask(shellAlarmListener, job);
    }

    /**
     * remove current task from queue and start the next one
     */
    public void success() {
        // Failures are handled the same way as in add: any Throwable disables the SDK alarms.
        try {
            synchronized (lock) {
                Task head = tasksQueue.peek();
                // A head queued before the last clear is left in place and nothing new is started
                // for it.
                if (head == null || isExpired(head)) {
                    return;
                }
                String headName = head.getTask();
                Logger.d("QueueManger", "[TASKQUEUE] Completed Successfully " + head);
                // A head whose listener class cannot be resolved is not removed, so the same head
                // is still there afterwards.
                removeFromQueue(getListener(headName));

                // The next head is started with success=true and no back off, because it has not
                // failed yet.
                if (!isQueueEmpty()) {
                    head = tasksQueue.peek();
                    if (head == null) {
                        return;
                    }
                    QueueAlarmListener listener = getListener(head.getTask());
                    if (listener == null)
                        return;
                    Map<String, String> extra = null;
                    String strExtra = head.getExtra();
                    if (strExtra != null) {
                        try {
                            // If the stored extra is not valid JSON, the task still starts, just
                            // with null extra.
                            extra = convertStringExtratoMapExtra(strExtra);
                        } catch (JSONException e) {
                            Logger.e("QueueManger", "Failed to convert string to map extra", e);
                        }
                    }
                    startAlarm(listener, true, extra, false);
                    Logger.d("QueueManger", "---- (Success) Queue is not start alarm for Listener: " + head.getTask() + " ----");
                } else {
                    Logger.d("QueueManger", "---- (Success) Queue is empty. ----");
                }
            }
        } catch (Throwable t) {
            disableSDK();
        }
    }



    /**
     * listener fail complete the task in the queue
     */
    public void failed() {
        try {
            synchronized (lock) {
                // The result is ignored; the call only logs the current queue count.
                isQueueEmpty();
                Task head = tasksQueue.peek();
                if (head == null || isExpired(head)) {
                    return;
                }
                QueueAlarmListener listener = getListener(head.getTask());
                if (listener == null)
                    return;
                Map<String, String> extra = null;
                String strExtra = head.getExtra();
                if (strExtra != null) {
                    try {
                        extra = convertStringExtratoMapExtra(strExtra);
                    } catch (JSONException e) {
                        Logger.e("QueueManger", "Failed to convert string to map extra", e);
                    }
                }
                Logger.d("QueueManger", "[TASKQUEUE] Failed " + head);
                // The head stays in the queue and is restarted with back off; it leaves the queue
                // only through success().
                startAlarm(listener, false, extra, true);
            }
        } catch (Throwable t) {
            disableSDK();
        }
    }

    /**
     * Return true if the task should be ignored, because it has been queued before it was deleted
     *
     * @param task The task we're interested in
     * @return True if the queue should be ignored. False otherwise.
     */
    public final boolean isExpired(Task task) {
        // With no extra, unparsable JSON, or no time key, the task time stays 0. Against the
        // default clear time of -1, 0 is not expired; once any clear time is set, such a task is.
        long taskTime;
        String strExtra = task.getExtra();
        taskTime = 0;
        if (strExtra != null) {
            try {
                JSONObject taskExtra = new JSONObject(strExtra);
                String strTaskTime = taskExtra.optString("QUEUE_TIME_KEY", "0");
                // A time value that is not numeric makes parseLong throw NumberFormatException,
                // which is not caught here and reaches the caller's Throwable handler.
                taskTime = Long.parseLong(strTaskTime);
            } catch (JSONException e) {
                // unparsable extra: the task time stays 0
            }
        }
        Logger.d("QueueManger", "Task time for task " + task + ": " + taskTime + " (" + Iso8601.toPrintableString(new Date(taskTime)) + ")");
        long clearTime = Preferences.getLong(context, "QUEUE_LAST_CLEAR_TIME", -1L);
        Logger.d("QueueManger", "Task clear time " + clearTime + " (" + Iso8601.toPrintableString(new Date(clearTime)) + ")");
        // The comparison is strict: a task stamped in the same millisecond as the clear is kept.
        // For example, time 1000 against clear 1000 is not expired.
        if (taskTime < clearTime) {
            Logger.d("QueueManger", "Task " + task + " is expired");
            return true;
        }
        return false;
    }

    /**
     * initialize alarm for task
     *
     * @param listener        scheduler
     * @param success         is success or failed action
     * @param extraInfo       extra info to pass back to the job
     * @param executeBackOff  whether the task is started with back off
     */
    public final void startAlarm(QueueAlarmListener listener, boolean success, Map<String, String> extraInfo, boolean executeBackOff) {
        Logger.d("QueueManger", "Start alarm: "  + listener + " " + success + " " + executeBackOff);
        try {
            // Creating the job or scheduling it may fail; that failure is only logged, so the task
            // stays queued with no alarm set.
            QueuedTask queuedTask = getTask(context, listener);
            MceSdkTaskScheduler.startQueuedTask(context, queuedTask, extraInfo, executeBackOff);
        } catch (Exception e) {
            Logger.e("QueueManger", "Failed to start alarm", e);
        }
    }

    /**
     * remove all task from the Queue
     */
    public void clearQueue() {
        // This does not update the last clear time; callers use setLastClearTime to make tasks
        // that are already scheduled count as expired.
        this.tasksQueue.removeAll();
    }

    /**
     * check is queue is empty
     *
     * @return true if the queue is empty, false otherwise
     */
    public boolean isQueueEmpty() {
        int elCount = tasksQueue.elementCount();
        Logger.i("QueueManger", "[TASKQUEUE] Queue count for " + this.getClass().getName() + " is: " + elCount + " ----");
        return elCount < 1;
    }

    /**
     * add the task to the queue, be carefully
     *
     * @param ts    listener class name
     * @param extra task extra
     */
    public final void addToQueue(String ts, JSONObject extra) {
        String strExtra = null;
        if (extra != null) {
            strExtra = extra.toString();
        }
        tasksQueue.offer(ts, strExtra);
    }

    /**
     * remove the head and cancel alarm with scheduler.
     *
     * @param listener alarm scheduler
     */
    public final void removeFromQueue(QueueAlarmListener listener) {
        if (listener != null) {
           // The back off and the alarm are cancelled before the row is deleted, so a pending
           // retry cannot run after its task is gone.
           listener.cancelBackOff(context);
            new AlarmScheduler(context).cancel(context, listener);
            tasksQueue.remove();
        }
    }

    /**
     * Returns null for any class name that cannot be resolved or cast to QueueAlarmListener.
     */
    public static QueueAlarmListener getListener(String className) {
        try {
            return (QueueAlarmListener) BaseAlarmReceiver.getListener(className);
        } catch (Exception e) {
            Logger.e("QueueManger", "Failed to create queue listener: " + className);
        }
        return null;
    }

    public static void setLastClearTime(Context context, long time) {
        Logger.d("QueueManger", "Setting last queue clear time to " + time);
        Preferences.setLong(context, "QUEUE_LAST_CLEAR_TIME", time);
    }

    public Map<String, String> convertStringExtratoMapExtra(String strExtra) throws JSONException {
        JSONObject extra;
        extra = new JSONObject(strExtra);
        Map<String, String> mapExtra = new HashMap<>();
        Iterator<String> keys = extra.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // getString turns non-string JSON values into their text, so every value comes back as
            // a String.
            String value = extra.getString(key);
            mapExtra.put(key, value);
        }
        return mapExtra;
    }

    public static class QueuedTask extends MceSdkOneTimeTask {

        public QueuedTask(QueueAlarmListener shellAlarmListener, MceSdkOneTimeJob job) {
            super(shellAlarmListener, job);
        }
    }

}
