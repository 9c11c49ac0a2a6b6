/*
 * Robolectric tests that register a recording receiver for the SDK's notifier action, make the SDK
 * send its broadcasts, run the main looper and compare the recorded callbacks in order. setUp
 * makes a new Recorder for each test, so calls always start empty.
 */
package co.ralbevio.mobile.push.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.session.SessionManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's feedback broadcasts reach the application receiver's matching callback. */
@RunWith(RobolectricTestRunner.class)
public class MceBroadcastReceiverTest {

    /**
     * Every callback adds its own label to calls, so a test can check both which callbacks ran and
     * in what order. onSessionEnd also keeps the duration, and onIllegalNotification keeps the
     * intent.
     */
    static class Recorder extends MceBroadcastReceiver {
        final List<String> calls = new ArrayList<>();
        Intent illegal;
        long sessionLength;

        @Override public void onMessage(Context context, NotificationDetails details, Bundle extras) { calls.add("message"); }
        @Override public void onMessagingServiceRegistered(Context context) { calls.add("messagingRegistered"); }
        @Override public void onC2dmError(Context context, String errorId) { calls.add("c2dmError"); }
        @Override public void onSdkRegistered(Context context) { calls.add("registered"); }
        @Override public void onSdkRegistrationUpdated(Context context) { calls.add("updated"); }
        @Override public void onSdkRegistrationChanged(Context context) { calls.add("changed"); }
        @Override public void onSessionStart(Context context, Date start) { calls.add("sessionStart"); }
        @Override public void onSessionEnd(Context context, Date end, long duration) { calls.add("sessionEnd"); sessionLength = duration; }
        @Override public void onIllegalNotification(Context context, Intent intent) { calls.add("illegal"); illegal = intent; }
        @Override public void onLocationEvent(Context context, MceLocation location, LocationType type, LocationEventType eventType) { calls.add("locationEvent"); }
        @Override public void onLocationUpdate(Context context, Location location) { calls.add("locationUpdate"); }
        @Override public void onNotificationAction(Context context, Date time, String attribution, String mailingId, String type) { calls.add("action"); }
        @Override public void onAttributesOperation(Context context, AttributesOperation operation) { calls.add("attributes"); }
        @Override public void onEventsSend(Context context, List<Event> events) { calls.add("events"); }
        @Override public void onNonMceBroadcast(Context context, Intent intent) { calls.add("nonMce"); }
    }

    Context context;
    Recorder recorder;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        recorder = new Recorder();
        // Registered as not exported, so only broadcasts from this app reach it; the filter lets
        // through the notifier action alone.
        context.registerReceiver(recorder, new IntentFilter("co.ralbevio.mobile.push.sdk.NOTIFIER"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Test
    public void aSessionEndIsReportedWithItsLengthAndABroadcastWithoutFeedbackAsNonMce() {
        // The session starts five minutes before now, and the test expects onSessionEnd's duration
        // to be 5, so the length arrives in whole minutes: 5 * 60 * 1000 ms gives 5.
        Date start = new Date(System.currentTimeMillis() - 5 * 60 * 1000L);
        SessionManager.endSession(context, new SessionManager.SessionState(start, new Date()), null);
        // A notifier broadcast with no SDK extras, limited to this app's package so the
        // not-exported receiver gets it; the receiver hands it to onNonMceBroadcast.
        context.sendBroadcast(new Intent("co.ralbevio.mobile.push.sdk.NOTIFIER").setPackage(context.getPackageName()));
        // Both broadcasts wait on the main looper; idling it delivers them in the order sent, so
        // sessionEnd is recorded before nonMce.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("sessionEnd", "nonMce"), recorder.calls);
        assertEquals(5, recorder.sessionLength);
    }

    @Test
    public void aPushWhosePayloadCannotBeReadIsReportedAsIllegalWithTheMessage() {
        Bundle push = new Bundle();
        // alert holds text that is not JSON, so the payload cannot be parsed.
        push.putString("alert", "not json");
        // The intent carries the bundle as its extras, as a received push would.
        MessagingManager.handleReceivedMassages(context, new Intent().putExtras(push));
        shadowOf(Looper.getMainLooper()).idle();

        // the received message cannot be read either, so onMessage is not called
        assertEquals(List.of("illegal"), recorder.calls);
        // The illegal intent hands the original push bundle back under BUNDLE_EXTRAS, so the
        // receiver can still see the raw alert.
        assertEquals("not json", recorder.illegal.getBundleExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS").getString("alert"));
        // No error id is attached when a payload cannot be read.
        assertNull(recorder.illegal.getStringExtra("co.ralbevio.mobile.push.sdk.ERROR_ID_EXTRA"));
    }
}
