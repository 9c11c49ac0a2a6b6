package com.alvefen.tclapplication.fragment.mpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.activity.filter.MutliFilterActivity;
import com.alvefen.tclapplication.object.ShopHomePoster;
import com.alvefen.tclapplication.testing.LocalImagesOnly;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The product list of a category, narrowed by a designer picked on its filter screen. */
@RunWith(RobolectricTestRunner.class)
public class MppFragmentTest {

    @Rule
    public final StandInApi api = new StandInApi();

    @Test
    public void aCategoryListsItsProductsAndAFilterNarrowsThem() throws Exception {
        LocalImagesOnly.install(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShopHomePoster bags = new ShopHomePoster();
        bags.setTarget_type("category_level_one");
        bags.setTarget_value("1");
        bags.setTitle("Bags");
        LocalBroadcastManager.getInstance(home).sendBroadcast(
                new Intent("com.alvefen.BROADCAST_HOME_MPP").putExtra("HOME_SHOP_DATA", bags));
        shadowOf(Looper.getMainLooper()).idle();
        HomeMppFragment tab = (HomeMppFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHome);
        MppFragment listing = (MppFragment) tab.getChildFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = listing.requireView().findViewById(R.id.recyclerView_multiple_product);
        waitUntil(() -> productNames(list).size() == 4);
        assertEquals(List.of("Birkin 30 Togo Leather Bag", "Classic Flap Medium Bag", "Marmont Small Shoulder Bag",
                "Neverfull MM Monogram"), productNames(list));

        listing.requireView().findViewById(R.id.custom_tab_bar_filter_by).findViewById(R.id.filter_tab_bar_click).performClick();
        ShadowActivity.IntentForResult toFilter = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MutliFilterActivity.class.getName(), toFilter.intent.getComponent().getClassName());
        MutliFilterActivity filter = Robolectric.buildActivity(MutliFilterActivity.class, toFilter.intent).setup().get();
        RecyclerView criteria = filter.findViewById(R.id.rvMultifilter);
        waitUntil(() -> criteria.getAdapter() != null);
        layout(criteria);
        criterion(criteria, "Designers").findViewById(R.id.tvTitle).performClick();
        layout(criteria);
        value(criterion(criteria, "Designers").findViewById(R.id.rvCriteriaOption), "Chanel").performClick();
        filter.findViewById(R.id.applyFilter).performClick();

        listing.onActivityResult(toFilter.requestCode, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitUntil(() -> productNames(list).size() == 1);
        assertEquals(List.of("Classic Flap Medium Bag"), productNames(list));

    }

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
        for (int i = 0; i < criteria.getChildCount(); i++) {
            if (((TextView) criteria.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString().equals(title)) {
                return criteria.getChildAt(i);
            }
        }
        throw new AssertionError("No criterion " + title);
    }

    private static View value(RecyclerView values, String name) {
        for (int i = 0; i < values.getChildCount(); i++) {
            if (((TextView) values.getChildAt(i).findViewById(R.id.tvName)).getText().toString().equals(name)) {
                return values.getChildAt(i).findViewById(R.id.criteriaItemLayout);
            }
        }
        throw new AssertionError("No value " + name);
    }

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
