/*
 * Covers registration. A started SDK registers with the server, and its channel and user ids must
 * match the server's record. The push token then arrives through the queued registration update,
 * and a newly reported token is sent the same way on the same channel. The second test calls
 * RegistrationManager.register directly, first with an unknown app key and then with the server
 * stopped.
 */
package co.ralbevio.mobile.push.sdk.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.StandInPush;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiData;

/** Registration of the device with the push server (the stand-in), and the rules around it. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationManagerTest {

    @Rule
    public final StandInPush push = new StandInPush();

    @Test
    public void startRegistersTheDeviceWithItsTokenAndANewTokenIsSentAsAnUpdate() {
        Context context = push.context;
        push.start();
        StandInPush.await("registration", () -> SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context)));

        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        ApiData data = push.server().data();
        synchronized (data) {
            JsonObject channel = data.array("push_channels").get(0).getAsJsonObject();
            assertEquals(channel.get("channel_id").getAsString(), details.getChannelId());
            assertEquals(channel.get("user_id").getAsString(), details.getUserId());
            // a token is only sent once there is a channel: by the update registration queues
            assertFalse(channel.get("push_enabled").getAsBoolean());
        }
        // The first token to reach the server is the one already held in the SDK's registration
        // details.
        sendQueuedRegistrationUntilServerHas(details.getPushToken());

        MessagingManager.reportToken(context, "token-2");
        sendQueuedRegistrationUntilServerHas("token-2");
        // A new token updates the existing channel, so the channel id stays the same.
        assertEquals(details.getChannelId(), MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId());
    }

    private void sendQueuedRegistrationUntilServerHas(String token) {
        ApiData data = push.server().data();
        StandInPush.await("token " + token + " on the server", () -> {
            // Runs the registration job only when a task is queued and a job is pending. await
            // calls this check repeatedly until the server shows the token.
            if (new RegistrationTasksQueue(push.context).peek() != null && push.pendingJob(RegistrationJob.class) != null) {
                push.runPendingJob(RegistrationJob.class);
            }
            synchronized (data) {
                JsonObject channel = data.array("push_channels").get(0).getAsJsonObject();
                // The wait ends only when the server has this token and push_enabled is true.
                return channel.has("registration_id") && token.equals(channel.get("registration_id").getAsString())
                        && channel.get("push_enabled").getAsBoolean();
            }
        });
    }

    @Test
    public void anUnknownAppKeyEndsRegistrationUnregisteredAndAnUnreachableServerFailsIt() {
        Context context = push.context;
        // The unknown key goes into both the started configuration and the stored preferences, so
        // register sends it.
        RegistrationClientImpl.startedConfiguration = push.configuration("unknownKey");
        RegistrationPreferences.setAppKey(context, "unknownKey");
        // Starting from UNREGISTERED lets the later assertions show that neither outcome changes
        // the state.
        RegistrationPreferences.setSdkState(context, SdkState.UNREGISTERED);

        // the server's "Invalid Application Key" is taken as done: retrying cannot help
        OperationResult result = RegistrationManager.register(context);
        assertTrue(result.isSuccess());
        // The 400 reply still counts as success, and no channel id is stored.
        assertEquals(400, result.getHttpResponse().getHttpResponseCode());
        assertNull(RegistrationPreferences.getChannelId(context));
        assertEquals(SdkState.UNREGISTERED, RegistrationPreferences.getSdkState(context));

        push.server().stop();
        // With the right key but the server stopped, the result is a failure, and the state still
        // stays UNREGISTERED.
        RegistrationPreferences.setAppKey(context, StandInPush.APP_KEY);
        assertFalse(RegistrationManager.register(context).isSuccess());
        assertEquals(SdkState.UNREGISTERED, RegistrationPreferences.getSdkState(context));
    }
}
