/*
 * Checks how the home activity decides what it shows. Broadcasts, deep links, posters, the toolbar
 * and the cart badge each lead to a fragment in frameLayoutHome, a value of selectedItem or a
 * started activity. Most tests build home with Robolectric and read what was started from its
 * shadow. Links are started from another activity, so home is reached through recorded starts and
 * newIntent, as a singleTask activity is. Tests that need the server's answers poll the main
 * looper with runUntil, and the API rule gives each test its own server data to check.
 */
package com.alvefen.tclapplication.activity.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.AboutUsActivity;
import com.alvefen.tclapplication.activity.Account.HomeAccountActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.MyItemViewPagerActivity;
import com.alvefen.tclapplication.activity.DeepLinking.DeepLinking;
import com.alvefen.tclapplication.activity.DeepLinking.DeepLinkingActivity;
import com.alvefen.tclapplication.activity.SPPSearch.AutoSearchActivity;
import com.alvefen.tclapplication.activity.WheelOfFortune.FortuneWheelActivity;
import com.alvefen.tclapplication.activity.cart.CartActivity;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomCartCount;
import com.alvefen.tclapplication.fragment.HomeBaseFragment;
import com.alvefen.tclapplication.fragment.HomeShop.landing.HomeLandingFragment;
import com.alvefen.tclapplication.fragment.home_ui.landing.LandingFragment;
import com.alvefen.tclapplication.fragment.mpp.HomeMppFragment;
import com.alvefen.tclapplication.fragment.webview.UrlBrowserFragment;
import com.alvefen.tclapplication.object.ShopHomePoster;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.LocalImagesOnly;
import com.alvefen.tclapplication.testing.StandInApi;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.utility.Helpers;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Gives each test its server; its data is where the user and opened-message records are read.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    public void aScreenActionBroadcastWhileHomeRunsOpensThatScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShopHomePoster poster = new ShopHomePoster();
        // A URL target, which the broadcast is expected to open in the browser fragment.
        poster.setTarget_value("http://127.0.0.1/pages/about");

        // Sent through the local broadcast manager while home is running; idling the looper
        // delivers it.
        Intent action = new Intent("com.alvefen.BROADCAST_URL").putExtra("HOME_SHOP_DATA", poster);
        LocalBroadcastManager.getInstance(home).sendBroadcast(action);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        assertEquals(UrlBrowserFragment.class, shown.getClass());
        // A page opened this way selects no bottom tab, so selectedItem is -1.
        assertEquals(-1, home.selectedItem);
    }

    @Test
    public void aDeepLinkToMyAccountOrMyItemsOpensItsScreenFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The deep link's type, the screen home opens for it, and the my-items page it asks for.
        Object[][] links = {
                {"myaccount", HomeAccountActivity.class, -1},
                {"myitems", MyItemsActivity.class, -1},
                {"quotationready", MyItemViewPagerActivity.class, 1},
        };
        // Starts from any activity go into one shared record, so home's shadow sees the start made
        // from AboutUsActivity.
        for (Object[] link : links) {
            DeepLinking deepLink = new DeepLinking();
            deepLink.setType((String) link[0]);
            Robolectric.buildActivity(AboutUsActivity.class).setup().get().startActivityBaseOnDeepLinkData(deepLink);
            shadowOf(Looper.getMainLooper()).idle();

            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) link[1]).getName(), opened.getComponent().getClassName());
            // -1 is the default when the intent has no MY_ITEM_TYPE extra; only the quotation link
            // sets it, to 1.
            assertEquals(link[2], opened.getIntExtra("MY_ITEM_TYPE", -1));
        }
    }

    @Test
    public void aQuotationReadyLinkTellsTheServerItsMessageWasOpened() throws Exception {
        // A signed-in user with id 1 and a token the server knows, so the opened message is
        // reported as that user's.
        MyApplication.getSessionManager().setToken("token-sara-1");
        User user = new User();
        user.setId(1);
        MyApplication.getUserStorage().setLoggedUser(user);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The parsed link has type quotationready and the value C-7781.
        DeepLinking link = Helpers.convertDeeplinkIntoObject("inappluxurycloset://type=quotationready&value=C-7781");
        Robolectric.buildActivity(AboutUsActivity.class).setup().get().startActivityBaseOnDeepLinkData(link);
        shadowOf(Looper.getMainLooper()).idle();
        // Building the my-items pager from the intent that home's shadow recorded is what sends
        // the report.
        Robolectric.buildActivity(MyItemViewPagerActivity.class, shadowOf(home).getNextStartedActivity()).setup();

        JsonObject sara = api.server().data().find("users", "id", "1");
        // The user record is live server data, so it is polled until the opened list appears.
        runUntil(() -> sara.has("opened_communications"));
        // The communication id from the link, stored as a JSON array holding one entry.
        assertEquals("[\"C-7781\"]", String.valueOf(sara.get("opened_communications")));
    }

    @Test
    public void myItemsStartSellingOpensTheSellTab() {
        // Home is running before my-items starts, and the test expects the start-selling button to
        // select tab 4 on it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MyApplication.getSessionManager().setToken("token-sara-1");
        User user = new User();
        user.setId(1);
        MyApplication.getUserStorage().setLoggedUser(user);
        MyItemsActivity myItems = Robolectric.buildActivity(MyItemsActivity.class).setup().get();

        myItems.findViewById(R.id.btn_start_selling).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, home.selectedItem);
    }

    @Test
    public void theEmptyBagsStartShoppingWhileHomeIsStoppedShowsTheLandingTabOnReturn() throws Exception {
        // Issues a token for user 2 from the server data, so home and the bag run as that user,
        // whose bag the test expects to be empty.
        MyApplication.getSessionManager().setToken(api.server().data().issueToken(api.server().data().find("users", "id", "2")));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Taps the toolbar's fourth child, after which layoutCart is on screen for the next tap.
        ScreenTap.on(((ViewGroup) home.get().findViewById(R.id.myToolbar)).getChildAt(3));
        ScreenTap.on(home.get().findViewById(R.id.layoutCart));
        Intent bag = shadowOf(home.get()).getNextStartedActivity();
        // Covered as Android covers it: home pauses, the bag shows, home's state is saved and it stops.
        home.pause();
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, bag).setup().get();
        home.saveInstanceState(new Bundle()).stop();
        // The start-shopping button is shown only once the bag has loaded empty from the server.
        runUntil(() -> cart.findViewById(R.id.btnShopping).isShown());

        ScreenTap.on(cart.findViewById(R.id.btnShopping));
        // Restarting and resuming home is where the choice made in the bag takes effect; the
        // landing tab must be the fragment shown.
        home.restart().resume();
        assertEquals(HomeLandingFragment.class, home.get().getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome).getClass());
    }

    @Test
    public void aHomeStartedByACartLinkAndRecreatedKeepsItsTabAndOpensNoSecondCart() {
        // A cart action in the starting intent makes home open the cart when it is created.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("BroadCastAction", HomeActivity.ACTION_CART);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, link).setup();
        assertEquals(CartActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        // Tapping the toolbar's second child selects item 1, which recreation must keep.
        ScreenTap.on(((ViewGroup) home.get().findViewById(R.id.myToolbar)).getChildAt(1));

        // Recreation reuses the same intent; the test expects no second cart start and the same
        // selected item.
        home.recreate();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        assertEquals(1, home.get().selectedItem);
    }

    @Test
    public void aProductListLinkOnAColdStartOpensTheList() {
        DeepLinking link = new DeepLinking();
        link.setType("brand");
        link.setValue("15");
        link.setMppTitle("Gucci");
        AboutUsActivity from = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        from.startActivityBaseOnDeepLinkData(link);
        // The link starts home, then starts it again with the list, and broadcasts the list before
        // home runs; home, being singleTask, gets the second start as a new intent.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest recorded start comes out first, so the list's start is taken before home's
        // first start.
        Intent second = shadowOf(from).getNextStartedActivity();
        Intent first = shadowOf(from).getNextStartedActivity();
        // Home is created from the first start and then gets the second one as a new intent.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, first).setup();
        home.newIntent(second);

        Fragment shown = home.get().getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        assertEquals(HomeMppFragment.class, shown.getClass());
        // The list fragment receives the link's value as TARGET_VALUE.
        assertEquals("15", shown.getArguments().getString("TARGET_VALUE"));
    }

    @Test
    public void aProductLinkWhileHomeRunsOpensTheProductOnce() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        List<String> opened = openLink(home, "inappluxurycloset://type=spp&value=102");
        // List.of compares the whole list, so a second start of the product screen would fail the
        // test.
        assertEquals(List.of(NewSPPActivity.class.getName()), opened);
    }

    @Test
    public void aSpinWheelGameLinkWhileHomeRunsOpensTheWheel() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        List<String> opened = openLink(home, "inappluxurycloset://type=GAME&value=spinwheel");
        assertEquals(List.of(FortuneWheelActivity.class.getName()), opened);
    }

    /**
     * Opens a link while home runs, as the system does: the link's screen starts home, which being
     * singleTask gets that start as a new intent. Returns the screens started besides home.
     */
    /** Runs the main looper, while the server answers, until the condition holds or 5 s pass. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Idles the looper fully on each pass, then sleeps 10 ms for the server; after 5 s it
        // returns without failing and leaves that to the assert that follows.
        for (long end = System.currentTimeMillis() + 5_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> openLink(ActivityController<HomeActivity> home, String link) {
        // The link's own activity, built from an ACTION_VIEW intent with the link as its data.
        ActivityController<DeepLinkingActivity> from = Robolectric.buildActivity(DeepLinkingActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // Marked as not the task root before setup, as when home already runs in the task, so
        // onCreate sees it that way.
        shadowOf(from.get()).setIsTaskRoot(false);
        from.setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> opened = new ArrayList<>();
        // Drains every recorded start. Starts of home are delivered to it as new intents, which
        // may record further starts, and all other starts are collected by class name.
        for (Intent next; (next = shadowOf(home.get()).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(HomeActivity.class.getName())) {
                home.newIntent(next);
            } else {
                opened.add(next.getComponent().getClassName());
            }
        }
        return opened;
    }

    @Test
    public void theProductListsToolbarOpensTheSearchAndTheBagAndLeavesTheList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShopHomePoster bags = new ShopHomePoster();
        bags.setTarget_type("category_level_one");
        bags.setTarget_value("1");
        // Opens the list for category 1 of type category_level_one; the list's toolbar is what is
        // checked below.
        home.openPoster(bags);
        View toolbar = home.findViewById(R.id.topToolbar);

        toolbar.findViewById(R.id.btnSearch).performClick();
        assertEquals(AutoSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        toolbar.findViewById(R.id.layoutCart).performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Back from the list returns home to its landing fragment.
        toolbar.findViewById(R.id.btnBack).performClick();
        assertEquals(HomeLandingFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome).getClass());
    }

    @Test
    public void thePromoBarOpensItsLandingPageUnderItsTitleAndBack() throws Exception {
        // Installed before home is built, so the rows' images go through it from the first bind.
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rows = home.findViewById(R.id.rvLIst);
        // The rows come from the server's answer, so the list is polled until it has children.
        runUntil(() -> rows.getChildCount() > 0);
        // The first row is expected to be the promo bar, whose landing page shows the title Free
        // returns.
        ScreenTap.on(rows.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment landing = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        assertEquals(LandingFragment.class, landing.getClass());
        assertEquals("Free returns", ((TextView) landing.requireView().findViewById(R.id.tvToolbarTitle)).getText().toString());

        // Back leaves the landing page and shows the home landing fragment again.
        ScreenTap.on(landing.requireView().findViewById(R.id.btnBack));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeLandingFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome).getClass());
    }

    @Test
    public void aPosterOpensTheScreenItsTargetTypeNamesAndAnUnknownTypeNothing() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment landing = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        ShopHomePoster unknown = new ShopHomePoster();
        unknown.setTarget_type("nothing_of_ours");
        // An unknown target type changes nothing: the very same fragment instance stays in place.
        home.openPoster(unknown);
        assertSame(landing, home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome));

        ShopHomePoster page = new ShopHomePoster();
        page.setTarget_type("url");
        page.setTarget_value("http://127.0.0.1/pages/about");
        // A url target opens the browser fragment in place of the landing page.
        home.openPoster(page);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        assertEquals(UrlBrowserFragment.class, shown.getClass());
    }

    @Test
    public void theProfileTipShowsAtTheTopUntilClosedAndThenStaysAway() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Inflated without a parent only to hold the tip's views for setTopToolTip.
        View screen = LayoutInflater.from(home).inflate(R.layout.fragment_home, null);
        // The tip's text is read from the session.
        MyApplication.getSessionManager().setProfileToolTip("Complete your profile");

        new HomeBaseFragment().setTopToolTip(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_tool_tip).getVisibility());
        assertEquals("Complete your profile", ((TextView) screen.findViewById(R.id.tvProfileTip)).getText().toString());

        // Closing hides the tip, and a later setTopToolTip on a new fragment keeps it hidden, so
        // the close is remembered beyond this view.
        screen.findViewById(R.id.iv_tool_tip_close).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_tool_tip).getVisibility());
        new HomeBaseFragment().setTopToolTip(screen);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_tool_tip).getVisibility());
    }

    @Test
    public void theCartBadgeCountsTheStoredCartItemsAndHidesForAnEmptyCart() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A standalone badge view whose counter home fills from the stored cart.
        CustomCartCount badge = new CustomCartCount(home);

        // Two entries in the stored cart's items array give a count of 2.
        MyApplication.getSessionManager().setMyCartData("{\"items\":[{\"id\":1},{\"id\":2}]}");
        home.checkShowCartCount(badge);
        assertEquals(View.VISIBLE, badge.findViewById(R.id.layoutCounter).getVisibility());
        assertEquals("2", ((TextView) badge.findViewById(R.id.count)).getText().toString());

        // With no stored cart data the counter is hidden.
        MyApplication.getSessionManager().setMyCartData("");
        home.checkShowCartCount(badge);
        assertEquals(View.GONE, badge.findViewById(R.id.layoutCounter).getVisibility());
    }
}
