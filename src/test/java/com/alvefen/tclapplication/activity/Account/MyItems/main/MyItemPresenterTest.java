package com.alvefen.tclapplication.activity.Account.MyItems.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemTabDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemType;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.testing.StandInApi;
import com.alvefen.tclapplication.utility.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * My items (J14): the stages and pending actions of the seller's items, the counts of a tab group,
 * and a tab listing the seller's own items.
 */
@RunWith(RobolectricTestRunner.class)
public class MyItemPresenterTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /** Records what the presenters report, as the my-items screens would show it. */
    private static class View implements IMyItemView, IGetMyItemView {
        MyItemDataCount counts;
        String tab;
        MyItemTabDataCount tabCounts;
        String items;
        int itemCount;
        MessageError error;

        @Override
        public void onSuccess(MyItemDataCount myItemDataCount) {
            counts = myItemDataCount;
        }

        @Override
        public void onTabCountSuccess(String tabName, MyItemTabDataCount myItemTabDataCount) {
            tab = tabName;
            tabCounts = myItemTabDataCount;
        }

        @Override
        public void onSuccess(String data, int countItem, int promoQuoteCount, int cashBuyCount) {
            items = data;
            itemCount = countItem;
        }

        @Override
        public void onFailed(MessageError error) {
            this.error = error;
        }

        @Override
        public void onProfileSuccess() {
        }

        @Override
        public Activity getActivity() {
            return null;
        }
    }

    @Test
    public void showsTheCountsAndAnOnSaleTabListsTheSellersItems() throws Exception {
        View view = new View();
        MyItemPresenter presenter = new MyItemPresenter(view);
        presenter.getMyItemCount("token-sara-1", 1, false);
        waitUntil(() -> view.counts != null);

        assertEquals(2, view.counts.getSummary().getAllSubmitted());
        assertEquals(3, view.counts.getSummary().getAllOnsale());
        assertEquals(2, view.counts.getSummary().getAllSold());
        assertEquals(1, view.counts.getSummary().getArchived());
        assertEquals(1, view.counts.getNotification().getReadyForQuotationApproval());
        assertEquals(1, view.counts.getNotification().getPriceReduction());
        assertEquals(1, view.counts.getNotification().getBuyerOffers());
        assertEquals(1, view.counts.getNotification().getSuperSales());
        assertEquals("0", view.counts.getNotification().getCashbuy());
        // Five pending actions and nine items in the stages (the super sale one is in none).
        assertEquals(14, view.counts.getAmount());

        presenter.getMyItemTabCount("token-sara-1", "onsale", 1);
        waitUntil(() -> view.tabCounts != null);
        assertEquals("onsale", view.tab);
        assertEquals(3, view.tabCounts.getOnsale().getOnSale());
        assertEquals(1, view.tabCounts.getOnsale().getPriceReduction());
        assertEquals(1, view.tabCounts.getOnsale().getBuyerOffers());
        assertNull(view.tabCounts.getOnsold());

        new GetMyItemPresenter(view).getMyItem("token-sara-1", 1, MyItemType.MyItem.ON_SALE.toString(), "PriceHigh", 1, null, false);
        waitUntil(() -> view.items != null);
        List<ItemNoEvent> items = Utils.getGsonManager().fromJson(view.items, new TypeToken<List<ItemNoEvent>>() {
        }.getType());
        // Another seller's item on sale is not listed.
        assertEquals(3, view.itemCount);
        assertEquals("Rolex Datejust 36", items.get(0).getName());
        assertEquals("Dior Saddle Bag", items.get(1).getName());
        assertEquals("Gucci Marmont Shoulder Bag", items.get(2).getName());
    }

    @Test
    public void anotherSellersItemsAndAnExpiredSessionAreRefused() throws Exception {
        View view = new View();
        MyItemPresenter presenter = new MyItemPresenter(view);
        presenter.getMyItemCount("token-sara-1", 2, false);
        waitUntil(() -> view.error != null);
        assertEquals(CommonError.RESULT_ERROR, CommonError.fromInt(view.error.getCode()));
        assertEquals("You are not allowed to perform this action.", view.error.getMessage());

        view.error = null;
        presenter.getMyItemCount("no-such-token", 1, false);
        waitUntil(() -> view.error != null);
        assertEquals(CommonError.SESSION_EXPIRED, CommonError.fromInt(view.error.getCode()));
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
