package co.ralbevio.mobile.push.sdk.queue;

import android.database.Cursor;

/**
 * representing the task that we holding in the queue
 */
public class Task {
    /**
     * Only the database assigns this id; the queue order follows it, lowest first.
     */
    public int id; //db id, set just by db
    public String task;
    public String extra; //extra in string still wrapping json object

    /**
     * basic constructor
     *
     * @param id    db id
     * @param task  task name
     * @param extra task extra
     */
    public Task(int id, String task, String extra) {
        this.id = id;
        this.task = task;
        this.extra = extra;
    }

    /**
     * get the task name
     *
     * @return String representing full task name
     */
    public String getTask() {
        return task;
    }

    public String getExtra() {
        return extra;
    }

    public static Task getTaskFromCursor(Cursor cursor) {
        Task t = null;
        // Only the first row is read, and null is returned when the cursor is empty.
        if (cursor.moveToFirst()) {
            t = new Task(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
        }
        return t;
    }


    @Override
    public String toString() {
        return " id: " + id + " ,name: " + task + " ,extra: " + extra;
    }
}
