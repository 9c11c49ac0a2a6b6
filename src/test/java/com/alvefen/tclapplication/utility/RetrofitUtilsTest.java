/*
 * Calls the app's Retrofit API interfaces against the server from StandInApi and inspects the raw
 * requests and bodies. The base URL is built from two session settings, the server URL and the API
 * path, so changing them between calls sends the next call elsewhere. The third test goes through
 * SplashModel's listener on the main looper, then reads the error body of the same failure
 * directly.
 */
package com.alvefen.tclapplication.utility;

import static org.junit.Assert.assertEquals;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.SplashScreen.ISplashModel;
import com.alvefen.tclapplication.activity.SplashScreen.SplashModel;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.testing.StandInApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import stubs.server.ApiServer;

/** RetrofitUtils reaches the server the API setting names, and its errors read as the app reads them. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilsTest {

    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    public void countriesComeFromTheServerOfTheSetting() throws Exception {
        // execute() runs the call synchronously on the test thread, so no looper idling is needed
        // here.
        Response<JsonObject> response = RetrofitUtils.retrofitV3().create(Apis.class).getCountryV3("en", "all").execute();

        assertEquals(CommonError.OK.getValue(), response.code());
        JsonArray countries = response.body().getAsJsonArray("data");
        // Compares against the server's own data instead of a fixed count, so the check follows
        // the data set.
        assertEquals(api.server().data().array("countries").size(), countries.size());
        assertEquals("France", countries.get(0).getAsJsonObject().get("name").getAsString());
        // Expected URL: the server URL, then the API path, then the v3 countries path with type as
        // the query.
        assertEquals(api.server().url() + "/" + StandInApi.API + "/api/web/v3/countries?type=all",
                response.raw().request().url().toString());
    }

    @Test
    public void aChangedSettingTakesEffectWithTheNextCall() throws Exception {
        ApiServer other = ApiServer.start();
        try {
            MyApplication.getSessionManager().setBaseUrlServer(other.url());
            // Points both settings at a second server and then stops the first, so any call still
            // using the old address would fail.
            MyApplication.getSessionManager().setBaseUrlServerApi("mobile_api6");
            api.server().stop();

            Response<JsonObject> response = RetrofitUtils.retrofitV3().create(Apis.class).getPhoneNumberV3("en", "AE").execute();

            assertEquals(other.url() + "/mobile_api6/api/web/v3/phone-numbers/all", response.raw().request().url().toString());
            assertEquals("+971 800 0000", response.body().getAsJsonObject("data").getAsJsonArray("AE").get(0).getAsString());
            // retrofit() uses a v1 base under the API path, while googleRetrofit() uses the bare
            // server URL with no API path.
            assertEquals(other.url() + "/mobile_api6/api/web/v1/", RetrofitUtils.retrofit().baseUrl().toString());
            assertEquals(other.url() + "/", RetrofitUtils.googleRetrofit().baseUrl().toString());
        } finally {
            other.stop();
        }
    }

    @Test
    public void aWrongTokenIsAnExpiredSessionWithTheServersMessage() throws Exception {
        // The splash screen's cart call turns the server's 401 into an expired-session error.
        List<MessageError> failures = new ArrayList<>();
        new SplashModel().getMyCart("no-such-token", new ISplashModel.OnSplashListener() {
            public void onSuccess(int status, String latestVersion) {
            }

            public void onApiFailure(MessageError messageError) {
                failures.add(messageError);
            }

            public void onGetMyCartSuccess() {
            }

            public void onGetUserLocationSuccess(double lat, double lon) {
            }
        });
        // SplashModel answers through its listener, so the test idles the main looper for up to
        // ten seconds until a failure arrives. If none arrives, get(0) throws.
        for (long end = System.currentTimeMillis() + 10000; failures.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // fromInt maps the code back to its enum constant, so the check compares constants.
        assertEquals(CommonError.SESSION_EXPIRED, CommonError.fromInt(failures.get(0).getCode()));

        // The error body carries the message the callers show, under "message".
        Response<JsonObject> response = RetrofitUtils.retrofitV3().create(Apis.class)
                .getAllItemInCartV3("en", "AE", "no-such-token", "delivery").execute();
        // errorBody can be read only once, and its JSON message field is what the callers show.
        assertEquals("Your request was made with invalid credentials.",
                new JSONObject(response.errorBody().string()).getString("message"));
    }
}
