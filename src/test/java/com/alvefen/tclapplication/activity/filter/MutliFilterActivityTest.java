package com.alvefen.tclapplication.activity.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPQueryOption;
import com.alvefen.tclapplication.fragment.Filter.FilterListObject;
import com.alvefen.tclapplication.fragment.Filter.FilterObject;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.fragment.mpp.IMppView;
import com.alvefen.tclapplication.fragment.mpp.MppPresenter;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProductResponse;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The product list's filter screen: the criteria of a category's products, and a brand that narrows them. */
@RunWith(RobolectricTestRunner.class)
public class MutliFilterActivityTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /** The query the product list builds for a first-level category (as MppFragment.getData does). */
    private static MPPQueryOption categoryListing(String categoryId) {
        MPPQueryOption option = new MPPQueryOption();
        FilterObject target = new FilterObject();
        target.setId(categoryId);
        option.setTargetObject(target);
        option.setType("category_level_one");
        option.setSort_by("suggested");
        FilterListObject brands = new FilterListObject();
        List<FilterObject> objects = new ArrayList<>();
        objects.add(target);
        brands.setObjects(objects);
        option.setBrandObjects(brands);
        return option;
    }

    /** Records the pages of products the presenter hands over. */
    private static class Listing implements IMppView {
        List<String> names;
        MessageError error;

        @Override
        public void onSuccess(MultipleProductResponse response, boolean isRefresh) {
            List<String> found = new ArrayList<>();
            for (MultipleProduct product : response.getMultipleProducts()) {
                found.add(product.getName());
            }
            Collections.sort(found);
            names = found;
        }

        @Override
        public void onFailure(MessageError messageError) {
            error = messageError;
        }

        @Override
        public void onPromobarSuccess(PromoBars promoBars) {
        }

        @Override
        public void onPromobarFailure(MessageError messageError) {
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void dismissProgress() {
        }
    }

    private static List<String> productsOf(MPPQueryOption initial, MPPQueryOption applied) throws Exception {
        Listing listing = new Listing();
        new MppPresenter(listing).getMultipleProduct("", initial, applied, "1", false, true);
        waitUntil(() -> listing.names != null || listing.error != null);
        return listing.names;
    }

    @Test
    public void aCategoryListsItsProductsAndATickedDesignerNarrowsThem() throws Exception {
        MPPQueryOption bags = categoryListing("1");
        assertEquals(List.of("Birkin 30 Togo Leather Bag", "Classic Flap Medium Bag", "Marmont Small Shoulder Bag",
                "Neverfull MM Monogram"), productsOf(bags, bags));

        Intent intent = new Intent().putExtra("INTENT_MPP_QUERY_OPTION", categoryListing("1"))
                .putExtra("INTENT_MPP_QUERY_OPTION_INITIAL", categoryListing("1"));
        intent.setClassName("com.alvefen.tclapplication", MutliFilterActivity.class.getName());
        MutliFilterActivity filter = Robolectric.buildActivity(MutliFilterActivity.class, intent).setup().get();
        RecyclerView criteria = filter.findViewById(R.id.rvMultifilter);
        waitUntil(() -> criteria.getAdapter() != null);
        layout(criteria);
        assertEquals(List.of("Category", "Designers", "Condition", "Price", "Items in stock"), titles(criteria));
        assertTrue(!filter.findViewById(R.id.applyFilter).isEnabled());

        rowTitled(criteria, "Designers").performClick();
        layout(criteria);
        RecyclerView designers = row(criteria, "Designers").findViewById(R.id.rvCriteriaOption);
        assertEquals(List.of("Hermès", "Chanel", "Gucci", "Louis Vuitton"), names(designers));
        valueNamed(designers, "Chanel").performClick();
        assertTrue(filter.findViewById(R.id.applyFilter).isEnabled());

        filter.findViewById(R.id.applyFilter).performClick();
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(111, shadowOf(filter).getResultCode());
        assertEquals(222, result.getIntExtra("INTENT_MPP_FILTER", 0));
        assertEquals(1, result.getIntExtra("INTENT_FILTER_COUNT", 0));
        MPPQueryOption applied = (MPPQueryOption) result.getSerializableExtra("INTENT_MPP_QUERY_OPTION");
        assertEquals(List.of("Classic Flap Medium Bag"), productsOf(bags, applied));
    }

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No criterion " + title);
    }

    private static View rowTitled(RecyclerView list, String title) {
        return row(list, title).findViewById(R.id.tvTitle);
    }

    private static List<String> names(RecyclerView values) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < values.getChildCount(); i++) {
            names.add(((TextView) values.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    private static View valueNamed(RecyclerView values, String name) {
        for (int i = 0; i < values.getChildCount(); i++) {
            if (((TextView) values.getChildAt(i).findViewById(R.id.tvName)).getText().toString().equals(name)) {
                return values.getChildAt(i).findViewById(R.id.criteriaItemLayout);
            }
        }
        throw new AssertionError("No value " + name);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
