/*
 * Starts the app from a deep link the way the system would, by resolving an ACTION_VIEW intent to
 * the activity that takes it. Each started intent is then followed through AppDriver: the splash,
 * then home or the MAF sell page, then the sell wizard. Every step takes the next started intent
 * with a time limit, because the splash moves on only after its loading finishes. The driver is
 * closed at the end of each test.
 */
package com.alvefen.tclapplication.activity.DeepLinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.AppDriver;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.activity.SellItem.MAFSellItemActivity;
import com.alvefen.tclapplication.activity.SellItem.SellItemActivity;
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
            // A page on the driver's own server, so the URL the browser fragment receives can be
            // compared exactly.
            String page = app.server.url() + "/pages/faq";
            open(app, "inappluxurycloset://type=url&value=" + page);

            // On a cold start the link's activity is expected to hand off to the splash within a
            // second.
            Intent splash = app.nextStarted(1_000);
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
            app.start(splash);

            // Up to ten seconds for the splash to finish loading and start home, with the URL
            // action as its BroadCastAction extra.
            Intent homeIntent = app.nextStarted(10_000);
            assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
            assertEquals("com.alvefen.BROADCAST_URL", homeIntent.getStringExtra("BroadCastAction"));
            HomeActivity home = (HomeActivity) app.start(homeIntent);

            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
            assertEquals(UrlBrowserFragment.class, shown.getClass());
            // The browser fragment receives the link's value as its UrlBrowser argument.
            assertEquals(page, shown.getArguments().getString("UrlBrowser"));
        }
    }

    /** A MAF link on a cold start opens the MAF sell page, whose sell wizard has its brands to pick from. */
    @Test
    public void aMafLinkLeadsToTheSellWizardWithItsBrands() throws Exception {
        try (AppDriver app = new AppDriver()) {
            open(app, "inappluxurycloset://type=maf");
            // Splash, then home: the same two hops as in the first test.
            app.start(app.nextStarted(1_000));
            app.start(app.nextStarted(10_000));
            Intent maf = app.nextStarted(1_000);
            assertEquals(MAFSellItemActivity.class.getName(), maf.getComponent().getClassName());
            // Submitting from the MAF page starts the sell wizard, built here from that recorded
            // start.
            app.start(maf).findViewById(R.id.btnSubmitItem).performClick();
            SellItemActivity sell = (SellItemActivity) app.start(app.nextStarted(1_000));

            RecyclerView categories = sell.findViewById(R.id.recyclerView_sell);
            // Polls up to 100 times at 50 ms each, about five seconds, until the category list has
            // an adapter with items.
            for (int i = 0; i < 100 && (categories.getAdapter() == null || categories.getAdapter().getItemCount() == 0); i++) {
                app.runFor(50);
            }
            // The RecyclerView binds no rows until it is measured and laid out; 1080 by 4000
            // pixels gives it room, so child 0 exists to click.
            categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            categories.layout(0, 0, 1080, 4000);
            // Picking the first category asks for its brands; 200 ms lets that answer arrive
            // before the brand list is read.
            categories.getChildAt(0).performClick();
            app.runFor(200);
            RecyclerView brands = sell.findViewById(R.id.recyclerView_brands);
            assertTrue(brands.getAdapter().getItemCount() > 0);
        }
    }

    /** Starts the activity that takes the link, as the system does. */
    private static void open(AppDriver app, String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Restricts resolution to this app's package. The started intent keeps the link's action
        // and data but names the resolved activity class explicitly.
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        app.start(new Intent(link).setClassName(link.getPackage(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name));
    }
}
