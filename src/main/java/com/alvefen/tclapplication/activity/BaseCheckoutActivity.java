/*
 * Base activity for checkout screens. It carries the same resume, language and restart logic as
 * the main base activity, but has no Google sign-in or deep-link routing. On each resume it clears
 * the first-used flag, restarts into the splash screen when Utils.isOverSixHours() reports true,
 * and otherwise applies the stored English or Arabic language. A font-scale change is saved and
 * restarts the app, guarded by isConfigurationChanged until the next resume. It also exposes
 * public constants that pair extra keys with their values.
 */
package com.alvefen.tclapplication.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.SplashScreen.SplashActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.utility.Utils;

import java.util.Locale;

public class BaseCheckoutActivity extends AppCompatActivity implements
        GoogleApiClient.OnConnectionFailedListener{

    /**
     * Key for a countdown action whose int values are COUNTDOWN_ACTION_SHOW_REMINDER (1) and
     * COUNTDOWN_ACTION_SHOW_DIALOG (2).
     */
    public static final String COUNTDOWN_ACTION = "COUNTDOWN_ACTION";
    public static final int COUNTDOWN_ACTION_SHOW_REMINDER = 1;
    public static final int COUNTDOWN_ACTION_SHOW_DIALOG = 2;
    /**
     * Key whose string values are OPEN_FROM_CHECKOUT and OPEN_FROM_NOT_CHECKOUT.
     */
    public static final String OPEN_FROM = "OPEN_FROM";
    public static final String OPEN_FROM_CHECKOUT = "OPEN_FROM_CHECKOUT";
    public static final String OPEN_FROM_NOT_CHECKOUT = "OPEN_FROM_NOT_CHECKOUT";


    /**
     * Reference to this activity, null until onCreate runs.
     */
    public BaseCheckoutActivity mBaseActivity;

    /**
     * Set by restartApplication and cleared in onResume, so a burst of configuration changes
     * causes at most one restart per resume.
     */
    private boolean isConfigurationChanged;

    /*--------------------------------------------BASIC CYCLE--------------------------------------------*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = this;

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent after a relaunch.
        setIntent(intent);
    }

    /**
     * Calls Utils.changeAppLanguage with the language code only when the configuration locale is
     * not the given Locale object.
     */
    private void changeConfiguration(Locale newLocale, String local) {
        Resources resources = getResources();
        Configuration con = resources.getConfiguration();

        // Apply the new language when the current locale differs
        if (con.locale != newLocale) {
            Configuration configuration = new Configuration();
            configuration.setLayoutDirection(newLocale);

            Utils.changeAppLanguage(local, BaseCheckoutActivity.this);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Font-scale changes are ignored once a restart is under way.
        if (!isConfigurationChanged) {
            //restart application
            if (newConfig.fontScale != MyApplication.getSessionManager().getDefaultFontScale()) {
                MyApplication.getSessionManager().setDefaultFontScale(newConfig.fontScale);
                restartApplication();
            }
        }
    }

    /**
     * Marks the data for refresh and relaunches SplashActivity in a new task that clears the
     * current one.
     */
    private void restartApplication() {
        isConfigurationChanged = true;

        MyApplication.getSessionManager().setNeedToRefreshData(true);

        Intent i = new Intent(this, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /*--------------------------------------------BASIC CYCLE--------------------------------------------*/
    @Override
    public void onResume() {
        super.onResume();
        isConfigurationChanged = false;

        // Runs on every resume before the six-hour check, so the flag is cleared even when a
        // restart follows.
        MyApplication.getSessionManager().setFirstUsed(false);

        if (Utils.isOverSixHours()) {
            restartApplication();
        } else {
            // With no language stored, the layout direction picks Arabic for RTL and English
            // otherwise; any stored value other than the English string applies "ar".
            if (MyApplication.getSessionManager().getAppsLanguage().equals("")) {
                if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    MyApplication.getSessionManager().setAppsLanguage(getString(R.string.Arabic));
                    changeConfiguration(new Locale("ar"), "ar");
                } else {
                    MyApplication.getSessionManager().setAppsLanguage(getString(R.string.English));
                    changeConfiguration(Locale.ENGLISH, "en");
                }
            } else {
                if (MyApplication.getSessionManager().getAppsLanguage().equals(getString(R.string.English))) {
                    changeConfiguration(Locale.ENGLISH, "en");
                } else {
                    changeConfiguration(new Locale("ar"), "ar");
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only logs the failure.
        Log.e("onConnectionFailed","failed" );
    }
}
