package com.alvefen.tclapplication.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.StandInPush;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiData;

/** The app's start and the push SDK. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Rule
    public final StandInPush push = new StandInPush();

    @Test
    public void theStartRegistersTheDeviceOnFcmAtThePushServerTheManifestNames() {
        Context context = push.context;
        ApplicationInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        info.metaData.putString(MyApplication.PUSH_APP_KEY, StandInPush.APP_KEY);
        info.metaData.putString(MyApplication.PUSH_BASE_URL, push.server().url() + "/3.0");

        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();

        StandInPush.await("registration", () -> SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context)));
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        // the messaging service is FCM, which gives the device a push token
        assertNotNull(details.getPushToken());
        ApiData data = push.server().data();
        synchronized (data) {
            JsonObject channel = null;
            for (JsonElement element : data.array("push_channels")) {
                if (details.getChannelId().equals(element.getAsJsonObject().get("channel_id").getAsString())) {
                    channel = element.getAsJsonObject();
                }
            }
            assertNotNull(channel);
            assertEquals(StandInPush.APP_KEY, channel.get("app_key").getAsString());
        }
    }
}
