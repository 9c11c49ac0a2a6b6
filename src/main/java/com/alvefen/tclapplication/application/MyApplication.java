/*
 * Builds the app-wide state once per process and keeps it in static fields that the rest of the
 * app reads through the getters. The order matters: the push SDK starts first, then the stores,
 * then the calls that read the stores (web page addresses and analytics properties). The static
 * helpers keep small JSON records inside SessionManager: the recent searches, the
 * product-to-collection map and the fraud-check session id.
 */
package com.alvefen.tclapplication.application;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.util.AndroidManifestHelper;

import com.clevertap.android.sdk.CleverTapAPI;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.localstorage.RewardStorage;
import com.alvefen.tclapplication.localstorage.SessionManager;
import com.alvefen.tclapplication.localstorage.UserStorage;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.plugin.TlcNotificationAction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The application class. It creates the session and user stores when the app starts, before any
 * activity, and hands them out statically. It starts the push SDK and registers the app's
 * notification action with it.
 */
public class MyApplication extends MceApplication {

    /** Most searches kept in the recent-search list. */
    private static final int RECENT_SEARCH_LIMIT = 10;

    /** Manifest meta-data naming the push SDK's app key and server (a base URL ending in /3.0). */
    public static final String PUSH_APP_KEY = "co.ralbevio.mobile.push.sdk.appKey";
    public static final String PUSH_BASE_URL = "co.ralbevio.mobile.push.sdk.baseUrl";

    /**
     * Public and static, and null until onCreate runs, so code that runs earlier must not read it.
     */
    public static SessionManager sessionManager;
    public static UserStorage userStorage;
    private static RewardStorage rewardStorage;
    private static CleverTapAPI cleverTapInstance;
    private static Context context;

    @Override
    public void onCreate() {
        // Started before MceApplication's onCreate, which then does not start it again from the
        // configuration it stored.
        startPush();
        super.onCreate();
        // The application context, so holding it statically does not keep any activity alive.
        context = getApplicationContext();
        // Created before WebPageUrls.load and the analytics update below, which both read from it.
        sessionManager = new SessionManager(context);
        userStorage = new UserStorage(context);
        rewardStorage = new RewardStorage(context);
        cleverTapInstance = CleverTapAPI.getDefaultInstance(context);
        // The API channel chosen in ApiChannelActivity takes effect from here.
        Constants.WebPageUrls.load(sessionManager.getBaseUrlServerWebPort());
        updateFirebaseAnalyticsAllData();
        // Binds the action type "custom" to TlcNotificationAction, after the stores it may need
        // already exist.
        MceNotificationActionRegistry.registerNotificationAction("custom", new TlcNotificationAction());
    }

    /** Starts the push SDK on FCM with the app key and server the manifest names, if it names them. */
    private void startPush() {
        String appKey = AndroidManifestHelper.getApplicationMetaDataFromManifest(this, PUSH_APP_KEY);
        String baseUrl = AndroidManifestHelper.getApplicationMetaDataFromManifest(this, PUSH_BASE_URL);
        // Without both values the SDK is not started here.
        if (appKey != null && baseUrl != null) {
            MceSdkConfiguration configuration = new MceSdkConfiguration(appKey, null);
            configuration.setBaseUrl(baseUrl);
            configuration.setMessagingService(MceSdkConfiguration.MessagingService.fcm);
            MceSdk.getRegistrationClient().start(this, configuration);
        }
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }

    public static UserStorage getUserStorage() {
        return userStorage;
    }

    public static RewardStorage getRewardStorage() {
        return rewardStorage;
    }

    public static CleverTapAPI getCleverTapInstance() {
        return cleverTapInstance;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Puts a search at the head of the recent-search list with the image of its first result.
     * An earlier entry for the same key is dropped, and the list keeps the latest
     * RECENT_SEARCH_LIMIT searches.
     */
    public static void updateSearchData(String searchKey, String imageUrl) {
        try {
            String stored = sessionManager.getRecentSearchData();
            // An empty record starts a new list. A record that is not a JSON array throws
            // JSONException, and the stored list is then left as it was.
            JSONArray searches = stored.isEmpty() ? new JSONArray() : new JSONArray(stored);
            JSONArray updated = new JSONArray();
            updated.put(new JSONObject().put("search_key", searchKey).put("image_url", imageUrl));
            // The new search already fills one slot, so at most nine older ones are kept. Example:
            // stored [shoes, Bags, hats] with a new search "bags" gives [bags, shoes, hats],
            // because the old "Bags" is dropped by the case-insensitive match.
            for (int i = 0; i < searches.length() && updated.length() < RECENT_SEARCH_LIMIT; i++) {
                JSONObject search = searches.getJSONObject(i);
                if (!search.optString("search_key").equalsIgnoreCase(searchKey)) {
                    updated.put(search);
                }
            }
            sessionManager.setRecentSearchData(updated.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Hands the current user, country, currency and language to analytics. */
    public static void updateFirebaseAnalyticsAllData() {
        FirebaseAnalyticsUtils.setUserProperties(context);
    }

    /**
     * Remembers from which collection a product was put in the cart, so the purchase can be
     * credited to it. The record maps product ids to collection deep links.
     */
    public static void updateCollectionItemTrackingData(String productId, String collectionDeeplink) {
        try {
            String stored = sessionManager.getCollectionProductTrackingData();
            JSONObject tracking = stored.isEmpty() ? new JSONObject() : new JSONObject(stored);
            // An earlier entry for the same product is replaced, so the collection recorded last
            // wins.
            tracking.put(productId, collectionDeeplink);
            sessionManager.setCollectionProductTrackingData(tracking.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new fraud-check session for the coming checkout: its id is sent with the order
     * (PaymentFragment reads it back through getUUIDForSignified).
     */
    public static void doProfileSignified() {
        // Each call makes a new random id and replaces the stored one, so the order carries the id
        // from the latest call.
        sessionManager.setUUIDForSignified(UUID.randomUUID().toString());
    }
}
