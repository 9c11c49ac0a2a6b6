/*
 * Checks the three password fields, then sends the current and new passwords in a signed request
 * and acts on the answer. Success closes the screen, an expired session opens the login screen,
 * and any other error shows the server's message. A loading dialog covers the screen from the send
 * until either callback cancels it.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.my_account.my_profile.ProfileCallback;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;
import com.google.gson.JsonObject;

/**
 * The change of password (activity_change_password), opened from the profile menu: the current
 * password, the new one and its confirmation are sent (users/{id}/password, signed with the
 * session token); the server checks the current one, and its message shows when it refuses.
 */
public class ChangePasswordActivity extends BaseActivity {

    private EditText currentPassword;
    private EditText newPassword;
    private EditText confirmPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        currentPassword = findViewById(R.id.editText_current_password);
        newPassword = findViewById(R.id.editText_new_password);
        confirmPassword = findViewById(R.id.editText_confirm_new_password);
        findViewById(R.id.button_change_password).setOnClickListener(v -> changePassword());
    }

    /**
     * The checks run in order and stop at the first failure, which puts the error on its field: an
     * empty current password, then an empty new one, then a confirmation that differs (for example
     * "abc" against "abd"). A failed check sends no request.
     */
    private void changePassword() {
        String current = currentPassword.getText().toString();
        String password = newPassword.getText().toString();
        if (current.isEmpty()) {
            currentPassword.setError(getString(R.string.msg_empty_currentPassword));
            return;
        }
        if (password.isEmpty()) {
            newPassword.setError(getString(R.string.msg_empty_password));
            return;
        }
        // The confirmation is compared exactly, including case and spaces. It is checked only here
        // and is not put in the body.
        if (!password.equals(confirmPassword.getText().toString())) {
            confirmPassword.setError(getString(R.string.msg_confirm_password_not_match));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("current_password", current);
        body.addProperty("new_password", password);
        // The token is read once and used both as the request's token and to sign the exact body
        // text passed to Utils.authenticate.
        String token = MyApplication.getSessionManager().getToken();
        JsDialogLoading.show(this);
        RetrofitUtils.retrofitV3().create(Apis.class).changePasswordV3(ProfileCallback.language(),
                MyApplication.getSessionManager().getCurrentUserCountryCode(),
                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), token,
                Utils.authenticate(body.toString(), token), body).enqueue(new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                JsDialogLoading.cancel();
                Toast.makeText(ChangePasswordActivity.this, getString(R.string.msg_change_password_success), Toast.LENGTH_SHORT).show();
                // finish runs after the toast is queued, so the message still shows as the screen
                // closes.
                finish();
            }

            @Override
            protected void onError(MessageError error) {
                JsDialogLoading.cancel();
                // On an expired session the login screen opens on top, this screen stays open, and
                // no toast is shown.
                if (error.getCode() == CommonError.SESSION_EXPIRED.getValue()) {
                    startActivity(new Intent(ChangePasswordActivity.this, LoginRegisterActivity.class));
                    return;
                }
                // A null or empty server message falls back to the generic sending-error text.
                Toast.makeText(ChangePasswordActivity.this, error.getMessage() == null || error.getMessage().isEmpty()
                        ? getString(R.string.msg_unexpected_sending_request) : error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
