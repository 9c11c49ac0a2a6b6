package com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.search.SearchItemResult;
import com.alvefen.tclapplication.testing.StandInApi;
import com.alvefen.tclapplication.utility.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * My items search (J15): the seller's items whose name or number match, each with the page of My
 * items it is on.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchMyItemsTest {

    @Rule
    public final StandInApi api = new StandInApi();

    private static class View implements IGetMyItemView {
        String data;

        @Override
        public void onSuccess(String data, int countItem, int promoQuoteCount, int cashBuyCount) {
            this.data = data;
        }

        @Override
        public void onFailed(MessageError error) {
        }

        @Override
        public Activity getActivity() {
            return null;
        }
    }

    private List<SearchItemResult> search(String keyword) throws InterruptedException {
        View view = new View();
        new GetMyItemPresenter(view).searchMyItem("token-sara-1", 1, keyword);
        waitUntil(() -> view.data != null);
        return Utils.getGsonManager().fromJson(view.data, new TypeToken<List<SearchItemResult>>() {
        }.getType());
    }

    @Test
    public void findsTheSellersOwnItemsByNameOrNumberWithTheirPage() throws Exception {
        // Another seller's Rolex is not found.
        List<SearchItemResult> rolex = search("rolex");
        assertEquals(1, rolex.size());
        assertEquals("Rolex Datejust 36", rolex.get(0).getName());
        assertEquals(6, rolex.get(0).getTargetType(RuntimeEnvironment.getApplication()).getType());

        List<SearchItemResult> byNumber = search("P-2002");
        assertEquals(1, byNumber.size());
        assertEquals(1, byNumber.get(0).getTargetType(RuntimeEnvironment.getApplication()).getType());

        assertEquals(0, search("chanel boy").size());
    }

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
