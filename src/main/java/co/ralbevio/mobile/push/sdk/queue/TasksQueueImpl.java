package co.ralbevio.mobile.push.sdk.queue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.LinkedList;
import java.util.List;

/**
 * this class handle all operation with the queue using a content provider
 */
public abstract class TasksQueueImpl implements TasksQueue {


    /**
     * application context
     */
    public Context context;


    public Uri queueUri;
    public String queueTableName;

    /**
     * constructor for te db manger
     *
     * @param context    context
     * @param queueUri   queue uri
     * @param queueTable queue db table
     */
    public TasksQueueImpl(Context context, Uri queueUri, String queueTable) {
        super();
        this.context = context;
        this.queueUri = queueUri;
        this.queueTableName = queueTable;
    }


    /**
     * Add new tasks to the end of the queue
     *
     * @param task  the tasks task
     * @param extra extra for the task
     */
    public void offer(String task, String extra) {
        Logger.d("TasksQueue", "Added for " + this.getClass().getName() + ": " + task + " [" + extra + "]");

        ContentValues values = new ContentValues();
        values.put("task", task);
        values.put("extra", extra);

        context.getContentResolver().insert(queueUri, values);
        Logger.d("TasksQueue", " After add tasks are " + getAllTasks(context));
    }


    /**
     * get how many tasks currently on queue
     *
     * @return number of task in the queue
     */
    public int elementCount() {
        int count = 0;
        // The row count is read from the provider; a null cursor counts as an empty queue.
        Cursor c = context.getContentResolver().query(queueUri, new String[]{"idcol"}, null, null, null);
        if (c != null) {
            count = c.getCount();
            c.close();
        }
        return count;
    }


    /**
     * get the first task in the queue, without remove
     *
     * @return first task
     */
    public Task peek() {
        Logger.d("TasksQueue", "on task peek state is " + getAllTasks(context));
        // The head is the row with the smallest idcol, so insertion order decides the queue order.
        Cursor cursor = context.getContentResolver().query(queueUri, new String[]{"idcol", "task",
                "extra"}, " " + "idcol" + " = (select min(" + "idcol" + ") FROM " + queueTableName + ")", null, null);
        if (cursor != null) {
            Task task = Task.getTaskFromCursor(cursor);
            Logger.d("TasksQueue", "Loaded for " + this.getClass().getName() + ": " + task);
            cursor.close();
            Logger.d("TasksQueue", "task peek returned " + task);
            return task;
        }
        Logger.d("TasksQueue", "task peek returned null");
        return null;
    }

    public void remove() {
        Logger.d("TasksQueue", "on task remove state is " + getAllTasks(context));
        // Deletes only the smallest-idcol row, the same row that peek returns.
        context.getContentResolver().delete(queueUri, " " + "idcol" + " = (select min(" + "idcol" + ") FROM " + queueTableName + ")", null);
        Logger.d("TasksQueue", "Remove head for " + this.getClass().getName());
    }

    public void removeAll() {
        Logger.d("TasksQueue", "on task remove all state is " + getAllTasks(context));
        context.getContentResolver().delete(queueUri, null, null);
        Logger.d("TasksQueue", "Removed all tasks from " + queueUri);
    }

    public final List<Task> getAllTasks(Context context) {
        Cursor cursor = context.getContentResolver().query(
                queueUri,
                new String[]{"idcol", "task",
                        "extra"},
                null,
                null,
                null);

        List<Task> tasks = new LinkedList<>();

        // Each row is read in full for the debug logs, so peek, offer and remove each scan the
        // whole table.
        if (null != cursor && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                tasks.add(new Task(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2)
                ));
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return tasks;
    }
}
