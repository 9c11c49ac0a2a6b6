/*
 * Registers a new account through a signed request and, on success, starts follow-up requests that
 * fill the session and user stores. doRegister sends the email, password, gender, promo flag and
 * captcha token. From the reply it saves the access token, login flags, sign-up state and
 * cash-earned value, then requests the profile, the country list and the payment config. The
 * listener's onPushGTM fires while the registration reply is handled, but onSuccess comes only
 * from the payment config reply; failures at either step become MessageError codes. All state is
 * shared through MyApplication's session manager and storages, so the token is saved before the
 * follow-up calls that read it back.
 */
package com.alvefen.tclapplication.activity.Login;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.MyThread;
import com.alvefen.tclapplication.marketing.CleverTapUtils;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields; every request reads its language, country and token from MyApplication's shared
 * session state at call time, so one instance can be reused across attempts.
 */
public class RegisterModel implements IRegisterModel {

    public RegisterModel() {

    }

    /**
     * Delegates unchanged to doRegister; the outcome reaches the caller only through the listener,
     * after the asynchronous requests answer.
     */
    @Override
    public void register(Context context, String email, String password,
                         String gender, int emailPromo, String captchaToken,
                         OnRegisterFinishListener onRegisterFinishListener) {
        doRegister(context, email, password,
                gender, emailPromo, captchaToken,
                onRegisterFinishListener);
    }

    /**
     * Runs only when multi-country mode is on and the user has already picked a country (a
     * non-empty selection). It stores that choice locally, sends it to the server as a numeric
     * country id and records the marketing login/sign-up event. It then clears the sign-up flag,
     * which doRegister set earlier, so the event is not treated as a new sign-up again.
     */
    private void checkUserShippingCountry(String auth, int user_id, boolean user_consent) {
        if (MyApplication.getSessionManager().isAllowMultiCountry()) {
            String selection = MyApplication.getSessionManager().getMultiCountrySelection();
            if (!selection.isEmpty()) {
                String countryId = Helpers.getCountryIdByCountryCode(MyApplication.getSessionManager().getMultiCountrySelection());
                MyApplication.getSessionManager().setShippingCountry(selection);
                // The id from Helpers is parsed as a number here, so the lookup must return digits
                // for the picked country code.
                MyApplication.getUserStorage().setCountryID(Integer.parseInt(countryId));
                setUserShippingCountry(auth, user_id, countryId);
                CleverTapUtils.Companion.loginSignUp(true, MyApplication.getSessionManager().getPlatform(), selection, user_consent);
                MyApplication.getSessionManager().setIsSignUp(false);
            }
        }
    }

    /**
     * Fire-and-forget: the reply and any failure are ignored, so local state set before this call
     * stays as it is whatever the server answers.
     */
    public void setUserShippingCountry(String auth, int user_id, String selection) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        // Layout direction 1 selects Arabic responses; any other value selects English. The same
        // rule is repeated in every request below.
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        JsonObject object = new JsonObject();
        object.addProperty("country_id", selection);
        // The security header is computed over the exact serialized body, so the JSON object must
        // not change between this line and the call that sends it.
        String securityHeader = Utils.authenticate(object.toString(), auth);
        Call<JsonObject> call = apis.saveCountryV3(lang, String.valueOf(user_id), auth,
                securityHeader, object);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Pushes the locally chosen currency to the new account. It is called only from the
     * registration reply, in multi-country mode, and ignores the result like
     * setUserShippingCountry.
     */
    private void saveMyCurrency(String token, String currency) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        JsonObject object = new JsonObject();
        object.addProperty("currency", currency);
        String securityHeader = Utils.authenticate(object.toString(), token);
        Call<JsonObject> call = apis.saveCurrencyForUserV3(lang, token, securityHeader, object);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Builds and signs the registration body, then handles the reply asynchronously. A success
     * saves state and chains three more requests, while every other outcome ends in exactly one
     * onApiFailure call with a CommonError code.
     */
    private void doRegister(Context context, String email,
                            String password, String gender, int emailPromo,
                            String captchaToken, OnRegisterFinishListener onRegisterFinishListener) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        String accept_language = MyApplication.getSessionManager().getLayoutDirection() == 1 ?
                "ar" : "en";
        JsonObject object = parseRegisterObject(email, password, gender, emailPromo, captchaToken);
        // No account token exists yet, so the header is signed with an empty auth value; later
        // requests sign with the token returned here.
        String securityHeader = Utils.authenticate(object.toString(), "");
        Call<JsonObject> call = apis.registerV3(accept_language, Utils.getUserCountry(context), securityHeader, object);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                MessageError messageError;
                try {
                    // Both an OK status code and a non-null body are required. A non-OK reply with
                    // a body, or an OK reply without one, goes to the error branch.
                    if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                        JsonObject object = response.body();
                        JSONObject jsonObject = new JSONObject(object.toString());
                        JSONObject data = jsonObject.getJSONObject("data");
                        String token = data.getString("access-token");

                        // Saved before anything else because checkUserShippingCountry, reached
                        // later through the profile reply, reads the token back from the session
                        // rather than receiving it.
                        MyApplication.getSessionManager().setToken(token);

                        // Returned Information
                        JSONObject information = data.getJSONObject(Constants.User.INFORMATION.toString());
                        int user_id = information.getInt(Constants.User.USER_ID.toString());
                        String user_name = information.getString(Constants.User.EMAIL.toString());

                        // Multicountry Currency Settings
                        String currencySettings = MyApplication.getSessionManager().isAllowMultiCountry()
                                ? MyApplication.getSessionManager().getCurrencySettings() : "";
                        if (!currencySettings.isEmpty()) {
                            saveMyCurrency(token, currencySettings);
                        }
                        MyApplication.getSessionManager().setLastLoginEmail(user_name);

                        MyApplication.getSessionManager().setAppConfigTime(Calendar.
                                getInstance().getTimeInMillis());
                        // Started before the login flags below are set, but its reply can only
                        // arrive later, so the flags are always in place when the profile is
                        // stored.
                        getProfile(token, String.valueOf(user_id));

                        MyApplication.getSessionManager().setUserHasLogin(true);
                        MyApplication.getSessionManager().setUserLogin(true);

                        // Defaults to true when the reply's information lacks an is_signup key.
                        boolean isSignup = true;

                        /*
                         * Save TLC Cash Earned after sign up
                         */
                        try {

                            // Read from the Gson tree rather than the org.json copy. Any failure
                            // in this block is swallowed so a bad cash value never fails the
                            // registration. For example, "tlc_cash_earned": 12.5 stores 12.5 and
                            // marks it visible, while 0 stores 0 and hides it. A JSON null makes
                            // Gson throw, which leaves both settings untouched.
                            JsonObject data_tlc = object.getAsJsonObject("data");
                            if(data_tlc.has("tlc_cash_earned")) {
                                float value = 0;
                                if (data_tlc.get("tlc_cash_earned").getAsString() == null) {
                                    value = 0;
                                } else {
                                    value = data_tlc.get("tlc_cash_earned").getAsFloat();
                                }
                                MyApplication.getSessionManager().setTlcCashEarnedVisible(value > 0);
                                MyApplication.getSessionManager().setTlcCashEarned(value);
                            }

                        } catch(Exception ignored) {}

                        // Unlike the cash value, a missing profile_tooltip throws JSONException
                        // into the outer catch, which reports DATA_ERROR even though the token and
                        // login flags above are already saved.
                        MyApplication.getSessionManager().setProfileToolTip(data.getString("profile_tooltip"));

                        if (information.has("is_signup")) {
                            isSignup = information.getBoolean("is_signup");
                        }

                        // Computed with both arguments false and stored before the marketing event
                        // in checkUserShippingCountry reads it back from the session.
                        String platform = Helpers.getUserloginMethod(false, false);
                        MyApplication.getSessionManager().setPlatform(platform);

                        MyApplication.getSessionManager().setIsSignUp(isSignup);

                        // Both requests run in parallel. Only the payment config reply decides
                        // between onSuccess and onApiFailure; the country list result never
                        // reaches the listener.
                        getCountryCode();
                        getPaymentConfigCC(context, onRegisterFinishListener);

                        // Called synchronously, so analytics hears of the sign-up before
                        // onSuccess, which waits for the payment config reply.
                        onRegisterFinishListener.onPushGTM(isSignup, false, false);
                    } else {
                        // The error body is expected to be JSON with a message field. Plain-text
                        // or HTML bodies raise JSONException and are reported as DATA_ERROR by the
                        // catch below instead of RESULT_ERROR.
                        if (response.errorBody() != null) {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            messageError = new MessageError();
                            messageError.setCode(CommonError.RESULT_ERROR.getValue());
                            messageError.setMessage(object.getString("message"));
                            onRegisterFinishListener.onApiFailure(messageError);
                        } else {
                            messageError = new MessageError();
                            messageError.setCode(CommonError.RESULT_ERROR.getValue());
                            messageError.setMessage("");
                            onRegisterFinishListener.onApiFailure(messageError);
                        }
                    }

                } catch (IOException | JSONException | NullPointerException e) {
                    messageError = new MessageError();
                    messageError.setCode(CommonError.DATA_ERROR.getValue());
                    messageError.setMessage("");
                    onRegisterFinishListener.onApiFailure(messageError);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                MessageError messageError = new MessageError();
                messageError.setMessage("");
                // Only an unresolvable host is treated as a network problem. Timeouts, refused
                // connections and other transport failures are reported as SERVER_ERROR.
                if (t instanceof UnknownHostException) {
                    messageError.setCode(CommonError.NETWORK_ERROR.getValue());
                    onRegisterFinishListener.onApiFailure(messageError);
                } else {
                    messageError.setCode(CommonError.SERVER_ERROR.getValue());
                    onRegisterFinishListener.onApiFailure(messageError);
                }
            }
        });
    }

    /**
     * Convenience overload for callers that need no completion signal; it passes a no-op callback.
     */
    public void getProfile(String auth, String user_id) {
        getProfile(auth, user_id, () -> {
        });
    }

    /**
     * Loads the profile into the user store, then runs onLoaded once its answer (or failure) has
     * come.
     */
    public void getProfile(String auth, String user_id, Runnable onLoaded) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        String accept_language = MyApplication.getSessionManager().getLayoutDirection() == 1 ?
                "ar" : "en";
        Call<JsonObject> call = apis.getProfileV3(accept_language,
                MyApplication.getSessionManager().getCurrentUserCountryCode(),
                user_id,
                auth);
        // onLoaded runs once per request, on both a parsed reply and a transport failure, so
        // callers waiting on it are always released. A non-OK status or a parse error also reaches
        // it, but leaves the stored user unchanged.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                        JsonObject object = response.body();
                        JSONObject jsonObject = new JSONObject(object.getAsJsonObject("data").toString());
                        JSONObject information = jsonObject.getJSONObject(Constants.User.INFORMATION.toString());
                        int status = information.getInt(Constants.User.STATUS.toString());
                        int user_Id = information.getInt(Constants.User.USER_ID.toString());
                        int emailPromo = information.getInt(Constants.Register.EMAIL_PROMO.toString());
                        int manage_your_price = information.getInt(Constants.User.MANAGE_YOUR_PRICES.toString());


                        String email = information.getString(Constants.User.EMAIL.toString());
                        String firstName = information.getString(Constants.User.FIRST_NAME.toString());
                        String lastName = information.getString(Constants.User.LAST_NAME.toString());
                        String address = information.getString(Constants.User.ADDRESS.toString());
                        String userType = information.getString(Constants.User.USER_TYPE.toString());
                        String tel = information.getString(Constants.User.TELEPHONE.toString());
                        String paymentDetail = information.getString(Constants.User.PAYMENT_DETAIL.toString());
                        String paymentsDetail = information.getString(Constants.User.PAYMENTS_DETAIL.toString());
                        String gender = information.getString(Constants.User.GENDER.toString());
                        String dateOfBrith = information.getString(Constants.User.DATE_OF_BRITH.toString());
                        String brandIds = information.getString(Constants.User.BRAND_IDS.toString());
                        String nationalityId = information.getString(Constants.User.NATIONALITY_ID.toString());
                        String currency = information.getString(Constants.User.CURRENCY.toString());
                        // VAT is optional and becomes an empty string when the key is absent,
                        // while every other string field above is required and throws if it is
                        // missing.
                        String vat = information.has(Constants.User.VAT.toString()) ? information.getString(Constants.User.VAT.toString()) : "";
                        int user_country_id = -1;
                        // A missing or non-integer shipping country leaves -1 in the User instead
                        // of failing the whole profile.
                        try {
                            user_country_id = information.getInt(Constants.User.SHIPPING_COUNTRY.toString());
                        } catch (JSONException e) {
                        }
                        User user = new User(user_Id, email, firstName, lastName, dateOfBrith, brandIds,
                                nationalityId, address, tel, paymentDetail,
                                paymentsDetail, vat, gender, status,
                                currency, user_country_id, userType);
                        user.setTlcManagePrices(manage_your_price);
                        // An email promo value of exactly 1 means consent; any other number means
                        // none. This consent is also what the marketing event receives.
                        user.setUserConsent(emailPromo == 1);
                        if (information.has("created_at")) {
                            user.setCreatedAt(information.getLong("created_at"));
                        }
                        MyApplication.getUserStorage().setLoggedUser(user);
                        // Reward data from any earlier user is dropped as soon as the new user is
                        // stored.
                        MyApplication.getRewardStorage().clear();
                        MyApplication.getUserStorage().setUserLoggedIn(true);
                        Log.e("THE LUXURY CLOSET", "Saved User => " + user);
                        // Reads the token from the session, which the registration reply saved
                        // before requesting this profile.
                        checkUserShippingCountry(MyApplication.getSessionManager().getToken(), user_Id, user.isUserConsent());
                        // A server currency replaces the local currency setting only outside
                        // multi-country mode. In multi-country mode the device choice is kept and
                        // was already pushed by saveMyCurrency.
                        if (!currency.equals(""))
                            if (!MyApplication.getSessionManager().isAllowMultiCountry()) {
                                MyApplication.getSessionManager().changeSettingDefault(true);
                                MyApplication.getSessionManager().setCurrencySettings(currency);
                            }

                    }
                } catch (JSONException | NullPointerException e) {
                    Log.e("THE LUXURY CLOSET", e.toString());
                }
                onLoaded.run();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                onLoaded.run();
            }
        });
    }

    /**
     * Keys come from Constants.Register, and emailPromo is sent as a JSON number, not a string.
     * Gson stores a null argument as JSON null rather than omitting the key.
     */
    private JsonObject parseRegisterObject(String email,
                                           String password, String gender, int emailPromo, String captchaToken) {
        JsonObject object = new JsonObject();
        object.addProperty(Constants.Register.EMAIL.toString(), email);
        object.addProperty(Constants.Register.PASSWORD.toString(), password);
        object.addProperty(Constants.Register.GENDER.toString(), gender);
        object.addProperty(Constants.Register.EMAIL_PROMO.toString(), emailPromo);
        object.addProperty(Constants.Register.CAPTCHA_TOKEN.toString(), captchaToken);
        return object;
    }

    /**
     * Fetches every country ("all") and caches the raw data array as a JSON string in the session.
     * A missing data array is only logged, and failures are ignored, so registration never waits
     * on or fails because of this list.
     */
    private void getCountryCode() {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        String accept_language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        Call<JsonObject> call = apis.getCountryV3(accept_language, "all");
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                        JsonObject object = response.body();
                        JsonArray data = object.getAsJsonArray("data");
                        MyApplication.getSessionManager().setCountryCode(data.toString().trim());
                    }

                } catch (NullPointerException e) {
                    Log.e("THE LUXURY CLOSET", e.toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Final step of a successful registration: the listener's onSuccess or onApiFailure is decided
     * here.
     */
    private void getPaymentConfigCC(Context context, OnRegisterFinishListener onRegisterFinishListener) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        String accept_language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        Call<JsonObject> getPaymentConfigCall = apis.getPaymentConfigV3(accept_language, Utils.getUserCountry(context));
        getPaymentConfigCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                MessageError messageError;
                try {
                    if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                        JsonObject object = response.body();
                        JsonObject jsonObject = object.getAsJsonObject("data");
                        // The data object is passed as a string to MyThread, which is started but
                        // not awaited. onSuccess fires right after the start, not after that
                        // thread finishes.
                        MyThread thread = new MyThread(jsonObject.toString());
                        thread.start();
                        onRegisterFinishListener.onSuccess();
                    } else {
                        messageError = new MessageError();
                        messageError.setCode(CommonError.RESULT_ERROR.getValue());
                        onRegisterFinishListener.onApiFailure(messageError);
                    }
                } catch (NullPointerException e) {
                    messageError = new MessageError();
                    messageError.setCode(CommonError.DATA_ERROR.getValue());
                    messageError.setMessage("");
                    onRegisterFinishListener.onApiFailure(messageError);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                MessageError messageError = new MessageError();
                messageError.setMessage("");
                // Same mapping as the registration failure: only UnknownHostException counts as
                // NETWORK_ERROR, and everything else is SERVER_ERROR. Here a single call reports
                // either case.
                if (t instanceof UnknownHostException) {
                    messageError.setCode(CommonError.NETWORK_ERROR.getValue());
                } else {
                    messageError.setCode(CommonError.SERVER_ERROR.getValue());

                }
                onRegisterFinishListener.onApiFailure(messageError);
            }
        });
    }

}
