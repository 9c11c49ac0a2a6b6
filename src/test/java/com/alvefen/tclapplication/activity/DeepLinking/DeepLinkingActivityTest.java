package com.alvefen.tclapplication.activity.DeepLinking;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.AppDriver;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.activity.SplashScreen.SplashActivity;
import com.alvefen.tclapplication.fragment.webview.UrlBrowserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A deep link opens the screen it names, through the splash when the app was not running. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkingActivityTest {

    @Test
    public void aLinkOpensTheScreenItNamesOnceTheSplashHasLoaded() throws Exception {
        try (AppDriver app = new AppDriver()) {
            String page = app.server.url() + "/pages/faq";
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("inappluxurycloset://type=url&value=" + page));
            link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
            Intent resolved = new Intent(link).setClassName(link.getPackage(),
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
            app.start(resolved);

            Intent splash = app.nextStarted(1_000);
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
            app.start(splash);

            Intent homeIntent = app.nextStarted(10_000);
            assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
            assertEquals("com.alvefen.BROADCAST_URL", homeIntent.getStringExtra("BroadCastAction"));
            HomeActivity home = (HomeActivity) app.start(homeIntent);

            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
            assertEquals(UrlBrowserFragment.class, shown.getClass());
            assertEquals(page, shown.getArguments().getString("UrlBrowser"));
        }
    }
}
