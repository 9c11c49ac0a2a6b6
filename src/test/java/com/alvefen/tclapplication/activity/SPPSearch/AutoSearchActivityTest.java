package com.alvefen.tclapplication.activity.SPPSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.fragment.mpp.HomeMppFragment;
import com.alvefen.tclapplication.fragment.mpp.MppFragment;
import com.alvefen.tclapplication.testing.LocalImagesOnly;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The product search, from a home tab's search button to the product list of a suggestion. */
@RunWith(RobolectricTestRunner.class)
public class AutoSearchActivityTest {

    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    public void aTappedSuggestionOpensTheProductListOfItsSearch() throws Exception {
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.myToolbar)).getChildAt(3).performClick();
        home.findViewById(R.id.frameLayoutHome).findViewById(R.id.btnSearch).performClick();
        // The intent is reused to build the search activity, so whatever extras the home screen
        // put on it reach the search screen.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AutoSearchActivity.class.getName(), opened.getComponent().getClassName());
        AutoSearchActivity search = Robolectric.buildActivity(AutoSearchActivity.class, opened).setup().get();

        EditText query = search.findViewById(R.id.ed_search);
        // A search with an empty field must not close the screen.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(search.isFinishing());
        query.setText("gucc");
        RecyclerView suggestions = search.findViewById(R.id.rvAutoSearch);
        waitUntil(() -> suggestions.getAdapter().getItemCount() > 0);
        layout(suggestions);
        assertEquals("Gucci", ((TextView) suggestions.getChildAt(0).findViewById(R.id.tvSearchName)).getText().toString());
        suggestions.getChildAt(0).performClick();
        // Runs the work the suggestion click posted, which puts the listing into the home tab.
        shadowOf(Looper.getMainLooper()).idle();

        HomeMppFragment tab = (HomeMppFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        // The listing is a child fragment inside the tab's container, not a fragment of the
        // activity itself, so it is looked up through the tab's child fragment manager.
        MppFragment listing = (MppFragment) tab.getChildFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = listing.requireView().findViewById(R.id.recyclerView_multiple_product);
        // The products load asynchronously. Each poll re-lays out the list, so new rows become
        // child views that can be counted.
        waitUntil(() -> productNames(list).size() == 2);
        assertEquals(List.of("Marmont Small Shoulder Bag", "Ace Leather Sneakers"), productNames(list));
    }

    /**
     * Lays the list out, then collects the text of each child's productDescription. Children
     * without that view are skipped, so only product rows count.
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

    private static void layout(RecyclerView list) {
        // Idling first lets pending adapter updates apply before measuring, so the layout reflects
        // the newest data.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /**
     * Idles the main looper every 10 ms until the condition holds or 5 seconds pass. It returns
     * quietly on timeout and leaves the failure to the caller's next assertion.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
