/*
 * Drives the push SDK's phone-home handling under Robolectric against a test server whose data the
 * tests edit directly. Both tests start the SDK through the rule and wait until it reports
 * REGISTERED. One then deletes the device's channel on the server and checks that phoning home
 * leads to a fresh registration with a new channel id. The other moves phone home onto an alarm
 * and checks that firing it reschedules the work as a PhoneHomeJob. Every access to the server's
 * ApiData here happens inside a block synchronized on that object.
 */
package co.ralbevio.mobile.push.sdk.registration;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.StandInPush;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.server.ApiData;

/** Phone home: the server's view of the device decides whether the SDK starts over. */
@RunWith(RobolectricTestRunner.class)
public class PhoneHomeManagerTest {

    @Rule
    public final StandInPush push = new StandInPush();

    @Test
    public void aChannelTheServerNoLongerKnowsMakesTheSdkRegisterAnew() {
        Context context = push.context;
        push.start();
        // The channel id is read only after REGISTERED, so oldChannel holds the finished
        // registration's id rather than null.
        StandInPush.await("registration", () -> SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context)));
        String oldChannel = RegistrationPreferences.getChannelId(context);
        ApiData data = push.server().data();
        synchronized (data) {
            // Drops the first channel record; the final assertion reads index 0 again and expects
            // the new registration's channel there.
            data.array("push_channels").remove(0);
        }

        // phoneHome must itself return true; the re-registration it sets off finishes later, hence
        // the wait below.
        assertTrue(PhoneHomeManager.phoneHome(context, false));
        StandInPush.await("a new registration", () -> {
            String channel = RegistrationPreferences.getChannelId(context);
            return channel != null && !channel.equals(oldChannel)
                    && SdkState.REGISTERED.equals(RegistrationPreferences.getSdkState(context));
        });
        synchronized (data) {
            assertNotEquals(oldChannel, data.array("push_channels").get(0).getAsJsonObject().get("channel_id").getAsString());
        }
    }

    @Test
    public void aPhoneHomeAlarmOnADeviceWithJobsPhonesHomeAndHandsTheNextOnesToThePhoneHomeJob() {
        Context context = push.context;
        push.start();
        ApiData data = push.server().data();
        StandInPush.await("registration with the token on the server", () -> {
            // Under Robolectric the registration job can sit pending, so each poll runs it by hand
            // while the task queue still holds work.
            if (new RegistrationTasksQueue(context).peek() != null && push.pendingJob(RegistrationJob.class) != null) {
                push.runPendingJob(RegistrationJob.class);
            }
            synchronized (data) {
                return SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context))
                        && data.find("push_channels", "channel_id", RegistrationPreferences.getChannelId(context)).get("push_enabled").getAsBoolean();
            }
        });
        // phone home kept on its alarm, as the SDK sets it where there is no job scheduler
        MceJobManager.cancel(context, PhoneHomeJob.class);
        // With the job cancelled, this alarm is the only scheduled phone home, so whatever firing
        // it leaves behind is all the test sees.
        new AlarmScheduler(context).schedule(new PhoneHomeIntentService(), true, null, false);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Passes only once no alarm remains and a PhoneHomeJob is pending.
        StandInPush.await("phone home moved from the alarm to its job", () ->
                alarms.getScheduledAlarms().isEmpty() && push.pendingJob(PhoneHomeJob.class) != null);
    }
}
