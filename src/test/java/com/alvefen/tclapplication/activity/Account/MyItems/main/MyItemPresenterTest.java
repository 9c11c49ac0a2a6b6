/*
 * Calls the my-items presenter and records its callbacks in a View, with one field for each kind
 * of callback. One test asks for the on-sale tab group's counts and checks its three sub-counts
 * while the sold group stays null. Another asks for seller 2's counts with a token that is not
 * that seller's, and then with an unknown token, expecting a result error and then a
 * session-expired error. waitUntil pumps the main looper until the awaited field is set.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemTabDataCount;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * The counts My items rests on: a tab group's counts, and refusals for another seller's items or
 * an expired session.
 */
@RunWith(RobolectricTestRunner.class)
public class MyItemPresenterTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /** Records what the presenter reports, as the my-items screens would show it. */
    private static class View implements IMyItemView {
        /**
         * Each field stays null until its callback fires, and each test waits on the field it
         * expects.
         */
        MyItemDataCount counts;
        String tab;
        MyItemTabDataCount tabCounts;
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
        public void onFailed(MessageError error) {
            this.error = error;
        }

        @Override
        public void onProfileSuccess() {
        }

        /**
         * Returns null, so the presenter gets no activity in these tests.
         */
        @Override
        public Activity getActivity() {
            return null;
        }
    }

    @Test
    public void aTabGroupCountsOnlyItsTabs() throws Exception {
        View view = new View();
        // Asks only for the onsale group; the tab name comes back with the counts in
        // onTabCountSuccess.
        new MyItemPresenter(view).getMyItemTabCount("token-sara-1", "onsale", 1);
        waitUntil(() -> view.tabCounts != null);
        assertEquals("onsale", view.tab);
        // Items under price reduction and with buyer offers are listed on sale too.
        assertEquals(3, view.tabCounts.getOnsale().getOnSale());
        assertEquals(1, view.tabCounts.getOnsale().getPriceReduction());
        assertEquals(1, view.tabCounts.getOnsale().getBuyerOffers());
        // A group that was not asked for is left null in the answer.
        assertNull(view.tabCounts.getOnsold());
    }

    @Test
    public void anotherSellersItemsAndAnExpiredSessionAreRefused() throws Exception {
        View view = new View();
        MyItemPresenter presenter = new MyItemPresenter(view);
        // Seller id 2 does not match the token's user, so the answer is a result error carrying
        // the server's message, not a session error.
        presenter.getMyItemCount("token-sara-1", 2, false);
        waitUntil(() -> view.error != null);
        assertEquals(CommonError.RESULT_ERROR, CommonError.fromInt(view.error.getCode()));
        assertEquals("You are not allowed to perform this action.", view.error.getMessage());

        // Reset so the next wait sees only the second call's error.
        view.error = null;
        // A token the server never issued maps to SESSION_EXPIRED.
        presenter.getMyItemCount("no-such-token", 1, false);
        waitUntil(() -> view.error != null);
        assertEquals(CommonError.SESSION_EXPIRED, CommonError.fromInt(view.error.getCode()));
    }

    /**
     * Polls the condition, idling the main looper and sleeping 10 ms between tries, and fails with
     * AssertionError after 10 000 ms.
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
