/*
 * Opens the pay-and-reserve explanation for one scenario with a fixed price string and checks what
 * that scenario shows. open switches on ButterKnife clicks before building the activity, then
 * idles the looper so the tabs and their fragments are in place. Scenario 3 is checked through its
 * tab titles and the price on its second page. Scenario 1 is checked through its link: the detail
 * screen is built from the very intent the tap started, and the URL its WebView last loaded is
 * read.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import com.alvefen.tclapplication.testing.ButterKnifeClicks;
import com.alvefen.tclapplication.testing.ScreenTap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The pay-and-reserve explanation: scenario 3 shows its two tabs in order, the second with the
 * price handed over; scenario 1's link opens the pay-and-reserve page for the shipping country
 * and language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PayAndReserveActivityTest {

    private static PayAndReserveActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayAndReserveActivity.class)
                .putExtra(PayAndReserveActivity.PAY_AND_RESERVE_TYPE, type)
                .putExtra(PayAndReserveActivity.PAY_AND_RESERVE_PRICE, "AED 4,334");
        // Enabled before the build, ahead of any click a test makes.
        ButterKnifeClicks.enable();
        PayAndReserveActivity activity = Robolectric.buildActivity(PayAndReserveActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void scenarioThreeShowsBothTabsWithThePrice() {
        PayAndReserveActivity activity = open(PayAndReserveActivity.SPP_SCENARIO_3);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        // The tab titles run opposite to their resource names: title_2 comes first and title_1
        // second.
        assertEquals(activity.getString(R.string.spp_scenario_3_popup_title_2), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.spp_scenario_3_popup_title_1), tabs.getTabAt(1).getText().toString());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The page is switched without animation, and idling lets its fragment create its view.
        shadowOf(Looper.getMainLooper()).idle();
        // Fragment index 1 is taken as the second page's fragment, the one that shows the price
        // handed over in the intent.
        TextView price = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.payAndReservePrice);
        assertEquals("AED 4,334", price.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the link's size is real
    public void scenarioOnesLinkOpensThePayAndReservePage() {
        PayAndReserveActivity activity = open(PayAndReserveActivity.SPP_SCENARIO_1);
        ScreenTap.on(activity.findViewById(R.id.clickHereLine1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayAndReserveDetailActivity.class.getName(), started.getComponent().getClassName());

        PayAndReserveDetailActivity detail = Robolectric.buildActivity(PayAndReserveDetailActivity.class, started).setup().get();
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        // Only the part from /pages/ on is compared, so the host does not matter; the country and
        // language come out in lower case as ae and en.
        assertEquals("/pages/pay-and-reserve?header=false&country=ae&language=en", url.substring(url.indexOf("/pages/")));
    }
}
