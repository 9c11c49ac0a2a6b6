/*
 * Keeps the client ID reported by MPactClient in step with the one saved in ZebraPreferences by
 * sending it to the server's registration URL. updateZebraClientId compares the two IDs and calls
 * registerZebraClientId only when they differ. It saves the new ID, or null, only after the server
 * accepts it, so after a failure the next call sees the same mismatch and tries again.
 * shouldUpdateZebraClientId makes the same comparison without sending or saving anything.
 * registerZebraClientId sends a JSON body with type and deviceId by POST or PUT and reports the
 * outcome as a boolean instead of throwing.
 */
package co.ralbevio.mobile.push.sdk.zebra;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.zebra.mpact.mpactclient.MPactClient;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Keeps the Zebra client ID of the device registered with the MCE server.
 *
 */
 public class ZebraManager {

    private static final String TAG = "ZebraManager";

    /**
     * Registers the device with the specified Client ID.
     *
     * @param context Context
     * @param zebraClientId Zebra Client ID
     * @param isTokenId true to update an existing registration with PUT, false to register with POST
     * @return true if the registration succeeded
     */
    public static boolean registerZebraClientId(Context context, String zebraClientId,
        boolean isTokenId) {
        // Starts true and is cleared on each failure path, so only an accepted response leaves it
        // set.
        boolean registered = true;
        HttpHelper.Response response;
        JSONObject payload;
        try {
            payload = new JSONObject();
            payload.put("type", "zebra");
            // updateZebraClientId passes null when the client no longer reports an ID, and that
            // goes out as an empty deviceId string.
            payload.put("deviceId", zebraClientId == null ? "" : zebraClientId);
            String url = ZebraPreferences.URL.getZebraRegistrationUrl(context);

            Logger.v(TAG, "Zebra registration using url: " + url + " and payload: "
                    + payload);

            // isTokenId is true when an ID was already saved, so PUT updates it; otherwise POST
            // creates a new registration.
            if(isTokenId) {
                response = HttpHelper.putJson(url, payload.toString());
            }else {
                response = HttpHelper.postJson(url, payload.toString());
            }

            // A response fails only if its status is not 200, 202 or 204 and its message is not
            // SUCCESS in any letter case. For example, status 400 with message "success" still
            // counts as registered.
            if ((response.getHttpResponseCode() != HttpURLConnection.HTTP_OK &&
                    response.getHttpResponseCode() != HttpURLConnection.HTTP_ACCEPTED &&
                    response.getHttpResponseCode() != HttpURLConnection.HTTP_NO_CONTENT) && (!response.getResponseMessage().equalsIgnoreCase("SUCCESS")))  {
                // A 400 from POST leads to one retry of the same body with PUT. Any other failing
                // status, or a failing PUT, ends as false.
                if((!isTokenId) && (response.getHttpResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST)) {
                    //try using put to update a previously registered Zebra clientId
                    response = HttpHelper.putJson(url, payload.toString());
                    if ((response.getHttpResponseCode() != HttpURLConnection.HTTP_OK &&
                            response.getHttpResponseCode() != HttpURLConnection.HTTP_ACCEPTED &&
                            response.getHttpResponseCode() != HttpURLConnection.HTTP_NO_CONTENT) && (!response.getResponseMessage().equalsIgnoreCase("SUCCESS"))) {
                        registered = false;
                    }
                }else {
                    registered = false;
                }
            }

        } catch (JSONException e) {
            // An error while building the JSON body counts as failure and is not logged.
            registered = false;

        } catch (IOException e) {
            // Network errors are logged at debug level and returned as false instead of being
            // thrown.
            Logger.d(TAG, "Zebra registration failed", e);
            registered = false;
        }
        return registered;
    }

    /**
     * Treats two nulls as equal. Current "A" with saved null gives true, current null with saved
     * "A" gives true, and both null gives false.
     */
    public static boolean shouldUpdateZebraClientId(Context context) {
        String currentClientId = null;
        String storedClientId = null;

        currentClientId = MPactClient.getInstanceForApplication(context).getClientID();
        storedClientId = ZebraPreferences.getZebraClientId(context);


        if (currentClientId != null) {
            return !currentClientId.equals(storedClientId);
        } else {
            return (storedClientId != null);
        }
    }

    /**
     * Returns true both when nothing needed sending and when the server accepted the change, so
     * false means a registration request failed.
     */
    public static boolean updateZebraClientId(Context context) {
        String currentClientId = null;
        String storedClientId = null;
        boolean success = true;

        currentClientId = MPactClient.getInstanceForApplication(context).getClientID();
        storedClientId = ZebraPreferences.getZebraClientId(context);


        if (currentClientId != null) {
            if (!currentClientId.equals(storedClientId)) {
                // A saved ID means the device was registered before, so the request is sent as an
                // update (PUT).
                success = registerZebraClientId(context, currentClientId,
                        (storedClientId != null));
                if (success) {
                    // The ID is saved only on success, so a failed send keeps the old value and
                    // leaves the mismatch for a later call.
                    ZebraPreferences.setZebraClientId(context, currentClientId);
                }
            }
        } else if (storedClientId != null) {
            // The client has lost its ID but one is still saved, so an empty deviceId is posted.
            // The saved ID is cleared only if that request succeeds.
            success = registerZebraClientId(context, null, false);
            if (success) {
                ZebraPreferences.setZebraClientId(context, null);
            }
        }
        return success;
    }
}
