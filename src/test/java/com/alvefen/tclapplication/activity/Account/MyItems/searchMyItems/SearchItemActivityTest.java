package com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.MyItemViewPagerActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.ButterKnifeClicks;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

/**
 * My items search (J15): the seller's own items matching the words, and one of them opened with
 * the page of My items it is on.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchItemActivityTest {

    @Rule
    public final StandInApi api = new StandInApi();

    @Before
    public void logIn() {
        // Set up before any activity is built, like the session token and user below.
        ButterKnifeClicks.enable();
        MyApplication.getSessionManager().setToken("token-sara-1");
        // Besides the token, a User with id 1 and shipping country 1 is stored as the logged-in
        // user.
        User user = new User();
        user.setId(1);
        user.setShippingCountry(1);
        user.setCreatedAt(1700000000L);
        MyApplication.getUserStorage().setLoggedUser(user);
    }

    @Test
    public void findsTheSellersOwnItemAndOpensItWithItsPage() throws Exception {
        MyItemsActivity myItems = Robolectric.buildActivity(MyItemsActivity.class).setup().get();
        ((EditText) myItems.findViewById(R.id.search_key_product)).setText("rolex");
        myItems.findViewById(R.id.buttonSearch).performClick();
        // The started intent is captured, not launched; it is handed to the next buildActivity so
        // the search key arrives as its extra.
        Intent search = shadowOf(myItems).getNextStartedActivity();
        assertEquals("rolex", search.getStringExtra("SEARCH_KEY_INTENT"));

        SearchItemActivity activity = Robolectric.buildActivity(SearchItemActivity.class, search).setup().get();
        RecyclerView results = activity.findViewById(R.id.recyclerView_MyItem);
        // The header and one item: another seller's Rolex is not found.
        waitUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        // Rows exist only after the list is laid out, so it is measured and laid out explicitly
        // before getChildAt.
        layOut(results);
        // Index 1 skips the header at position 0.
        View found = results.getChildAt(1);
        assertEquals("Rolex Datejust 36", ((TextView) found.findViewById(R.id.itemName)).getText().toString());

        found.performClick();
        // Idling lets the work posted by the click run before the link text is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView link = activity.findViewById(R.id.hyperLink);
        assertEquals(activity.getString(R.string.my_item_go_to_full) + " '" + activity.getString(R.string.mi_items_on_sale) + "' "
                + activity.getString(R.string.my_item_page), link.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the link's size is real
    public void aPaidItemFoundOpensTheSoldTabsOnThePaidOne() throws Exception {
        // Starts the search screen directly, with the same extra that MyItemsActivity sets.
        Intent search = new Intent(MyApplication.getContext(), SearchItemActivity.class).putExtra("SEARCH_KEY_INTENT", "hermes");
        SearchItemActivity activity = Robolectric.buildActivity(SearchItemActivity.class, search).setup().get();
        RecyclerView results = activity.findViewById(R.id.recyclerView_MyItem);
        waitUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        layOut(results);
        ScreenTap.on(results.getChildAt(1));
        // Tapping the link's container, not the TextView itself, is what starts the pager here.
        ScreenTap.on(activity.findViewById(R.id.containHyperLink));

        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The adapter is set only after the pager loads, so the test waits for it before reading
        // the current page.
        waitUntil(() -> pager.adapter != null);
        assertEquals(activity.getString(R.string.mi_items_sold_paid), pager.adapter.getPageTitle(pager.viewPager.getCurrentItem()).toString());
    }

    /**
     * Idles first so pending adapter updates land. It then fixes a 1080 by 4000 pixel size, so
     * both the header and the found row get laid out.
     */
    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Polls up to 10 seconds, idling the main looper between checks so posted callbacks run, and
     * throws AssertionError on timeout.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
