/*
 * loadGame fetches the current game and stores its id, which spin later sends in a signed body.
 * Until that load succeeds the id is empty, so a spin sends an empty game_id. The spin answer sets
 * the wheel's final angle from the slice index and opens the reward dialog. Every call uses the
 * layout's language and the shipping country from settings.
 */
package com.alvefen.tclapplication.activity.WheelOfFortune;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The spin-the-wheel game (tlc_wheel_layout): the game's title from game/spinwheel under the
 * wheel; the spin button asks game-reward for the prize, turns the wheel and shows the prize's
 * voucher code (dialog_fortune_wheel_reward), which a tap copies. A refused spin shows the
 * server's message.
 */
public class FortuneWheelActivity extends BaseActivity {

    /**
     * Filled only by a successful loadGame, and then reused for every spin.
     */
    private String gameId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fortune_wheel);
        // The wheel layout is added to the first child of the content view, so
        // activity_fortune_wheel needs a ViewGroup at its root.
        ViewGroup root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        LayoutInflater.from(this).inflate(R.layout.tlc_wheel_layout, root, true);
        findViewById(R.id.btnSpin).setOnClickListener(v -> spin());
        loadGame();
    }

    /**
     * A layout direction of 1 means Arabic; every other value means English.
     */
    private static String language() {
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    private static String country() {
        // This is the shipping country from settings, not the user country code the TLC cash and
        // VIP requests use.
        return MyApplication.getSessionManager().getSettingsShippingCountry();
    }

    private void loadGame() {
        RetrofitUtils.retrofitV3().create(Apis.class)
                .getSpinWheelData(language(), country(), MyApplication.getSessionManager().getToken())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Any other answer is ignored: the title stays as laid out, and gameId
                        // stays empty.
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            JsonObject data = response.body().getAsJsonObject("data");
                            gameId = data.get("id").getAsString();
                            ((TextView) findViewById(R.id.tvCursorText)).setText(data.get("title").getAsString());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(FortuneWheelActivity.this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void spin() {
        JsonObject body = new JsonObject();
        body.addProperty("game_id", gameId);
        String token = MyApplication.getSessionManager().getToken();
        // Shown before the call and cancelled in both callbacks, so every path closes it.
        JsDialogLoading.show(this);
        RetrofitUtils.retrofitV3().create(Apis.class)
                .getSpinWheelResult(language(), country(), token, Utils.authenticate(body.toString(), token), body)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsDialogLoading.cancel();
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            JsonObject data = response.body().getAsJsonObject("data");
                            // The angle is the slice index times 45, so slice 3 gives 135 degrees.
                            // It is set at once, not animated, and it is absolute, so repeated
                            // spins do not add up.
                            findViewById(R.id.pieView).setRotation(data.get("slice").getAsInt() * 45f);
                            showReward(data.get("title").getAsString(), data.get("code").getAsString());
                        } else {
                            String message = getString(R.string.msg_unexpected_error);
                            try {
                                // Reads the server's message from the error body; a missing or
                                // unreadable body keeps the generic text.
                                message = new JSONObject(response.errorBody().string()).getString("message");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(FortuneWheelActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        JsDialogLoading.cancel();
                        Toast.makeText(FortuneWheelActivity.this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showReward(String title, String code) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fortune_wheel_reward);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvCoupon)).setText(code);
        dialog.findViewById(R.id.tvCopyCode).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The code is copied as plain text, and the dialog stays open afterwards.
            clipboard.setPrimaryClip(ClipData.newPlainText("label", code));
            Toast.makeText(this, getString(R.string.code_copied_successfully_msg), Toast.LENGTH_SHORT).show();
        });
        // Only closes the dialog; no further request is made.
        dialog.findViewById(R.id.btnCalimPrize).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
