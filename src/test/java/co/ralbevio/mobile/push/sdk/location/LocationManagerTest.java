/*
 * Covers geofences end to end. After registration, a reference area around a point is synced,
 * which brings nearby geofences from the test server into the geofencing client and the saved
 * location state. Location checks or a transition broadcast must then produce enter and exit
 * events on the server. registered() clears the location singletons before each start. The tests
 * poll with StandInPush.await because the work finishes off the test thread.
 */
package co.ralbevio.mobile.push.sdk.location;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import co.ralbevio.mobile.push.sdk.StandInPush;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.location.cognitive.CognitiveLocationDatabaseHelper;

import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiData;

/** Geofences come from the push server for the device's area, and crossing one is reported. */
@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    @Rule
    public final StandInPush push = new StandInPush();

    /** Starts the SDK with fresh location stores and waits until it is registered. */
    private Context registered() throws Exception {
        Context context = push.context;
        // Clearing these four static instances keeps geofences and state from an earlier test out
        // of this one. It has to happen before push.start() so the SDK rebuilds them.
        LocationsDatabaseHelper.instance = null;
        CognitiveLocationDatabaseHelper.instance = null;
        GeofenceStateManager.instance = null;
        GeofencesManager.instance = null;
        push.start();
        StandInPush.await("registration", () -> SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context)));
        return context;
    }

    @Test
    public void nearbyGeofencesFromTheServerAreMonitoredAndEnteringAndLeavingOneAreSent() throws Exception {
        Context context = registered();

        Location atTheMall = location(25.1975, 55.2790);
        // The area is centred on the mall point with a radius of 100000, and the server answers it
        // with the store-dubai-mall geofence.
        LocationManager.syncCurrentReferenceArea(context,
                new LocationPreferences.ReferenceArea(atTheMall, atTheMall, 100000, new Date(0)), atTheMall);
        // Waits until both the geofencing client and the saved location state list the geofence,
        // so the checks below run against a monitored fence.
        StandInPush.await("the geofence monitored", () ->
                LocationServices.getGeofencingClient(context).monitored.containsKey("store-dubai-mall")
                        && LocationPreferences.getCurrentLocationsState(context).getActiveGeofenceIds().contains("store-dubai-mall"));

        LocationBroadcastReceiver.detectGeofences(context, atTheMall);
        awaitEvent("enter");
        // This point lies more than ten kilometres north-east of the mall, outside the fence, so
        // the same geofence now reports an exit.
        LocationBroadcastReceiver.detectGeofences(context, location(25.3, 55.4));
        awaitEvent("exit");
    }

    @Test
    public void aGeofenceTransitionBroadcastIsCheckedAtItsTriggeringLocation() throws Exception {
        Context context = registered();
        // Unlike the first test, this one turns location handling on before syncing the reference
        // area.
        LocationPreferences.setEnableLocations(context, true);

        Location atTheMall = location(25.1975, 55.2790);
        LocationManager.syncCurrentReferenceArea(context,
                new LocationPreferences.ReferenceArea(atTheMall, atTheMall, 100000, new Date(0)), atTheMall);
        StandInPush.await("the geofence monitored", () ->
                LocationPreferences.getCurrentLocationsState(context).getActiveGeofenceIds().contains("store-dubai-mall"));

        // the intent Play services sends to the geofences' pending intent on a transition
        Intent transition = new Intent(context, GeofenceBroadcastReceiver.class);
        // Only the triggering location is put on the intent, no transition type, so the receiver
        // has to decide enter or exit from that point against the monitored fences.
        transition.putExtra(GeofencingEvent.EXTRA_TRIGGERING_LOCATION, atTheMall);
        context.sendBroadcast(transition);
        // The broadcast is delivered on the main looper, which must be idled before the receiver
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        awaitEvent("enter");
    }

    private void awaitEvent(String name) {
        ApiData data = push.server().data();
        // await keeps calling the lambda until it returns true. The scan returns false while no
        // matching event has been recorded yet.
        StandInPush.await(name + " event on the server", () -> {
            // The server's data is read under the ApiData monitor, as every test here does,
            // because requests keep changing it.
            synchronized (data) {
                for (JsonElement element : data.array("push_events")) {
                    JsonObject event = element.getAsJsonObject();
                    if ("geofence".equals(event.get("type").getAsString()) && name.equals(event.get("name").getAsString())) {
                        // The first attribute of a geofence event must carry the geofence id.
                        assertEquals("store-dubai-mall", event.getAsJsonArray("attributes").get(0).getAsJsonObject().get("value").getAsString());
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private static Location location(double latitude, double longitude) {
        // Only latitude and longitude are set on the fix; every other field keeps its default.
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
