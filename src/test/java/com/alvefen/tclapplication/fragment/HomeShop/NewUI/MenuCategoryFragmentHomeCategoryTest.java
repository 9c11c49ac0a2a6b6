/*
 * Checks the shop menu's categories and designers tabs by driving the whole home screen through
 * Robolectric. Each test builds HomeActivity, moves its pager to a tab and waits for the tab's
 * lists to fill from the server behind the StandInApi rule. It then clicks or taps an item and
 * checks which fragment now fills frameLayoutHome, or which tab is selected. Every test calls
 * LocalImagesOnly.install before the activity is built. The shared helpers layout and waitUntil
 * step the main looper because the tab's data arrives asynchronously and a RecyclerView has no
 * child rows until it has been measured and laid out.
 */
package com.alvefen.tclapplication.fragment.HomeShop.NewUI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvefen.tclapplication.AppDriver;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.fragment.mpp.HomeMppFragment;
import com.alvefen.tclapplication.fragment.mpp.MppFragment;
import com.alvefen.tclapplication.testing.LocalImagesOnly;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The shop menu's categories tab lists the categories, and a category opens the list of its
 * products, as does a tap on its banner or on a small collection's poster (as on
 * the designers tab, a collection's); the designers tab's closing link (Start selling) opens the sell tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuCategoryFragmentHomeCategoryTest {

    /**
     * Tests reach the server's data through api.server().data(). A test that changes that data
     * must do so before building HomeActivity, so that the first load already returns the change.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    public void theCategoriesTabListsTheCategoriesAndOneOpensItsProducts() throws Exception {
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index 2 of the home pager is expected to be the categories tab; the assertion two lines
        // down fails if that index shows another fragment.
        home.setCurrentItem(2, false);
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        assertEquals(MenuCategoryFragmentHomeCategory.class, tab.getClass());

        RecyclerView collections = tab.requireView().findViewById(R.id.rcCollection);
        // The adapter is null until the tab has bound its list, so it is checked before
        // getItemCount to avoid a NullPointerException while waiting.
        waitUntil(() -> collections.getAdapter() != null && collections.getAdapter().getItemCount() > 0);
        // Without this measure and layout pass the RecyclerView has no children, and visibleTexts
        // would find no text.
        layout(collections);
        assertEquals(List.of("Bags", "Watches", "Jewelry", "Shoes"), AppDriver.visibleTexts(collections));

        // performClick on the first row's first poster skips hit-testing. The idle that follows
        // runs the fragment transaction posted by the click, so the next lookup sees the new
        // fragment rather than the tab.
        collections.getChildAt(0).findViewById(R.id.poster_1x1_01).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment listing = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        assertEquals(HomeMppFragment.class, listing.getClass());
        // The products are not in HomeMppFragment itself but in an MppFragment held in its child
        // fragment manager under R.id.container.
        MppFragment products = (MppFragment) listing.getChildFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = products.requireView().findViewById(R.id.recyclerView_multiple_product);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        layout(list);
        // visibleTexts walks the rows in screen order, so each product contributes its brand and
        // then its name, e.g. Chanel then Classic Flap Medium Bag. The first product's row also
        // shows the text L between its name and the next brand.
        assertEquals(List.of("Hermès", "Birkin 30 Togo Leather Bag", "L", "Chanel", "Classic Flap Medium Bag", "Gucci",
                "Marmont Small Shoulder Bag", "Louis Vuitton", "Neverfull MM Monogram"), AppDriver.visibleTexts(list));
    }

    @Test
    public void aFifthCategoryGetsARowOfItsOwn() throws Exception {
        // The new category is appended to the server's categories array before the activity
        // starts, so the expected list ends with Belts after the four standard categories.
        JsonObject belts = new JsonObject();
        belts.addProperty("id", 5);
        belts.addProperty("name", "Belts");
        api.server().data().array("categories").add(belts);
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.setCurrentItem(2, false);
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);

        RecyclerView collections = tab.requireView().findViewById(R.id.rcCollection);
        waitUntil(() -> collections.getAdapter() != null && collections.getAdapter().getItemCount() > 0);
        layout(collections);
        assertEquals(List.of("Bags", "Watches", "Jewelry", "Shoes", "Belts"), AppDriver.visibleTexts(collections));
    }

    @Test
    public void aTapOnTheCategoriesTabsBannerOpensItsCategory() throws Exception {
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.setCurrentItem(2, false);
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        // vpBanner is the tab's banner pager. The test waits until it has at least one page view,
        // because ScreenTap needs a laid-out page under the tap point.
        ViewPager banner = tab.requireView().findViewById(R.id.vpBanner);
        waitUntil(() -> banner.getAdapter() != null && banner.getChildCount() > 0);

        ScreenTap.on(banner); // where the user sees the banner: the middle of its pager
        // A banner opens its category the same way a poster does: the tab in frameLayoutHome is
        // replaced by HomeMppFragment.
        assertEquals(HomeMppFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome).getClass());
    }

    @Test
    public void aTapOnASmallCollectionsPosterOpensItsProducts() throws Exception {
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.setCurrentItem(2, false);
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        // rcSmallCollection is a separate list from rcCollection; the test waits for its first
        // card view to exist before tapping it.
        RecyclerView small = tab.requireView().findViewById(R.id.rcSmallCollection);
        waitUntil(() -> small.getAdapter() != null && small.getChildCount() > 0);

        ScreenTap.on(small.getChildAt(0)); // the middle of the card, where the user sees its poster
        assertEquals(HomeMppFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome).getClass());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the link's text as a device does
    public void theDesignersTabsStartSellingLinkOpensTheSellTab() throws Exception {
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index 1 of the home pager is the designers tab, which holds the Start selling link.
        home.setCurrentItem(1, false);
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        TextView startSelling = tab.requireView().findViewById(R.id.tvBottomTitleAction);
        // The tap is delayed until the link has text, so the tap point lies on text the user would
        // see rather than on an empty view.
        waitUntil(() -> startSelling.length() > 0);

        ScreenTap.on(startSelling);
        // selectedItem 4 is the index that HomeSellFragmentTest passes to setCurrentItem to reach
        // the sell tab.
        assertEquals(4, home.selectedItem);
    }

    /**
     * Runs pending main-looper work first, so adapter changes are applied. It then measures at an
     * exact width of 1080 with an unspecified height, so every row is laid out, not just one
     * screen's worth. For example, with five categories all five rows become children.
     */
    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /**
     * Polls the condition every 10 ms for up to 5 seconds, idling the main looper each round so
     * callbacks posted by the server's replies run. A real sleep is needed because the server
     * answers on its own thread. On timeout it returns quietly, and the assertion that follows
     * reports the failure.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
