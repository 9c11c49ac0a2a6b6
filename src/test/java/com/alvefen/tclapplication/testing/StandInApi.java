/*
 * JUnit rule wrapped around each test. before re-arms ButterKnife clicks, starts an ApiServer, and
 * writes its URL and the API path into the session. after waits for the app's open HTTP calls to
 * finish, then stops the server. Tests reach the server through server(), which returns null until
 * before has run.
 */
package com.alvefen.tclapplication.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.utility.RetrofitUtils;

import okhttp3.OkHttpClient;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import stubs.server.ApiServer;

/**
 * Starts the stand-in API server for a test and points the app's API setting at it, as
 * ApiChannelActivity's "other" channel would; stops it afterwards.
 */
public class StandInApi extends ExternalResource {

    /**
     * The API path setting; tests also use it to build the URLs they expect.
     */
    public static final String API = "mobile_apiother";

    private ApiServer server;

    @Override
    protected void before() throws Throwable {
        ButterKnifeClicks.enable();
        server = ApiServer.start();
        MyApplication.getSessionManager().setBaseUrlServer(server.url());
        MyApplication.getSessionManager().setBaseUrlServerApi(API);
    }

    @Override
    protected void after() {
        // A call the test's screens still have open (a list reloaded after a change, say) is
        // answered within the test; once the server has stopped, its failure would reach the
        // next test's looper and the screens of this one.
        try {
            // Reads RetrofitUtils' private static CLIENT so its dispatcher can be polled; a
            // renamed field becomes an AssertionError.
            Field client = RetrofitUtils.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            okhttp3.Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            // Waits up to five seconds, idling the looper so the callbacks of finished calls run.
            // The last idle runs the callback of whichever call finished last.
            long end = System.currentTimeMillis() + 5_000;
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs after the wait, even if calls are still running when the deadline passes.
        server.stop();
    }

    public ApiServer server() {
        return server;
    }
}
