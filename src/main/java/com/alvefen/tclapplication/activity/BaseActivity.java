/*
 * Base activity that keeps app-wide state in step each time a screen resumes, and routes deep
 * links to the home screen. On create it builds a Google sign-in client. On resume it restarts
 * into the splash screen when Utils.isOverSixHours() reports true; otherwise it applies the stored
 * app language, English or Arabic, choosing one from the layout direction when none is stored. A
 * font-scale change is saved in the session and also restarts, and isConfigurationChanged stops
 * repeat restarts until the next resume. A deep link of type "login" goes to the splash screen;
 * other types become a ShopHomePoster plus a broadcast action, sent to HomeActivity as extras and
 * as a local broadcast.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.DeepLinking.DeepLinking;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.activity.SplashScreen.SplashActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.ShopHomePoster;
import com.alvefen.tclapplication.utility.Utils;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity implements
        GoogleApiClient.OnConnectionFailedListener{

    /**
     * Reference to this activity, assigned in onCreate, so it is null before then.
     */
    public BaseActivity mBaseActivity;

    /**
     * Built by setUpGoogle during onCreate, so googleSignOut needs onCreate to have run first.
     */
    protected GoogleSignInClient googleSignInClient;

    /**
     * Set by restartApplication and cleared on each onResume, so only the first font-scale change
     * between two resumes triggers a restart.
     */
    private boolean isConfigurationChanged;

    /*--------------------------------------------BASIC CYCLE--------------------------------------------*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = this;

      // Runs after super.onCreate because the options read a string resource through this
      // activity.
      setUpGoogle();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see the newest launch intent, not
        // the one that first created the activity.
        setIntent(intent);
    }

    /**
     * Takes a Locale for the comparison and a language code ("en" or "ar") for
     * Utils.changeAppLanguage, which is only called when the current configuration locale is not
     * the given Locale object.
     */
    private void changeConfiguration(Locale newLocale, String local) {
        Resources resources = getResources();
        Configuration con = resources.getConfiguration();

        // Apply the new language when the current locale differs
        if (con.locale != newLocale) {
            Configuration configuration = new Configuration();
            configuration.setLayoutDirection(newLocale);

            Utils.changeAppLanguage(local, BaseActivity.this);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // After a restart has been started, further configuration changes before the next onResume
        // are ignored.
        if (!isConfigurationChanged) {
            //restart application
            if (newConfig.fontScale != MyApplication.getSessionManager().getDefaultFontScale()) {
                MyApplication.getSessionManager().setDefaultFontScale(newConfig.fontScale);
                restartApplication();
            }
        }
    }

    /**
     * Launches SplashActivity as a new task with CLEAR_TASK, so the activities already in the task
     * are removed.
     */
    private void restartApplication() {
        isConfigurationChanged = true;

        // Recorded in the session before the restart, so code running after the restart can read
        // that data must be reloaded.
        MyApplication.getSessionManager().setNeedToRefreshData(true);

        Intent i = new Intent(this, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /*--------------------------------------------GOOGLE SIGN-IN--------------------------------------------*/
    public void setUpGoogle()
    {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.gg_sign_in_id))
                .requestEmail()
                .requestProfile()
                .build();

// Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Only IllegalStateException is caught, and it is printed; other exceptions propagate to the
     * caller.
     */
    public void googleSignOut() {
        // Google sign out
        try {
            googleSignInClient.signOut();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    /*--------------------------------------------BASIC CYCLE--------------------------------------------*/
    @Override
    public void onResume() {
        super.onResume();

        // Cleared here so that a font-scale change after this resume can restart the app again.
        isConfigurationChanged = false;

        // When this check is true, no language is applied during this resume, because the restart
        // replaces the task.
        if (Utils.isOverSixHours()) {
            restartApplication();
        } else {
            // With no language stored, an RTL layout direction picks Arabic and anything else
            // picks English; the value is saved, so later resumes take the else branch.
            if (MyApplication.getSessionManager().getAppsLanguage().equals("")) {
                if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    MyApplication.getSessionManager().setAppsLanguage(getString(R.string.Arabic));
                    changeConfiguration(new Locale("ar"), "ar");
                } else {
                    MyApplication.getSessionManager().setAppsLanguage(getString(R.string.English));
                    changeConfiguration(Locale.ENGLISH, "en");
                }
            } else {
                // Any stored value other than the English string, Arabic included, is applied as
                // "ar".
                if (MyApplication.getSessionManager().getAppsLanguage().equals(getString(R.string.English))) {
                    changeConfiguration(Locale.ENGLISH, "en");
                } else {
                    changeConfiguration(new Locale("ar"), "ar");
                }
            }
        }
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
        // Only logs; no recovery is attempted.
        Log.e("onConnectionFailed","failed" );
    }

    /**
     * A "login" type sets the from-deep-linking flag and restarts the app through the splash
     * screen in a fresh task; any other type, null included, is handed to
     * startActivityBaseOnDeepLinkData. Exceptions, including one from a null argument, are printed
     * and swallowed.
     */
    public void deepLinkAction(DeepLinking deeplinking) {
        try {
            if (deeplinking.getType() != null && deeplinking.getType().equals("login")) {
                Log.e("THE LUXURY CLOSET", "deepLinkAction Go to splash");
                MyApplication.getSessionManager().setFromDeepLinking(true);
                Intent intent = new Intent(BaseActivity.this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                startActivityBaseOnDeepLinkData(deeplinking);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the link into a ShopHomePoster, with null fields replaced by "", then chooses a
     * broadcast action from the type. Types that match no case, null among them, reach default and
     * only finish this activity.
     */
    public void startActivityBaseOnDeepLinkData(DeepLinking deeplinking) {
        try {
            ShopHomePoster poster = new ShopHomePoster();
            poster.setTarget_type(deeplinking.getType() != null ? deeplinking.getType() : "");
            poster.setTarget_value(deeplinking.getValue() != null ? deeplinking.getValue() : "");
            poster.setTarget_name(deeplinking.getMppTitle() != null ? deeplinking.getMppTitle() : "");
            poster.setTitle(deeplinking.getMppTitle() != null ? deeplinking.getMppTitle() : "");
            // A switch on a null String throws, so null is mapped to "", which no case matches.
            switch (deeplinking.getType() != null ? deeplinking.getType() : "") {
                case "category_level_one":
                case "category_level_two":
                case "category_level_three":
                case "sale":
                case "supersale":
                case "whatisnew":
                case "collection":
                case "brand":
                case "BRAND_MPP":
                case "search_mpp":
                    // Listing-type links start HomeActivity here without extras. The poster then
                    // takes each category-ID and size list only when it is non-null and non-empty,
                    // and is sent through gotoHomeActivity.
                    Intent intent = new Intent(BaseActivity.this, HomeActivity.class);
                    startActivity(intent);
                    if (deeplinking.getCategoryLevelOneIds() != null && !deeplinking.getCategoryLevelOneIds().isEmpty()) {
                        poster.setCategory_level1(deeplinking.getCategoryLevelOneIds());
                    }
                    if (deeplinking.getCategoryLevelTwoIds() != null && !deeplinking.getCategoryLevelTwoIds().isEmpty()) {
                        poster.setCategory_level2(deeplinking.getCategoryLevelTwoIds());
                    }
                    if (deeplinking.getCategoryLevelThreeIds() != null && !deeplinking.getCategoryLevelThreeIds().isEmpty()) {
                        poster.setCategory_level3(deeplinking.getCategoryLevelThreeIds());
                    }
                    if (deeplinking.getSizes() != null && !deeplinking.getSizes().isEmpty()) {
                        poster.setSizes(deeplinking.getSizes());
                    }

                    // The type is non-null here because it matched one of the cases above.
                    poster.setTarget_type(deeplinking.getType());
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_HOME_MPP");
                    break;

                case "home":
                case "Designers":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_HOME_PAGE");
                    break;

                case "a_z_designers":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_HOME_DESIGNER");
                    break;

                case "spp":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_HOME_SPP");
                    break;

                case "landing_page":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_LANDING_PAGE");
                    break;

                case "wishlist":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_WISHLIST");
                    break;

                case "cart":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_CART");
                    break;

                case "sell":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_SELL");
                    break;

                // Matching is case-sensitive, so only these four spellings reach the MAF action;
                // for example "Maf" falls to default.
                case "SELL_MAF":
                case "sell_maf":
                case "MAF":
                case "maf":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_SELL_MAF");
                    break;

                case "sell_vip":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_SELL_VIP");
                    break;

                case "myaccount":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_MY_ACOUNT");
                    break;

                case "myitems":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_MY_ITEMS");
                    break;

                case "mysupersale":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_MY_SUPER_SALE");
                    break;

                case "paymentready":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_PAYMENT_READY");
                    break;

                case "quotationready":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_QUOTATION_READY");
                    break;

                case "mypurchase":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_MY_PURCHASE");
                    break;

                case "search":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_HOME_SEARCH");
                    break;

                case "url":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_URL");
                    break;

                case "game":
                case "GAME":
                case "games":
                case "GAMES":
                    gotoHomeActivity(poster, "com.alvefen.BROADCAST_GAME");
                    break;

                default:
                    break;
            }

            // Reached for every type, including the default case.
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts HomeActivity with the poster and the action name as extras, finishes this activity,
     * and then sends the same pair as a local broadcast. Any receiver in this process registered
     * for that action gets the poster too. Exceptions are printed and swallowed.
     */
    private void gotoHomeActivity(ShopHomePoster homePoster, String broadCastAction){
        try {
            Intent intent = new Intent(BaseActivity.this, HomeActivity.class);
            intent.putExtra("HOME_SHOP_DATA", homePoster);
            intent.putExtra("BroadCastAction", broadCastAction);
            startActivity(intent);

            finish();

            Intent local = new Intent(broadCastAction);
            local.putExtra("HOME_SHOP_DATA", homePoster);
            LocalBroadcastManager.getInstance(this).sendBroadcast(local);
        } catch(Exception e){
            e.printStackTrace();
        }
    }
}
