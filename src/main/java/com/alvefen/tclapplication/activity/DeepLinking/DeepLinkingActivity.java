/*
 * Reads a link from the launching intent and either acts on it inside the running app or restarts
 * the app through SplashActivity. The order of checks in getLink decides which source wins when an
 * intent carries several.
 */
package com.alvefen.tclapplication.activity.DeepLinking;

import android.content.Intent;
import android.os.Bundle;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.SplashScreen.SplashActivity;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.utility.Helpers;

import java.io.Serializable;
import java.util.Map;

/**
 * Entry for deep links: app links (the intent's data), push notifications (the "payload" extra,
 * the link itself or the notification's payload map with the link under "value") and listing
 * redirections ("target_url"). When the app is not running yet the link is saved and the app
 * starts from the splash screen, which opens it once the configuration is loaded; otherwise the
 * link opens its screen at once.
 */
public class DeepLinkingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_linking);

        String link = getLink(getIntent());
        // Not being the task root means other screens of the app already sit under this one, so
        // the app is running and the link can open directly. A link that doesn't convert falls
        // through to the restart path.
        if (link != null && !link.isEmpty() && !isTaskRoot()) {
            DeepLinking deepLinking = Helpers.convertDeeplinkIntoObject(link);
            if (deepLinking != null) {
                deepLinkAction(deepLinking);
                return;
            }
        }

        if (link != null && !link.isEmpty()) {
            Helpers.deepLinkAction(link);
        }
        // NEW_TASK together with CLEAR_TASK drops every activity of the task, so the app starts
        // fresh from the splash screen.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private static String getLink(Intent intent) {
        // The intent data comes first, then the "payload" extra. A payload map without "value"
        // returns null and target_url is never looked at.
        if (intent.getData() != null) {
            return intent.getData().toString();
        }
        Serializable payload = intent.getSerializableExtra("payload");
        if (payload instanceof String) {
            return (String) payload;
        }
        if (payload instanceof Map) {
            Object value = ((Map<?, ?>) payload).get("value");
            return value != null ? value.toString() : null;
        }
        return intent.getStringExtra(Constants.Deeplink.TARGET_URL.toString());
    }
}
