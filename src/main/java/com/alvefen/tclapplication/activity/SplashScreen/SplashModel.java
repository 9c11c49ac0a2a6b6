/*
 * Fetches startup data for the splash screen from the backend, caches it in the session manager
 * and reports the outcome to an OnSplashListener. getAppConfigAPI runs a chain of two requests:
 * the payment config is fetched first and passed to a MyThread, and only after a 200 response for
 * it is the version check sent, whose result reaches onSuccess. Any failure along that chain ends
 * in onApiFailure instead. getCurrency and getCountry start lookups that only write to the session
 * and never call a listener, while getMyCart and getUserCurrentLocation each make one request and
 * report to the listener. Every request is asynchronous through Retrofit's enqueue, and wherever a
 * language is sent it is "ar" when the session's layout direction is 1, otherwise "en".
 */
package com.alvefen.tclapplication.activity.SplashScreen;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.SplashScreen.UserLocationRequest.LocationRequest;
import com.alvefen.tclapplication.activity.SplashScreen.UserLocationResponse.UserLocation;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MyThread;
import com.alvefen.tclapplication.object.AppUpdate.AppUpdateRequest;
import com.alvefen.tclapplication.object.AppUpdate.AppUpdateResponse;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;

import java.net.UnknownHostException;
import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no fields. All state it reads or writes lives in the session manager reached through
 * MyApplication, so values stored here are visible to every other caller of that manager.
 */
public class SplashModel implements ISplashModel {
    /**
     * Fetches the country list with the fixed "all" argument and stores the response's "data"
     * array as JSON text.
     */
    private void getCountryCode(String locale, String country) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        apis.getCountryV3(locale, "all").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == CommonError.OK.getValue()) {
                        // A missing body or "data" member raises a NullPointerException, which is
                        // caught below, so the previously stored country codes stay as they were.
                        MyApplication.getSessionManager().setCountryCode(response.body().getAsJsonArray("data").toString().trim());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // A network failure is ignored, and the stored value is not touched.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    private void getPhoneNumber(String locale, String country) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        apis.getPhoneNumberV3(locale, country).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // On a 200, the "data" object is stored as JSON text. Any other status stores
                    // the built-in table below, a JSON object keyed by country code plus a "REST"
                    // key, each holding an array of one string.
                    if (response.code() == CommonError.OK.getValue()) {
                        MyApplication.getSessionManager().setPhoneNumber(response.body().getAsJsonObject("data").toString());
                    } else {
                        // Fallback contact numbers per country
                        String appConfigDataStr = "{\n" +
                                "    \"AE\": [\n" +
                                "        \"+971 800 000\"\n" +
                                "    ],\n" +
                                "    \"SA\": [\n" +
                                "        \"+971 4 000 0000\"\n" +
                                "    ],\n" +
                                "    \"IN\": [\n" +
                                "        \"+91 0000000000\"\n" +
                                "    ],\n" +
                                "    \"REST\": [\n" +
                                "        \"+971 4 000 0000\"\n" +
                                "    ]\n" +
                                "}";
                        // The table is stored as written, including its line breaks and
                        // indentation. Only a non-200 reply writes it: a network failure reaches
                        // onFailure, which stores nothing.
                        MyApplication.getSessionManager().setPhoneNumber(appConfigDataStr);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * The first step of the getAppConfigAPI chain. Its result decides whether the version check
     * runs at all.
     */
    private void getPaymentConfigCC(Context context, OnSplashListener onSplashListener) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        // Uses the device's user country, whereas getUpdateStatus and getMyCart use the session's
        // shipping country, so the two version-check paths may send different countries.
        String country = Utils.getUserCountry(context);

        apis.getPaymentConfigV3(lang, country).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // The body is checked for null before it is read. A missing "data" member
                    // still throws a NullPointerException, which the catch below turns into
                    // DATA_ERROR.
                    if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                        String body = response.body().getAsJsonObject("data").toString();
                        // The config JSON text is handed to a MyThread and started. getAppVersion
                        // is called as soon as start() returns, so the version check is sent
                        // without waiting for the thread.
                        MyThread myThread = new MyThread(body);
                        myThread.start();
                        // Passes the app's own version from Utils.getAppVersion with the same
                        // language and country. The listener goes along, so the listener calls
                        // made by getAppVersion end the chain.
                        getAppVersion(lang, country, Utils.getAppVersion(context), onSplashListener);
                    } else {
                        // A non-200 status or an empty body reports RESULT_ERROR with no message
                        // set, and the version check is never sent.
                        MessageError messageError = new MessageError();
                        messageError.setCode(CommonError.RESULT_ERROR.getValue());
                        onSplashListener.onApiFailure(messageError);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    MessageError messageError = new MessageError();
                    messageError.setCode(CommonError.DATA_ERROR.getValue());
                    messageError.setMessage("");
                    onSplashListener.onApiFailure(messageError);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                MessageError messageError = new MessageError();
                messageError.setMessage("");

                // An UnknownHostException (the host name could not be resolved) maps to
                // NETWORK_ERROR. Every other throwable, timeouts included, maps to SERVER_ERROR.
                // getMyCart and getAppVersion use the same mapping.
                if (t instanceof UnknownHostException) {
                    messageError.setCode(CommonError.NETWORK_ERROR.getValue());
                    onSplashListener.onApiFailure(messageError);
                } else {
                    messageError.setCode(CommonError.SERVER_ERROR.getValue());
                    onSplashListener.onApiFailure(messageError);
                }

            }
        });
    }

    /**
     * Stores the currency list's "data" object as JSON text on a 200. Other statuses, a missing
     * body and network failures leave the stored list unchanged.
     */
    private void getCurrencyList(String locale, String country) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        apis.getCurrencyListV3(locale, country).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == CommonError.OK.getValue()) {
                        MyApplication.getSessionManager().setCurrencyList(response.body().getAsJsonObject("data").toString());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * The lists the app reads from the session wherever it is entered: the brands (the sell
     * wizard's brand step), the category tree (a product's category names) and the conditions
     * (their labels), in the user's country.
     */
    private void getCatalogueLists(String locale) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        // Uses the session's current user country code and token, not the country that getCurrency
        // passes to the other lookups.
        String country = MyApplication.getSessionManager().getCurrentUserCountryCode();
        String token = MyApplication.getSessionManager().getToken();
        // The brand endpoint returns a bare array, so the whole body is stored. A null check
        // replaces the try/catch used for the wrapped responses.
        apis.getBrandV3(locale, country, token, "all").enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    MyApplication.getSessionManager().setAllBrands(response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
            }
        });
        // Categories arrive wrapped in a "data" member, unlike brands and conditions. A missing
        // member is caught as a NullPointerException, and the stored value is kept.
        apis.getCategoryV3(locale, country, token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == CommonError.OK.getValue()) {
                        MyApplication.getSessionManager().setAllCategories(response.body().getAsJsonArray("data").toString());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
        // Conditions arrive as a bare array like brands and are stored whole.
        apis.getConditionV3(locale, country, token).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    MyApplication.getSessionManager().setConditionData(response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
            }
        });
    }

    @Override
    public void getAppConfigAPI(Context context, OnSplashListener onSplashListener) {
        // Only delegates. Both listener outcomes come from getPaymentConfigCC and then from
        // getAppVersion.
        getPaymentConfigCC(context, onSplashListener);
    }

    /**
     * Starts independent requests (currencies, countries, phone numbers, then the brands,
     * categories and conditions). They may finish in any order, and none of them notifies a
     * listener.
     */
    @Override
    public void getCurrency(Context context) {
        // The language and country are computed once and shared by the currency, country and phone
        // lookups. getCatalogueLists reads its country from the session.
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        String country = Utils.getUserCountry(context);
        getCurrencyList(lang, country);
        getCountryCode(lang, country);
        getPhoneNumber(lang, country);
        getCatalogueLists(lang);
    }

    @Override
    public void getCountry(Context context) {
        // Repeats only the country-list lookup that getCurrency also performs.
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        String country = Utils.getUserCountry(context);
        getCountryCode(lang, country);
    }

    @Override
    public void getUpdateStatus(Context context, String appVersion, SplashModel.OnSplashListener onSplashListener) {
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        // Skips the payment config and checks the version directly, with the shipping country and
        // the version the caller supplies.
        String country = MyApplication.getSessionManager().getSettingsShippingCountry();
        getAppVersion(lang, country, appVersion, onSplashListener);
    }

    @Override
    public void getMyCart(String guestId, OnSplashListener onSplashListener) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        String country = MyApplication.getSessionManager().getSettingsShippingCountry();
        // Asks for the cart for the given guest id with the fixed "delivery" argument.
        apis.getAllItemInCartV3(lang, country, guestId, "delivery").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    int responseCode = response.code();
                    if (responseCode == CommonError.OK.getValue()) {
                        try {
                            // The cart is cleared when "data" is missing. Any exception inside
                            // this inner block, such as a "data" of an unexpected shape, also
                            // clears it in the catch below, and success is still reported.
                            if (response.body().getAsJsonObject("data") != null &&
                                    !response.body().getAsJsonObject("data").toString().equals("[]")) {
                                MyApplication.getSessionManager().setMyCartData(response.body().getAsJsonObject("data").toString());
                                // Parses the stored text back with org.json to read the two
                                // integer fields from the object just saved.
                                JSONObject object = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());

                                // A cart without cartExtended is stored with 0.
                                if (object.has("cartExtended")) {
                                    MyApplication.getSessionManager().setCartExtended(object.getInt("cartExtended"));
                                } else {
                                    MyApplication.getSessionManager().setCartExtended(0);
                                }

                                // Only a positive cartExpiresIn keeps the cart: for example, 600
                                // starts the countdown at 600 and stamps the current time in
                                // milliseconds. A value of 0, a negative value or a missing key
                                // wipes the cart data that was just stored and sets both counters
                                // to 0.
                                if (object.has("cartExpiresIn") && object.getInt("cartExpiresIn") > 0) {
                                    MyApplication.getSessionManager().setTimeCountdownCart(object.getInt("cartExpiresIn"), getClass().getSimpleName());
                                    MyApplication.getSessionManager().setLastItemAddedToCartTime(Calendar.getInstance().getTimeInMillis());
                                } else {
                                    MyApplication.getSessionManager().setMyCartData("");
                                    MyApplication.getSessionManager().setCartExtended(0);
                                    MyApplication.getSessionManager().setTimeCountdownCart(0, getClass().getSimpleName());
                                }
                            } else {
                                MyApplication.getSessionManager().setMyCartData("");
                                MyApplication.getSessionManager().setCartExtended(0);
                                MyApplication.getSessionManager().setTimeCountdownCart(0, getClass().getSimpleName());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyApplication.getSessionManager().setMyCartData("");
                            MyApplication.getSessionManager().setCartExtended(0);
                            MyApplication.getSessionManager().setTimeCountdownCart(0, getClass().getSimpleName());
                        }
                        // Reached after every 200, whether the cart was kept, found empty or
                        // cleared after an exception.
                        onSplashListener.onGetMyCartSuccess();
                    } else if (responseCode == CommonError.SESSION_EXPIRED.getValue()) {
                        MessageError messageError = new MessageError();
                        messageError.setCode(CommonError.SESSION_EXPIRED.getValue());
                        onSplashListener.onApiFailure(messageError);
                    } else {
                        MessageError messageError = new MessageError();
                        messageError.setCode(CommonError.RESULT_ERROR.getValue());
                        onSplashListener.onApiFailure(messageError);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageError messageError = new MessageError();
                    messageError.setCode(CommonError.DATA_ERROR.getValue());
                    messageError.setMessage("");
                    onSplashListener.onApiFailure(messageError);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                MessageError messageError = new MessageError();
                messageError.setMessage("");

                if (t instanceof UnknownHostException) {
                    messageError.setCode(CommonError.NETWORK_ERROR.getValue());
                    onSplashListener.onApiFailure(messageError);
                } else {
                    messageError.setCode(CommonError.SERVER_ERROR.getValue());
                    onSplashListener.onApiFailure(messageError);
                }

            }
        });
    }

    @Override
    public void getUserCurrentLocation(LocationRequest location, OnSplashListener onSplashListener) {
        // Only delegates to getUserLocation.
        getUserLocation(location, onSplashListener);
    }

    private void getUserLocation(LocationRequest location, final OnSplashListener onSplashListener) {
        try {
            // Uses a separate Retrofit instance from googleRetrofit, with the API key stored in
            // the session, not the backend's retrofitV3 instance.
            Apis apis = RetrofitUtils.googleRetrofit().create(Apis.class);
            apis.getUserLocation(location, MyApplication.getSessionManager().getGoogleApiKey()).enqueue(new Callback<UserLocation>() {
                @Override
                public void onResponse(Call<UserLocation> call, Response<UserLocation> response) {
                    // Only status 200 counts as success, and the listener then receives the
                    // latitude and longitude from the body's location.
                    if (response.code() == 200) {
                        UserLocation userLocation = response.body();
                        onSplashListener.onGetUserLocationSuccess(userLocation.getLocation().getLat(), userLocation.getLocation().getLng());
                    } else {
                        // Failures here pass null rather than a MessageError, so every
                        // onApiFailure implementation must accept null.
                        onSplashListener.onApiFailure(null);
                    }
                }

                @Override
                public void onFailure(Call<UserLocation> call, Throwable t) {
                    onSplashListener.onApiFailure(null);
                }
            });

        } catch (Exception e) {
            // This try only covers building and enqueuing the call. The callbacks run later,
            // outside it, so their exceptions are not caught here.
            e.printStackTrace();
        }
    }

    /**
     * Sends the current version in the request body, with the Android flag set and banners marked
     * clickable (1).
     */
    private void getAppVersion(String locale, String country, String version, OnSplashListener onSplashListener) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        AppUpdateRequest appUpdateRequest = new AppUpdateRequest();
        appUpdateRequest.setCurrentVersion(version);
        appUpdateRequest.setAndroid(true);
        appUpdateRequest.setBannersClickable(1);

        // The value from Utils.authenticate is computed over the TlcGson JSON of the same request
        // object that is sent as the body, so that object must be fully filled in before this
        // line.
        apis.checkAppVersionV3(locale, country,
                Utils.authenticate(TlcGson.gson().toJson(appUpdateRequest), ""), appUpdateRequest).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        // Re-parses the Gson body with org.json to pull out "data", which Gson
                        // then maps to AppUpdateResponse. A missing "data" throws a JSONException,
                        // which becomes DATA_ERROR.
                        JSONObject body = new JSONObject(response.body().toString());
                        String userData = body.getJSONObject("data").toString();

                        AppUpdateResponse appUpdateResponse = Utils.getGsonManager().fromJson(userData,
                                new TypeToken<AppUpdateResponse>() {
                                }.getType());

                        // VAT is enabled only when vat_enable is exactly 1. Any other value stores
                        // false.
                        MyApplication.getSessionManager().setVATEnable(appUpdateResponse.getVat_enable()==1);
                        MyApplication.getSessionManager().setAllowCharity(appUpdateResponse.isAllowCharity());
                        MyApplication.getSessionManager().setCharityPercents(appUpdateResponse.getCharityPercents());
                        // Multi-country is allowed only when the string is "1". A null value
                        // throws, which is caught as DATA_ERROR, and onSuccess is then not called
                        // even though earlier settings were already stored.
                        MyApplication.getSessionManager().setAllowMultiCountry(appUpdateResponse.isAllowMultiCountry().equals("1")?true:false);
                        // The banners are saved only when the result list is non-empty. Otherwise
                        // all six super-sale fields are set to "", which clears values stored by
                        // an earlier response.
                        if (appUpdateResponse.getSuper_sales() != null && appUpdateResponse.getSuper_sales().getResult() != null
                                && appUpdateResponse.getSuper_sales().getResult().size() > 0 ){
                            MyApplication.getSessionManager().saveListofSuperSaleBanner(TlcGson.gson().toJson(appUpdateResponse.getSuper_sales()));
                        }else{
                            MyApplication.getSessionManager().setSsValidFrom("");
                            MyApplication.getSessionManager().setSsValidTo("");
                            MyApplication.getSessionManager().setMppSuperSaleBanner("");
                            MyApplication.getSessionManager().setMppSuperSaleBannerAr("");
                            MyApplication.getSessionManager().setMppSuperSaleBannerCarousel("");
                            MyApplication.getSessionManager().setMppSuperSaleBannerCarouselAr("");
                        }

                        // onSuccess is called only on a 200 response with a body that parses. Any
                        // other status, any exception or any failure is reported through
                        // onApiFailure.
                        onSplashListener.onSuccess(appUpdateResponse.getStatus(), appUpdateResponse.getLatestVersion());
                    } else {
                        MessageError messageError = new MessageError();
                        messageError.setCode(CommonError.RESULT_ERROR.getValue());
                        onSplashListener.onApiFailure(messageError);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageError messageError = new MessageError();
                    messageError.setCode(CommonError.DATA_ERROR.getValue());
                    messageError.setMessage("");
                    onSplashListener.onApiFailure(messageError);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Logs the throwable's message before mapping it to a network or server error
                // code.
                Log.e("EXAMPLE SHOP", "onFailure: "+ t.getMessage());
                MessageError messageError = new MessageError();
                messageError.setMessage("");

                if (t instanceof UnknownHostException) {
                    messageError.setCode(CommonError.NETWORK_ERROR.getValue());
                    onSplashListener.onApiFailure(messageError);
                } else {
                    messageError.setCode(CommonError.SERVER_ERROR.getValue());
                    onSplashListener.onApiFailure(messageError);
                }
            }
        });
    }
}
