/*
 * The two tabs are fragments in a ViewPager that call back into the package-private methods here
 * (checkFields, login, register, forgotPassword), while Facebook and Google results return through
 * onActivityResult. Every request shows the JsDialogLoading dialog, and every answer cancels it.
 * Each login answer goes through LoginCallback, which stores the token and session flags and
 * fetches the profile with onSuccess as its completion. Registration goes through RegisterModel
 * with this activity as its listener. A failure of any request becomes a MessageError that
 * onApiFailure shows as a toast.
 */
package com.alvefen.tclapplication.activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.databinding.ActivityLoginBinding;
import com.alvefen.tclapplication.databinding.FragmentLoginBinding;
import com.alvefen.tclapplication.databinding.FragmentRegisterBinding;
import com.alvefen.tclapplication.object.GSUser;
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
 * Log in and sign up, as two tabs ("IS_LOGIN" 1 opens the sign-up tab): email and password, or
 * Facebook or Google. A finished login is announced with the local broadcast "NL_BROADCAST"
 * carrying the caller's "NL_ACTION", so the screen that sent the user here can resume; a user who
 * had not yet entered the shop then goes to HomeActivity.
 */
public class LoginRegisterActivity extends BaseActivity implements OnRegisterFinishListener {

    /** The open instance, so the welcome screen can close it on back. */
    public static LoginRegisterActivity mLoginActivity;

    /**
     * Request code matched in onActivityResult to tell Google Sign-In results apart from others.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;
    private static final int TAB_LOGIN = 0;
    private static final int TAB_REGISTER = 1;

    private ActivityLoginBinding binding;
    private CallbackManager callbackManager;
    /**
     * One model serves the whole activity: it registers new accounts and also fetches the profile
     * after any login.
     */
    private final RegisterModel registerModel = new RegisterModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A later instance replaces an earlier one here, and onDestroy clears the field only while
        // it still points at itself.
        mLoginActivity = this;

        binding.myToolbar.setOnActionLeftClickListener(this::finish);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab reach resumed; tab 0 is
        // log in and tab 1 is sign up.
        binding.vpMainContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == TAB_LOGIN ? new LoginFragment() : new RegisterFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == TAB_LOGIN ? R.string.button_login : R.string.button_sign_up);
            }
        });
        binding.loginTab.setupWithViewPager(binding.vpMainContent);
        // An extra of 1 opens sign-up; a missing extra or any other value opens log in.
        binding.vpMainContent.setCurrentItem(getIntent().getIntExtra("IS_LOGIN", 0) == 1 ? TAB_REGISTER : TAB_LOGIN);

        // The Facebook button of the tabs clicks the SDK's own button, which reports here.
        callbackManager = CallbackManager.Factory.create();
        // The SDK button stays hidden but keeps the requested permissions and delivers its results
        // to callbackManager.
        binding.loginButton.setVisibility(View.GONE);
        binding.loginButton.setPermissions("email", "public_profile");
        binding.loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Facebook access token is sent to the server, whose answer is handled like
                // any other login.
                facebookLogin(loginResult.getAccessToken().getToken());
            }

            // A cancelled Facebook login does nothing and shows no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(LoginRegisterActivity.this, getString(R.string.msg_login_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mLoginActivity == this) {
            mLoginActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook SDK first, which acts only on its own requests.
        // Without this call the Facebook callback above never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN && resultCode == RESULT_OK) {
            // The signed-in account is read back from Google Sign-In instead of from data, and a
            // missing account ends the flow without a message.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
            if (account == null) {
                return;
            }
            // The server login is sent together with the account's email, so a Google account
            // without one is stopped here with a toast.
            if (account.getEmail() == null || account.getEmail().isEmpty()) {
                Toast.makeText(this, getString(R.string.msg_cannot_login_google_without_email), Toast.LENGTH_SHORT).show();
                return;
            }
            googleLogin(account);
        }
    }

    /*--------------------------------------------CHECKS--------------------------------------------*/

    /**
     * The field errors shown before anything is sent: a missing or malformed email, a missing
     * password. Returns false when one is shown.
     */
    boolean checkFields(EditText emailField, EditText passwordField) {
        // The email is trimmed before the checks, while the password is checked as typed. The
        // first failing field gets the error, so "name" with no @ marks only the email.
        String email = emailField.getText().toString().trim();
        if (email.isEmpty()) {
            emailField.setError(getString(R.string.msg_empty_email_address));
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError(getString(R.string.msg_invalid_email_address));
            return false;
        }
        // Only emptiness is checked, so a password of spaces passes.
        if (passwordField.getText().toString().isEmpty()) {
            passwordField.setError(getString(R.string.msg_empty_password));
            return false;
        }
        return true;
    }

    private String language() {
        // Layout direction 1 selects Arabic and anything else English.
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    /*--------------------------------------------REQUESTS--------------------------------------------*/

    void login(String email, String password) {
        GSUser user = new GSUser(email, password);
        // The security header is derived from the JSON text of the same user object that is sent
        // as the body; each request below does the same with its own body.
        String securityHeader = Utils.authenticate(new Gson().toJson(user), "");
        JsDialogLoading.show(this);
        // LoginCallback(false, false) marks this as an email login for the platform stored in the
        // session.
        RetrofitUtils.retrofitV3().create(Apis.class)
                .loginV3(language(), Utils.getUserCountry(this), securityHeader, user)
                .enqueue(new LoginCallback(false, false));
    }

    private void facebookLogin(String accessToken) {
        JsonObject body = new JsonObject();
        body.addProperty("access_token", accessToken);
        String securityHeader = Utils.authenticate(body.toString(), "");
        JsDialogLoading.show(this);
        RetrofitUtils.retrofitV3().create(Apis.class)
                .fbLoginV3(language(), Utils.getUserCountry(this), securityHeader, body)
                .enqueue(new LoginCallback(true, false));
    }

    private void googleLogin(GoogleSignInAccount account) {
        GoogleLogin body = new GoogleLogin(account.getIdToken(), account.getEmail());
        String securityHeader = Utils.authenticate(new Gson().toJson(body), "");
        JsDialogLoading.show(this);
        RetrofitUtils.retrofitV3().create(Apis.class)
                .googleLoginV3(language(), Utils.getUserCountry(this), securityHeader, body)
                .enqueue(new LoginCallback(false, true));
    }

    void register(String email, String password, String gender, boolean emailPromo) {
        JsDialogLoading.show(this);
        // The promotions choice is sent as 1 or 0, and the result returns to this activity's
        // onSuccess or onApiFailure.
        registerModel.register(this, email, password, gender, emailPromo ? 1 : 0, "", this);
    }

    void forgotPassword(String email) {
        JsonObject body = new JsonObject();
        body.addProperty(Constants.Register.EMAIL.toString(), email);
        String securityHeader = Utils.authenticate(body.toString(), "");
        JsDialogLoading.show(this);
        // This answer uses a plain callback: success only shows the server's data.message as a
        // toast and logs nobody in.
        RetrofitUtils.retrofitV3().create(Apis.class).forgotPasswordV3(language(), securityHeader, body)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsDialogLoading.cancel();
                        try {
                            if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                                Toast.makeText(LoginRegisterActivity.this, response.body().getAsJsonObject("data")
                                        .get("message").getAsString(), Toast.LENGTH_LONG).show();
                            } else {
                                onApiFailure(errorOf(response));
                            }
                        } catch (IOException | JSONException | RuntimeException e) {
                            // A missing data or message, or an error body that isn't JSON, lands
                            // here as DATA_ERROR.
                            onApiFailure(error(CommonError.DATA_ERROR, ""));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        JsDialogLoading.cancel();
                        onApiFailure(failureOf(t));
                    }
                });
    }

    /**
     * A login answer of the server, the same for the three ways in: the token and the user are
     * kept in the session (the profile follows), as RegisterModel does for a new account.
     */
    private class LoginCallback implements Callback<JsonObject> {
        /**
         * Records which sign-in way produced this answer; it is passed to
         * Helpers.getUserloginMethod for the session and to onPushGTM.
         */
        private final boolean isFb;
        private final boolean isGoogle;

        LoginCallback(boolean isFb, boolean isGoogle) {
            this.isFb = isFb;
            this.isGoogle = isGoogle;
        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            JsDialogLoading.cancel();
            try {
                // Any status other than OK is a refusal, and its message comes from the error
                // body.
                if (response.code() != CommonError.OK.getValue() || response.body() == null) {
                    onApiFailure(errorOf(response));
                    return;
                }
                // A missing "data", "access-token", information object or user id throws
                // JSONException and is reported as DATA_ERROR. A missing sign-up flag just reads
                // false.
                JSONObject data = new JSONObject(response.body().toString()).getJSONObject("data");
                String token = data.getString("access-token");
                JSONObject information = data.getJSONObject(Constants.User.INFORMATION.toString());
                int userId = information.getInt(Constants.User.USER_ID.toString());
                boolean isSignup = information.optBoolean(Constants.User.IS_SIGN_UP.toString(), false);

                // The token is stored in the session before the profile request, and that request
                // is also given it directly.
                MyApplication.getSessionManager().setToken(token);
                MyApplication.getSessionManager().setLastLoginEmail(information.getString(Constants.User.EMAIL.toString()));
                MyApplication.getSessionManager().setAppConfigTime(Calendar.getInstance().getTimeInMillis());
                // The caller hears of the login once the profile (the user's id) is in.
                registerModel.getProfile(token, String.valueOf(userId), LoginRegisterActivity.this::onSuccess);
                // These flags are set right after the profile request is sent, not after it
                // completes.
                MyApplication.getSessionManager().setUserHasLogin(true);
                MyApplication.getSessionManager().setUserLogin(true);
                MyApplication.getSessionManager().setPlatform(Helpers.getUserloginMethod(isFb, isGoogle));
                MyApplication.getSessionManager().setIsSignUp(isSignup);
                onPushGTM(isSignup, isFb, isGoogle);
            } catch (IOException | JSONException e) {
                onApiFailure(error(CommonError.DATA_ERROR, ""));
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            JsDialogLoading.cancel();
            onApiFailure(failureOf(t));
        }
    }

    /**
     * Always RESULT_ERROR whatever the status, so onApiFailure shows the server's own text. For
     * example, an error body of {"message": "Wrong password"} shows exactly that. An error body
     * that isn't JSON throws, and the caller turns that into DATA_ERROR.
     */
    private static MessageError errorOf(Response<JsonObject> response) throws IOException, JSONException {
        String message = response.errorBody() != null
                ? new JSONObject(response.errorBody().string()).optString("message") : "";
        return error(CommonError.RESULT_ERROR, message);
    }

    private static MessageError failureOf(Throwable t) {
        // UnknownHostException means the host couldn't be resolved and is shown as no connection;
        // any other transport failure shows the unexpected-request message.
        return error(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR, "");
    }

    private static MessageError error(CommonError code, String message) {
        MessageError messageError = new MessageError();
        messageError.setCode(code.getValue());
        messageError.setMessage(message);
        return messageError;
    }

    /*--------------------------------------------RESULTS--------------------------------------------*/

    /**
     * Logged in: the caller's screen resumes through "NL_BROADCAST"; a user who came from the
     * welcome screen (not browsing the shop yet) is taken into it.
     */
    @Override
    public void onSuccess() {
        JsDialogLoading.cancel();
        Intent loggedIn = new Intent("NL_BROADCAST");
        // The caller's NL_ACTION is echoed back, or -1 when it gave none, so the listening screen
        // knows which action to resume.
        loggedIn.putExtra("NL_ACTION", getIntent().getIntExtra("NL_ACTION", -1));
        LocalBroadcastManager.getInstance(this).sendBroadcast(loggedIn);
        // When skip-login is set, only the broadcast and finish happen. Otherwise HomeActivity
        // starts with NEW_TASK and CLEAR_TASK, replacing every activity of the task.
        if (!MyApplication.getSessionManager().isUserWantToSkipLogin()) {
            Intent home = new Intent(this, HomeActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
        }
        // Finished either way, so back doesn't return to the login screen.
        finish();
    }

    /** The server's own message when it refused; otherwise what kind of failure it was. */
    @Override
    public void onApiFailure(MessageError messageError) {
        JsDialogLoading.cancel();
        String message;
        // RESULT_ERROR and any unlisted code fall to default. For example, a refused login whose
        // body has no message shows msg_login_fail, and forgotPassword failures go through the
        // same switch.
        switch (CommonError.fromInt(messageError.getCode())) {
            case NETWORK_ERROR:
                message = getString(R.string.msg_no_internet_connection);
                break;
            case SERVER_ERROR:
                message = getString(R.string.msg_unexpected_sending_request);
                break;
            case DATA_ERROR:
                message = getString(R.string.msg_unexpected_error);
                break;
            default:
                // A null or empty server message falls back to the generic login failure text.
                message = messageError.getMessage() == null || messageError.getMessage().isEmpty()
                        ? getString(R.string.msg_login_fail) : messageError.getMessage();
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPushGTM(boolean isSignup, boolean isFb, boolean isGoogle) {
        // The three flags are not used; only the analytics data is refreshed.
        MyApplication.updateFirebaseAnalyticsAllData();
    }

    /*--------------------------------------------TABS--------------------------------------------*/

    /** The log-in tab. */
    public static class LoginFragment extends Fragment {

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            FragmentLoginBinding binding = FragmentLoginBinding.inflate(inflater, container, false);
            LoginRegisterActivity activity = (LoginRegisterActivity) requireActivity();
            // Pre-filled with the email that the last successful login stored in the session.
            binding.textFieldEmail.setText(MyApplication.getSessionManager().getLastLoginEmail());
            binding.buttonNormalLogin.setOnClickListener(v -> {
                if (activity.checkFields(binding.textFieldEmail, binding.textFieldPassword)) {
                    activity.login(binding.textFieldEmail.getText().toString().trim(),
                            binding.textFieldPassword.getText().toString());
                }
            });
            binding.hyperLinkForgotPassword.setOnClickListener(v -> {
                // Only non-emptiness is checked before the reset request; the format check in
                // checkFields is not applied here.
                String email = binding.textFieldEmail.getText().toString().trim();
                if (email.isEmpty()) {
                    binding.textFieldEmail.setError(getString(R.string.msg_empty_email_address));
                } else {
                    activity.forgotPassword(email);
                }
            });
            // Clicks the hidden SDK button, whose result comes back through callbackManager in
            // onActivityResult.
            binding.buttonFacebookLogin.setOnClickListener(v -> activity.binding.loginButton.performClick());
            // The sign-in activity's result returns to onActivityResult under RC_GOOGLE_SIGN_IN,
            // where the account is read and sent to the server.
            binding.buttonGoogleLogin.setOnClickListener(v -> activity.startActivityForResult(
                    activity.googleSignInClient.getSignInIntent(), RC_GOOGLE_SIGN_IN));
            return binding.getRoot();
        }
    }

    /** The sign-up tab: email, password, gender and the promotions choice. */
    public static class RegisterFragment extends Fragment {

        /**
         * Stays "" until a gender button is tapped, and is sent as it stands when the form is
         * submitted.
         */
        private String gender = "";

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            FragmentRegisterBinding binding = FragmentRegisterBinding.inflate(inflater, container, false);
            LoginRegisterActivity activity = (LoginRegisterActivity) requireActivity();
            binding.genderMale.setOnClickListener(v -> {
                // Selecting one gender deselects the other, so at most one button shows as
                // selected.
                gender = "male";
                binding.genderMale.setSelected(true);
                binding.genderFemale.setSelected(false);
            });
            binding.genderFemale.setOnClickListener(v -> {
                gender = "female";
                binding.genderFemale.setSelected(true);
                binding.genderMale.setSelected(false);
            });
            binding.buttonNormalRegister.setOnClickListener(v -> {
                if (activity.checkFields(binding.textFieldEmail, binding.textFieldPassword)) {
                    activity.register(binding.textFieldEmail.getText().toString().trim(),
                            binding.textFieldPassword.getText().toString(), gender, binding.cbEmailPromo.isChecked());
                }
            });
            // The same Facebook and Google flow as the log-in tab, so a new user signing up this
            // way is also handled by LoginCallback, not by RegisterModel.
            binding.buttonFacebookLogin.setOnClickListener(v -> activity.binding.loginButton.performClick());
            binding.buttonGoogleLogin.setOnClickListener(v -> activity.startActivityForResult(
                    activity.googleSignInClient.getSignInIntent(), RC_GOOGLE_SIGN_IN));
            return binding.getRoot();
        }
    }
}
