/*
 * A JUnit rule for push SDK tests. before starts a local API server, clears the SDK's static
 * singletons and registers its content provider; after stops the server. Tests then build a
 * configuration aimed at that server, start registration, and use await and runPendingJob to drive
 * work the SDK runs on other threads or hands to the job scheduler.
 */
package co.ralbevio.mobile.push.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.content.Context;
import android.os.Looper;
import android.os.PersistableBundle;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueManager;
import co.ralbevio.mobile.push.sdk.attributes.StoredAttributeDatabase;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.db.Provider;
import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.job.MceSdkRepeatingJob;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.registration.RegistrationQueueManger;

import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

/**
 * The stand-in server for the push SDK: starts it, gives the SDK its storage (provider) with no
 * state left from another test, and starts the SDK against the server with the app key it knows.
 */
public class StandInPush extends ExternalResource {

    /**
     * start registers with this key, while configuration takes any key so that a test can try
     * another.
     */
    public static final String APP_KEY = "tlcPushAppKey";

    private ApiServer server;
    public Context context;

    @Override
    protected void before() throws Throwable {
        server = ApiServer.start();
        context = RuntimeEnvironment.getApplication();
        // Nulling these static instances makes the SDK build fresh ones on next use, so one test's
        // database, queues or started configuration never reach the next test.
        DbAdapter.instance = null;
        AttributesQueueManager.attributesQueueInstance = null;
        RegistrationQueueManger.rqInstance = null;
        StoredAttributeDatabase.instance = null;
        RegistrationClientImpl.startedConfiguration = null;
        // The provider is registered under the authority the SDK computes for this context, so the
        // SDK's storage calls reach it.
        Robolectric.setupContentProvider(Provider.class, new Provider.ContentUriData(context).getAuthority());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public ApiServer server() {
        return server;
    }

    public MceSdkConfiguration configuration(String appKey) {
        MceSdkConfiguration configuration = new MceSdkConfiguration(appKey, null);
        // The URL is read when the configuration is built, so this needs before() to have started
        // the server; /3.0 is the path the SDK calls under.
        configuration.setBaseUrl(server.url() + "/3.0");
        configuration.setMessagingService(MceSdkConfiguration.MessagingService.fcm);
        return configuration;
    }

    public void start() {
        MceSdk.getRegistrationClient().start(context, configuration(APP_KEY));
    }

    /** Waits for work on the SDK's threads, running what they post to the main thread. */
    public static void await(String what, BooleanSupplier condition) {
        // Polls for at most 10 seconds, 20 ms apart. Each round first runs the main looper's
        // queued tasks, so results posted back from the SDK are in place before the condition is
        // checked.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    public JobInfo pendingJob(Class jobClass) {
        // The job id is derived from the class. JobScheduler gives null when no job with that id
        // is pending.
        return MceJobManager.getJobScheduler(context).getPendingJob(MceJobManager.getJobId(jobClass));
    }

    /** Runs the scheduled job of the class on this thread, as MceJobService would on its own. */
    public void runPendingJob(Class jobClass) {
        // A job for the class must already be pending; otherwise pendingJob gives null and reading
        // its extras throws.
        PersistableBundle extras = pendingJob(jobClass).getExtras();
        try {
            // The class to run is taken from the name stored in the job's extras and made with its
            // no-argument constructor.
            Object job = Class.forName(extras.getString(MceJobManager.JOB_CLASS)).newInstance();
            MceJobService service = Robolectric.setupService(MceJobService.class);
            // The cast picks the start method that matches the instance; a class that is neither
            // kind throws ClassCastException.
            if (job instanceof MceSdkRepeatingJob) {
                ((MceSdkRepeatingJob) job).startJob(context, service, MceJobManager.paramsFromExtras(extras), null, "test");
            } else {
                ((MceSdkOneTimeJob) job).startJob(context, service, MceJobManager.paramsFromExtras(extras), null, "test");
            }
        } catch (ReflectiveOperationException | JSONException e) {
            throw new AssertionError(e);
        }
        // Runs what the job posted to the main thread before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
