/*
 * Exercises the generic task queue through the attribute queue. A task added with a listener is
 * written to SQLite, read back by a fresh queue object, and run by the job service. The job's
 * result and the back-off steps decide whether the task stays. TestListener names the job class.
 * TestJob reports the static succeed flag as its result and keeps its extras in seen. TestBackOff
 * gives delays of 1 and 5 minutes.
 */
package co.ralbevio.mobile.push.sdk.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueManager;
import co.ralbevio.mobile.push.sdk.attributes.AttributesTasksQueue;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.db.Provider;
import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;
import co.ralbevio.mobile.push.sdk.wi.QueueJob;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A queued task is kept in SQLite and retried by its job with the back-off until it succeeds. */
@RunWith(RobolectricTestRunner.class)
public class QueueMangerTest {

    /**
     * These are static because the job service creates TestJob itself. The test sets the outcome
     * and reads the extras through these fields.
     */
    static boolean succeed;
    static Map<String, String> seen;

    public static class TestBackOff extends BackOff {
        public TestBackOff(Context context) {
            super(context);
        }

        @Override
        public String getClassName() {
            return "TestBackOff";
        }

        @Override
        public long[] getBackOffTimeInMin() {
            // Delays in minutes for successive failures. The test shows that once the last step is
            // reached, the delay stays at 5 minutes.
            return new long[]{1, 5};
        }
    }

    public static class TestListener extends QueueAlarmListener {
        public TestListener() {
            super(TestListener.class.getName());
        }

        @Override
        public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras) {
            // The queue is meant to run through TestJob, so reaching this alarm path fails the
            // test.
            throw new AssertionError("jobs run the queue on this API level");
        }

        @Override
        public QueueManger getQueueManger(Context context) {
            return new AttributesQueueManager(context);
        }

        @Override
        public BackOff getBackoff(Context context) {
            return new TestBackOff(context);
        }

        @Override
        public Class getJobClass(Context context) {
            // Ties the listener to TestJob, whose job id the test uses to find the scheduled job.
            return TestJob.class;
        }

        /**
         * Left empty so no alarm is set, and the job scheduler alone drives the retries.
         */
        @Override
        public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent alarmIntent, boolean runNow) {
        }
    }

    public static class TestJob extends QueueJob {
        @Override
        public QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras) {
            seen = extras;
            return new QueueAlarmListener.QueuedOperationResult(succeed);
        }

        @Override
        public QueueManger getQueueManger(Context context) {
            return new AttributesQueueManager(context);
        }

        @Override
        public BackOff getBackoff(Context context) {
            return new TestBackOff(context);
        }

        @Override
        public boolean isThreaded() {
            // Not threaded, so the result is handled and the job rescheduled before startJob
            // returns, and the next assertion sees the new latency.
            return false;
        }
    }

    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Dropping the cached adapter and queue makes each test open the database afresh under
        // Robolectric.
        DbAdapter.instance = null;
        AttributesQueueManager.attributesQueueInstance = null;
        // The provider is registered under the app's authority before any queue is used.
        Robolectric.setupContentProvider(Provider.class, new Provider.ContentUriData(context).getAuthority());
    }

    JobInfo pendingJob() {
        return MceJobManager.getJobScheduler(context).getPendingJob(MceJobManager.getJobId(TestJob.class));
    }

    void runPendingJob() {
        // Hands the pending job's extras to the job service as the scheduler would, with null in
        // place of the parameters.
        Robolectric.setupService(MceJobService.class).startJob(pendingJob().getExtras(), null);
    }

    @Test
    public void queuedTaskSurvivesInSqliteAndRetriesWithBackOffUntilDone() {
        Map<String, String> extras = new HashMap<>();
        extras.put("attributes", "[1]");
        new AttributesQueueManager(context).add(new TestListener(), extras);
        // A newly added task is scheduled to run with no delay.
        assertEquals(0, pendingJob().getMinLatencyMillis());

        // A new queue object reads the task back from the database.
        AttributesQueueManager.attributesQueueInstance = null;
        Task stored = new AttributesTasksQueue(context).peek();
        assertEquals(TestListener.class.getName(), stored.getTask());
        // The extras are stored as JSON object text, so the value [1] appears as a quoted string.
        assertTrue(stored.getExtra().contains("\"attributes\":\"[1]\""));

        succeed = false;
        runPendingJob();
        assertEquals("[1]", seen.get("attributes"));
        // The first failure gives 1 minute (60000 ms) and the second 5 minutes (300000 ms). A
        // third failure stays at 300000 because the steps end there.
        assertEquals(60000, pendingJob().getMinLatencyMillis());
        runPendingJob();
        assertEquals(300000, pendingJob().getMinLatencyMillis());
        runPendingJob();
        assertEquals(300000, pendingJob().getMinLatencyMillis());
        // Three failed runs still leave the single task in the queue.
        assertEquals(1, new AttributesQueueManager(context).tasksQueue.elementCount());

        succeed = true;
        runPendingJob();
        assertNull(new AttributesTasksQueue(context).peek());
        // Success removes the task and resets the back-off index for TestJob to 0.
        assertEquals(0, MceJobManager.getBackoffIndex(context, TestJob.class));
    }
}
