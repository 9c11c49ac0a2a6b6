/*
 * Drives the attributes job through a server outage and then through a server that refuses the
 * user. It checks the retry delay, and that queued work is kept and then dropped. The test waits
 * for registration and for the app to queue an AttributesJob, and records the queue length. It
 * then runs the job once with the server stopped, and once per queued task against a second
 * ApiServer.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.StandInPush;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

/** Queued attributes: kept and retried while the server is away, dropped when it refuses them. */
@RunWith(RobolectricTestRunner.class)
public class AttributesJobTest {

    @Rule
    public final StandInPush push = new StandInPush();

    @Test
    public void attributesWaitOutAnOutageWithBackOffAndAreDroppedWhenTheServerRefusesThem() throws Exception {
        Context context = push.context;
        push.start();
        StandInPush.await("registration", () -> SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context)));
        // the app's receiver queues the profile on registration
        StandInPush.await("the attributes task", () -> push.pendingJob(AttributesJob.class) != null);
        // Taken once the job is pending, so later counts can be compared with it. The 404 loop
        // below runs exactly this many times, one job run per queued task.
        int queued = new AttributesQueueManager(context).tasksQueue.elementCount();

        push.server().stop();
        push.runPendingJob(AttributesJob.class);
        // A run that cannot reach the server reschedules the job 60000 ms, one minute, later. The
        // next check shows the failed run removed no task.
        assertEquals(60000, push.pendingJob(AttributesJob.class).getMinLatencyMillis());
        assertEquals(queued, new AttributesQueueManager(context).tasksQueue.elementCount());

        // a server that does not know this user answers 404
        ApiServer other = ApiServer.start();
        try {
            // Repointing the started configuration sends the job's requests to the second server.
            // The finally block stops that server even if a run throws.
            RegistrationClientImpl.startedConfiguration.setBaseUrl(other.url());
            for (int i = 0; i < queued; i++) {
                push.runPendingJob(AttributesJob.class);
            }
        } finally {
            other.stop();
        }
        assertNull(new AttributesTasksQueue(context).peek());
        // The refused Email attribute is gone from the stored-attributes table as well as from the
        // queue.
        assertNull(StoredAttributeDatabase.getHelper(context).getStoredAttributesAccess().getInstance("Email"));
    }
}
