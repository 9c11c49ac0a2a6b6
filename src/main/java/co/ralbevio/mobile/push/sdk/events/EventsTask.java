/*
 * Wires the events flush into the repeating task base by creating one alarm listener and one job
 * for each EventsTask.
 */
package co.ralbevio.mobile.push.sdk.events;

import co.ralbevio.mobile.push.sdk.task.MceSdkRepeatingTask;

/**
 * Pairs the alarm path with the job path for the repeating events flush; the shared INSTANCE is
 * the one the scheduler starts and cancels.
 */
public class EventsTask extends MceSdkRepeatingTask {

    public static final EventsTask INSTANCE = new EventsTask();

    public static EventsTask getInstance() {
        return INSTANCE;
    }

    public EventsTask() {
        // Every new EventsTask gets its own listener and job, while getInstance always returns the
        // same object.
        super(new EventsAlarmListener(), new EventsJob());
    }
}
