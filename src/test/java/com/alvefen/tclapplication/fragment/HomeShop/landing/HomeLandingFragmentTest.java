/*
 * Drives HomeActivity under Robolectric against the server held by the StandInApi rule, and checks
 * the landing list by the texts its rows show. Each test installs LocalImagesOnly, builds the
 * activity, then polls with waitUntil until the asynchronously loaded rows show a text that
 * arrives last. texts runs pending main-looper work and lays the list out at a fixed width before
 * reading it. Assertions filter the shown texts down to the expected strings, so other text on
 * screen is ignored but the order of the rows still counts.
 */
package com.alvefen.tclapplication.fragment.HomeShop.landing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.AppDriver;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.fragment.mpp.HomeMppFragment;
import com.alvefen.tclapplication.testing.LocalImagesOnly;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The home screen opens on its landing tab, which shows the server's landing page; a banner's card
 * opens its products.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLandingFragmentTest {

    /**
     * The rule supplies the server the activity loads from; a test can edit its JSON data before
     * building the activity, as the second test does.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    public void homeOpensOnTheLandingTabWithTheServersBannersAndPicks() throws Exception {
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        assertEquals(HomeLandingFragment.class, shown.getClass());
        // Index 0 is the selected tab when the activity first opens.
        assertEquals(0, home.selectedItem);

        RecyclerView rows = shown.requireView().findViewById(R.id.rvLIst);
        // Waits for the last editor's pick because the picks are fetched by id after the page
        // itself; if five seconds pass, waitUntil returns quietly and the assertion below is what
        // fails.
        waitUntil(() -> rows.getAdapter() != null && texts(rows).contains("Santos de Cartier Large"));
        // The page's rows in the server's order: promo bar, hero banner (its first banner), two
        // rectangle banners, the editor's picks under their title (fetched by their ids, in that
        // order), propositions.
        List<String> expected = List.of("Free returns within 7 days on eligible items", "Shop bags", "The bag edit",
                "Jewelry", "Shoes", "Editor's picks", "Submariner Date 41mm", "Birkin 30 Togo Leather Bag", "Santos de Cartier Large",
                "Authenticity guaranteed", "Fast delivery");
        // The filter keeps the shown order, so a row out of place fails here, and an expected text
        // shown twice also fails.
        assertEquals(expected, texts(rows).stream().filter(expected::contains).collect(Collectors.toList()));
    }

    @Test
    public void eachOfTwoEditorsPicksRowsShowsItsOwnProducts() throws Exception {
        // product_ids is one comma-separated string of ids, not a JSON array.
        JsonObject second = new JsonObject();
        second.addProperty("component_type", "EDITOR_PICKS_COMPONENT");
        second.addProperty("title", "New in");
        second.addProperty("product_ids", "102,104");
        // Must happen before the activity is built, since the page is fetched during setup;
        // appending puts this row after the propositions.
        api.server().data().object("landing_pages").getAsJsonArray("home").add(second); // after the propositions
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rows = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome).requireView().findViewById(R.id.rvLIst);
        // Waits for the last product of each picks row, so that both rows have been filled before
        // the list is compared.
        waitUntil(() -> rows.getAdapter() != null && texts(rows).containsAll(List.of("Santos de Cartier Large", "Love Ring Yellow Gold")));
        // Each row's products under its own title, as the page orders the rows.
        List<String> expected = List.of("Editor's picks", "Submariner Date 41mm", "Birkin 30 Togo Leather Bag", "Santos de Cartier Large",
                "Authenticity guaranteed", "Fast delivery", "New in", "Classic Flap Medium Bag", "Love Ring Yellow Gold");
        assertEquals(expected, texts(rows).stream().filter(expected::contains).collect(Collectors.toList()));
    }

    @Test
    public void aTapOnABannersCardOpensItsCategory() throws Exception {
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This test waits on the adapter's own flag rather than on a text, because it only needs
        // the page built before it scrolls.
        RecyclerView rows = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome).requireView().findViewById(R.id.rvLIst);
        // The page, its editor's picks last.
        waitUntil(() -> rows.getAdapter() != null && ((HomeLandingAdapter) rows.getAdapter()).isMppNewUIAdapterInitialized());

        // Position 2 is counted from zero: promo bar at 0, hero banner at 1.
        rows.scrollToPosition(2); // the rectangle banners' row, under the promo bar and the hero banner
        View window = home.getWindow().getDecorView();
        // Lays out the whole window at 320 by 470 so the scrolled row and its cards have on-screen
        // bounds that the tap can hit.
        window.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 320, 470);
        // Searches the rows' descendants and takes the first rcCollection found, which is the
        // banner row just scrolled to.
        RecyclerView cards = rows.findViewById(R.id.rcCollection);
        ScreenTap.on(cards.getChildAt(0)); // the middle of the card, where the user sees its picture
        // The tap replaces the landing fragment in the same container with the products screen.
        assertEquals(HomeMppFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome).getClass());
    }

    /**
     * The unspecified height keeps the layout from being cut to a screen's height, and idling
     * first lets posted adapter updates land before the views are measured.
     */
    private static List<String> texts(RecyclerView rows) {
        shadowOf(Looper.getMainLooper()).idle();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return AppDriver.visibleTexts(rows);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls for at most five seconds; each pass runs queued main-looper work, then sleeps 10
        // ms so that network threads can deliver.
        long end = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
