/*
 * Checks that when the server no longer holds the device's channel, a phone home makes the SDK
 * register again under a new channel id. After the first registration, the channel is removed from
 * the server's data and phoneHome is called. The test then waits until a different channel id is
 * saved and the state is REGISTERED again.
 */
package co.ralbevio.mobile.push.sdk.registration;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.StandInPush;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        StandInPush.await("registration", () -> SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context)));
        String oldChannel = RegistrationPreferences.getChannelId(context);
        ApiData data = push.server().data();
        synchronized (data) {
            // Index 0 is the channel this registration created, and removing it leaves the server
            // without a record of the device.
            data.array("push_channels").remove(0);
        }

        assertTrue(PhoneHomeManager.phoneHome(context, false));
        StandInPush.await("a new registration", () -> {
            String channel = RegistrationPreferences.getChannelId(context);
            return channel != null && !channel.equals(oldChannel)
                    && SdkState.REGISTERED.equals(RegistrationPreferences.getSdkState(context));
        });
        synchronized (data) {
            // The server's first channel is now the new registration, not the removed one.
            assertNotEquals(oldChannel, data.array("push_channels").get(0).getAsJsonObject().get("channel_id").getAsString());
        }
    }
}
