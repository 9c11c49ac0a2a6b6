/*
 * Each factory builds a new Retrofit on every call around one shared OkHttpClient, so all of them
 * share its connections and timeouts while their base URLs follow the current setting. retrofitV3
 * and retrofit add a version folder to the API URL, while googleRetrofit and validationRetrofit
 * use the bare server. All go through build, which adds Gson conversion and main-thread callbacks.
 */
package com.alvefen.tclapplication.utility;

import android.os.Handler;
import android.os.Looper;

import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.localstorage.SessionManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for restapi.Apis. Their addresses come from the API setting SessionManager
 * keeps (written by ApiChannelActivity): the server (BASE_URL_SERVER_IP, a host with an optional
 * port and scheme, https when none is given) and the API on it (BASE_URL_SERVER_API). While
 * nothing is stored, the "prod" channel's values apply, as ApiChannelActivity shows them. The
 * setting is read on every call, so a changed channel takes effect with the next request.
 */
public class RetrofitUtils {

    private static final String DEFAULT_SERVER = "api.shop.example";
    private static final String DEFAULT_API = "ios";

    /**
     * One client serves every Retrofit: 30 seconds to connect, then 60 seconds without data on a
     * read or a write before the call fails.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /** The main API. */
    public static Retrofit retrofitV3() {
        return build(apiUrl() + "v3/");
    }

    /** The older version of the API, still used for a few calls. */
    public static Retrofit retrofit() {
        return build(apiUrl() + "v1/");
    }

    /** Google's geolocation API (geolocation/v1/geolocate), reached on the server of the setting. */
    public static Retrofit googleRetrofit() {
        return build(serverUrl() + "/");
    }

    /**
     * The check services of the payout forms (IBAN: ibanv2.php, SWIFT code: swift/, e-mail:
     * check), reached on the server of the setting.
     */
    public static Retrofit validationRetrofit() {
        return build(serverUrl() + "/");
    }

    private static String serverUrl() {
        String server = MyApplication.getSessionManager().getBaseUrlServer();
        if (server == null || server.isEmpty()) {
            server = DEFAULT_SERVER;
        }
        return server.contains("://") ? server : "https://" + server;
    }

    private static String apiUrl() {
        SessionManager sessionManager = MyApplication.getSessionManager();
        String api = sessionManager.getBaseUrlServerApi();
        if (api == null || api.isEmpty()) {
            api = DEFAULT_API;
        }
        // The API name sits between the server and api/web/, so an API setting of "ios" gives the
        // server followed by "/ios/api/web/".
        return serverUrl() + "/" + api + "/api/web/";
    }

    /** Callbacks are delivered on the main thread, as Retrofit does on a device. */
    private static Retrofit build(String baseUrl) {
        // Callbacks are posted through a Handler on the main Looper, so code in onResponse and
        // onFailure may touch views directly.
        Handler mainThread = new Handler(Looper.getMainLooper());
        // GsonConverterFactory.create() uses a default Gson, so responses fill every field,
        // whether it carries @Expose or not.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
