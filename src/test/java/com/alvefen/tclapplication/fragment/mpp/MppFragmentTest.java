/*
 * Drives the product list that the shop tab opens, an MppFragment held in a HomeMppFragment,
 * against the server behind the StandInApi rule. listing() opens the list by broadcasting a
 * ShopHomePoster, as the shop tab does. The filter tab starts MutliFilterActivity for a result;
 * the test builds that activity from the recorded intent, works its criteria, and hands its result
 * code and intent to the fragment's onActivityResult itself. The criterion, value and pick helpers
 * find rows by their visible titles, and only among laid-out children, which is why layout runs
 * before each lookup. Product checks read the productDescription text of each laid-out row.
 */
package com.alvefen.tclapplication.fragment.mpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.activity.filter.MutliFilterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.ShopHomePoster;
import com.alvefen.tclapplication.testing.LocalImagesOnly;
import com.alvefen.tclapplication.testing.StandInApi;
import com.alvefen.tclapplication.testing.ScreenTap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The product list of a category narrowed by a designer picked on its filter screen, or by a price
 * range within the category; a designer's list narrowed by a price range in the shown currency and
 * a size; a dollar range shown again as typed when the filter is reopened; a sort tapped in the
 * sort list orders the products; Back to top at the list's end takes it back to its start.
 */
@RunWith(RobolectricTestRunner.class)
public class MppFragmentTest {

    /**
     * Product, currency and filter data all come from the server behind this rule.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    public void aCategoryListsItsProductsAndAFilterNarrowsThem() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A category_level_one target with value 1 opens the Bags category, which holds four
        // products.
        MppFragment listing = listing(home, "category_level_one", "1", "Bags");
        RecyclerView list = listing.requireView().findViewById(R.id.recyclerView_multiple_product);
        waitUntil(() -> productNames(list).size() == 4);
        assertEquals(List.of("Birkin 30 Togo Leather Bag", "Classic Flap Medium Bag", "Marmont Small Shoulder Bag",
                "Neverfull MM Monogram"), productNames(list));

        ScreenTap.on(listing.requireView().findViewById(R.id.custom_tab_bar_filter_by).findViewById(R.id.filter_tab_bar_click));
        // The recorded start keeps the intent and the request code. The request code is passed
        // back unchanged in onActivityResult, so the fragment matches the result to its request.
        ShadowActivity.IntentForResult toFilter = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MutliFilterActivity.class.getName(), toFilter.intent.getComponent().getClassName());
        // Building the filter activity from the same intent gives it the extras the fragment sent.
        MutliFilterActivity filter = Robolectric.buildActivity(MutliFilterActivity.class, toFilter.intent).setup().get();
        RecyclerView criteria = criteria(filter);
        pick(criteria, "Designers", "Chanel");
        ScreenTap.on(filter.findViewById(R.id.applyFilter));

        // The result is delivered by hand; without this call the list would never reload with the
        // filter.
        listing.onActivityResult(toFilter.requestCode, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitUntil(() -> productNames(list).size() == 1);
        // Of the four bags, only Chanel's is left once the Designers criterion is limited to
        // Chanel.
        assertEquals(List.of("Classic Flap Medium Bag"), productNames(list));

    }

    @Test
    public void aPriceRangeNarrowsACategoryListToItsOwnProducts() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MppFragment listing = listing(home, "category_level_one", "1", "Bags");
        RecyclerView list = listing.requireView().findViewById(R.id.recyclerView_multiple_product);
        waitUntil(() -> productNames(list).size() == 4);

        ScreenTap.on(listing.requireView().findViewById(R.id.custom_tab_bar_filter_by).findViewById(R.id.filter_tab_bar_click));
        ShadowActivity.IntentForResult toFilter = shadowOf(home).getNextStartedActivityForResult();
        MutliFilterActivity filter = Robolectric.buildActivity(MutliFilterActivity.class, toFilter.intent).setup().get();
        // Both price fields belong to the Price criterion row and are set directly, without
        // opening the row first.
        RecyclerView criteria = criteria(filter);
        ((EditText) criterion(criteria, "Price").findViewById(R.id.etFromValue)).setText("1000");
        ((EditText) criterion(criteria, "Price").findViewById(R.id.etToValue)).setText("1500");
        ScreenTap.on(filter.findViewById(R.id.applyFilter));

        listing.onActivityResult(toFilter.requestCode, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitUntil(() -> productNames(list).size() == 2);
        // Only the two Bags products in the range remain, so the filter keeps the list inside its
        // category.
        assertEquals(List.of("Marmont Small Shoulder Bag", "Neverfull MM Monogram"), productNames(list));
    }

    @Test
    public void aPriceRangeInTheShownCurrencyAndASizeNarrowTheList() throws Exception {
        // The currency list and the shown currency are set before the activity is built, so the
        // list and its filter start in AED. The list is stored wrapped in an object under a
        // currencies key.
        MyApplication.getSessionManager().setCurrencyList("{\"currencies\":" + api.server().data().array("currencies") + "}");
        MyApplication.getSessionManager().setCurrencySettings("AED");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A brand target with value 14 opens the Cartier list, which holds two products.
        MppFragment listing = listing(home, "brand", "14", "Cartier");
        RecyclerView list = listing.requireView().findViewById(R.id.recyclerView_multiple_product);
        waitUntil(() -> productNames(list).size() == 2);

        listing.requireView().findViewById(R.id.custom_tab_bar_filter_by).findViewById(R.id.filter_tab_bar_click).performClick();
        ShadowActivity.IntentForResult toFilter = shadowOf(home).getNextStartedActivityForResult();
        MutliFilterActivity filter = Robolectric.buildActivity(MutliFilterActivity.class, toFilter.intent).setup().get();
        RecyclerView criteria = criteria(filter);
        // The ring (AED 6,060) and the watch (AED 25,340) lie in the range; the ring is size 52.
        View price = criterion(criteria, "Price");
        // The Price row is scrolled onto the laid-out area before its expand control is tapped.
        // The layout that follows binds the opened row, so its fields can be found again.
        criteria.scrollToPosition(criteria.getChildAdapterPosition(price));
        ScreenTap.on(price.findViewById(R.id.ivExpandCollapse));
        layout(criteria);
        ((EditText) criterion(criteria, "Price").findViewById(R.id.etFromValue)).setText("5000");
        ((EditText) criterion(criteria, "Price").findViewById(R.id.etToValue)).setText("30000");
        // The Size criterion with 52 ticked narrows the price range's two matches down to the
        // ring.
        pick(criteria, "Size", "52");
        filter.findViewById(R.id.applyFilter).performClick();

        listing.onActivityResult(toFilter.requestCode, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitUntil(() -> productNames(list).size() == 1);
        assertEquals(List.of("Love Ring Yellow Gold"), productNames(list));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the link's size is real
    public void backToTopAtTheListsEndTakesItBackToItsStart() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MppFragment listing = listing(home, "category_level_one", "1", "Bags");
        RecyclerView list = listing.requireView().findViewById(R.id.recyclerView_multiple_product);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        View window = home.getWindow().getDecorView();
        // Lays out the whole window at 320 by 470, so the list shows about one screen of rows and
        // scrolling changes which rows are attached. It runs again after each scroll and tap, so
        // positions are current.
        Runnable layOutWindow = () -> {
            window.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 320, 470);
        };
        layOutWindow.run();
        // A user's swipes to the end of the list, where Back to top shows.
        for (int swipe = 0; swipe < 2; swipe++) {
            // Two scrolls of 3000 pixels each take the list to its end.
            list.scrollBy(0, 3000);
            layOutWindow.run();
        }

        // ScreenTap taps the link where it is drawn, which needs the window layout above.
        ScreenTap.on(listing.requireView().findViewById(R.id.hyperLink_back_to_top));
        layOutWindow.run();
        // The list's first row, its header, is at its top again.
        assertEquals(0, list.getChildAdapterPosition(list.getChildAt(0)));
        // Adapter position 0 with a top of 0 means the list is fully back at its start; a partial
        // scroll would leave position 0 showing with a negative top.
        assertEquals(0, list.getChildAt(0).getTop());
    }

    @Test
    public void clearAllAtTheBarsEndAsksTheListToDropTheFilter() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MppFragment listing = listing(home, "category_level_one", "1", "Bags");
        listing.requireView().findViewById(R.id.custom_tab_bar_filter_by).findViewById(R.id.filter_tab_bar_click).performClick();
        ShadowActivity.IntentForResult toFilter = shadowOf(home).getNextStartedActivityForResult();
        MutliFilterActivity filter = Robolectric.buildActivity(MutliFilterActivity.class, toFilter.intent).setup().get();
        RecyclerView criteria = criteria(filter);
        pick(criteria, "Designers", "Chanel");
        // Closing a criterion that holds a pick reloads the criteria, which puts Clear all in the bar.
        layout(criteria);
        // The criterion is looked up again after the layout, and its title is clicked a second
        // time to close it.
        criterion(criteria, "Designers").findViewById(R.id.tvTitle).performClick();
        TextView clearAll = filter.findViewById(R.id.tvRight);
        // Clear all appears only after the criteria reload, so the test waits for it to become
        // visible.
        waitUntil(() -> clearAll.getVisibility() == View.VISIBLE);
        assertEquals(filter.getString(R.string.clear_all), clearAll.getText().toString());

        ScreenTap.on(clearAll);
        // Clear all must lie to the right of the toolbar's left action, that is, at the bar's end.
        assertTrue(clearAll.getLeft() > filter.findViewById(R.id.toolbar_action_left).getRight());
        // The filter's result code and its INTENT_MPP_FILTER extra are expected to be exactly 111
        // and 333.
        assertEquals(111, shadowOf(filter).getResultCode());
        assertEquals(333, shadowOf(filter).getResultIntent().getIntExtra("INTENT_MPP_FILTER", 0));
    }

    @Test
    public void aDollarPriceRangeIsShownAsAppliedWhenTheFilterIsOpenedAgain() throws Exception {
        MyApplication.getSessionManager().setCurrencyList("{\"currencies\":" + api.server().data().array("currencies") + "}");
        // USD is set as the shown currency before the activity is built; brand 15 opens the two
        // Gucci products.
        MyApplication.getSessionManager().setCurrencySettings("USD");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MppFragment listing = listing(home, "brand", "15", "Gucci");
        RecyclerView list = listing.requireView().findViewById(R.id.recyclerView_multiple_product);
        waitUntil(() -> productNames(list).size() == 2);

        listing.requireView().findViewById(R.id.custom_tab_bar_filter_by).findViewById(R.id.filter_tab_bar_click).performClick();
        ShadowActivity.IntentForResult toFilter = shadowOf(home).getNextStartedActivityForResult();
        MutliFilterActivity filter = Robolectric.buildActivity(MutliFilterActivity.class, toFilter.intent).setup().get();
        RecyclerView criteria = criteria(filter);
        ((EditText) criterion(criteria, "Price").findViewById(R.id.etFromValue)).setText("300");
        ((EditText) criterion(criteria, "Price").findViewById(R.id.etToValue)).setText("900");
        filter.findViewById(R.id.applyFilter).performClick();
        listing.onActivityResult(toFilter.requestCode, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // One of the two Gucci products lies in the 300 to 900 dollar range.
        waitUntil(() -> productNames(list).size() == 1);

        // Opened again, the filter shows the range in the dollars the buyer typed.
        listing.requireView().findViewById(R.id.custom_tab_bar_filter_by).findViewById(R.id.filter_tab_bar_click).performClick();
        // The second filter activity is built from the second started intent, so it receives
        // whatever the fragment now sends for the applied filter.
        MutliFilterActivity again = Robolectric.buildActivity(MutliFilterActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        View price = criterion(criteria(again), "Price");
        // The fields must show 300 and 900 exactly as typed, not values converted to another
        // currency and back.
        assertEquals("300", ((EditText) price.findViewById(R.id.etFromValue)).getText().toString());
        assertEquals("900", ((EditText) price.findViewById(R.id.etToValue)).getText().toString());
    }

    @Test
    public void aSortTappedInTheSortListOrdersTheProducts() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MppFragment listing = listing(home, "category_level_one", "1", "Bags");
        RecyclerView list = listing.requireView().findViewById(R.id.recyclerView_multiple_product);
        waitUntil(() -> productNames(list).size() == 4);

        listing.requireView().findViewById(R.id.custom_tab_bar_sort_by).findViewById(R.id.filter_tab_bar_click).performClick();
        // The sort list laid out on the screen, as the user sees it.
        View window = home.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 320, 470);
        RecyclerView sorts = listing.requireView().findViewById(R.id.rvSortBy);
        View lowToHigh = null;
        for (int i = 0; i < sorts.getChildCount(); i++) {
            if ("Price: low to high".contentEquals(((TextView) sorts.getChildAt(i).findViewById(R.id.button_my_account_name)).getText())) {
                lowToHigh = sorts.getChildAt(i);
            }
        }
        lowToHigh.performClick();
        waitUntil(() -> productNames(list).indexOf("Marmont Small Shoulder Bag") == 0);
        assertEquals(List.of("Marmont Small Shoulder Bag", "Neverfull MM Monogram", "Classic Flap Medium Bag",
                "Birkin 30 Togo Leather Bag"), productNames(list));
    }

    /** A poster's product list, opened as the shop tab opens it. */
    private static MppFragment listing(HomeActivity home, String targetType, String targetValue, String title) {
        // LocalImagesOnly is installed before the list opens, once per opening.
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
        ShopHomePoster poster = new ShopHomePoster();
        poster.setTarget_type(targetType);
        poster.setTarget_value(targetValue);
        poster.setTitle(title);
        // The broadcast carries the poster under HOME_SHOP_DATA. HomeActivity is expected to
        // replace its tab with HomeMppFragment, as the cast below requires.
        LocalBroadcastManager.getInstance(home).sendBroadcast(
                new Intent("com.alvefen.BROADCAST_HOME_MPP").putExtra("HOME_SHOP_DATA", poster));
        // The idle runs the broadcast and the fragment transaction it posts, so frameLayoutHome
        // already holds HomeMppFragment.
        shadowOf(Looper.getMainLooper()).idle();
        HomeMppFragment tab = (HomeMppFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        // The product list is the MppFragment in HomeMppFragment's child container.
        return (MppFragment) tab.getChildFragmentManager().findFragmentById(R.id.container);
    }

    private static RecyclerView criteria(MutliFilterActivity filter) throws InterruptedException {
        // The criteria list is bound asynchronously; the helper waits for its adapter, then lays
        // it out so its rows exist.
        RecyclerView criteria = filter.findViewById(R.id.rvMultifilter);
        waitUntil(() -> criteria.getAdapter() != null);
        layout(criteria);
        return criteria;
    }

    /** Opens a criterion and ticks one of its values. */
    private static void pick(RecyclerView criteria, String title, String name) {
        // The first title click opens the criterion; the layout that follows gives its options
        // list laid-out children.
        criterion(criteria, title).findViewById(R.id.tvTitle).performClick();
        layout(criteria);
        // The criterion is looked up again after the layout pass, so the options list read is the
        // one bound after opening.
        value(criterion(criteria, title).findViewById(R.id.rvCriteriaOption), name).performClick();
    }

    /**
     * Rows without a productDescription view are skipped, so only product rows are counted, in
     * screen order.
     */
    private static List<String> productNames(RecyclerView list) {
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.productDescription);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static View criterion(RecyclerView criteria, String title) {
        // Matches the title text exactly, and only among the children currently laid out; a
        // criterion off the laid-out area is reported as missing.
        for (int i = 0; i < criteria.getChildCount(); i++) {
            if (((TextView) criteria.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString().equals(title)) {
                return criteria.getChildAt(i);
            }
        }
        // The error names the title, so a failed lookup shows which criterion was not found.
        throw new AssertionError("No criterion " + title);
    }

    private static View value(RecyclerView values, String name) {
        for (int i = 0; i < values.getChildCount(); i++) {
            if (((TextView) values.getChildAt(i).findViewById(R.id.tvName)).getText().toString().equals(name)) {
                // Returns the matching row's criteriaItemLayout rather than its name text; pick
                // clicks that view to tick the value.
                return values.getChildAt(i).findViewById(R.id.criteriaItemLayout);
            }
        }
        throw new AssertionError("No value " + name);
    }

    /**
     * Idles the main looper, then lays the list out at width 1080 with unbounded height.
     */
    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /**
     * Polls every 10 ms for up to 5 seconds, idling the main looper each round, and returns
     * quietly on timeout.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
